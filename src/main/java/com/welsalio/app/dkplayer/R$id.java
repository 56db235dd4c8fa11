/*
 * Declares int id constants and nothing else: no methods, no state that changes, no order of
 * calls. Each value here is one higher than the one declared before it, from 2131431224 to
 * 2131431669, so the 446 fields hold 446 distinct values. Because every field is a static final
 * int set from a literal, Java treats it as a constant: javac copies the value into each class
 * that reads it, and the field can serve as a switch case label. A changed value therefore reaches
 * calling code only after that code is recompiled.
 */
package com.welsalio.app.dkplayer;

// This file shows one section of the R$id class, which holds the view resource id constants
// from tv_app_detail through zoom. The other sections declare the remaining constants.
public final class R$id {
  /**
   * With this private constructor and the final class, no instance or subclass can exist, so every
   * member is read statically as R$id.name. Reading one of these constant fields does not even
   * trigger class initialisation.
   */
  private R$id() {}

  /**
   * This is the lowest value in the run, and every later field equals it plus its position. For
   * example, zoom sits at position 445, so its value is 2131431224 + 445 = 2131431669.
   */
  public static final int tv_app_detail = 2131431224;

  public static final int tv_app_developer = 2131431225;

  public static final int tv_app_function = 2131431226;

  public static final int tv_app_name = 2131431227;

  public static final int tv_app_permission = 2131431228;

  public static final int tv_app_privacy = 2131431229;

  public static final int tv_app_version = 2131431230;

  /**
   * tv_button, tv_cancel and tv_confirm are plain ids, 2131431231, 2131431232 and 2131431236.
   * Nothing ties a field to a kind of widget, so a lookup gets back whatever view carries that
   * number.
   */
  public static final int tv_button = 2131431231;

  public static final int tv_cancel = 2131431232;

  public static final int tv_close = 2131431233;

  public static final int tv_collect_item = 2131431234;

  public static final int tv_collect_item_text = 2131431235;

  public static final int tv_confirm = 2131431236;

  public static final int tv_content = 2131431237;

  public static final int tv_count = 2131431238;

  public static final int tv_decoding_button_layout = 2131431239;

  public static final int tv_definition = 2131431240;

  public static final int tv_desc = 2131431241;

  /**
   * tv_desc, tv_desc1 and tv_desc2 are three separate literals, 2131431241 to 2131431243. The
   * digit is only part of the name, and no field is computed from another.
   */
  public static final int tv_desc1 = 2131431242;

  public static final int tv_desc2 = 2131431243;

  /**
   * Each tv_details_ area has both a _layout id and an _sc id. For example, tv_details_page_layout
   * is 2131431247 and tv_details_page_sc is 2131431248. The two never compare equal, so code has
   * to pass the one that names the view it means.
   */
  public static final int tv_details_collect_button_layout = 2131431244;

  public static final int tv_details_collect_layout = 2131431245;

  public static final int tv_details_collect_sc = 2131431246;

  public static final int tv_details_page_layout = 2131431247;

  public static final int tv_details_page_sc = 2131431248;

  public static final int tv_details_source_layout = 2131431249;

  public static final int tv_details_source_sc = 2131431250;

  public static final int tv_details_video_layout = 2131431251;

  public static final int tv_details_video_view = 2131431252;

  /**
   * tv_dialog_cancel is 2131431253 and tv_cancel is 2131431232. A switch case on one of them does
   * not match an event reported with the other, and the same holds for tv_dialog_ok against
   * tv_confirm (2131431236).
   */
  public static final int tv_dialog_cancel = 2131431253;

  public static final int tv_dialog_ok = 2131431254;

  /**
   * The seven tv_download_ ids are contiguous, from 2131431255 for tv_download_app_name to
   * 2131431261 for tv_download_size.
   */
  public static final int tv_download_app_name = 2131431255;

  public static final int tv_download_cancel = 2131431256;

  public static final int tv_download_complete = 2131431257;

  public static final int tv_download_control = 2131431258;

