/*
 * Maps each layout name to the int resource ID that Android code passes to calls such as
 * setContentView or LayoutInflater.inflate to pick that layout. All 1214 fields share the high
 * half 0x7f0e, and the low half counts up by one per field in declaration order, from 0x0000 at
 * the first field to 0x04bd at the last. Under the platform's resource ID layout, 0x7f is the
 * app's own package byte, 0x0e is the type byte given to these layouts, and the low 16 bits are
 * the entry index. There is no state, no method and no call order: every member is a compile-time
 * constant read where a layout is needed.
 */
package com.welsalio.app.dkplayer;

/**
 * The final modifier plus the private constructor at the end mean this class can be neither
 * subclassed nor instantiated, so it serves only as a namespace for the constants. Because each
 * field is a static final int with a constant initializer, Java copies the literal value into
 * every class compiled against it. If a value here changes, callers compiled earlier keep the old
 * number until they are recompiled. The same rule lets any of these names be used as a case label
 * in a switch statement.
 */
public final class R$layout {
  /**
   * This is the first entry, so its low half is 0x0000. Splitting the value: 0x7f0e0000 >>> 24
   * gives 0x7f, (0x7f0e0000 >>> 16) & 0xff gives 0x0e, and 0x7f0e0000 & 0xffff gives 0. In decimal
   * it is 127 * 16777216 + 14 * 65536 = 2131623936, which is the form a logged int shows.
   */
  public static final int _xpopup_adapter_text = 0x7f0e0000;

  /**
   * The entry index equals the field's zero-based position in this class. This field is second, so
   * its value is 0x7f0e0000 + 1 = 0x7f0e0001. That position rule holds for every field here only
   * because the values run without a gap. Adding or moving a field does not change any number by
   * itself.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0e0001;

  public static final int _xpopup_attach_popup_view = 0x7f0e0002;

  public static final int _xpopup_bottom_popup_view = 0x7f0e0003;

  public static final int _xpopup_center_impl_confirm = 0x7f0e0004;

  public static final int _xpopup_center_impl_list = 0x7f0e0005;

  public static final int _xpopup_center_impl_loading = 0x7f0e0006;

  public static final int _xpopup_center_popup_view = 0x7f0e0007;

  /**
   * The low half here is 0x0008, so this is the ninth field: 2131623936 + 8 = 2131623944 in
   * decimal. Two fields with equal values would point at one layout, and no two fields here share
   * a value.
   */
  public static final int _xpopup_divider = 0x7f0e0008;

  public static final int _xpopup_drawer_popup_view = 0x7f0e0009;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0e000a;

  /**
   * This field ends the run of names that start with an underscore, at entry 0x000b = 11. The next
   * field starts the abc_ run at 0x000c. That order matches ASCII order, because '_' is 0x5F and
   * 'a' is 0x61, so in this stretch name order and number order agree.
   */
  public static final int _xpopup_part_shadow_popup_view = 0x7f0e000b;

  /**
   * The abc_ fields take entries 0x000c through 0x0027, 28 in all (0x27 - 0x0c + 1). Every value
   * in this class, including these, has the top bit clear, so each one is a positive int. Signed
   * comparisons and sorting therefore give the same order as comparing the bits unsigned.
   */
  public static final int abc_action_bar_title_item = 0x7f0e000c;

  public static final int abc_action_bar_up_container = 0x7f0e000d;

  public static final int abc_action_menu_item_layout = 0x7f0e000e;

  public static final int abc_action_menu_layout = 0x7f0e000f;

  public static final int abc_action_mode_bar = 0x7f0e0010;

  public static final int abc_action_mode_close_item_material = 0x7f0e0011;

  public static final int abc_activity_chooser_view = 0x7f0e0012;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0013;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0014;

  public static final int abc_alert_dialog_material = 0x7f0e0015;

  public static final int abc_alert_dialog_title_material = 0x7f0e0016;

  public static final int abc_cascading_menu_item_layout = 0x7f0e0017;

  public static final int abc_dialog_title_material = 0x7f0e0018;

  public static final int abc_expanded_menu_layout = 0x7f0e0019;

  public static final int abc_list_menu_item_checkbox = 0x7f0e001a;

  public static final int abc_list_menu_item_icon = 0x7f0e001b;

  public static final int abc_list_menu_item_layout = 0x7f0e001c;

  public static final int abc_list_menu_item_radio = 0x7f0e001d;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e001e;

  public static final int abc_popup_menu_item_layout = 0x7f0e001f;

  public static final int abc_screen_content_include = 0x7f0e0020;

  public static final int abc_screen_simple = 0x7f0e0021;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0022;

  public static final int abc_screen_toolbar = 0x7f0e0023;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0024;

  public static final int abc_search_view = 0x7f0e0025;

  public static final int abc_select_dialog_material = 0x7f0e0026;

  /**
   * This field closes the abc_ run at 0x0027 = 39, decimal 2131623975. The activity_ run that
   * follows begins at the very next number, so there is no spare index between the groups.
   */
  public static final int abc_tooltip = 0x7f0e0027;

  /**
   * Entry 0x0028 = 40, decimal 2131623976. A layout value is only a key into the app's resource
   * table. If it does not match an entry there, the platform's lookup throws
   * Resources.NotFoundException rather than returning an empty view.
   */
  public static final int activity_beizi_interstitial = 0x7f0e0028;

  public static final int activity_file_picker = 0x7f0e0029;

  public static final int activity_fn_video_test = 0x7f0e002a;

  /**
   * activity_h5_video is entry 0x002b = 43. The type byte is the same 0x0e as every other field in
   * this class, which is what tells the resource system to look in the layout table and not in
   * another resource type.
   */
  public static final int activity_h5_video = 0x7f0e002b;

  public static final int activity_in_app_browser = 0x7f0e002c;

  public static final int activity_local_video = 0x7f0e002d;

  public static final int activity_media_details = 0x7f0e002e;

  public static final int activity_play_video = 0x7f0e002f;

  public static final int activity_privacy_policy = 0x7f0e0030;

  public static final int activity_reward_portrait = 0x7f0e0031;

  public static final int activity_reward_video_portrait = 0x7f0e0032;

  public static final int activity_scanner = 0x7f0e0033;

  public static final int activity_search = 0x7f0e0034;

  public static final int activity_simulate = 0x7f0e0035;

  public static final int activity_table_screen_portrait = 0x7f0e0036;

  public static final int activity_video = 0x7f0e0037;

  /**
   * activity_webview (0x0038 = 56) and activity_webview2 on the next field (0x0039 = 57) are
   * separate layouts that differ in the last bit. Inflating one where the other is meant yields a
   * different view tree, and findViewById then returns null for any ID that tree lacks.
   */
  public static final int activity_webview = 0x7f0e0038;

  public static final int activity_webview2 = 0x7f0e0039;

  /**
   * activity_webview_list_item sits at 0x003a = 58, right after both activity_webview entries. Its
   * shared name prefix does not tie it to them; each field stands alone.
   */
  public static final int activity_webview_list_item = 0x7f0e003a;

  public static final int ad_feeadback_activity = 0x7f0e003b;

  public static final int ad_optimize_activity = 0x7f0e003c;

  /**
   * ad_view is entry 0x003d = 61. Name length or shortness has no effect on the number: every
   * field gets one entry index, whatever its name.
   */
  public static final int ad_view = 0x7f0e003d;

  public static final int adapter_test = 0x7f0e003e;

  /**
   * The adsail_ fields run from 0x003f to 0x0063 (the splash_ad_layout field), 37 entries: 0x63 -
   * 0x3f + 1 = 37. Within this run the numbers still rise by one per field.
   */
  public static final int adsail_activity_alert_dialog = 0x7f0e003f;

  public static final int adsail_activity_detail = 0x7f0e0040;

  public static final int adsail_activity_download_detail = 0x7f0e0041;

  /**
   * The landscape and portrait reward video layouts are separate IDs: 0x0042 here and 0x0043 on
   * the next field. Orientation is not chosen through one shared ID. The caller must pass the
   * right constant, for example 0x7f0e0043 for the portrait one.
   */
  public static final int adsail_activity_reward_landscape_video = 0x7f0e0042;

  public static final int adsail_activity_reward_portrait_video = 0x7f0e0043;

  public static final int adsail_activity_sdk_interstitial = 0x7f0e0044;

  public static final int adsail_activity_task_center_web = 0x7f0e0045;

  public static final int adsail_activity_webview = 0x7f0e0046;

  public static final int adsail_ad_tag_view_left = 0x7f0e0047;

  public static final int adsail_ad_tag_view_right = 0x7f0e0048;

  public static final int adsail_banner_ad_layout = 0x7f0e0049;

  public static final int adsail_dialog_download = 0x7f0e004a;

  /**
   * The _landscape variant, 0x004b, sits one entry after the plain adsail_dialog_download at
   * 0x004a. A caller that switches between them picks by constant, and each value inflates only
   * its own layout.
   */
  public static final int adsail_dialog_download_landscape = 0x7f0e004b;

  public static final int adsail_download_ad_layout = 0x7f0e004c;

  public static final int adsail_download_confirm_dialog = 0x7f0e004d;

  public static final int adsail_download_info_layer = 0x7f0e004e;

  public static final int adsail_download_notification_layout_demo = 0x7f0e004f;

  public static final int adsail_draw_ad_layout = 0x7f0e0050;

  public static final int adsail_draw_bottom = 0x7f0e0051;

  public static final int adsail_full_screen_video_player_layout = 0x7f0e0052;

  public static final int adsail_interstitial_ad_layout = 0x7f0e0053;

  public static final int adsail_item_list = 0x7f0e0054;

  public static final int adsail_item_pre_render_large_image = 0x7f0e0055;

  public static final int adsail_item_pre_render_large_image_top = 0x7f0e0056;

  public static final int adsail_item_pre_render_smallimage = 0x7f0e0057;

  public static final int adsail_item_pre_render_smallimage_left = 0x7f0e0058;

  public static final int adsail_item_pre_render_three_img = 0x7f0e0059;

  public static final int adsail_layout_hw_paster = 0x7f0e005a;

  public static final int adsail_layout_native_splash = 0x7f0e005b;

  /**
   * The native splash layouts take three adjacent numbers: the base name at 0x005b, _1 here at
   * 0x005c, and _2 at 0x005d. The suffix digit plus 0x005b gives the entry for these three, e.g.
   * _2 gives 0x005b + 2 = 0x005d. That sum holds only because the values happen to be consecutive.
   */
  public static final int adsail_layout_native_splash_1 = 0x7f0e005c;

  public static final int adsail_layout_native_splash_2 = 0x7f0e005d;

  public static final int adsail_layout_sdk_interstitial_1 = 0x7f0e005e;

  public static final int adsail_layout_sdk_interstitial_2 = 0x7f0e005f;

  public static final int adsail_normal_video_player_layout = 0x7f0e0060;

  public static final int adsail_notification_item = 0x7f0e0061;

  public static final int adsail_oppo_media_view = 0x7f0e0062;

  public static final int adsail_splash_ad_layout = 0x7f0e0063;

  public static final int app_introduce_layout = 0x7f0e0064;

  public static final int app_ui_test = 0x7f0e0065;

  public static final int applog_activity_simulate = 0x7f0e0066;

  public static final int auth_next_layout = 0x7f0e0067;

  public static final int auth_next_table_item = 0x7f0e0068;

  public static final int baidu_mobads_notification_layout = 0x7f0e0069;

  /**
   * The field named just base is entry 0x006a = 106, decimal 2131624042. Its short name gives no
   * special meaning; it is looked up like any other field.
   */
  public static final int base = 0x7f0e006a;

  public static final int base_gesture_layhout = 0x7f0e006b;

  public static final int base_video_operate_view = 0x7f0e006c;

  public static final int beizi_complaint_dialog = 0x7f0e006d;

  public static final int beizi_complaint_item_multi_one = 0x7f0e006e;

  public static final int beizi_dislike_dialog = 0x7f0e006f;

  public static final int beizi_dislike_item_multi_one = 0x7f0e0070;

  public static final int beizi_dislike_item_multi_two = 0x7f0e0071;

  public static final int beizi_dislike_item_multi_two_recycle_item = 0x7f0e0072;

  public static final int beizi_download_appinfo_activity = 0x7f0e0073;

  public static final int beizi_download_dialog = 0x7f0e0074;

  public static final int beizi_download_dialog_expand_child_item = 0x7f0e0075;

  public static final int beizi_download_dialog_expand_parent_item = 0x7f0e0076;

  public static final int beizi_interaction_euler_angle_view = 0x7f0e0077;

  public static final int beizi_layout_native_left_text_right_picture_view = 0x7f0e0078;

