package com.welsalio.app.dkplayer;

/**
 * Each field is a drawable resource ID as packed by the Android resource compiler: 0xPPTTEEEE,
 * with PP the package, TT the resource type and EEEE the entry index. Every value here has PP =
 * 0x7f and TT = 0x08, so 0x08 is the drawable type in this table. The fields are static final ints
 * with constant values, so javac copies the numbers into every class that reads them. A class
 * compiled against an older copy of this table keeps the older numbers until it is rebuilt.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f080015 splits into package 0x7f, type 0x08 and entry 0x0015 (21).
     * Because the top byte 0x7f is below 0x80, every ID in this table is a positive int. None can
     * equal 0, which Android treats as "no resource". From here on each entry is exactly one above
     * the previous one, in name order, with no gaps.
     */
    public static final int _xpopup_round3_bg = 0x7f080015;
    public static final int _xpopup_round3_dark_bg = 0x7f080016;
    public static final int _xpopup_shadow = 0x7f080017;
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080018;
    public static final int abc_action_bar_item_background_material = 0x7f080019;
    public static final int abc_btn_borderless_material = 0x7f08001a;
    public static final int abc_btn_check_material = 0x7f08001b;
    public static final int abc_btn_check_material_anim = 0x7f08001c;
    /**
     * Zero-padded suffixes keep frame order and ID order the same: _000 (0x1d) comes before _015
     * (0x1e). A suffix without padding, such as _5 next to _15, would reverse that order, because
     * _1 sorts before _5.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001e;
    public static final int abc_btn_colored_material = 0x7f08001f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080020;
    public static final int abc_btn_radio_material = 0x7f080021;
    public static final int abc_btn_radio_material_anim = 0x7f080022;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080023;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080024;
    /**
     * These two suffixes are five digits long (00001, 00012), unlike the three-digit ones above.
     * Their order still follows the numbers, because both are padded to the same width.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080025;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080026;
    public static final int abc_cab_background_internal_bg = 0x7f080027;
    public static final int abc_cab_background_top_material = 0x7f080028;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080029;
    public static final int abc_control_background_material = 0x7f08002a;
    public static final int abc_dialog_material_background = 0x7f08002b;
    public static final int abc_edit_text_material = 0x7f08002c;
    public static final int abc_ic_ab_back_material = 0x7f08002d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002e;
    public static final int abc_ic_clear_material = 0x7f08002f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080030;
    public static final int abc_ic_go_search_api_material = 0x7f080031;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080032;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080033;
    public static final int abc_ic_menu_overflow_material = 0x7f080034;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080035;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080036;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080037;
    public static final int abc_ic_search_api_material = 0x7f080038;
    public static final int abc_ic_voice_search_api_material = 0x7f080039;
    public static final int abc_item_background_holo_dark = 0x7f08003a;
    public static final int abc_item_background_holo_light = 0x7f08003b;
    public static final int abc_list_divider_material = 0x7f08003c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08003d;
    public static final int abc_list_focused_holo = 0x7f08003e;
    public static final int abc_list_longpressed_holo = 0x7f08003f;
    public static final int abc_list_pressed_holo_dark = 0x7f080040;
    public static final int abc_list_pressed_holo_light = 0x7f080041;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080042;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080043;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080044;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080045;
    public static final int abc_list_selector_holo_dark = 0x7f080046;
    public static final int abc_list_selector_holo_light = 0x7f080047;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080048;
    public static final int abc_popup_background_mtrl_mult = 0x7f080049;
    public static final int abc_ratingbar_indicator_material = 0x7f08004a;
    public static final int abc_ratingbar_material = 0x7f08004b;
    public static final int abc_ratingbar_small_material = 0x7f08004c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080050;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080051;
    public static final int abc_seekbar_thumb_material = 0x7f080052;
    public static final int abc_seekbar_tick_mark_material = 0x7f080053;
    public static final int abc_seekbar_track_material = 0x7f080054;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080055;
    public static final int abc_spinner_textfield_background_material = 0x7f080056;
    public static final int abc_star_black_48dp = 0x7f080057;
    public static final int abc_star_half_black_48dp = 0x7f080058;
    public static final int abc_switch_thumb_material = 0x7f080059;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08005a;
    public static final int abc_tab_indicator_material = 0x7f08005b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005c;
    public static final int abc_text_cursor_material = 0x7f08005d;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08005e;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08005f;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080060;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080061;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080062;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080063;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080064;
    public static final int abc_textfield_search_material = 0x7f080065;
    public static final int abc_vector_test = 0x7f080066;
    public static final int active_vip_icon = 0x7f080067;
    public static final int ad_logo_width_txt = 0x7f080068;
    public static final int adsail_ad = 0x7f080069;
    public static final int adsail_ad_background_left_top_round = 0x7f08006a;
    public static final int adsail_ad_background_right_top_round = 0x7f08006b;
    public static final int adsail_bg_alpha_oval = 0x7f08006c;
    public static final int adsail_bg_button_blue = 0x7f08006d;
    public static final int adsail_bg_button_border_blue = 0x7f08006e;
    public static final int adsail_bg_button_gray = 0x7f08006f;
    public static final int adsail_bg_button_green = 0x7f080070;
    public static final int adsail_bg_button_shake_cancel = 0x7f080071;
    public static final int adsail_bg_button_shake_open = 0x7f080072;
    public static final int adsail_bg_button_white = 0x7f080073;
    public static final int adsail_bg_draw_botton = 0x7f080074;
    public static final int adsail_bg_gray = 0x7f080075;
    public static final int adsail_bg_logo_shape = 0x7f080076;
    public static final int adsail_bg_oval_blue = 0x7f080077;
    public static final int adsail_bg_oval_gray = 0x7f080078;
    public static final int adsail_bg_splash_download = 0x7f080079;
    public static final int adsail_bg_white = 0x7f08007a;
    public static final int adsail_black_oval_gray = 0x7f08007b;
    public static final int adsail_close = 0x7f08007c;
    public static final int adsail_close_btn = 0x7f08007d;
    public static final int adsail_detail_background = 0x7f08007e;
    public static final int adsail_download_confirm_background_confirm = 0x7f08007f;
    public static final int adsail_download_confirm_background_landscape = 0x7f080080;
    public static final int adsail_download_confirm_background_portrait = 0x7f080081;
    public static final int adsail_download_round = 0x7f080082;
    public static final int adsail_ic_back = 0x7f080083;
    public static final int adsail_ic_download_confirm_close = 0x7f080084;
    public static final int adsail_ic_express_close = 0x7f080085;
    public static final int adsail_ic_express_close_big = 0x7f080086;
    public static final int adsail_pause = 0x7f080087;
    public static final int adsail_pause_btn_style = 0x7f080088;
    public static final int adsail_pause_pressed = 0x7f080089;
    public static final int adsail_play = 0x7f08008a;
    public static final int adsail_play_btn_style = 0x7f08008b;
    public static final int adsail_play_pressed = 0x7f08008c;
    public static final int adsail_player_center_play = 0x7f08008d;
    public static final int adsail_reward_close = 0x7f08008e;
    public static final int adsail_reward_video_bar_shape = 0x7f08008f;
    public static final int adsail_reward_video_creative_button_shape = 0x7f080090;
    public static final int adsail_rock_btn = 0x7f080091;
    public static final int adsail_score = 0x7f080092;
    public static final int adsail_shake_bottom = 0x7f080093;
    public static final int adsail_shape_alpha_white_round_bg = 0x7f080094;
    public static final int adsail_shape_download_alertdialog = 0x7f080095;
    public static final int adsail_shape_skip_btn = 0x7f080096;
    public static final int adsail_video_player_chevron_left_white_36dp_new = 0x7f080097;
    public static final int adsail_video_player_icon_audio_vol_mute_new = 0x7f080098;
    public static final int adsail_video_player_icon_audio_vol_new = 0x7f080099;
    public static final int adsail_voice_closed = 0x7f08009a;
    public static final int adsail_voice_open = 0x7f08009b;
    public static final int anim_loading_view = 0x7f08009c;
    public static final int anim_shake = 0x7f08009d;
    public static final int anthology_icon = 0x7f08009e;
    /**
     * app_icon is one field among many here, with nothing special about its number (0x7f08009f).
     * Code outside this class that needs the launcher icon should use this field, not the literal
     * number, because the number changes whenever an earlier-sorting drawable is added or removed.
     */
    public static final int app_icon = 0x7f08009f;
    public static final int arrow = 0x7f0800a0;
    public static final int auth_icon = 0x7f0800a1;
    /**
     * The avd_hide_password and avd_show_password entries are adjacent (0xa2, 0xa3) only because
     * no other name sorts between them. Referencing each one through its field, rather than
     * through the other's ID plus or minus one, keeps callers correct if a drawable is later added
     * with a name in that range.
     */
    public static final int avd_hide_password = 0x7f0800a2;
    public static final int avd_show_password = 0x7f0800a3;
    public static final int background_fillet_style = 0x7f0800a4;
    public static final int banner_da_close = 0x7f0800a5;
    public static final int bd_bg_app_icon = 0x7f0800a6;
    public static final int bd_bg_black_round_rectangle = 0x7f0800a7;
    public static final int bd_bg_blur_white = 0x7f0800a8;
    public static final int bd_bg_hot_recommendation = 0x7f0800a9;
    public static final int bd_bg_red_circle = 0x7f0800aa;
    public static final int bd_bg_red_rect = 0x7f0800ab;
    public static final int bd_bg_red_ribbon_circle = 0x7f0800ac;
    public static final int bd_bg_red_ribbon_rect = 0x7f0800ad;
    public static final int bd_bg_round_corner_blue = 0x7f0800ae;
    public static final int bd_bg_square_round_corner_blue = 0x7f0800af;
    public static final int bd_ic_arrow_up = 0x7f0800b0;
    public static final int bd_ic_black_arrow_left = 0x7f0800b1;
    public static final int bd_ic_black_cross = 0x7f0800b2;
    public static final int bd_ic_black_three_points = 0x7f0800b3;
    public static final int bd_ic_blue_no_ad = 0x7f0800b4;
    public static final int bd_ic_fallback = 0x7f0800b5;
    public static final int bd_ic_fallback_gray = 0x7f0800b6;
    public static final int bd_ic_gift_box = 0x7f0800b7;
    public static final int bd_ic_gift_ribbon = 0x7f0800b8;
    public static final int bd_ic_gold_star = 0x7f0800b9;
    public static final int bd_ic_gray_ad = 0x7f0800ba;
    public static final int bd_ic_gray_ad_logo = 0x7f0800bb;
    public static final int bd_ic_gray_bqt_logo = 0x7f0800bc;
    public static final int bd_ic_gray_complaints = 0x7f0800bd;
    public static final int bd_ic_gray_cross = 0x7f0800be;
    public static final int bd_ic_gray_cross_black_round = 0x7f0800bf;
    public static final int bd_ic_gray_cross_white_oval = 0x7f0800c0;
    public static final int bd_ic_gray_left_quot = 0x7f0800c1;
    public static final int bd_ic_gray_logo = 0x7f0800c2;
    public static final int bd_ic_gray_low_quality = 0x7f0800c3;
    public static final int bd_ic_gray_repeat = 0x7f0800c4;
    public static final int bd_ic_gray_right_quot = 0x7f0800c5;
    public static final int bd_ic_gray_star = 0x7f0800c6;
    public static final int bd_ic_gray_unlike = 0x7f0800c7;
    public static final int bd_ic_guide_circle = 0x7f0800c8;
    public static final int bd_ic_guide_finger = 0x7f0800c9;
    public static final int bd_ic_half_gold_star = 0x7f0800ca;
    public static final int bd_ic_light_gray_cross = 0x7f0800cb;
    public static final int bd_ic_orange_cross = 0x7f0800cc;
    public static final int bd_ic_slide_arrow_duplicate = 0x7f0800cd;
    public static final int bd_ic_slide_arrow_point = 0x7f0800ce;
    public static final int bd_ic_stars = 0x7f0800cf;
    public static final int bd_ic_twist_phone = 0x7f0800d0;
    public static final int bd_ic_video_play = 0x7f0800d1;
    public static final int bd_ic_white_ad_gray_bg = 0x7f0800d2;
    public static final int bd_ic_white_ad_logo = 0x7f0800d3;
    public static final int bd_ic_white_ad_logo_gray_bg = 0x7f0800d4;
    public static final int bd_ic_white_answer_error = 0x7f0800d5;
    public static final int bd_ic_white_answer_right = 0x7f0800d6;
    public static final int bd_ic_white_apo = 0x7f0800d7;
    public static final int bd_ic_white_arrow_left = 0x7f0800d8;
    public static final int bd_ic_white_arrow_right = 0x7f0800d9;
    public static final int bd_ic_white_bqt_gray_bg = 0x7f0800da;
    public static final int bd_ic_white_bqt_logo = 0x7f0800db;
    public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f0800dc;
    public static final int bd_ic_white_comments = 0x7f0800dd;
    public static final int bd_ic_white_cross = 0x7f0800de;
    public static final int bd_ic_white_cross_circle_shadow = 0x7f0800df;
    public static final int bd_ic_white_cross_dark_round = 0x7f0800e0;
    public static final int bd_ic_white_cross_in_circle = 0x7f0800e1;
    public static final int bd_ic_white_dl = 0x7f0800e2;
    public static final int bd_ic_white_finger_shadow = 0x7f0800e3;
    public static final int bd_ic_white_fullscreen_shrink = 0x7f0800e4;
    public static final int bd_ic_white_fullscreen_stretch = 0x7f0800e5;
    public static final int bd_ic_white_link = 0x7f0800e6;
    public static final int bd_ic_white_logo = 0x7f0800e7;
    public static final int bd_ic_white_logo_gray_bg = 0x7f0800e8;
    public static final int bd_ic_white_pause = 0x7f0800e9;
    public static final int bd_ic_white_pause_gray_round = 0x7f0800ea;
    public static final int bd_ic_white_play = 0x7f0800eb;
    public static final int bd_ic_white_replay = 0x7f0800ec;
    public static final int bd_ic_white_replay_gray_round = 0x7f0800ed;
    public static final int bd_ic_white_shake_gesture = 0x7f0800ee;
    /**
     * The speed names use three-digit suffixes (075 through 200). Their IDs therefore rise 0xef,
     * 0xf0, 0xf1, 0xf2, 0xf3, 0xf4 in the same order as the numbers in the names. Code that finds
     * a neighbouring speed icon by adding to an ID depends on that padding and on no other
     * drawable sorting between them.
     */
    public static final int bd_ic_white_speed075 = 0x7f0800ef;
    public static final int bd_ic_white_speed100 = 0x7f0800f0;
    public static final int bd_ic_white_speed125 = 0x7f0800f1;
    public static final int bd_ic_white_speed150 = 0x7f0800f2;
    public static final int bd_ic_white_speed175 = 0x7f0800f3;
    public static final int bd_ic_white_speed200 = 0x7f0800f4;
    public static final int bd_ic_white_three_points = 0x7f0800f5;
    public static final int bd_ic_white_voice = 0x7f0800f6;
    public static final int bd_ic_white_voice_mute = 0x7f0800f7;
    public static final int bd_ic_yellow_dl_black_bg = 0x7f0800f8;
    public static final int bd_ic_yellow_lp_black_bg = 0x7f0800f9;
    public static final int bd_progress_bar_horizontal_blue = 0x7f0800fa;
    public static final int bd_rsp_big_red_heart = 0x7f0800fb;
    public static final int bd_rsp_small_red_heart = 0x7f0800fc;
    public static final int beizi_ad_action_bg = 0x7f0800fd;
    public static final int beizi_bg_circle = 0x7f0800fe;
    public static final int beizi_bg_operate_button = 0x7f0800ff;
    public static final int beizi_blue_corner = 0x7f080100;
    public static final int beizi_close = 0x7f080101;
    public static final int beizi_close_two = 0x7f080102;
    public static final int beizi_complaint_button_disable_shape = 0x7f080103;
    public static final int beizi_complaint_button_enable_shape = 0x7f080104;
    public static final int beizi_complaint_dialog_close = 0x7f080105;
    public static final int beizi_complaint_dialog_shape = 0x7f080106;
    public static final int beizi_complaint_edit_suggest = 0x7f080107;
    public static final int beizi_complaint_edittext_bg = 0x7f080108;
    public static final int beizi_complaint_edittext_cursor = 0x7f080109;
    public static final int beizi_complaint_edittext_normal = 0x7f08010a;
    public static final int beizi_custom_dialog_shape = 0x7f08010b;
    public static final int beizi_divider_dotted_line = 0x7f08010c;
    public static final int beizi_download_button_shape = 0x7f08010d;
    public static final int beizi_download_dialog_shape = 0x7f08010e;
    public static final int beizi_euler_angle = 0x7f08010f;
    public static final int beizi_icon_checkbox = 0x7f080110;
    public static final int beizi_icon_shake_native = 0x7f080111;
    public static final int beizi_twist_roll = 0x7f080112;
    public static final int beizi_twist_roll_one = 0x7f080113;
    public static final int beizi_twist_roll_two = 0x7f080114;
    public static final int beizi_twist_roo_go_image = 0x7f080115;
    public static final int beizi_white_corner = 0x7f080116;
    public static final int bg_round_blue = 0x7f080117;
    public static final int bg_round_white = 0x7f080118;
    public static final int bg_video_source = 0x7f080119;
    public static final int brvah_sample_footer_loading = 0x7f08011a;
    public static final int brvah_sample_footer_loading_progress = 0x7f08011b;
    /**
     * The btn_checkbox and btn_radio state and animation entries run in alphabetical order. That
     * order does not match the order of the visual transitions: checked_to_unchecked (0x11d) comes
     * before unchecked (0x11e), which comes before unchecked_to_checked (0x11f). Code that needs a
     * particular state must use the named field, not a position in the sequence.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08011c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08011e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011f;
    public static final int btn_radio_off_mtrl = 0x7f080120;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080121;
    public static final int btn_radio_on_mtrl = 0x7f080122;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080123;
    public static final int bubble_left_style = 0x7f080124;
    public static final int bubble_right_style = 0x7f080125;
    public static final int bullet_bottom = 0x7f080126;
    public static final int bullet_bottom_icon_select = 0x7f080127;
    public static final int bullet_bottom_icon_unselect = 0x7f080128;
    public static final int bullet_chat_input_style = 0x7f080129;
    public static final int bullet_layer_progress_bar = 0x7f08012a;
    public static final int bullet_roll = 0x7f08012b;
    public static final int bullet_roll_icon_select = 0x7f08012c;
    public static final int bullet_roll_icon_unselect = 0x7f08012d;
    public static final int bullet_seekbar_thumb = 0x7f08012e;
    public static final int bullet_seekbar_thumb_normal = 0x7f08012f;
    public static final int bullet_setting_icon = 0x7f080130;
    public static final int bullet_top = 0x7f080131;
    public static final int bullet_top_icon_select = 0x7f080132;
    public static final int bullet_top_icon_unselect = 0x7f080133;
    public static final int button_close_background = 0x7f080134;
    public static final int button_count_down_background = 0x7f080135;
    public static final int button_count_down_interstitial_background = 0x7f080136;
    /**
     * Names are ordered as plain character strings, not by numeric value. This is why c5
     * (0x7f080139) comes after c30 (0x7f080138) and before c60 (0x7f08013a). A name's digits never
     * predict its position relative to a differently sized number.
     */
    public static final int c10 = 0x7f080137;
    public static final int c30 = 0x7f080138;
    public static final int c5 = 0x7f080139;
    public static final int c60 = 0x7f08013a;
    public static final int chat_gr_tips_style = 0x7f08013b;
    public static final int chat_more_icon = 0x7f08013c;
    public static final int chat_setting_switch_track = 0x7f08013d;
    public static final int chat_setting_switch_track_on = 0x7f08013e;
    public static final int chat_tips_dialog_style = 0x7f08013f;
    public static final int chat_tips_style = 0x7f080140;
    public static final int classification_button_iem_select = 0x7f080141;
    public static final int classification_button_iem_un_select = 0x7f080142;
    public static final int classification_button_select = 0x7f080143;
    public static final int click_arrow = 0x7f080144;
    public static final int close_cr = 0x7f080145;
    public static final int collect_background = 0x7f080146;
    public static final int collect_icon_select_white = 0x7f080147;
    public static final int collect_icon_unselect_white = 0x7f080148;
    public static final int collect_select_icon = 0x7f080149;
    public static final int collect_un_select_icon = 0x7f08014a;
    public static final int collect_update_background = 0x7f08014b;
    public static final int comment_tips_background = 0x7f08014c;
    public static final int comment_un_select_icon = 0x7f08014d;
    public static final int custom_progress_bar = 0x7f08014e;
    public static final int custom_seekbar_thumb = 0x7f08014f;
    public static final int custom_seekbar_thumb_normal = 0x7f080150;
    public static final int dark_mode_item_background = 0x7f080151;
    public static final int dark_mode_select = 0x7f080152;
    public static final int dark_mode_unselect = 0x7f080153;
    public static final int dark_select_icon = 0x7f080154;
    public static final int date_button_left_style = 0x7f080155;
    public static final int date_button_select_style = 0x7f080156;
    public static final int day_base_background = 0x7f080157;
    public static final int day_bg_video_source = 0x7f080158;
    public static final int day_clear_icon = 0x7f080159;
    /**
     * The day_ entries all share one prefix, so they form a single block of consecutive IDs (0x157
     * to 0x175). A new day_ drawable lands inside this block at its alphabetical position and
     * renumbers every day_ entry after it.
     */
    public static final int day_comment_input_style = 0x7f08015a;
    public static final int day_delete_icon = 0x7f08015b;
    public static final int day_down_arrow = 0x7f08015c;
    public static final int day_drag_icon = 0x7f08015d;
    public static final int day_exit_image = 0x7f08015e;
    public static final int day_feedback_details_background = 0x7f08015f;
    public static final int day_go_to = 0x7f080160;
    public static final int day_index_download_icon = 0x7f080161;
    public static final int day_index_history_icon = 0x7f080162;
    public static final int day_index_notice_icon = 0x7f080163;
    public static final int day_item_label_background_style = 0x7f080164;
    public static final int day_ranking_layout_style = 0x7f080165;
    public static final int day_record_feedback_details_background = 0x7f080166;
    public static final int day_right_arrow_icon = 0x7f080167;
    public static final int day_search_icon = 0x7f080168;
    public static final int day_search_play_button_style = 0x7f080169;
    public static final int day_select_video_df_source_background = 0x7f08016a;
    public static final int day_user_about_icon = 0x7f08016b;
    public static final int day_user_agreement_icon = 0x7f08016c;
    public static final int day_user_collection_icon = 0x7f08016d;
    public static final int day_user_contact_icon = 0x7f08016e;
    public static final int day_user_download_icon = 0x7f08016f;
    public static final int day_user_feedback_icon = 0x7f080170;
    public static final int day_user_history_icon = 0x7f080171;
    public static final int day_user_notice_icon = 0x7f080172;
    public static final int day_user_privacy_icon = 0x7f080173;
    public static final int day_user_request_icon = 0x7f080174;
    /**
     * The last entry, 0x0175, minus the first, 0x0015, is 0x160 (352), so the table holds 353
     * consecutive IDs. Adding, removing or renaming a drawable that sorts earlier shifts every
     * later value by one. Any ID written to storage or sent elsewhere as a raw int can then point
     * at a different drawable after a rebuild. Storing the resource name instead avoids that,
     * because a name resolves to the current number.
     */
    public static final int day_user_setting_icon = 0x7f080175;
}