  public static final int tv_download_file_name = 2131431259;

  public static final int tv_download_progress_value = 2131431260;

  public static final int tv_download_size = 2131431261;

  public static final int tv_empty = 2131431262;

  public static final int tv_exit = 2131431263;

  public static final int tv_function = 2131431264;

  public static final int tv_give_up = 2131431265;

  public static final int tv_history_delete = 2131431266;

  public static final int tv_history_list = 2131431267;

  public static final int tv_history_top_label_layout = 2131431268;

  public static final int tv_history_top_label_sc_layout = 2131431269;

  public static final int tv_index_top_label_item = 2131431270;

  public static final int tv_index_top_label_layout = 2131431271;

  public static final int tv_index_top_label_list = 2131431272;

  public static final int tv_index_top_label_sc_layout = 2131431273;

  public static final int tv_learn_more = 2131431274;

  public static final int tv_load_layout = 2131431275;

  public static final int tv_load_more_message = 2131431276;

  /**
   * tv_msg without a suffix is 2131431277. In the shown values, tv_msgN equals 2131431277 + N for
   * N from 1 to 8, so tv_msg5 = 2131431282 and tv_msg8 = 2131431285.
   */
  public static final int tv_msg = 2131431277;

  public static final int tv_msg1 = 2131431278;

  public static final int tv_msg2 = 2131431279;

  public static final int tv_msg3 = 2131431280;

  public static final int tv_msg4 = 2131431281;

  public static final int tv_msg5 = 2131431282;

  public static final int tv_msg6 = 2131431283;

  public static final int tv_msg7 = 2131431284;

  public static final int tv_msg8 = 2131431285;

  public static final int tv_name = 2131431286;

  /**
   * The tv_nm_ names run from 2131431287 for tv_nm_banner_ad_title to 2131431304 for
   * tv_nm_stream_count_down, which makes eighteen ids with no other field among them.
   */
  public static final int tv_nm_banner_ad_title = 2131431287;

  public static final int tv_nm_banner_feed_ad_desc = 2131431288;

  public static final int tv_nm_express_feed_ad_check_info = 2131431289;

  public static final int tv_nm_express_feed_ad_desc = 2131431290;

  public static final int tv_nm_express_feed_ad_name = 2131431291;

  public static final int tv_nm_express_feed_ad_shake_tip = 2131431292;

  public static final int tv_nm_express_feed_ad_sixelement = 2131431293;

  public static final int tv_nm_express_feed_ad_title = 2131431294;

  public static final int tv_nm_land_page_title = 2131431295;

  public static final int tv_nm_reward_video_close = 2131431296;

  public static final int tv_nm_reward_video_close_btn = 2131431297;

  public static final int tv_nm_reward_video_count_down = 2131431298;

  public static final int tv_nm_reward_video_desc = 2131431299;

  public static final int tv_nm_reward_video_download = 2131431300;

  public static final int tv_nm_reward_video_name = 2131431301;

  public static final int tv_nm_reward_video_tip = 2131431302;

  public static final int tv_nm_splash_count_down = 2131431303;

  public static final int tv_nm_stream_count_down = 2131431304;

  public static final int tv_no_used = 2131431305;

  public static final int tv_pager_indicator = 2131431306;

  public static final int tv_percent = 2131431307;

  public static final int tv_permission_description = 2131431308;

  public static final int tv_permission_title = 2131431309;

  public static final int tv_permissions = 2131431310;

  public static final int tv_play_item = 2131431311;

  public static final int tv_poor_content = 2131431312;

  public static final int tv_privacy = 2131431313;

  public static final int tv_prompt = 2131431314;

  /**
   * tv_reward_count_down (2131431315) and tv_reward_count_down_txt (2131431316) are separate ids,
   * so updating one view by id leaves the other unchanged.
   */
  public static final int tv_reward_count_down = 2131431315;

  public static final int tv_reward_count_down_txt = 2131431316;

  public static final int tv_reward_video_feed_back = 2131431317;