  public static final int beizi_layout_native_top_picture_bottom_text_view = 0x7f0e0079;

  public static final int beizi_layout_unified_view = 0x7f0e007a;

  public static final int beizi_native_custom_view = 0x7f0e007b;

  public static final int beizi_twist_view = 0x7f0e007c;

  /**
   * Entry 0x007d = 125. Each value fits in an int with room to spare: the entry half can go up to
   * 0xffff, while this class stops at 0x04bd.
   */
  public static final int brvah_quick_view_load_more = 0x7f0e007d;

  public static final int chat_connection_discnnected_view = 0x7f0e007e;

  public static final int chat_function_item = 0x7f0e007f;

  public static final int chat_header_view = 0x7f0e0080;

  public static final int chat_item = 0x7f0e0081;

  public static final int chat_item_setting_activity = 0x7f0e0082;

  public static final int chat_pop_common_layout = 0x7f0e0083;

  public static final int chat_preview_item = 0x7f0e0084;

  public static final int chat_room_activity = 0x7f0e0085;

  /**
   * chat_standard_controller is entry 0x0086 = 134. Other controller layouts exist under other
   * names, such as dkplayer_layout_standard_controller at 0x0108, and each name maps to its own
   * number.
   */
  public static final int chat_standard_controller = 0x7f0e0086;

  public static final int chat_test_activity = 0x7f0e0087;

  public static final int chat_tips_dialog_layout = 0x7f0e0088;

  public static final int chat_txt_file_pre_activity = 0x7f0e0089;

  public static final int chat_vod_controller = 0x7f0e008a;

  public static final int class_video_head = 0x7f0e008b;

  public static final int classification_activity = 0x7f0e008c;

  public static final int classification_item = 0x7f0e008d;

  public static final int classification_layout = 0x7f0e008e;

  public static final int classification_ranking_content_item = 0x7f0e008f;

  public static final int classification_video_item_layout = 0x7f0e0090;

  public static final int collection_content_item = 0x7f0e0091;

  public static final int collection_fragment = 0x7f0e0092;

  public static final int collection_item = 0x7f0e0093;

  public static final int color_item = 0x7f0e0094;

  public static final int comment_content_item = 0x7f0e0095;

  public static final int comment_dateails_layout = 0x7f0e0096;

  public static final int comment_fragment = 0x7f0e0097;

  public static final int comment_operation_layout = 0x7f0e0098;

  /**
   * common_toast is entry 0x0099 = 153, decimal 2131624089. Resource ID 0 is the platform's "no
   * resource" value. Since every field here has the 0x7f0e prefix, none of them equals 0, so a 0
   * sentinel in calling code cannot collide with any of these layouts.
   */
  public static final int common_toast = 0x7f0e0099;

  public static final int container_layout = 0x7f0e009a;

  public static final int core_item = 0x7f0e009b;

  public static final int csj_layout_unified_view = 0x7f0e009c;

  public static final int custom_dialog = 0x7f0e009d;

  public static final int danmaku_setting_activity = 0x7f0e009e;

  public static final int danmaku_setting_item = 0x7f0e009f;

  public static final int dark_mode_activity = 0x7f0e00a0;

  public static final int dark_mode_item_layout = 0x7f0e00a1;

  public static final int debug_info_view = 0x7f0e00a2;

  /**
   * The design_ fields take entries 0x00a3 through 0x00b1, 15 in all (0xb1 - 0xa3 + 1). They are
   * plain ints like every other field, with nothing grouping them at run time except their
   * adjacent numbers.
   */
  public static final int design_bottom_navigation_item = 0x7f0e00a3;

  public static final int design_bottom_sheet_dialog = 0x7f0e00a4;

  public static final int design_layout_snackbar = 0x7f0e00a5;

  public static final int design_layout_snackbar_include = 0x7f0e00a6;

  public static final int design_layout_tab_icon = 0x7f0e00a7;

  public static final int design_layout_tab_text = 0x7f0e00a8;

  public static final int design_menu_item_action_area = 0x7f0e00a9;

  public static final int design_navigation_item = 0x7f0e00aa;

  public static final int design_navigation_item_header = 0x7f0e00ab;

  public static final int design_navigation_item_separator = 0x7f0e00ac;

  public static final int design_navigation_item_subheader = 0x7f0e00ad;

  public static final int design_navigation_menu = 0x7f0e00ae;

  public static final int design_navigation_menu_item = 0x7f0e00af;

  public static final int design_text_input_end_icon = 0x7f0e00b0;

  public static final int design_text_input_start_icon = 0x7f0e00b1;

  public static final int details_comment_content_item = 0x7f0e00b2;

  public static final int details_comment_head_layout = 0x7f0e00b3;

  /**
   * details_fragment is entry 0x00b4 = 180. Fields named _fragment hold layout IDs, not fragment
   * objects; what inflates them is decided by the code that reads the constant.
   */
  public static final int details_fragment = 0x7f0e00b4;

  public static final int df_debug_view = 0x7f0e00b5;

  public static final int dialog_exit_retention = 0x7f0e00b6;

  public static final int dialog_feed_back = 0x7f0e00b7;

  public static final int dialog_loading = 0x7f0e00b8;

  public static final int dialog_privacy_policy = 0x7f0e00b9;

  /**
   * The djx_ fields run from 0x00ba to 0x00f3 (djx_view_toast_draw), 58 entries: 0xf3 - 0xba + 1 =
   * 58. A value taken from this run is passed to the inflater exactly like any value outside it.
   */
  public static final int djx_act_drama_play = 0x7f0e00ba;

  public static final int djx_act_draw_play = 0x7f0e00bb;

  public static final int djx_act_fragment_container = 0x7f0e00bc;

  public static final int djx_activity_privacy_setting = 0x7f0e00bd;

  public static final int djx_activity_report = 0x7f0e00be;

  public static final int djx_dialog_privacy = 0x7f0e00bf;

  public static final int djx_drama_card_layout = 0x7f0e00c0;

  public static final int djx_drama_dialog_item_view = 0x7f0e00c1;

  public static final int djx_drama_list_dialog_layout = 0x7f0e00c2;

  public static final int djx_drama_reward_dialog_layout = 0x7f0e00c3;

  public static final int djx_draw_ad_permission_dialog_layout = 0x7f0e00c4;

  public static final int djx_draw_share_layout = 0x7f0e00c5;

  public static final int djx_frag_basic_recycler_view = 0x7f0e00c6;

  public static final int djx_frag_drama_detail = 0x7f0e00c7;

  public static final int djx_frag_drama_home = 0x7f0e00c8;

  public static final int djx_frag_draw = 0x7f0e00c9;

  public static final int djx_frag_draw_box = 0x7f0e00ca;

  public static final int djx_frag_report = 0x7f0e00cb;

  public static final int djx_fragment_guide = 0x7f0e00cc;

  /**
   * djx_icd_draw_item_video_ad_big_card (0x00cd) and big_card1 on the next field (0x00ce) are
   * distinct layouts. The same holds for small_card at 0x00d0 and its 1 and 2 variants at 0x00d1
   * and 0x00d2. The suffix is part of the name, and each name has its own number.
   */
  public static final int djx_icd_draw_item_video_ad_big_card = 0x7f0e00cd;

  public static final int djx_icd_draw_item_video_ad_big_card1 = 0x7f0e00ce;

  public static final int djx_icd_draw_item_video_ad_coupon = 0x7f0e00cf;

  public static final int djx_icd_draw_item_video_ad_small_card = 0x7f0e00d0;

  public static final int djx_icd_draw_item_video_ad_small_card1 = 0x7f0e00d1;

  public static final int djx_icd_draw_item_video_ad_small_card2 = 0x7f0e00d2;

  public static final int djx_item_drama_detail_draw_ad = 0x7f0e00d3;

  public static final int djx_item_drama_history = 0x7f0e00d4;

  public static final int djx_item_drama_holder = 0x7f0e00d5;

  public static final int djx_item_drama_horizontal_card = 0x7f0e00d6;

  public static final int djx_item_drama_vertical_card = 0x7f0e00d7;

  public static final int djx_item_draw_video = 0x7f0e00d8;

  public static final int djx_item_draw_video_ad = 0x7f0e00d9;

  public static final int djx_item_draw_video_ad_over_layout = 0x7f0e00da;

  public static final int djx_item_empty_content = 0x7f0e00db;

  public static final int djx_item_report_list = 0x7f0e00dc;

  public static final int djx_item_share_dialog = 0x7f0e00dd;

  public static final int djx_layout_default_footer = 0x7f0e00de;

  public static final int djx_layout_dmt_loading = 0x7f0e00df;

  public static final int djx_layout_history_drama = 0x7f0e00e0;

  public static final int djx_layout_hot_drama = 0x7f0e00e1;

  /**
   * djx_view_controller_layout (0x00e2) and djx_view_controller_layout2 (0x00e3) differ only by
   * the trailing 2. Swapping them inflates a different tree with no compile-time error, since both
   * are ints.
   */
  public static final int djx_view_controller_layout = 0x7f0e00e2;

  public static final int djx_view_controller_layout2 = 0x7f0e00e3;

  public static final int djx_view_dmt_load = 0x7f0e00e4;

  public static final int djx_view_dmt_refresh = 0x7f0e00e5;

  public static final int djx_view_draw_ad_comm_layout = 0x7f0e00e6;

  public static final int djx_view_draw_guide = 0x7f0e00e7;

  public static final int djx_view_draw_line_bar = 0x7f0e00e8;

  public static final int djx_view_draw_seek = 0x7f0e00e9;

  public static final int djx_view_draw_title_bar = 0x7f0e00ea;

  public static final int djx_view_draw_title_refresh = 0x7f0e00eb;

  public static final int djx_view_error = 0x7f0e00ec;

  public static final int djx_view_like_layout = 0x7f0e00ed;

  public static final int djx_view_loadmore = 0x7f0e00ee;

  public static final int djx_view_music_layout = 0x7f0e00ef;

  public static final int djx_view_refresh = 0x7f0e00f0;

  public static final int djx_view_refresh_empty = 0x7f0e00f1;

  public static final int djx_view_toast = 0x7f0e00f2;

  public static final int djx_view_toast_draw = 0x7f0e00f3;

  /**
   * The dkplayer_ fields run from 0x00f4 to 0x010b (dkplayer_layout_vod_dm_send), 24 entries:
   * 0x10b - 0xf4 + 1 = 24. This run shares its prefix with the class's own package name, but its
   * values follow the same one-per-field count as the rest.
   */
  public static final int dkplayer_layout_bullet_view = 0x7f0e00f4;

  public static final int dkplayer_layout_complete_view = 0x7f0e00f5;

  public static final int dkplayer_layout_core_view = 0x7f0e00f6;

  public static final int dkplayer_layout_error_view = 0x7f0e00f7;

  public static final int dkplayer_layout_gesture_control_view = 0x7f0e00f8;

  public static final int dkplayer_layout_live_control_view = 0x7f0e00f9;

  public static final int dkplayer_layout_live_title_view = 0x7f0e00fa;

  public static final int dkplayer_layout_live_vod_control_view = 0x7f0e00fb;

  /**
   * The local_ variants in this run, from 0x00fc to 0x0102, sit beside their non-local
   * counterparts rather than after them. For example, local_options_view is 0x00fe while
   * options_view is 0x0103. The two names never share a number.
   */
  public static final int dkplayer_layout_local_double_speed_view = 0x7f0e00fc;

  public static final int dkplayer_layout_local_gesture_control_view = 0x7f0e00fd;

  public static final int dkplayer_layout_local_options_view = 0x7f0e00fe;

  public static final int dkplayer_layout_local_select_collection_view = 0x7f0e00ff;

  /**
   * Entry 0x0100 = 256 is the first whose low half needs a second byte. The 0x7f0e prefix stays
   * the same, because the entry index has its own 16 bits. Decimal: 2131623936 + 256 = 2131624192.
   */
  public static final int dkplayer_layout_local_standard_controller = 0x7f0e0100;

  public static final int dkplayer_layout_local_title_view = 0x7f0e0101;

  public static final int dkplayer_layout_local_vod_control_view = 0x7f0e0102;

  public static final int dkplayer_layout_options_view = 0x7f0e0103;

  public static final int dkplayer_layout_picture_quality = 0x7f0e0104;

  public static final int dkplayer_layout_prepare_view = 0x7f0e0105;

  public static final int dkplayer_layout_select_collection_view = 0x7f0e0106;

  public static final int dkplayer_layout_speed_view = 0x7f0e0107;