  public static final int tv_reward_video_play = 2131431318;

  public static final int tv_save = 2131431319;

  public static final int tv_shake_first_content = 2131431320;

  public static final int tv_shake_second_content = 2131431321;

  public static final int tv_slide_down_title = 2131431322;

  public static final int tv_splash_ad = 2131431323;

  public static final int tv_suspend = 2131431324;

  public static final int tv_text = 2131431325;

  public static final int tv_title = 2131431326;

  public static final int tv_toast = 2131431327;

  public static final int tv_uninterested = 2131431328;

  public static final int tv_version_cancel = 2131431329;

  public static final int tv_version_layout = 2131431330;

  public static final int tv_version_upload = 2131431331;

  public static final int twist_right_first_image = 2131431332;

  public static final int txtLoadError = 2131431333;

  /**
   * The type_ fields hold ids, not ratios or modes. type_16_9 is 2131431334 and type_4_3 is
   * 2131431335, so no arithmetic on them gives 16/9 or 4/3, and type_default (2131431337) is not
   * zero.
   */
  public static final int type_16_9 = 2131431334;

  public static final int type_4_3 = 2131431335;

  public static final int type_center_crop = 2131431336;

  public static final int type_default = 2131431337;

  public static final int type_label_list_view = 2131431338;

  public static final int type_match_parent = 2131431339;

  public static final int type_name = 2131431340;

  public static final int type_original = 2131431341;

  /**
   * Single-word names such as unchecked, uniform, union, unlabeled and up are ordinary ids like
   * their neighbours, 2131431342 to 2131431346. Java names are case sensitive, so any name that
   * differs only in case would be a different field.
   */
  public static final int unchecked = 2131431342;

  public static final int uniform = 2131431343;

  public static final int union = 2131431344;

  public static final int unlabeled = 2131431345;

  public static final int up = 2131431346;

  public static final int up_button = 2131431347;

  public static final int up_icon = 2131431348;

  /**
   * The update_ group holds six contiguous ids, from update_button at 2131431349 to update_user at
   * 2131431354.
   */
  public static final int update_button = 2131431349;

  public static final int update_label = 2131431350;

  public static final int update_password_button = 2131431351;

  public static final int update_progress = 2131431352;

  public static final int update_source = 2131431353;

  public static final int update_user = 2131431354;

  public static final int upload = 2131431355;

  public static final int upload_desc = 2131431356;

  public static final int upload_layout = 2131431357;

  public static final int upload_time = 2131431358;

  public static final int url = 2131431359;

  public static final int useLogo = 2131431360;

  /**
   * The user_ group runs from user_agreement (2131431361) to user_title (2131431388), giving 28
   * ids. It includes both user_image (2131431375) and user_image_icon (2131431376), which are
   * separate values.
   */
  public static final int user_agreement = 2131431361;

  public static final int user_collection = 2131431362;

  public static final int user_comment_content = 2131431363;

  public static final int user_comment_count = 2131431364;

  public static final int user_data = 2131431365;

  public static final int user_data_layout = 2131431366;

  public static final int user_data_setting_content = 2131431367;

  public static final int user_download = 2131431368;

  public static final int user_feedback = 2131431369;

  public static final int user_feedback_content = 2131431370;

  public static final int user_history = 2131431371;

  public static final int user_homepage = 2131431372;

  public static final int user_icon = 2131431373;

  public static final int user_id_layout = 2131431374;

  public static final int user_image = 2131431375;

  public static final int user_image_icon = 2131431376;

  public static final int user_layout = 2131431377;

  public static final int user_list = 2131431378;

  /**
   * user_name (2131431379) and user_name_input (2131431380) differ by one. Passing the wrong one
   * names the neighbouring view, not the same view.
   */
  public static final int user_name = 2131431379;

  public static final int user_name_input = 2131431380;

  public static final int user_record_layout = 2131431381;

  public static final int user_role = 2131431382;

  public static final int user_setting = 2131431383;

  public static final int user_size = 2131431384;

  public static final int user_size_layout = 2131431385;

  public static final int user_status = 2131431386;

  public static final int user_time = 2131431387;

  public static final int user_title = 2131431388;

  public static final int v21 = 2131431389;

  public static final int v_process = 2131431390;

  public static final int v_progress_tips = 2131431391;

  public static final int v_seek_bar_layout = 2131431392;

  public static final int valuebar = 2131431393;

  public static final int variety_content = 2131431394;

  public static final int variety_head_background = 2131431395;

  public static final int vb_frameLayout = 2131431396;

  public static final int vca_layout = 2131431397;

  public static final int verification_button = 2131431398;

  public static final int version_button_layout = 2131431399;

  public static final int version_download_file_size_text = 2131431400;

  public static final int version_download_progress = 2131431401;

  public static final int version_download_progress_text = 2131431402;

  public static final int vertical = 2131431403;

  public static final int verticalScreen = 2131431404;

  public static final int vertical_device_content = 2131431405;

  public static final int vertical_screen_layout = 2131431406;

  /**
   * The video_ group starts here at 2131431407 and ends with video_view at 2131431454. The fields
   * with the same endings under vod_ further down hold different numbers: video_actor is
   * 2131431408 and vod_actor is 2131431623.
   */
  public static final int video = 2131431407;

  public static final int video_actor = 2131431408;

  public static final int video_after_time = 2131431409;

  public static final int video_area = 2131431410;

  public static final int video_before_time = 2131431411;

  public static final int video_blurb = 2131431412;

  public static final int video_btn_container = 2131431413;

  public static final int video_button = 2131431414;

  public static final int video_collection_layout = 2131431415;

  public static final int video_collection_list = 2131431416;

  public static final int video_comment_size = 2131431417;

  public static final int video_container = 2131431418;

  public static final int video_content = 2131431419;

  public static final int video_content_layout = 2131431420;

  public static final int video_content_load_layout = 2131431421;

  public static final int video_content_load_tips = 2131431422;

  public static final int video_cover = 2131431423;

  public static final int video_decoder_gl_surface_view = 2131431424;

  public static final int video_director = 2131431425;

  public static final int video_feedback_button = 2131431426;

  public static final int video_feedback_text = 2131431427;

  public static final int video_flow_layout = 2131431428;

  public static final int video_hyperlink_button = 2131431429;

  public static final int video_icon = 2131431430;

  public static final int video_id = 2131431431;

  public static final int video_image = 2131431432;

  public static final int video_item = 2131431433;

  public static final int video_layout = 2131431434;

  public static final int video_list = 2131431435;

  public static final int video_list_sc = 2131431436;

  public static final int video_list_view = 2131431437;

  public static final int video_name = 2131431438;

  public static final int video_obj = 2131431439;

  public static final int video_play_error_back = 2131431440;

  public static final int video_play_error_layout = 2131431441;

  public static final int video_position = 2131431442;

  public static final int video_quicken = 2131431443;

  public static final int video_remarks = 2131431444;

  public static final int video_schedule_list_view = 2131431445;

  public static final int video_score = 2131431446;

  public static final int video_source = 2131431447;

  public static final int video_speed = 2131431448;

  public static final int video_status = 2131431449;

  /**
   * video_surface (2131431450) and video_surface_container (2131431451) are distinct, so a lookup
   * by the container id yields the container and not the surface inside it.
   */
  public static final int video_surface = 2131431450;

  public static final int video_surface_container = 2131431451;

  public static final int video_type = 2131431452;

  public static final int video_up_size = 2131431453;

  /**
   * video_view and videoview differ only by an underscore, yet they hold 2131431454 and
   * 2131431455. Each name matches only the view given its own value.
   */
  public static final int video_view = 2131431454;

  public static final int videoview = 2131431455;

  public static final int view = 2131431456;

  public static final int viewPager = 2131431457;

  public static final int view_app_icon = 2131431458;