  /**
   * dkplayer_layout_standard_controller is 0x0108, while the local variant is 0x0100 and
   * tv_dkplayer_layout_standard_controller is 0x042e. These are three separate layouts, so a
   * controller change must name the exact one that the calling screen inflates.
   */
  public static final int dkplayer_layout_standard_controller = 0x7f0e0108;

  public static final int dkplayer_layout_title_view = 0x7f0e0109;

  public static final int dkplayer_layout_vod_control_view = 0x7f0e010a;

  public static final int dkplayer_layout_vod_dm_send = 0x7f0e010b;

  /**
   * dlna_select_device_dialog is entry 0x010c = 268. Names ending in _dialog hold a layout ID
   * only; showing a dialog with it is left to the caller.
   */
  public static final int dlna_select_device_dialog = 0x7f0e010c;

  public static final int download_confirm_dialog = 0x7f0e010d;

  public static final int download_item_video_source = 0x7f0e010e;

  public static final int download_large_video_source = 0x7f0e010f;

  public static final int download_layout = 0x7f0e0110;

  public static final int download_page_layout = 0x7f0e0111;

  public static final int download_setting_activity = 0x7f0e0112;

  public static final int embedded_sub_title_view = 0x7f0e0113;

  public static final int emojicon_grid = 0x7f0e0114;

  public static final int emojicon_item = 0x7f0e0115;

  public static final int emojicons = 0x7f0e0116;

  public static final int emojicons_view = 0x7f0e0117;

  public static final int emojicons_view_tab_item = 0x7f0e0118;

  public static final int error_popup = 0x7f0e0119;

  /**
   * The exo_ fields take entries 0x011a through 0x0124, 11 in all (0x124 - 0x11a + 1). The styled
   * and non-styled player views are distinct numbers: exo_player_view is 0x011c and
   * exo_styled_player_view is 0x0120.
   */
  public static final int exo_list_divider = 0x7f0e011a;

  public static final int exo_player_control_view = 0x7f0e011b;

  public static final int exo_player_view = 0x7f0e011c;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0e011d;

  public static final int exo_styled_player_control_rewind_button = 0x7f0e011e;

  public static final int exo_styled_player_control_view = 0x7f0e011f;

  public static final int exo_styled_player_view = 0x7f0e0120;

  public static final int exo_styled_settings_list = 0x7f0e0121;

  public static final int exo_styled_settings_list_item = 0x7f0e0122;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e0123;

  public static final int exo_track_selection_dialog = 0x7f0e0124;

  public static final int expand_button = 0x7f0e0125;

  /**
   * The fanti_ fields run from 0x0126 to 0x0130, 11 entries (0x130 - 0x126 + 1). The last of them
   * ends in the same words as xadsdk_layout_splash_ad_stub_default but has a different value.
   */
  public static final int fanti_activity_download_app = 0x7f0e0126;

  public static final int fanti_activity_webview = 0x7f0e0127;

  public static final int fanti_ad_bar_edit_delete = 0x7f0e0128;

  public static final int fanti_ad_download_default_layout = 0x7f0e0129;

  public static final int fanti_ad_download_list_content_item_layout = 0x7f0e012a;

  public static final int fanti_ad_download_list_title_item_layout = 0x7f0e012b;

  public static final int fanti_ad_download_manager_layout = 0x7f0e012c;

  public static final int fanti_ad_download_title_layout = 0x7f0e012d;

  public static final int fanti_ad_layout_web_container_bottom = 0x7f0e012e;

  public static final int fanti_resource_ykdialog_a1 = 0x7f0e012f;

  /**
   * This is 0x0130, while xadsdk_layout_splash_ad_stub_default near the end of the class is
   * 0x04bb. Matching name endings do not mean matching layouts, so a caller must use the full
   * field name it intends.
   */
  public static final int fanti_xadsdk_layout_splash_ad_stub_default = 0x7f0e0130;

  public static final int feedback_details_layout = 0x7f0e0131;

  public static final int feedback_image_item = 0x7f0e0132;

  public static final int feedback_layout = 0x7f0e0133;

  public static final int first_into_advert_layout = 0x7f0e0134;

  public static final int fixed_style_view = 0x7f0e0135;

  public static final int fn_layout_standard = 0x7f0e0136;

  public static final int fn_view_banner = 0x7f0e0137;

  public static final int fn_view_flow = 0x7f0e0138;

  public static final int fn_view_interstitial = 0x7f0e0139;

  public static final int fn_view_splash = 0x7f0e013a;

  /**
   * fragment_doc_picker is entry 0x013b = 315. The four fragment_*_picker layouts from here to
   * 0x013e are adjacent numbers, but each one is inflated on its own.
   */
  public static final int fragment_doc_picker = 0x7f0e013b;

  public static final int fragment_media_folder_picker = 0x7f0e013c;

  public static final int fragment_media_picker = 0x7f0e013d;

  public static final int fragment_photo_picker = 0x7f0e013e;

  public static final int fragment_test = 0x7f0e013f;

  public static final int function_item = 0x7f0e0140;

  public static final int gdt_layout_unified_view = 0x7f0e0141;

  public static final int gdt_native_interstitial_custom_view = 0x7f0e0142;

  public static final int gray_error_activity = 0x7f0e0143;

  public static final int grayscale_tips_layout = 0x7f0e0144;

  public static final int group_chat_activity = 0x7f0e0145;

  public static final int group_chat_msg_item = 0x7f0e0146;

  /**
   * guide_activity is entry 0x0147 = 327. A layout name ending in _activity says nothing about
   * which Activity class, if any, uses it; only the reading code decides that.
   */
  public static final int guide_activity = 0x7f0e0147;

  /**
   * The hdl_ fields take entries 0x0148 through 0x0153, 12 in all (0x153 - 0x148 + 1). Their
   * values are plain ints with the shared 0x7f0e prefix.
   */
  public static final int hdl_activity_content_page = 0x7f0e0148;

  public static final int hdl_bd_feedlist_item_video_ad = 0x7f0e0149;

  public static final int hdl_content_floating_layout = 0x7f0e014a;

  public static final int hdl_draw_item_view = 0x7f0e014b;

  public static final int hdl_draw_native_video = 0x7f0e014c;

  public static final int hdl_layout_native_unified_ad_info = 0x7f0e014d;

  public static final int hdl_listitem_ad_native = 0x7f0e014e;

  public static final int hdl_mbridge_demo_mul_big_ad_content = 0x7f0e014f;

  public static final int hdl_native_ad_item_normal = 0x7f0e0150;

  public static final int hdl_native_ad_item_small = 0x7f0e0151;

  public static final int hdl_native_unified_ad_full_screen = 0x7f0e0152;

  public static final int hdl_upush_feed_item_layout = 0x7f0e0153;

  /**
   * The history_ fields run from 0x0154 to 0x0159, 6 entries. history_layout (0x0156) and
   * history_record_fragment (0x0159) are separate trees even though their names overlap.
   */
  public static final int history_activity = 0x7f0e0154;

  public static final int history_content_item = 0x7f0e0155;

  public static final int history_layout = 0x7f0e0156;

  public static final int history_new_content_item = 0x7f0e0157;

  public static final int history_play_item = 0x7f0e0158;

  public static final int history_record_fragment = 0x7f0e0159;

  public static final int hotfix_upload_dialog_layout = 0x7f0e015a;

  public static final int ifly_ad_download_notify = 0x7f0e015b;

  public static final int ifly_ad_jz_layout_standard = 0x7f0e015c;

  public static final int ifly_ad_splash_template = 0x7f0e015d;

  public static final int ifly_ad_web_dialog = 0x7f0e015e;

  public static final int image_checking_layout = 0x7f0e015f;

  public static final int index_advert_layout = 0x7f0e0160;

  public static final int index_head = 0x7f0e0161;

  public static final int index_share_fragment = 0x7f0e0162;

  public static final int index_video_schedule_table_fragment = 0x7f0e0163;

  public static final int integral_record_layout = 0x7f0e0164;

  public static final int integral_record_table_item = 0x7f0e0165;

  public static final int invitation_code_layout = 0x7f0e0166;

  public static final int invitation_record_layout = 0x7f0e0167;

  public static final int invitation_record_table_item = 0x7f0e0168;

  /**
   * The item_ fields take entries 0x0169 through 0x0172, 10 in all. item_video_source (0x0172) and
   * download_item_video_source (0x010e) are distinct, although one name contains the other.
   */
  public static final int item_doc_layout = 0x7f0e0169;

  public static final int item_downloaded_item = 0x7f0e016a;

  public static final int item_downloading_item = 0x7f0e016b;

  public static final int item_feedbck = 0x7f0e016c;

  public static final int item_folder_layout = 0x7f0e016d;

  public static final int item_large_video_source = 0x7f0e016e;

  public static final int item_list_layout = 0x7f0e016f;

  public static final int item_photo_layout = 0x7f0e0170;

  public static final int item_ranking = 0x7f0e0171;

  public static final int item_video_source = 0x7f0e0172;

  /**
   * The jad_ fields run from 0x0173 to 0x0189, 23 entries: 0x189 - 0x173 + 1 = 23. Numbers in this
   * run stay one apart, as elsewhere.
   */
  public static final int jad_activity_transparent_layout = 0x7f0e0173;

  public static final int jad_activity_webview = 0x7f0e0174;

  public static final int jad_ad1 = 0x7f0e0175;

  public static final int jad_banner_layout = 0x7f0e0176;

  public static final int jad_dynamic_render_layout = 0x7f0e0177;

  /**
   * jad_feed_layout_tmp0 through tmp6 take 0x0178 through 0x017e. For these seven, the trailing
   * digit equals the entry minus 0x0178; for example, tmp4 is 0x0178 + 4 = 0x017c. That relation
   * comes only from the values as written here.
   */
  public static final int jad_feed_layout_tmp0 = 0x7f0e0178;

  public static final int jad_feed_layout_tmp1 = 0x7f0e0179;

  public static final int jad_feed_layout_tmp2 = 0x7f0e017a;

  public static final int jad_feed_layout_tmp3 = 0x7f0e017b;

  public static final int jad_feed_layout_tmp4 = 0x7f0e017c;

  public static final int jad_feed_layout_tmp5 = 0x7f0e017d;

  public static final int jad_feed_layout_tmp6 = 0x7f0e017e;

  public static final int jad_interstitial_layout = 0x7f0e017f;

  public static final int jad_shake_template = 0x7f0e0180;

  /**
   * jad_skip_btn (0x0181), jad_splash_skip_btn (0x0185) and jad_video_skip_btn_layout (0x0189) are
   * three different layouts. Picking one by name fragment alone can inflate the wrong one.
   */
  public static final int jad_skip_btn = 0x7f0e0181;

  public static final int jad_splash_click_area_type1 = 0x7f0e0182;

  public static final int jad_splash_click_area_type2 = 0x7f0e0183;

  public static final int jad_splash_layout = 0x7f0e0184;

  public static final int jad_splash_skip_btn = 0x7f0e0185;

  public static final int jad_swipe_template = 0x7f0e0186;

  public static final int jad_video_img_render_layout = 0x7f0e0187;

  public static final int jad_video_render_layout = 0x7f0e0188;

  public static final int jad_video_skip_btn_layout = 0x7f0e0189;

  /**
   * The jj_ fields take entries 0x018a through 0x0192, 9 in all (0x192 - 0x18a + 1). Like every
   * field here, each can be used as a switch case label because it is a compile-time constant.
   */
  public static final int jj_ad_webview_layout = 0x7f0e018a;

  public static final int jj_float_container = 0x7f0e018b;

  public static final int jj_sdk_container = 0x7f0e018c;

  public static final int jj_sdkad_tip = 0x7f0e018d;

  public static final int jj_task_progressbar = 0x7f0e018e;

  public static final int jj_toolbar_layout = 0x7f0e018f;

  public static final int jj_video_tip = 0x7f0e0190;

  public static final int jj_webview_fragment = 0x7f0e0191;

  public static final int jj_webview_layout = 0x7f0e0192;

  public static final int keyword_item = 0x7f0e0193;

  public static final int ks_layout_unified_view = 0x7f0e0194;

  public static final int ks_native_interstitial_custom_view = 0x7f0e0195;