  public static final int view_line = 2131431459;

  public static final int view_offset_helper = 2131431460;

  public static final int view_page = 2131431461;

  public static final int view_status_bar = 2131431462;

  public static final int view_stub_action_bar = 2131431463;

  public static final int view_stub_action_bar_landscape = 2131431464;

  /**
   * The three view_tree_ ids are contiguous, 2131431465 to 2131431467, and like every field here
   * they are plain int constants.
   */
  public static final int view_tree_lifecycle_owner = 2131431465;

  public static final int view_tree_saved_state_registry_owner = 2131431466;

  public static final int view_tree_view_model_store_owner = 2131431467;

  public static final int viewfinder_content = 2131431468;

  /**
   * The vilon_ group spans 2131431469 to 2131431484, which makes sixteen ids. Inside it,
   * vilon_close, vilon_close_miss and vilon_close_text are three separate values, 2131431471 to
   * 2131431473.
   */
  public static final int vilon_ad_detail = 2131431469;

  public static final int vilon_ad_name = 2131431470;

  public static final int vilon_close = 2131431471;

  public static final int vilon_close_miss = 2131431472;

  public static final int vilon_close_text = 2131431473;

  public static final int vilon_cn_timer_ll = 2131431474;

  public static final int vilon_cn_timer_text = 2131431475;

  public static final int vilon_feed_brand_ll_image = 2131431476;

  public static final int vilon_feed_brand_tv_des = 2131431477;

  public static final int vilon_feed_tv_title = 2131431478;

  public static final int vilon_ll_total_time = 2131431479;

  public static final int vilon_tv_continue = 2131431480;

  public static final int vilon_tv_exit = 2131431481;

  public static final int vilon_tv_left_time = 2131431482;

  public static final int vilon_tv_left_time_des = 2131431483;

  public static final int vilon_tv_total_time = 2131431484;

  /**
   * vip, vip_icon, vip_time and vip_title are four contiguous ids, 2131431485 to 2131431488.
   */
  public static final int vip = 2131431485;

  public static final int vip_icon = 2131431486;

  public static final int vip_time = 2131431487;

  public static final int vip_title = 2131431488;

  public static final int visible = 2131431489;

  /**
   * The run does not restart after this field at 2131431490. evvitraBaseVideoView takes
   * 2131431491, so the ids follow the order in which fields are declared, including across the
   * evvitra block.
   */
  public static final int visible_removing_fragment_view_tag = 2131431490;

  /**
   * evvitraBaseVideoView through evvitraVideoEndcardView come before every evvitra_ name because
   * uppercase letters sort ahead of '_'. Inside the evvitra_ group, evvitra_BaseSwipeView (2131431497)
   * likewise precedes evvitra_adContainer (2131431498).
   */
  public static final int evvitraBaseVideoView = 2131431491;

  public static final int evvitraBottomTextView = 2131431492;

  public static final int evvitraDownLoadSecondConfirmView = 2131431493;

  public static final int evvitraDownloadBottomTextView = 2131431494;

  public static final int evvitraVideoAdDetailBottomView = 2131431495;

  public static final int evvitraVideoEndcardView = 2131431496;

  public static final int evvitra_BaseSwipeView = 2131431497;

  public static final int evvitra_adContainer = 2131431498;

  /**
   * evvitra_ad_app_action and its variants 1, 2 and 3 are four ids, 2131431499 to 2131431502. The
   * suffix digits match the offset from the unsuffixed field only because they happen to be
   * declared in that order.
   */
  public static final int evvitra_ad_app_action = 2131431499;

  public static final int evvitra_ad_app_action1 = 2131431500;

  public static final int evvitra_ad_app_action2 = 2131431501;

  public static final int evvitra_ad_app_action3 = 2131431502;

  public static final int evvitra_ad_app_des = 2131431503;

  public static final int evvitra_ad_app_detal = 2131431504;

  public static final int evvitra_ad_app_endcard_title = 2131431505;

  public static final int evvitra_ad_app_icon = 2131431506;

  public static final int evvitra_ad_app_name = 2131431507;

  public static final int evvitra_ad_app_title = 2131431508;

  public static final int evvitra_ad_app_top_view = 2131431509;

  public static final int evvitra_ad_center_video = 2131431510;

  public static final int evvitra_ad_closed = 2131431511;

  public static final int evvitra_ad_des_title = 2131431512;

  public static final int evvitra_ad_down_info = 2131431513;

  public static final int evvitra_ad_draw_info = 2131431514;

  public static final int evvitra_ad_draw_ll_image = 2131431515;

  public static final int evvitra_ad_draw_ll_video = 2131431516;

  public static final int evvitra_ad_draw_video = 2131431517;

  public static final int evvitra_ad_endcard_app_icon = 2131431518;

  public static final int evvitra_ad_endcard_fl = 2131431519;

  public static final int evvitra_ad_inter_model_container = 2131431520;

  public static final int evvitra_ad_inter_swipe_container = 2131431521;

  public static final int evvitra_ad_inter_view_container = 2131431522;

  /**
   * evvitra_ad_progress_bar_blue_18dp (2131431526) and evvitra_progressbarBlue18dp (2131431588)
   * are unrelated ids despite their similar names. A lookup by one never finds the view carrying
   * the other.
   */
  public static final int evvitra_ad_progress_bar = 2131431523;

  public static final int evvitra_ad_progress_bar1 = 2131431524;

  public static final int evvitra_ad_progress_bar_blue = 2131431525;

  public static final int evvitra_ad_progress_bar_blue_18dp = 2131431526;

  public static final int evvitra_ad_progress_bar_pink_18dp = 2131431527;

  public static final int evvitra_ad_progress_imgv = 2131431528;

  public static final int evvitra_ad_progress_imgv_18dp = 2131431529;

  public static final int evvitra_ad_progress_tip = 2131431530;

  public static final int evvitra_ad_reward_model_container = 2131431531;

  public static final int evvitra_ad_splash_action = 2131431532;

  public static final int evvitra_ad_splash_tips = 2131431533;

  public static final int evvitra_ad_video_button_retry = 2131431534;

  public static final int evvitra_ad_video_retry = 2131431535;

  public static final int evvitra_button = 2131431536;

  public static final int evvitra_button_solidbg_download_view = 2131431537;

  public static final int evvitra_button_solidbg_view = 2131431538;

  public static final int evvitra_cn_ad_img_container = 2131431539;

  public static final int evvitra_cn_kd_fl_title = 2131431540;

  public static final int evvitra_cn_ll_banner = 2131431541;

  public static final int evvitra_cn_ll_images = 2131431542;

  public static final int evvitra_cn_ll_video = 2131431543;

  public static final int evvitra_cn_video_play_icon = 2131431544;

  public static final int evvitra_doingsimage = 2131431545;

  public static final int evvitra_down_bottom_tv_company = 2131431546;

  public static final int evvitra_down_bottom_tv_intro = 2131431547;

  public static final int evvitra_down_bottom_tv_name = 2131431548;

  public static final int evvitra_down_bottom_tv_permission = 2131431549;

  public static final int evvitra_down_bottom_tv_privacy = 2131431550;

  public static final int evvitra_down_bottom_tv_version = 2131431551;

  public static final int evvitra_download_videolayout = 2131431552;

  public static final int evvitra_draw_tips = 2131431553;

  public static final int evvitra_fl_phone_icon = 2131431554;

  public static final int evvitra_halfCircleView = 2131431555;

  public static final int evvitra_img_arrow = 2131431556;

  public static final int evvitra_img_arrow1 = 2131431557;

  public static final int evvitra_img_arrow2 = 2131431558;

  public static final int evvitra_img_close = 2131431559;

  public static final int evvitra_img_hand = 2131431560;

  public static final int evvitra_img_one = 2131431561;

  public static final int evvitra_img_phone_icon = 2131431562;