  /**
   * The ksad_ fields run from 0x0196 to 0x0245 (ksad_web_exit_intercept_content_layout), 176
   * entries: 0x245 - 0x196 + 1 = 176. No other name prefix in this class covers more fields.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0e0196;

  public static final int ksad_activity_ad_video_webview = 0x7f0e0197;

  public static final int ksad_activity_ad_webview = 0x7f0e0198;

  public static final int ksad_activity_apk_info_landscape = 0x7f0e0199;

  public static final int ksad_activity_feed_download = 0x7f0e019a;

  public static final int ksad_activity_fullscreen_native = 0x7f0e019b;

  public static final int ksad_activity_fullscreen_tk = 0x7f0e019c;

  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0e019d;

  public static final int ksad_activity_land_page_horizontal = 0x7f0e019e;

  public static final int ksad_activity_landpage = 0x7f0e019f;

  public static final int ksad_activity_playable = 0x7f0e01a0;

  public static final int ksad_activity_preview_topbar = 0x7f0e01a1;

  public static final int ksad_activity_reward_neo = 0x7f0e01a2;

  public static final int ksad_activity_reward_neo_native = 0x7f0e01a3;

  public static final int ksad_activity_reward_preview = 0x7f0e01a4;

  public static final int ksad_activity_reward_video_legacy = 0x7f0e01a5;

  public static final int ksad_activity_simple_ad_webview = 0x7f0e01a6;

  public static final int ksad_activity_title_bar = 0x7f0e01a7;

  public static final int ksad_ad_land_page_native = 0x7f0e01a8;

  public static final int ksad_ad_landingpage_layout = 0x7f0e01a9;

  public static final int ksad_ad_web_card_layout = 0x7f0e01aa;

  public static final int ksad_app_score = 0x7f0e01ab;

  public static final int ksad_author_icon = 0x7f0e01ac;

  public static final int ksad_auto_close = 0x7f0e01ad;

  public static final int ksad_banner_base = 0x7f0e01ae;

  public static final int ksad_banner_item = 0x7f0e01af;

  /**
   * ksad_banner_item (0x01af) and ksad_banner_item_land (0x01b0) are separate IDs. As with the
   * other orientation pairs here, a caller picks between them by constant.
   */
  public static final int ksad_banner_item_land = 0x7f0e01b0;

  public static final int ksad_card_tips = 0x7f0e01b1;

  public static final int ksad_common_app_card = 0x7f0e01b2;

  public static final int ksad_common_app_card_land = 0x7f0e01b3;

  public static final int ksad_content_alliance_toast = 0x7f0e01b4;

  public static final int ksad_content_alliance_toast_2 = 0x7f0e01b5;

  public static final int ksad_content_alliance_toast_light = 0x7f0e01b6;

  public static final int ksad_datail_webview_container = 0x7f0e01b7;

  public static final int ksad_detail_webview = 0x7f0e01b8;

  public static final int ksad_download_dialog_layout = 0x7f0e01b9;

  public static final int ksad_download_progress_bar = 0x7f0e01ba;

  public static final int ksad_download_progress_biserial_layout = 0x7f0e01bb;

  public static final int ksad_download_progress_layout = 0x7f0e01bc;

  public static final int ksad_download_progress_novel_layout = 0x7f0e01bd;

  public static final int ksad_draw_actionbar_live_base = 0x7f0e01be;

  public static final int ksad_draw_actionbar_live_shop = 0x7f0e01bf;

  public static final int ksad_draw_ad_live_layout = 0x7f0e01c0;

  public static final int ksad_draw_author_end_icon = 0x7f0e01c1;

  public static final int ksad_draw_author_icon = 0x7f0e01c2;

  public static final int ksad_draw_card_app = 0x7f0e01c3;

  public static final int ksad_draw_card_h5 = 0x7f0e01c4;

  public static final int ksad_draw_download_bar = 0x7f0e01c5;

  public static final int ksad_draw_layout = 0x7f0e01c6;

  public static final int ksad_draw_live_end_card = 0x7f0e01c7;

  public static final int ksad_draw_tk_layout = 0x7f0e01c8;

  public static final int ksad_draw_video_tailframe = 0x7f0e01c9;

  public static final int ksad_endcard_close_view = 0x7f0e01ca;

  /**
   * ksad_feed_app_download is entry 0x01cb = 459, decimal 2131624395. Its _novel variant on the
   * next field is 0x01cc.
   */
  public static final int ksad_feed_app_download = 0x7f0e01cb;

  public static final int ksad_feed_app_download_novel = 0x7f0e01cc;

  public static final int ksad_feed_biserial_image = 0x7f0e01cd;

  public static final int ksad_feed_biserial_video = 0x7f0e01ce;

  public static final int ksad_feed_label_dislike = 0x7f0e01cf;

  public static final int ksad_feed_novel_regular_image = 0x7f0e01d0;

  public static final int ksad_feed_novel_regular_video = 0x7f0e01d1;

  public static final int ksad_feed_open_biserial_h5 = 0x7f0e01d2;

  public static final int ksad_feed_open_h5 = 0x7f0e01d3;

  public static final int ksad_feed_shake = 0x7f0e01d4;

  public static final int ksad_feed_text_above_group_image = 0x7f0e01d5;

  public static final int ksad_feed_text_above_image = 0x7f0e01d6;

  public static final int ksad_feed_text_above_video = 0x7f0e01d7;

  public static final int ksad_feed_text_below_image = 0x7f0e01d8;

  public static final int ksad_feed_text_below_video = 0x7f0e01d9;

  public static final int ksad_feed_text_immerse_image = 0x7f0e01da;

  public static final int ksad_feed_text_left_image = 0x7f0e01db;

  public static final int ksad_feed_text_right_image = 0x7f0e01dc;

  public static final int ksad_feed_tkview = 0x7f0e01dd;

  public static final int ksad_feed_video = 0x7f0e01de;

  public static final int ksad_feed_video_palyer_controller = 0x7f0e01df;

  public static final int ksad_feed_webview = 0x7f0e01e0;

  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0e01e1;

  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0e01e2;

  public static final int ksad_hand_slide = 0x7f0e01e3;

  public static final int ksad_image_player_sweep = 0x7f0e01e4;

  public static final int ksad_install_dialog = 0x7f0e01e5;

  public static final int ksad_install_tips = 0x7f0e01e6;

  public static final int ksad_install_tips_bottom = 0x7f0e01e7;

  public static final int ksad_interstitial = 0x7f0e01e8;

  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0e01e9;

  public static final int ksad_interstitial_download = 0x7f0e01ea;

  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0e01eb;

  public static final int ksad_interstitial_left_slide_to_next = 0x7f0e01ec;

  public static final int ksad_interstitial_multi_ad = 0x7f0e01ed;

  public static final int ksad_interstitial_native = 0x7f0e01ee;

  public static final int ksad_interstitial_native_above = 0x7f0e01ef;

  public static final int ksad_interstitial_native_element = 0x7f0e01f0;

  public static final int ksad_interstitial_right_slide_to_return = 0x7f0e01f1;

  public static final int ksad_interstitial_toast_layout = 0x7f0e01f2;

  public static final int ksad_layout_splash_slideview = 0x7f0e01f3;

  public static final int ksad_live_origin_dialog = 0x7f0e01f4;

  public static final int ksad_live_subscribe_card = 0x7f0e01f5;

  public static final int ksad_live_subscribe_dialog = 0x7f0e01f6;

  public static final int ksad_live_subscribe_end_dialog = 0x7f0e01f7;

  public static final int ksad_logo_layout = 0x7f0e01f8;

  public static final int ksad_native_live_layout = 0x7f0e01f9;

  public static final int ksad_native_rotate_layout = 0x7f0e01fa;

  public static final int ksad_native_video_layout = 0x7f0e01fb;

  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0e01fc;

  /**
   * The three ksad_notification_download_ layouts take 0x01fd, 0x01fe and 0x01ff. The next field,
   * ksad_play_card_default_info, is 0x0200 = 512, where the low byte rolls over from 0xff to 0x00
   * and the second byte rises from 0x01 to 0x02.
   */
  public static final int ksad_notification_download_completed = 0x7f0e01fd;

  public static final int ksad_notification_download_progress_with_control = 0x7f0e01fe;

  public static final int ksad_notification_download_progress_without_control = 0x7f0e01ff;

  public static final int ksad_play_card_default_info = 0x7f0e0200;

  public static final int ksad_playable_end_info = 0x7f0e0201;

  public static final int ksad_playable_pre_tips = 0x7f0e0202;

  public static final int ksad_promote_ad_click = 0x7f0e0203;

  public static final int ksad_push_ad_container = 0x7f0e0204;

  public static final int ksad_reward_actionbar_live_shop = 0x7f0e0205;

  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0e0206;

  public static final int ksad_reward_apk_info_card = 0x7f0e0207;

  public static final int ksad_reward_apk_info_card_native = 0x7f0e0208;

  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0e0209;

  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0e020a;

  public static final int ksad_reward_coupon_dialog = 0x7f0e020b;

  public static final int ksad_reward_detail_top_toolbar = 0x7f0e020c;

  public static final int ksad_reward_end_top_toolbar = 0x7f0e020d;

  public static final int ksad_reward_jinniu_dialog = 0x7f0e020e;

  public static final int ksad_reward_jinniu_end = 0x7f0e020f;

  public static final int ksad_reward_live_end_page = 0x7f0e0210;

  public static final int ksad_reward_live_end_page_landscape = 0x7f0e0211;

  public static final int ksad_reward_order_card = 0x7f0e0212;

  public static final int ksad_reward_order_card_coupon = 0x7f0e0213;

  public static final int ksad_reward_order_dialog = 0x7f0e0214;

  public static final int ksad_reward_order_end_dialog = 0x7f0e0215;

  public static final int ksad_reward_order_jinniu = 0x7f0e0216;

  public static final int ksad_reward_playend_native = 0x7f0e0217;

  public static final int ksad_reward_task_dialog_dash = 0x7f0e0218;

  public static final int ksad_reward_task_launch_app_dialog = 0x7f0e0219;

  /**
   * The _checked (0x021a) and _unchecked (0x021b) step item layouts are distinct IDs. A caller
   * that toggles between them passes a different constant each time.
   */
  public static final int ksad_reward_task_step_item_checked = 0x7f0e021a;

  public static final int ksad_reward_task_step_item_unchecked = 0x7f0e021b;

  public static final int ksad_reward_time_close_dialog = 0x7f0e021c;

  public static final int ksad_reward_video_area = 0x7f0e021d;

  public static final int ksad_seconed_confirm_dialog_layout = 0x7f0e021e;

  public static final int ksad_shake_center = 0x7f0e021f;

  public static final int ksad_shake_tips_title = 0x7f0e0220;

  public static final int ksad_skip_view = 0x7f0e0221;

  public static final int ksad_splash_action_native = 0x7f0e0222;

  public static final int ksad_splash_bottom_view = 0x7f0e0223;

  public static final int ksad_splash_end_card_area = 0x7f0e0224;

  public static final int ksad_splash_end_card_area_land = 0x7f0e0225;

  public static final int ksad_splash_end_card_native = 0x7f0e0226;

  public static final int ksad_splash_rotate_combo_layout = 0x7f0e0227;

  public static final int ksad_splash_rotate_layout = 0x7f0e0228;

  public static final int ksad_splash_screen_layout = 0x7f0e0229;

  public static final int ksad_splash_shake_combo_layout = 0x7f0e022a;

  public static final int ksad_splash_shake_layout = 0x7f0e022b;

  public static final int ksad_splash_slide_combo_layout = 0x7f0e022c;

  public static final int ksad_splash_slidelayout = 0x7f0e022d;

  public static final int ksad_split_land_page = 0x7f0e022e;

  public static final int ksad_split_mini_video = 0x7f0e022f;

  public static final int ksad_tk_page = 0x7f0e0230;

  public static final int ksad_toast_corner = 0x7f0e0231;

  public static final int ksad_video_action_bar_landscape_layout = 0x7f0e0232;

  public static final int ksad_video_action_bar_portrait_layout = 0x7f0e0233;

  public static final int ksad_video_actionbar_app_landscape = 0x7f0e0234;

  public static final int ksad_video_actionbar_app_portrait = 0x7f0e0235;

  public static final int ksad_video_actionbar_h5 = 0x7f0e0236;

  public static final int ksad_video_close_dialog = 0x7f0e0237;

  public static final int ksad_video_close_extend_dialog = 0x7f0e0238;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0e0239;

  public static final int ksad_video_tf_bar_app_landscape = 0x7f0e023a;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0e023b;

  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0e023c;

  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0e023d;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0e023e;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0e023f;

  /**
   * The four ksad_video_tf_view_ layouts take 0x0240 through 0x0243, one for each landscape or
   * portrait and horizontal or vertical pairing named. The caller must pick the exact field;
   * nothing here chooses among them.
   */
  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0e0240;

  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0e0241;

  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0e0242;

  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0e0243;

  public static final int ksad_video_tk_dialog_layout = 0x7f0e0244;

  /**
   * This field ends the ksad_ run at 0x0245 = 581, decimal 2131624517. The label_ field after it
   * starts at 0x0246, with no gap.
   */
  public static final int ksad_web_exit_intercept_content_layout = 0x7f0e0245;

  public static final int label_adapter_item = 0x7f0e0246;

  public static final int language_item_view = 0x7f0e0247;

  public static final int language_view = 0x7f0e0248;

  public static final int lanlan_short_comment_layout = 0x7f0e0249;

  public static final int layout_ad_bottom = 0x7f0e024a;

  public static final int layout_ad_control_view = 0x7f0e024b;

  public static final int layout_commont_toast = 0x7f0e024c;

  public static final int layout_commont_toast_img = 0x7f0e024d;

  public static final int layout_definition_control_view = 0x7f0e024e;

  public static final int layout_float_controller = 0x7f0e024f;

  /**
   * The layout_nmssp_ fields run from 0x0250 to 0x0268, 25 entries: 0x268 - 0x250 + 1 = 25. The
   * digits inside these names are part of the names only; the IDs still count up by one per field.
   */
  public static final int layout_nmssp_banner_1280_720 = 0x7f0e0250;

  public static final int layout_nmssp_banner_600_300 = 0x7f0e0251;

  public static final int layout_nmssp_banner_600_400 = 0x7f0e0252;

  public static final int layout_nmssp_banner_600_90 = 0x7f0e0253;

  public static final int layout_nmssp_banner_640_100 = 0x7f0e0254;

  public static final int layout_nmssp_banner_690_388 = 0x7f0e0255;

  public static final int layout_nmssp_banner_new = 0x7f0e0256;

  public static final int layout_nmssp_base_dialog = 0x7f0e0257;

  public static final int layout_nmssp_dislike = 0x7f0e0258;

  public static final int layout_nmssp_download_dialog = 0x7f0e0259;

  public static final int layout_nmssp_express_feed_left_image_right_text_new = 0x7f0e025a;

  public static final int layout_nmssp_express_feed_left_text_right_image = 0x7f0e025b;

  public static final int layout_nmssp_express_feed_top_image_bottom_text = 0x7f0e025c;

  public static final int layout_nmssp_express_feed_top_image_bottom_text_new = 0x7f0e025d;

  public static final int layout_nmssp_express_feed_top_text_bottom_image = 0x7f0e025e;

  public static final int layout_nmssp_express_feed_top_text_bottom_video = 0x7f0e025f;

  public static final int layout_nmssp_express_feed_top_three_image_bottom_text_new = 0x7f0e0260;

  public static final int layout_nmssp_express_feed_top_video_bottom_text = 0x7f0e0261;

  /**
   * The landscape interstitial (0x0262) and portrait interstitial (0x0263) layouts are separate
   * IDs. Passing one where the other is meant inflates the other arrangement without any error.
   */
  public static final int layout_nmssp_interstitial_landscape_1280_720 = 0x7f0e0262;

  public static final int layout_nmssp_interstitial_portrait_720_1280 = 0x7f0e0263;

  public static final int layout_nmssp_reward_video = 0x7f0e0264;

  public static final int layout_nmssp_reward_video_verify_dialog = 0x7f0e0265;

  public static final int layout_nmssp_splash = 0x7f0e0266;

  public static final int layout_nmssp_stream = 0x7f0e0267;

  public static final int layout_nmssp_webview = 0x7f0e0268;

  public static final int layout_rate_item = 0x7f0e0269;

  public static final int layout_rate_pop = 0x7f0e026a;

  public static final int layout_scrollview_down = 0x7f0e026b;

  public static final int layout_scrollview_left = 0x7f0e026c;

  public static final int layout_scrollview_right = 0x7f0e026d;

  public static final int layout_scrollview_up = 0x7f0e026e;

  public static final int layout_splash_native = 0x7f0e026f;

  public static final int layout_tiktok_controller = 0x7f0e0270;

  /**
   * The lb_ fields run from 0x0271 to 0x02ab (lb_video_surface), 59 entries: 0x2ab - 0x271 + 1 =
   * 59. The leanback_ fields right after them take 0x02ac through 0x02b5, 10 more.
   */
  public static final int lb_action_1_line = 0x7f0e0271;

  public static final int lb_action_2_lines = 0x7f0e0272;

  public static final int lb_background_window = 0x7f0e0273;

  public static final int lb_browse_fragment = 0x7f0e0274;

  public static final int lb_browse_title = 0x7f0e0275;

  public static final int lb_control_bar = 0x7f0e0276;

  public static final int lb_control_button_primary = 0x7f0e0277;

  public static final int lb_control_button_secondary = 0x7f0e0278;

  public static final int lb_details_description = 0x7f0e0279;

  public static final int lb_details_fragment = 0x7f0e027a;

  public static final int lb_details_overview = 0x7f0e027b;

  public static final int lb_divider = 0x7f0e027c;

  public static final int lb_error_fragment = 0x7f0e027d;

  public static final int lb_fullwidth_details_overview = 0x7f0e027e;

  public static final int lb_fullwidth_details_overview_logo = 0x7f0e027f;

  public static final int lb_guidance = 0x7f0e0280;

  public static final int lb_guidedactions = 0x7f0e0281;

  public static final int lb_guidedactions_datepicker_item = 0x7f0e0282;

  public static final int lb_guidedactions_item = 0x7f0e0283;

  public static final int lb_guidedbuttonactions = 0x7f0e0284;

  public static final int lb_guidedstep_background = 0x7f0e0285;

  public static final int lb_guidedstep_fragment = 0x7f0e0286;

  public static final int lb_header = 0x7f0e0287;

  public static final int lb_headers_fragment = 0x7f0e0288;

  public static final int lb_image_card_view = 0x7f0e0289;

  /**
   * The four lb_image_card_view_themed_ layouts take 0x028a through 0x028d, right after
   * lb_image_card_view at 0x0289. Each is inflated by its own constant.
   */
  public static final int lb_image_card_view_themed_badge_left = 0x7f0e028a;

  public static final int lb_image_card_view_themed_badge_right = 0x7f0e028b;

  public static final int lb_image_card_view_themed_content = 0x7f0e028c;

  public static final int lb_image_card_view_themed_title = 0x7f0e028d;

  public static final int lb_list_row = 0x7f0e028e;

  public static final int lb_list_row_hovercard = 0x7f0e028f;

  public static final int lb_media_item_number_view_flipper = 0x7f0e0290;

  public static final int lb_media_list_header = 0x7f0e0291;

  public static final int lb_onboarding_fragment = 0x7f0e0292;

  public static final int lb_picker = 0x7f0e0293;

  public static final int lb_picker_column = 0x7f0e0294;

  public static final int lb_picker_item = 0x7f0e0295;

  public static final int lb_picker_separator = 0x7f0e0296;

  public static final int lb_playback_controls = 0x7f0e0297;

  public static final int lb_playback_controls_row = 0x7f0e0298;

  public static final int lb_playback_fragment = 0x7f0e0299;

  public static final int lb_playback_now_playing_bars = 0x7f0e029a;

  public static final int lb_playback_transport_controls = 0x7f0e029b;

  public static final int lb_playback_transport_controls_row = 0x7f0e029c;

  public static final int lb_row_container = 0x7f0e029d;

  public static final int lb_row_header = 0x7f0e029e;

  public static final int lb_row_media_item = 0x7f0e029f;

  public static final int lb_row_media_item_action = 0x7f0e02a0;

  public static final int lb_rows_fragment = 0x7f0e02a1;

  public static final int lb_search_bar = 0x7f0e02a2;

  public static final int lb_search_fragment = 0x7f0e02a3;

  public static final int lb_search_orb = 0x7f0e02a4;

  public static final int lb_section_header = 0x7f0e02a5;

  public static final int lb_shadow = 0x7f0e02a6;

  public static final int lb_speech_orb = 0x7f0e02a7;

  public static final int lb_title_view = 0x7f0e02a8;

  public static final int lb_vertical_grid = 0x7f0e02a9;

  public static final int lb_vertical_grid_fragment = 0x7f0e02aa;

  public static final int lb_video_surface = 0x7f0e02ab;

  public static final int leanback_list_preference_fragment = 0x7f0e02ac;

  public static final int leanback_list_preference_item_multi = 0x7f0e02ad;

  public static final int leanback_list_preference_item_single = 0x7f0e02ae;

  public static final int leanback_preference = 0x7f0e02af;

  public static final int leanback_preference_category = 0x7f0e02b0;

  public static final int leanback_preference_fragment = 0x7f0e02b1;

  public static final int leanback_preference_information = 0x7f0e02b2;

  public static final int leanback_preference_widget_seekbar = 0x7f0e02b3;

  public static final int leanback_preferences_list = 0x7f0e02b4;

  public static final int leanback_settings_fragment = 0x7f0e02b5;

  public static final int list_local_playvideo_activity = 0x7f0e02b6;

  public static final int list_local_playvideo_item = 0x7f0e02b7;

  public static final int listview_footer = 0x7f0e02b8;

  public static final int listview_header = 0x7f0e02b9;

  public static final int live_init_progress_dialog = 0x7f0e02ba;

  /**
   * load is entry 0x02bb = 699, while tv_load is 0x043d and load_video is 0x02bd. Short names that
   * look related still point at unrelated numbers.
   */
  public static final int load = 0x7f0e02bb;

  public static final int load_error_layout = 0x7f0e02bc;

  public static final int load_video = 0x7f0e02bd;

  public static final int local_activity_play_video = 0x7f0e02be;

  public static final int local_collection_item = 0x7f0e02bf;

  public static final int local_screen_view_layout = 0x7f0e02c0;

  public static final int local_seek_item = 0x7f0e02c1;

  public static final int login_layout = 0x7f0e02c2;

  /**
   * The material_ fields take entries 0x02c3 through 0x02d0, 14 in all. The mtrl_ fields after
   * them, starting at 0x02d4, run to 0x02f0, 29 entries (0x2f0 - 0x2d4 + 1).
   */
  public static final int material_chip_input_combo = 0x7f0e02c3;

  public static final int material_clock_display = 0x7f0e02c4;

  public static final int material_clock_display_divider = 0x7f0e02c5;

  public static final int material_clock_period_toggle = 0x7f0e02c6;

  /**
   * material_clock_period_toggle_land (0x02c7) is a separate ID from material_clock_period_toggle
   * (0x02c6). Here too, orientation is a separate constant, not a shared one.
   */
  public static final int material_clock_period_toggle_land = 0x7f0e02c7;

  public static final int material_clockface_textview = 0x7f0e02c8;

  public static final int material_clockface_view = 0x7f0e02c9;

  public static final int material_radial_view_group = 0x7f0e02ca;

  public static final int material_textinput_timepicker = 0x7f0e02cb;

  public static final int material_time_chip = 0x7f0e02cc;

  public static final int material_time_input = 0x7f0e02cd;

  public static final int material_timepicker = 0x7f0e02ce;

  public static final int material_timepicker_dialog = 0x7f0e02cf;

  public static final int material_timepicker_textinput_display = 0x7f0e02d0;

  public static final int mobads_cutom_notification_layout = 0x7f0e02d1;

  public static final int more_activity = 0x7f0e02d2;

  public static final int more_content_item = 0x7f0e02d3;

  public static final int mtrl_alert_dialog = 0x7f0e02d4;

  public static final int mtrl_alert_dialog_actions = 0x7f0e02d5;

  public static final int mtrl_alert_dialog_title = 0x7f0e02d6;

  /**
   * mtrl_alert_select_dialog_item (0x02d7) and select_dialog_item_material (0x03a7) have similar
   * names but are different layouts, 208 entries apart (0x3a7 - 0x2d7 = 0xd0).
   */
  public static final int mtrl_alert_select_dialog_item = 0x7f0e02d7;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e02d8;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e02d9;

  public static final int mtrl_calendar_day = 0x7f0e02da;

  public static final int mtrl_calendar_day_of_week = 0x7f0e02db;

  public static final int mtrl_calendar_days_of_week = 0x7f0e02dc;

  public static final int mtrl_calendar_horizontal = 0x7f0e02dd;

  public static final int mtrl_calendar_month = 0x7f0e02de;

  public static final int mtrl_calendar_month_labeled = 0x7f0e02df;

  public static final int mtrl_calendar_month_navigation = 0x7f0e02e0;

  public static final int mtrl_calendar_months = 0x7f0e02e1;

  public static final int mtrl_calendar_vertical = 0x7f0e02e2;

  public static final int mtrl_calendar_year = 0x7f0e02e3;

  public static final int mtrl_layout_snackbar = 0x7f0e02e4;

  public static final int mtrl_layout_snackbar_include = 0x7f0e02e5;