  public static final int evvitra_img_shake = 2131431563;

  public static final int evvitra_img_showappicon = 2131431564;

  public static final int evvitra_img_showimage = 2131431565;

  public static final int evvitra_img_showimage_2 = 2131431566;

  public static final int evvitra_img_showimage_3 = 2131431567;

  public static final int evvitra_img_showimage_bg = 2131431568;

  public static final int evvitra_img_three = 2131431569;

  public static final int evvitra_img_two = 2131431570;

  public static final int evvitra_imgv_style1 = 2131431571;

  public static final int evvitra_imgv_style2 = 2131431572;

  public static final int evvitra_imgv_style3 = 2131431573;

  public static final int evvitra_iv_des = 2131431574;

  public static final int evvitra_iv_icon = 2131431575;

  public static final int evvitra_iv_title = 2131431576;

  public static final int evvitra_kd_fl_reward_endcard = 2131431577;

  public static final int evvitra_kd_fl_reward_video = 2131431578;

  public static final int evvitra_layout_style1_41dp = 2131431579;

  public static final int evvitra_layout_style2_32dp = 2131431580;

  public static final int evvitra_layout_style2_50dp = 2131431581;

  public static final int evvitra_ll_info_layout = 2131431582;

  public static final int evvitra_loadinglayout = 2131431583;

  public static final int evvitra_play_icon = 2131431584;

  public static final int evvitra_progressBar_circle = 2131431585;

  public static final int evvitra_progressbar = 2131431586;

  public static final int evvitra_progressbarBlue = 2131431587;

  public static final int evvitra_progressbarBlue18dp = 2131431588;

  public static final int evvitra_progressbarPink18dp = 2131431589;

  public static final int evvitra_redownload_layout = 2131431590;

  /**
   * These five fields are ids, not text sizes. evvitra_size10sp gets the lowest value (2131431591)
   * and evvitra_size6sp the next (2131431592), so the numbers in the names neither equal nor order
   * the values.
   */
  public static final int evvitra_size10sp = 2131431591;

  public static final int evvitra_size6sp = 2131431592;

  public static final int evvitra_size7sp = 2131431593;

  public static final int evvitra_size8sp = 2131431594;

  public static final int evvitra_size9sp = 2131431595;

  public static final int evvitra_splash_fl_container = 2131431596;

  /**
   * evvitra_style_32dp, evvitra_style_41dp and evvitra_style_50dp hold 2131431597 to 2131431599,
   * not the dp amounts named. evvitra_layout_style2_32dp (2131431580) is a different id from
   * evvitra_style_32dp.
   */
  public static final int evvitra_style_32dp = 2131431597;

  public static final int evvitra_style_41dp = 2131431598;

  public static final int evvitra_style_50dp = 2131431599;

  public static final int evvitra_style_image_download_horizontal = 2131431600;

  public static final int evvitra_style_image_download_vertical = 2131431601;

  public static final int evvitra_style_video_download_horizontal = 2131431602;

  public static final int evvitra_style_video_download_vertical = 2131431603;

  public static final int evvitra_text = 2131431604;

  public static final int evvitra_time_view = 2131431605;

  public static final int evvitra_tv_action = 2131431606;

  public static final int evvitra_tv_appName = 2131431607;

  public static final int evvitra_tv_bottom_info = 2131431608;

  public static final int evvitra_tv_des = 2131431609;

  public static final int evvitra_tv_num_reward = 2131431610;

  public static final int evvitra_tv_style1 = 2131431611;

  public static final int evvitra_tv_style2 = 2131431612;

  public static final int evvitra_tv_style3 = 2131431613;

  public static final int evvitra_tv_title = 2131431614;

  public static final int evvitra_tv_title_info = 2131431615;

  public static final int evvitra_video_fl_progress_layout = 2131431616;

  public static final int evvitra_video_ll_play_container = 2131431617;