  public static final int mtrl_navigation_rail_item = 0x7f0e02e6;

  public static final int mtrl_picker_actions = 0x7f0e02e7;

  public static final int mtrl_picker_dialog = 0x7f0e02e8;

  public static final int mtrl_picker_fullscreen = 0x7f0e02e9;

  public static final int mtrl_picker_header_dialog = 0x7f0e02ea;

  public static final int mtrl_picker_header_fullscreen = 0x7f0e02eb;

  public static final int mtrl_picker_header_selection_text = 0x7f0e02ec;

  public static final int mtrl_picker_header_title_text = 0x7f0e02ed;

  public static final int mtrl_picker_header_toggle = 0x7f0e02ee;

  public static final int mtrl_picker_text_input_date = 0x7f0e02ef;

  public static final int mtrl_picker_text_input_date_range = 0x7f0e02f0;

  /**
   * mytext is entry 0x02f1 = 753, decimal 2131624689. Nothing in this class ties the name to any
   * particular view type.
   */
  public static final int mytext = 0x7f0e02f1;

  public static final int native_item_app_download = 0x7f0e02f2;

  public static final int native_item_h5_open = 0x7f0e02f3;

  public static final int native_item_video = 0x7f0e02f4;

  public static final int navigation_tab_layout = 0x7f0e02f5;

  public static final int navigator_title_item = 0x7f0e02f6;

  public static final int network_flow_layout = 0x7f0e02f7;

  public static final int new_feedback_layout = 0x7f0e02f8;

  public static final int new_room_fragment_layout = 0x7f0e02f9;

  public static final int new_subcategroup_adapter_item = 0x7f0e02fa;

  public static final int not_data_layout = 0x7f0e02fb;

  public static final int notice_dialog_layout = 0x7f0e02fc;

  public static final int notice_item_activity = 0x7f0e02fd;

  public static final int notice_item_layout = 0x7f0e02fe;

  public static final int notice_layout = 0x7f0e02ff;

  /**
   * The notification_ fields run from 0x0300 = 768 to 0x030e, 15 entries. notification_action and
   * notification_media_action, on separate fields, are separate layouts.
   */
  public static final int notification_action = 0x7f0e0300;

  public static final int notification_action_tombstone = 0x7f0e0301;

  public static final int notification_media_action = 0x7f0e0302;

  public static final int notification_media_cancel_action = 0x7f0e0303;

  public static final int notification_template_big_media = 0x7f0e0304;

  public static final int notification_template_big_media_custom = 0x7f0e0305;

  public static final int notification_template_big_media_narrow = 0x7f0e0306;

  public static final int notification_template_big_media_narrow_custom = 0x7f0e0307;

  public static final int notification_template_custom_big = 0x7f0e0308;

  public static final int notification_template_icon_group = 0x7f0e0309;

  public static final int notification_template_lines_media = 0x7f0e030a;

  public static final int notification_template_media = 0x7f0e030b;

  public static final int notification_template_media_custom = 0x7f0e030c;

  public static final int notification_template_part_chronometer = 0x7f0e030d;

  public static final int notification_template_part_time = 0x7f0e030e;

  /**
   * The oct_ fields take entries 0x030f through 0x0317, 9 in all. oct_layout_scrollview_down
   * (0x0311) and layout_scrollview_down (0x026b) are separate layouts despite the shared ending.
   */
  public static final int oct_activity_in_app_browser = 0x7f0e030f;

  public static final int oct_dialog_download = 0x7f0e0310;

  public static final int oct_layout_scrollview_down = 0x7f0e0311;

  public static final int oct_layout_scrollview_up = 0x7f0e0312;

  public static final int oct_loading_alert = 0x7f0e0313;

  public static final int oct_native_text_above_img = 0x7f0e0314;

  public static final int oct_native_text_below_img = 0x7f0e0315;

  public static final int oct_native_text_left_img = 0x7f0e0316;

  public static final int oct_native_text_right_img = 0x7f0e0317;

  public static final int one_content_layout = 0x7f0e0318;

  public static final int opinion_feedback_layuout = 0x7f0e0319;

  public static final int opinion_item = 0x7f0e031a;

  public static final int p2p_demo_activity = 0x7f0e031b;

  public static final int p2p_file_item = 0x7f0e031c;

  public static final int p2p_list_item = 0x7f0e031d;

  public static final int p2p_message_item = 0x7f0e031e;

  public static final int permission_dialog_wait = 0x7f0e031f;

  public static final int picture_item = 0x7f0e0320;

  public static final int play_collection_item_layout = 0x7f0e0321;

  public static final int play_collection_large_item_layout = 0x7f0e0322;

  public static final int play_control_view = 0x7f0e0323;

  public static final int pop_popwindow_item = 0x7f0e0324;

  public static final int pop_popwindow_layout = 0x7f0e0325;

  /**
   * poster (0x0326) and poster_layout (0x0327) are adjacent but distinct. A caller must use the
   * one whose view tree it expects.
   */
  public static final int poster = 0x7f0e0326;

  public static final int poster_layout = 0x7f0e0327;

  /**
   * preference through preference_widget_switch_compat take 0x0328 through 0x0337, 16 entries. The
   * _material and plain variants, such as preference (0x0328) and preference_material (0x0331),
   * are separate IDs.
   */
  public static final int preference = 0x7f0e0328;

  public static final int preference_category = 0x7f0e0329;

  public static final int preference_category_material = 0x7f0e032a;

  public static final int preference_dialog_edittext = 0x7f0e032b;

  public static final int preference_dropdown = 0x7f0e032c;

  public static final int preference_dropdown_material = 0x7f0e032d;

  public static final int preference_information = 0x7f0e032e;

  public static final int preference_information_material = 0x7f0e032f;

  public static final int preference_list_fragment = 0x7f0e0330;

  public static final int preference_material = 0x7f0e0331;

  public static final int preference_recyclerview = 0x7f0e0332;

  public static final int preference_widget_checkbox = 0x7f0e0333;

  public static final int preference_widget_seekbar = 0x7f0e0334;

  public static final int preference_widget_seekbar_material = 0x7f0e0335;

  public static final int preference_widget_switch = 0x7f0e0336;

  public static final int preference_widget_switch_compat = 0x7f0e0337;

  public static final int progress_test = 0x7f0e0338;

  /**
   * The ptg_ fields run from 0x0339 to 0x035a, 34 entries: 0x35a - 0x339 + 1 = 34. Their landscape
   * and portrait reward layouts, at 0x033e and 0x033f, are again separate constants.
   */
  public static final int ptg_activity_interaction_landscape = 0x7f0e0339;

  public static final int ptg_activity_interaction_portrait = 0x7f0e033a;

  public static final int ptg_activity_landingpage = 0x7f0e033b;

  public static final int ptg_activity_reward_video_bar_landscape = 0x7f0e033c;

  public static final int ptg_activity_reward_video_bar_portrait = 0x7f0e033d;

  public static final int ptg_activity_reward_video_landscape = 0x7f0e033e;

  public static final int ptg_activity_reward_video_portrait = 0x7f0e033f;

  public static final int ptg_activity_web = 0x7f0e0340;

  public static final int ptg_advert_logo = 0x7f0e0341;

  public static final int ptg_browser_titlebar = 0x7f0e0342;

  public static final int ptg_browser_titlebar_for_dark = 0x7f0e0343;

  public static final int ptg_dialog_close_video = 0x7f0e0344;

  public static final int ptg_dialog_download = 0x7f0e0345;

  public static final int ptg_dialog_interaction = 0x7f0e0346;

  public static final int ptg_download_progress = 0x7f0e0347;

  public static final int ptg_feed_view = 0x7f0e0348;

  public static final int ptg_layout_web_view_left = 0x7f0e0349;

  public static final int ptg_layout_web_view_right = 0x7f0e034a;

  public static final int ptg_native_banner = 0x7f0e034b;

  public static final int ptg_native_img = 0x7f0e034c;

  public static final int ptg_native_img_bottom = 0x7f0e034d;

  public static final int ptg_native_img_bottom_float = 0x7f0e034e;

  public static final int ptg_native_img_float = 0x7f0e034f;

  public static final int ptg_native_img_left = 0x7f0e0350;

  public static final int ptg_native_img_right = 0x7f0e0351;

  public static final int ptg_native_img_top = 0x7f0e0352;

  public static final int ptg_native_img_top_float = 0x7f0e0353;

  public static final int ptg_native_threeimg = 0x7f0e0354;

  public static final int ptg_news_item_bot1 = 0x7f0e0355;

  public static final int ptg_reward_top_view = 0x7f0e0356;

  public static final int ptg_splash_image_layout = 0x7f0e0357;

  public static final int ptg_splash_video_view = 0x7f0e0358;

  public static final int ptg_splash_view = 0x7f0e0359;

  public static final int ptg_video_palyer_controller = 0x7f0e035a;

  public static final int pull_to_refresh_head = 0x7f0e035b;

  public static final int push_notification = 0x7f0e035c;

  public static final int push_notification_large = 0x7f0e035d;

  public static final int push_notification_middle = 0x7f0e035e;

  public static final int qm_notification_download = 0x7f0e035f;

  /**
   * The qy_ fields take entries 0x0360 through 0x0375, 22 in all. The four splash_screen variants
   * from 0x036e to 0x0371 differ only in suffix, and each has its own value.
   */
  public static final int qy_activity_dialog = 0x7f0e0360;

  public static final int qy_activity_feedback_log = 0x7f0e0361;

  public static final int qy_download_confirm_dialog2 = 0x7f0e0362;

  public static final int qy_layout_activity_detail_page = 0x7f0e0363;

  public static final int qy_layout_activity_trueview = 0x7f0e0364;

  public static final int qy_layout_banner_video_ad_palyer_controller = 0x7f0e0365;

  public static final int qy_layout_developer_webview = 0x7f0e0366;

  public static final int qy_layout_exit_dialog_no_icon = 0x7f0e0367;

  public static final int qy_layout_exit_dialog_with_icon = 0x7f0e0368;

  public static final int qy_layout_feedback = 0x7f0e0369;

  public static final int qy_layout_feedback_popup_window = 0x7f0e036a;

  public static final int qy_layout_reward_full_shark_view = 0x7f0e036b;

  public static final int qy_layout_roll_ad_complete_overlay = 0x7f0e036c;

  public static final int qy_layout_roll_ad_video_palyer_controller = 0x7f0e036d;

  public static final int qy_layout_splash_screen_full = 0x7f0e036e;

  public static final int qy_layout_splash_screen_normal = 0x7f0e036f;

  public static final int qy_layout_splash_screen_rectify = 0x7f0e0370;

  public static final int qy_layout_splash_screen_rectify_full = 0x7f0e0371;

  public static final int qy_layout_splash_shark = 0x7f0e0372;

  public static final int qy_layout_splash_slide = 0x7f0e0373;

  public static final int qy_layout_splash_twist = 0x7f0e0374;

  public static final int qy_layout_web_view = 0x7f0e0375;

  /**
   * The ranking_ fields run from 0x0376 to 0x0379, 4 entries. ranking_fragment (0x0378) and
   * ranking_list_fragment (0x0379) are neighbours but separate layouts.
   */
  public static final int ranking_activity = 0x7f0e0376;

  public static final int ranking_content_fragment = 0x7f0e0377;

  public static final int ranking_fragment = 0x7f0e0378;

  public static final int ranking_list_fragment = 0x7f0e0379;

  public static final int receive_reward_layout = 0x7f0e037a;

  public static final int receive_reward_table_item = 0x7f0e037b;

  public static final int recommend_item = 0x7f0e037c;

  public static final int record_feedback_item = 0x7f0e037d;

  public static final int record_feedback_layout = 0x7f0e037e;

  public static final int register_layout = 0x7f0e037f;

  public static final int relevant_adapter_layout = 0x7f0e0380;

  public static final int request_video_layout = 0x7f0e0381;

  public static final int retrieve_layout = 0x7f0e0382;

  public static final int reward_activity = 0x7f0e0383;

  public static final int reward_again_dialog = 0x7f0e0384;

  public static final int reward_info_submit_layout = 0x7f0e0385;

  public static final int reward_video_portrait_operation_button = 0x7f0e0386;

  public static final int reward_video_portrait_operation_logo = 0x7f0e0387;

  public static final int room_all_item = 0x7f0e0388;

  public static final int room_all_layout = 0x7f0e0389;

  public static final int room_create_layout = 0x7f0e038a;

  public static final int room_fragment = 0x7f0e038b;

  public static final int room_item_layout = 0x7f0e038c;

  public static final int room_user_list_item = 0x7f0e038d;

  public static final int rotation_layout = 0x7f0e038e;