  /**
   * evvitra_view_line1 through evvitra_view_line5 are consecutive, 2131431618 to 2131431622. As with
   * tv_msg1 to tv_msg8, this holds only while no other name sorts between them.
   */
  public static final int evvitra_view_line1 = 2131431618;

  public static final int evvitra_view_line2 = 2131431619;

  public static final int evvitra_view_line3 = 2131431620;

  public static final int evvitra_view_line4 = 2131431621;

  public static final int evvitra_view_line5 = 2131431622;

  /**
   * The evvitra block covers 2131431491 to 2131431622, which is 132 ids, so vod_actor continues at
   * 2131431623. The ten vod_ ids run to vod_score at 2131431632.
   */
  public static final int vod_actor = 2131431623;

  public static final int vod_area = 2131431624;

  public static final int vod_blurb = 2131431625;

  public static final int vod_content = 2131431626;

  public static final int vod_director = 2131431627;

  public static final int vod_image = 2131431628;

  public static final int vod_name = 2131431629;

  public static final int vod_pic = 2131431630;

  public static final int vod_remarks = 2131431631;

  public static final int vod_score = 2131431632;

  public static final int warning_layout = 2131431633;

  public static final int warpLinearLayout = 2131431634;

  public static final int watch_button = 2131431635;

  public static final int watch_text = 2131431636;

  /**
   * wb_webview (2131431637), webView (2131431638), web_view (2131431640) and webview (2131431641)
   * are four different values. Code has to use exactly the name given to the view it looks up.
   */
  public static final int wb_webview = 2131431637;

  public static final int webView = 2131431638;

  public static final int web_layout = 2131431639;

  public static final int web_view = 2131431640;

  public static final int webview = 2131431641;

  public static final int when_playing = 2131431642;

  public static final int window_clear = 2131431643;

  public static final int window_icon = 2131431644;

  public static final int withText = 2131431645;

  public static final int withinBounds = 2131431646;

  public static final int wrap = 2131431647;

  /**
   * wrap_content here is an id, 2131431648, one above wrap at 2131431647. It is not a layout size
   * value, and nothing in this class relates the two.
   */
  public static final int wrap_content = 2131431648;

  public static final int wv_nm_land_page_web = 2131431649;

  public static final int wx_input = 2131431650;

  public static final int xadclick_webview_container = 2131431651;

  /**
   * The five xadsdk_splash_ad_ ids are contiguous, from xadsdk_splash_ad_dialog_view at 2131431652
   * to xadsdk_splash_ad_stub_interaction at 2131431656.
   */
  public static final int xadsdk_splash_ad_dialog_view = 2131431652;

  public static final int xadsdk_splash_ad_image_view = 2131431653;

  public static final int xadsdk_splash_ad_root_view = 2131431654;

  public static final int xadsdk_splash_ad_stub_default = 2131431655;

  public static final int xadsdk_splash_ad_stub_interaction = 2131431656;

  public static final int xpopup_divider = 2131431657;

  public static final int year = 2131431658;

  /**
   * The yk_dialog_ group holds seven ids, 2131431659 to 2131431665. yk_dialog_no (2131431662) and
   * yk_dialog_yes (2131431665) are distinct, so a switch on the clicked id can tell them apart.
   */
  public static final int yk_dialog_divider = 2131431659;

  public static final int yk_dialog_holder = 2131431660;

  public static final int yk_dialog_message = 2131431661;

  public static final int yk_dialog_no = 2131431662;

  public static final int yk_dialog_root = 2131431663;

  public static final int yk_dialog_title = 2131431664;

  public static final int yk_dialog_yes = 2131431665;

  public static final int zero_corner_chip = 2131431666;

  /**
   * zfb_input (2131431667) and zfb_name_input (2131431668) are separate ids one apart, so each
   * input has its own lookup key.
   */
  public static final int zfb_input = 2131431667;

  public static final int zfb_name_input = 2131431668;

  /**
   * This is the highest value in the class, 2131431669, which is 445 above tv_app_detail. Any
   * field added after it would continue the run from here.
   */
  public static final int zoom = 2131431669;
}