  public static final int rotation_view_pager_layout = 0x7f0e038f;

  public static final int route_item_layout = 0x7f0e0390;

  public static final int scanner_toolbar = 0x7f0e0391;

  public static final int schedule_option_item = 0x7f0e0392;

  public static final int schedule_select_view = 0x7f0e0393;

  public static final int schedule_table_fragment = 0x7f0e0394;

  public static final int schedule_table_item_layout = 0x7f0e0395;

  public static final int schedule_video_item_layout = 0x7f0e0396;

  /**
   * screen_layout is entry 0x0397 = 919. The screen_search_device_layout and
   * screen_search_local_device_layout fields after it, at 0x0398 and 0x0399, are each their own
   * layout.
   */
  public static final int screen_layout = 0x7f0e0397;

  public static final int screen_search_device_layout = 0x7f0e0398;

  public static final int screen_search_local_device_layout = 0x7f0e0399;

  public static final int screen_setting_layout = 0x7f0e039a;

  public static final int search_adaper_item_layout = 0x7f0e039b;

  public static final int search_bottom_fragment = 0x7f0e039c;

  public static final int search_bottom_list_adapter = 0x7f0e039d;

  public static final int search_content_fragment = 0x7f0e039e;

  public static final int search_content_item = 0x7f0e039f;

  public static final int search_content_list_item = 0x7f0e03a0;

  public static final int search_fragment = 0x7f0e03a1;

  public static final int search_history_item = 0x7f0e03a2;

  public static final int search_histroy_record_layout = 0x7f0e03a3;

  public static final int search_setting_layout = 0x7f0e03a4;

  public static final int search_ui_activity = 0x7f0e03a5;

  public static final int seek_item = 0x7f0e03a6;

  public static final int select_dialog_item_material = 0x7f0e03a7;

  public static final int select_dialog_multichoice_material = 0x7f0e03a8;

  public static final int select_dialog_singlechoice_material = 0x7f0e03a9;

  public static final int select_image_layout = 0x7f0e03aa;

  public static final int select_player_item = 0x7f0e03ab;

  public static final int select_player_view = 0x7f0e03ac;

  public static final int setting_activity = 0x7f0e03ad;

  public static final int share_app_layout = 0x7f0e03ae;

  /**
   * The short_ fields run from 0x03af to 0x03cc, 30 entries: 0x3cc - 0x3af + 1 = 30.
   * short_video_activity (0x03c0) and short_activity (0x03af) are distinct.
   */
  public static final int short_activity = 0x7f0e03af;

  public static final int short_bottom_content_layout = 0x7f0e03b0;

  public static final int short_comment_adapter_item = 0x7f0e03b1;

  public static final int short_comment_adapter_sub_item = 0x7f0e03b2;

  public static final int short_comment_layout = 0x7f0e03b3;

  public static final int short_module_layout = 0x7f0e03b4;

  public static final int short_play_details_fragment = 0x7f0e03b5;

  public static final int short_playactivity_defails_route_item = 0x7f0e03b6;

  public static final int short_playvideo_activity = 0x7f0e03b7;

  public static final int short_playvideo_function_item = 0x7f0e03b8;

  public static final int short_preload_layout = 0x7f0e03b9;

  public static final int short_preparation_view = 0x7f0e03ba;

  public static final int short_search_activity = 0x7f0e03bb;

  public static final int short_search_bottom_adapter_item = 0x7f0e03bc;

  public static final int short_search_content_item = 0x7f0e03bd;

  public static final int short_search_top_adapter_item = 0x7f0e03be;

  public static final int short_tips_layout = 0x7f0e03bf;

  public static final int short_video_activity = 0x7f0e03c0;

  public static final int short_video_error_view = 0x7f0e03c1;

  public static final int short_video_fragment = 0x7f0e03c2;

  public static final int short_video_h_adapter_item = 0x7f0e03c3;

  public static final int short_video_history_list_item = 0x7f0e03c4;

  public static final int short_video_list_item = 0x7f0e03c5;

  public static final int short_video_list_select_item = 0x7f0e03c6;

  public static final int short_video_onlong_option_layout = 0x7f0e03c7;

  public static final int short_video_select_dialog_layout = 0x7f0e03c8;

  public static final int short_video_title_layout = 0x7f0e03c9;

  public static final int short_video_v_adapter_item = 0x7f0e03ca;

  public static final int short_view_fragment = 0x7f0e03cb;

  public static final int short_vod_layout = 0x7f0e03cc;

  public static final int showcase_content = 0x7f0e03cd;

  /**
   * The sig_ fields take entries 0x03ce through 0x03dc, 15 in all. sig_ad_privacy_layout and its
   * _new_ form, at 0x03d0 and 0x03d1, are separate layouts.
   */
  public static final int sig_ad_app_info_layout = 0x7f0e03ce;

  public static final int sig_ad_app_info_small_layout = 0x7f0e03cf;

  public static final int sig_ad_privacy_layout = 0x7f0e03d0;

  public static final int sig_ad_privacy_new_layout = 0x7f0e03d1;

  public static final int sig_app_info_layout = 0x7f0e03d2;

  public static final int sig_app_layout = 0x7f0e03d3;

  public static final int sig_dislike_layout = 0x7f0e03d4;

  public static final int sig_new_interstitial_endcard_layout = 0x7f0e03d5;

  public static final int sig_new_interstitial_full_layout = 0x7f0e03d6;

  public static final int sig_new_interstitial_header_layout = 0x7f0e03d7;

  public static final int sig_new_interstitial_layout = 0x7f0e03d8;

  public static final int sig_new_interstitial_small_layout = 0x7f0e03d9;

  public static final int sig_shake_view_layout = 0x7f0e03da;

  public static final int sig_splash_layout = 0x7f0e03db;

  public static final int sig_video_player_layout = 0x7f0e03dc;

  public static final int skip_web_layout = 0x7f0e03dd;

  public static final int sleep_view = 0x7f0e03de;

  public static final int small_navigator_title_item = 0x7f0e03df;

  public static final int special_activity = 0x7f0e03e0;

  public static final int special_content_item = 0x7f0e03e1;

  public static final int special_fragment = 0x7f0e03e2;

  public static final int special_video_item = 0x7f0e03e3;

  public static final int speed_item = 0x7f0e03e4;

  public static final int spinner_list_item = 0x7f0e03e5;

  public static final int splash_ad_dialog = 0x7f0e03e6;

  public static final int splash_layout = 0x7f0e03e7;

  public static final int srl_classics_footer = 0x7f0e03e8;

  public static final int srl_classics_header = 0x7f0e03e9;

  public static final int statement_layout = 0x7f0e03ea;

  public static final int stop_projection = 0x7f0e03eb;

  public static final int sub_label_item = 0x7f0e03ec;

  public static final int sub_title_view = 0x7f0e03ed;

  public static final int subcategroup_adapter_item = 0x7f0e03ee;

  public static final int subcategroup_item = 0x7f0e03ef;

  public static final int support_simple_spinner_dropdown_item = 0x7f0e03f0;

  public static final int suspension_window_layout = 0x7f0e03f1;

  public static final int talk_together_fragment = 0x7f0e03f2;

  /**
   * The tanx_ fields take entries 0x03f3 through 0x03f9, 7 in all. They are the last fields before
   * the test_ run, which begins at 0x03fa.
   */
  public static final int tanx_layout_activity_browser = 0x7f0e03f3;

  public static final int tanx_layout_ad_feed = 0x7f0e03f4;

  public static final int tanx_layout_ad_feed_interaction = 0x7f0e03f5;

  public static final int tanx_layout_ad_feed_item_web = 0x7f0e03f6;

  public static final int tanx_layout_browser_popmenu = 0x7f0e03f7;

  public static final int tanx_layout_browser_simple_popmenu_items = 0x7f0e03f8;

  public static final int tanx_layout_browser_title = 0x7f0e03f9;

  /**
   * The test_ fields run from 0x03fa to 0x0406, 13 entries: 0x406 - 0x3fa + 1 = 13. Their values
   * are as real as any other field here and are resolved the same way.
   */
  public static final int test_action_chip = 0x7f0e03fa;

  public static final int test_chip_zero_corner_radius = 0x7f0e03fb;

  public static final int test_design_checkbox = 0x7f0e03fc;

  public static final int test_design_radiobutton = 0x7f0e03fd;

  public static final int test_fragment = 0x7f0e03fe;

  public static final int test_item = 0x7f0e03ff;

  public static final int test_navigation_bar_item_layout = 0x7f0e0400;

  public static final int test_reflow_chipgroup = 0x7f0e0401;

  public static final int test_tips_view = 0x7f0e0402;

  public static final int test_toolbar = 0x7f0e0403;

  public static final int test_toolbar_custom_background = 0x7f0e0404;

  public static final int test_toolbar_elevation = 0x7f0e0405;

  public static final int test_toolbar_surface = 0x7f0e0406;

  /**
   * The five text_view_ layouts take 0x0407 through 0x040b. They differ only in name; each value
   * inflates its own tree.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0e0407;

  public static final int text_view_with_line_height_from_layout = 0x7f0e0408;

  public static final int text_view_with_line_height_from_style = 0x7f0e0409;

  public static final int text_view_with_theme_line_height = 0x7f0e040a;

  public static final int text_view_without_line_height = 0x7f0e040b;

  public static final int tips_layout = 0x7f0e040c;

  public static final int tips_popup = 0x7f0e040d;

  public static final int title_error_view = 0x7f0e040e;

  public static final int toast_layout = 0x7f0e040f;

  /**
   * The together_ fields run from 0x0410 to 0x041c. The next field, 0x041d, starts with a
   * different spelling, so a search for the together_ prefix alone would miss it.
   */
  public static final int together_collect_long_button_item = 0x7f0e0410;

  public static final int together_danm_view = 0x7f0e0411;

  public static final int together_error_view = 0x7f0e0412;

  public static final int together_layout = 0x7f0e0413;

  public static final int together_message_fragment = 0x7f0e0414;

  public static final int together_setting_layout = 0x7f0e0415;

  public static final int together_source_item = 0x7f0e0416;

  public static final int together_title = 0x7f0e0417;

  public static final int together_user_chat_item = 0x7f0e0418;

  public static final int together_user_fragment = 0x7f0e0419;

  public static final int together_user_item = 0x7f0e041a;

  public static final int together_video_info_fragment = 0x7f0e041b;

  public static final int together_vod_layout = 0x7f0e041c;

  public static final int togther_collect_short_button_item = 0x7f0e041d;

  public static final int tt_appdownloader_notification_layout = 0x7f0e041e;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0e041f;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0e0420;

  public static final int ttdownloader_dialog_appinfo = 0x7f0e0421;

  public static final int ttdownloader_dialog_select_operation = 0x7f0e0422;

  public static final int ttdownloader_item_permission = 0x7f0e0423;

  /**
   * The tv_ fields run from 0x0424 to 0x044b, 40 entries: 0x44b - 0x424 + 1 = 40. Several of them
   * share their ending with fields elsewhere, such as tv_sub_title_view (0x0448) and
   * sub_title_view (0x03ed), and still differ in value.
   */
  public static final int tv_all_key_adapter_item = 0x7f0e0424;

  public static final int tv_collect_activity = 0x7f0e0425;

  public static final int tv_collect_adapter_item = 0x7f0e0426;

  public static final int tv_collect_fragment = 0x7f0e0427;

  public static final int tv_collect_video_adapter_item = 0x7f0e0428;

  public static final int tv_details_collect_adapter_item = 0x7f0e0429;

  public static final int tv_details_collect_item = 0x7f0e042a;

  public static final int tv_details_grade_button_item = 0x7f0e042b;

  public static final int tv_details_play_source_adapter_item = 0x7f0e042c;

  public static final int tv_details_play_source_item = 0x7f0e042d;

  /**
   * tv_dkplayer_layout_standard_controller is entry 0x042e = 1070, decimal 2131625006. It is not
   * the dkplayer_ controller at 0x0108 even though the rest of the name matches.
   */
  public static final int tv_dkplayer_layout_standard_controller = 0x7f0e042e;

  public static final int tv_dkplayer_layout_vod_control_view = 0x7f0e042f;

  public static final int tv_error_view_layout = 0x7f0e0430;

  public static final int tv_function_speed_adapter_item = 0x7f0e0431;

  public static final int tv_function_speed_view = 0x7f0e0432;

  public static final int tv_history_activity = 0x7f0e0433;

  public static final int tv_history_fragment = 0x7f0e0434;

  public static final int tv_history_video_adapter_item = 0x7f0e0435;

  public static final int tv_index_activity = 0x7f0e0436;

  public static final int tv_index_content_adapter_item = 0x7f0e0437;

  public static final int tv_index_fragment = 0x7f0e0438;

  public static final int tv_index_recommend_video_adapter_item = 0x7f0e0439;

  public static final int tv_index_top_label_item = 0x7f0e043a;

  public static final int tv_index_type_adpter_item = 0x7f0e043b;

  public static final int tv_index_video_adapter_item = 0x7f0e043c;

  public static final int tv_load = 0x7f0e043d;

  public static final int tv_new_search_activity = 0x7f0e043e;

  public static final int tv_new_video_detail_activity = 0x7f0e043f;

  public static final int tv_play_video_activity = 0x7f0e0440;

  public static final int tv_search_activity = 0x7f0e0441;

  public static final int tv_search_popular_adapter_item = 0x7f0e0442;

  public static final int tv_search_recommend_tips_adapter_item = 0x7f0e0443;

  public static final int tv_search_tips_adapter_item = 0x7f0e0444;

  public static final int tv_search_video_adapter_item = 0x7f0e0445;

  public static final int tv_select_collect_adapter_item = 0x7f0e0446;

  public static final int tv_splash_activity = 0x7f0e0447;

  public static final int tv_sub_title_view = 0x7f0e0448;

  public static final int tv_test_activity = 0x7f0e0449;

  public static final int tv_version_layout = 0x7f0e044a;

  public static final int tv_video_component_funcntion = 0x7f0e044b;

  public static final int ui_activity_index = 0x7f0e044c;

  public static final int update_user_layout = 0x7f0e044d;

  public static final int upload_dialog_layout = 0x7f0e044e;

  /**
   * The user_ fields take entries 0x044f through 0x045c, 14 in all. user_chat_item (0x0450) and
   * user_chat_msg_item (0x0451) are adjacent but distinct.
   */
  public static final int user_chat_activity = 0x7f0e044f;

  public static final int user_chat_item = 0x7f0e0450;

  public static final int user_chat_msg_item = 0x7f0e0451;

  public static final int user_collection_layout = 0x7f0e0452;

  public static final int user_fragment = 0x7f0e0453;

  public static final int user_function_item = 0x7f0e0454;

  public static final int user_home_item = 0x7f0e0455;

  public static final int user_home_page = 0x7f0e0456;

  public static final int user_info_layout = 0x7f0e0457;

  public static final int user_register_and_login_layout = 0x7f0e0458;

  public static final int user_reply_item = 0x7f0e0459;

  public static final int user_setting_item = 0x7f0e045a;

  public static final int user_update_password_layout = 0x7f0e045b;

  public static final int user_verification_layout = 0x7f0e045c;

  /**
   * The variety_ fields run from 0x045d to 0x0460, 4 entries. Each is a separate layout, even
   * though their names differ only in the last word.
   */
  public static final int variety_adapter_item = 0x7f0e045d;

  public static final int variety_adapter_layout = 0x7f0e045e;

  public static final int variety_fragment_layout = 0x7f0e045f;

  public static final int variety_head_layout = 0x7f0e0460;

  public static final int vertical_screen_layout = 0x7f0e0461;

  public static final int vertical_seek_item = 0x7f0e0462;

  public static final int video_adpter_layout = 0x7f0e0463;

  public static final int video_content_layout = 0x7f0e0464;

  public static final int video_feedback_chat_room_activity = 0x7f0e0465;

  public static final int video_fragment = 0x7f0e0466;

  public static final int video_function_view = 0x7f0e0467;

  public static final int video_schedule_table_fragment = 0x7f0e0468;

  public static final int video_setting_layout = 0x7f0e0469;

  public static final int video_share_layout = 0x7f0e046a;

  public static final int video_style_collection = 0x7f0e046b;

  public static final int video_surface_fragment = 0x7f0e046c;

  public static final int video_view_sleep_view = 0x7f0e046d;

  public static final int view_bezier = 0x7f0e046e;

  public static final int view_local_meidia = 0x7f0e046f;

  public static final int view_remote_media = 0x7f0e0470;

  /**
   * This is entry 0x0471 = 1137, the last in a stretch whose names rise in letter order. The next
   * field starts with e but gets 0x0472, so these numbers follow declaration order, not name
   * order. Code must not assume a sorted name means a sorted ID.
   */
  public static final int view_sinaheader = 0x7f0e0471;

  /**
   * The evvitra_ names run from 0x472 to 0x4b4, 67 entries.
   */
  public static final int evvitra_base_native_layout = 0x7f0e0472;

  /**
   * Second of the evvitra_ run: 0x0473 is index 1139, one past evvitra_base_native_layout at
   * 0x0472. Within the run, values still rise by one per field.
   */
  public static final int evvitra_cn_ad_activity_feed_download = 0x7f0e0473;

  public static final int evvitra_cn_ad_activity_evvitra_download_hold = 0x7f0e0474;

  public static final int evvitra_cn_ad_banner = 0x7f0e0475;

  /**
   * The banner layouts with suffixes 1_3, 4, 5, 6 and 7 take 0x0476 through 0x047a. The suffix
   * text is part of the name only; the numbers come from field position.
   */
  public static final int evvitra_cn_ad_banner_layout1_3 = 0x7f0e0476;

  public static final int evvitra_cn_ad_banner_layout4 = 0x7f0e0477;

  public static final int evvitra_cn_ad_banner_layout5 = 0x7f0e0478;

  public static final int evvitra_cn_ad_banner_layout6 = 0x7f0e0479;

  public static final int evvitra_cn_ad_banner_layout7 = 0x7f0e047a;

  public static final int evvitra_cn_ad_black_close = 0x7f0e047b;

  public static final int evvitra_cn_ad_button_layout = 0x7f0e047c;

  public static final int evvitra_cn_ad_call_action = 0x7f0e047d;

  public static final int evvitra_cn_ad_closed = 0x7f0e047e;

  /**
   * The four custom_style_video_download layouts take 0x047f through 0x0482. The full_base and
   * full_two_button forms are separate from the horizontal and vertical ones, so each needs its
   * own constant.
   */
  public static final int evvitra_cn_ad_custom_style_video_download_full_base = 0x7f0e047f;

  public static final int evvitra_cn_ad_custom_style_video_download_full_two_button = 0x7f0e0480;

  public static final int evvitra_cn_ad_custom_style_video_download_horizontal = 0x7f0e0481;

  public static final int evvitra_cn_ad_custom_style_video_download_vertical = 0x7f0e0482;

  public static final int evvitra_cn_ad_dialog_video_skip = 0x7f0e0483;

  public static final int evvitra_cn_ad_dowload_detail = 0x7f0e0484;

  public static final int evvitra_cn_ad_download_bottom_textlayout = 0x7f0e0485;

  public static final int evvitra_cn_ad_download_layout = 0x7f0e0486;

  public static final int evvitra_cn_ad_download_progressbar = 0x7f0e0487;

  public static final int evvitra_cn_ad_download_second_comfirm = 0x7f0e0488;

  public static final int evvitra_cn_ad_download_video_layout = 0x7f0e0489;

  public static final int evvitra_cn_ad_dp_web = 0x7f0e048a;

  public static final int evvitra_cn_ad_draw_layout1 = 0x7f0e048b;

  public static final int evvitra_cn_ad_draw_layout2 = 0x7f0e048c;

  public static final int evvitra_cn_ad_draw_layout3 = 0x7f0e048d;

  public static final int evvitra_cn_ad_draw_layout_base = 0x7f0e048e;

  public static final int evvitra_cn_ad_feed_bottom_image = 0x7f0e048f;

  /**
   * evvitra_cn_ad_feed_layout1 through layout7 take 0x0490 through 0x0496. For these seven, the
   * digit equals the entry minus 0x048f; for example, layout5 is 0x048f + 5 = 0x0494.
   */
  public static final int evvitra_cn_ad_feed_layout1 = 0x7f0e0490;

  public static final int evvitra_cn_ad_feed_layout2 = 0x7f0e0491;

  public static final int evvitra_cn_ad_feed_layout3 = 0x7f0e0492;

  public static final int evvitra_cn_ad_feed_layout4 = 0x7f0e0493;

  public static final int evvitra_cn_ad_feed_layout5 = 0x7f0e0494;

  public static final int evvitra_cn_ad_feed_layout6 = 0x7f0e0495;

  public static final int evvitra_cn_ad_feed_layout7 = 0x7f0e0496;

  public static final int evvitra_cn_ad_feed_left_image = 0x7f0e0497;

  public static final int evvitra_cn_ad_feed_right_image = 0x7f0e0498;

  public static final int evvitra_cn_ad_feed_top_image = 0x7f0e0499;

  public static final int evvitra_cn_ad_icon = 0x7f0e049a;

  public static final int evvitra_cn_ad_image_group = 0x7f0e049b;

  public static final int evvitra_cn_ad_interstitial_view = 0x7f0e049c;

  public static final int evvitra_cn_ad_progress_video = 0x7f0e049d;

  public static final int evvitra_cn_ad_reward_detail_bottom = 0x7f0e049e;

  public static final int evvitra_cn_ad_reward_detail_top = 0x7f0e049f;

  /**
   * evvitra_cn_ad_reward_endcard is 0x04a0, while evvitra_cn_kd_ad_reward_endcard is 0x04ae. The
   * two-letter segment after cn_ is the only difference in the names, yet the values are 14 apart.
   */
  public static final int evvitra_cn_ad_reward_endcard = 0x7f0e04a0;

  public static final int evvitra_cn_ad_reward_media = 0x7f0e04a1;

  public static final int evvitra_cn_ad_reward_skip = 0x7f0e04a2;

  public static final int evvitra_cn_ad_reward_video = 0x7f0e04a3;

  public static final int evvitra_cn_ad_shake_guide = 0x7f0e04a4;

  public static final int evvitra_cn_ad_splash_canvasview = 0x7f0e04a5;

  public static final int evvitra_cn_ad_splash_view = 0x7f0e04a6;

  public static final int evvitra_cn_ad_swipe_guide = 0x7f0e04a7;

  public static final int evvitra_cn_ad_swipe_round_guide = 0x7f0e04a8;

  public static final int evvitra_cn_ad_swipe_up = 0x7f0e04a9;

  public static final int evvitra_cn_ad_video_center = 0x7f0e04aa;

  public static final int evvitra_cn_ad_video_layout_base = 0x7f0e04ab;

  public static final int evvitra_cn_ad_white_close = 0x7f0e04ac;

  public static final int evvitra_cn_kd_ad_native_layout = 0x7f0e04ad;

  public static final int evvitra_cn_kd_ad_reward_endcard = 0x7f0e04ae;

  public static final int evvitra_cn_kd_layout_download_bottom_sheet = 0x7f0e04af;

  /**
   * evvitra_cn_kd_reward_media (0x04b0) and evvitra_cn_ad_reward_media (0x04a1) likewise differ by
   * that segment alone. Each inflates only its own layout.
   */
  public static final int evvitra_cn_kd_reward_media = 0x7f0e04b0;

  public static final int evvitra_cn_kd_title = 0x7f0e04b1;

  public static final int evvitra_cn_ke_ad_banner = 0x7f0e04b2;

  public static final int evvitra_media_controller = 0x7f0e04b3;

  public static final int evvitra_tanx_native_video = 0x7f0e04b4;

  /**
   * Name order picks up again here after the evvitra_ run: web follows view, and the value 0x04b5
   * is the next number after that run's last value, 0x04b4.
   */
  public static final int web_socket_test = 0x7f0e04b5;

  public static final int weight_video_exo_player = 0x7f0e04b6;

  public static final int widget_sound_button = 0x7f0e04b7;

  public static final int window_controller_view = 0x7f0e04b8;

  public static final int x_recycler_view_item = 0x7f0e04b9;

  public static final int x_recycler_view_load_more = 0x7f0e04ba;

  /**
   * xadsdk_layout_splash_ad_stub_default is 0x04bb and its _shake variant is 0x04bc. Neither is
   * the fanti_ layout at 0x0130 with the same ending.
   */
  public static final int xadsdk_layout_splash_ad_stub_default = 0x7f0e04bb;

  public static final int xadsdk_layout_splash_ad_stub_shake = 0x7f0e04bc;

  /**
   * This is the last field: 0x04bd = 1213, so the class holds 1214 layout IDs. In decimal the
   * value is 2131623936 + 1213 = 2131625149, the highest ID declared here.
   */
  public static final int xadsdk_new_layout_dialog_splash_ad = 0x7f0e04bd;

  /**
   * The only constructor is private and nothing in the class calls it, so no instance is ever
   * created from this code. Every field is reached statically through the class name.
   */
  private R$layout() {}
}
