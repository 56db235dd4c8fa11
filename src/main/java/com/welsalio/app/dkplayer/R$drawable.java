/*
 * Holds int identifiers for drawable resources as public static final fields of one final class,
 * so other code can name an image, shape or selector by a field instead of a bare number. Each
 * value uses the Android resource-ID layout: the top byte 0x7f is the package byte Android uses
 * for an app's own resources, the next byte 0x08 is this resource type, and the low 16 bits are an
 * entry index, so 0x7f080015 has entry 0x0015 = 21. Some fields are written in hex and some in
 * decimal, but both forms share one ID space; for example, 2131232540 equals 0x7f08071c. Along the
 * listing, entry indices rise densely with the text order of the names. The class has no methods
 * and no state beyond these constants, so callers have no call order to keep.
 */
package com.welsalio.app.dkplayer;

/**
 * The class is final and has only static final int fields, so it is used only through its
 * constants. Each initializer is a compile-time constant, so javac copies the number into every
 * class that reads it. A changed value therefore reaches those classes only after they are
 * compiled again. The fields may also serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * The leading underscore sorts before any lowercase letter ('_' is 0x5F, 'a' is 0x61). That
     * matches this name holding the lowest entry in the listing, 0x0015 = 21, ahead of every abc_
     * name. In decimal the whole ID is 2131230720 + 21 = 2131230741.
     */
    public static final int _xpopup_round3_bg = 0x7f080015;
    /**
     * This value is one above the plain variant (0x16 - 0x15 = 1) only because no other name sorts
     * between "round3_bg" and "round3_dark_bg". Code must choose the dark ID through its own field
     * and never as the light ID plus one.
     */
    public static final int _xpopup_round3_dark_bg = 0x7f080016;
    /**
     * Entry 0x17 = 23 closes the _xpopup names. The next field, abc_ab_share_pack_mtrl_alpha,
     * continues at 0x18 with no free entry between them.
     */
    public static final int _xpopup_shadow = 0x7f080017;
    /**
     * This field opens the abc_ run at entry 0x18 = 24, decimal 2131230744. The run ends at
     * abc_vector_test, 0x66 = 102, so it covers 102 - 24 + 1 = 79 consecutive IDs, one per
     * declared name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080018;
    public static final int abc_action_bar_item_background_material = 0x7f080019;
    public static final int abc_btn_borderless_material = 0x7f08001a;
    public static final int abc_btn_check_material = 0x7f08001b;
    public static final int abc_btn_check_material_anim = 0x7f08001c;
    /**
     * The _000 and _015 suffixes are part of the resource name, not data any code reads. They get
     * adjacent entries 0x1d = 29 and 0x1e = 30, because "000" sorts before "015" character by
     * character and no other name falls between them.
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
     * _00001 and _00012 have the same five-digit width, so text order equals numeric order and
     * they land at 0x25 and 0x26. Unpadded, a suffix "2" would sort after "12" because '2' > '1'.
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
    /**
     * holo_dark comes before holo_light (0x3a, then 0x3b) because 'd' sorts before 'l'. The gap of
     * one holds only while nothing sorts between the two names, so code should not derive one ID
     * from the other.
     */
    public static final int abc_item_background_holo_dark = 0x7f08003a;
    public static final int abc_item_background_holo_light = 0x7f08003b;
    public static final int abc_list_divider_material = 0x7f08003c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08003d;
    public static final int abc_list_focused_holo = 0x7f08003e;
    public static final int abc_list_longpressed_holo = 0x7f08003f;
    public static final int abc_list_pressed_holo_dark = 0x7f080040;
    public static final int abc_list_pressed_holo_light = 0x7f080041;
    /**
     * Name length plays no part in the order. After abc_list_selector_, the letters b, d and h
     * decide the order: background_transition takes 0x42 and 0x43, disabled takes 0x44 and 0x45,
     * and holo takes 0x46 and 0x47.
     */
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
    /**
     * _000 and _005 at 0x4e and 0x4f follow _off_ at 0x4d because "off" sorts before "to_" ('o' <
     * 't'). The numbered pair stays adjacent because the padding keeps both suffixes three digits
     * wide.
     */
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
    /**
     * This is the last abc_ entry, at 0x66 = 102. active_vip_icon follows at 0x67 because "abc"
     * sorts before "act" at the second letter ('b' < 'c').
     */
    public static final int abc_vector_test = 0x7f080066;
    /**
     * Its counterpart not_active_vip_icon is far away at 0x7f080bbe, because entries follow the
     * full name and "n" sorts after "a". That leaves 0xbbe - 0x067 = 2903 entries between two
     * fields that read as a pair. Code toggling between them must name both fields, since no
     * offset relates them.
     */
    public static final int active_vip_icon = 0x7f080067;
    /**
     * ad_logo_width_txt (0x68) sorts before the adsail_ names because "ad_" sorts before "ads"
     * ('_' is 0x5F, 's' is 0x73).
     */
    public static final int ad_logo_width_txt = 0x7f080068;
    /**
     * This is the first of 51 adsail_ constants, at entries 0x69 to 0x9b (0x9b - 0x69 = 50, plus
     * one). Because numbering is dense and follows name order, a name added or removed here would
     * move the entries of every later name.
     */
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
    /**
     * Three related names land in a row at 0x87, 0x88 and 0x89. The plain adsail_pause comes first
     * because a name that is a prefix of another sorts before it. Then _btn_style comes before
     * _pressed because 'b' < 'p'.
     */
    public static final int adsail_pause = 0x7f080087;
    public static final int adsail_pause_btn_style = 0x7f080088;
    public static final int adsail_pause_pressed = 0x7f080089;
    /**
     * The play trio repeats the pause pattern at 0x8a, 0x8b and 0x8c. This holds only because no
     * other name falls between them; the three fields are still independent values.
     */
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
    /**
     * _mute_new (0x98) precedes _new (0x99) because, after the shared "_vol_", 'm' sorts before
     * 'n'. The two icons are separate resources, so a mute toggle has to switch between both
     * constants.
     */
    public static final int adsail_video_player_icon_audio_vol_mute_new = 0x7f080098;
    public static final int adsail_video_player_icon_audio_vol_new = 0x7f080099;
    /**
     * voice_closed at 0x9a and voice_open at 0x9b are ordered by 'c' < 'o'. These are the last
     * adsail_ entries, and anim_loading_view follows directly at 0x9c.
     */
    public static final int adsail_voice_closed = 0x7f08009a;
    public static final int adsail_voice_open = 0x7f08009b;
    public static final int anim_loading_view = 0x7f08009c;
    public static final int anim_shake = 0x7f08009d;
    public static final int anthology_icon = 0x7f08009e;
    /**
     * Entry 0x9f = 159 gives decimal 2131230720 + 159 = 2131230879. A field can be compared with
     * an ID logged in either hex or decimal, since both forms denote the same int.
     */
    public static final int app_icon = 0x7f08009f;
    public static final int arrow = 0x7f0800a0;
    public static final int auth_icon = 0x7f0800a1;
    /**
     * avd_hide_password (0xa2) and avd_show_password (0xa3) are distinct resources, ordered by 'h'
     * < 's'. Switching between them means replacing one whole constant with the other.
     */
    public static final int avd_hide_password = 0x7f0800a2;
    public static final int avd_show_password = 0x7f0800a3;
    public static final int background_fillet_style = 0x7f0800a4;
    public static final int banner_da_close = 0x7f0800a5;
    /**
     * This field opens the bd_ run: 87 constants from 0xa6 through 0xfc (0xfc - 0xa6 = 86, plus
     * one), ending at bd_rsp_small_red_heart. The beizi_ names continue directly at 0xfd.
     */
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
    /**
     * Three gray cross names sit in a row at 0xbe, 0xbf and 0xc0. Plain _cross comes first as the
     * shared prefix, then _black_round before _white_oval because 'b' < 'w'.
     */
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
    /**
     * _white_ad_gray_bg (0xd2) sorts before _white_ad_logo (0xd3) and _white_ad_logo_gray_bg
     * (0xd4). After "_ad_", 'g' sorts before 'l', and the shorter _logo name comes before its own
     * longer extension.
     */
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
    /**
     * _pause is at 0xe9 and _pause_gray_round at 0xea, then _play follows at 0xeb. The longer
     * pause name still comes before play because 'a' < 'l' at the third letter of the word.
     */
    public static final int bd_ic_white_pause = 0x7f0800e9;
    public static final int bd_ic_white_pause_gray_round = 0x7f0800ea;
    public static final int bd_ic_white_play = 0x7f0800eb;
    public static final int bd_ic_white_replay = 0x7f0800ec;
    public static final int bd_ic_white_replay_gray_round = 0x7f0800ed;
    public static final int bd_ic_white_shake_gesture = 0x7f0800ee;
    /**
     * The speed names carry three-digit suffixes, so text order matches number order: 075, 100,
     * 125, 150, 175 and 200 map to 0xef through 0xf4. A two-digit "75" would have sorted after
     * "200" ('7' > '2') and broken that match.
     */
    public static final int bd_ic_white_speed075 = 0x7f0800ef;
    public static final int bd_ic_white_speed100 = 0x7f0800f0;
    public static final int bd_ic_white_speed125 = 0x7f0800f1;
    public static final int bd_ic_white_speed150 = 0x7f0800f2;
    public static final int bd_ic_white_speed175 = 0x7f0800f3;
    /**
     * This is the top of the speed series at 0xf4 = 244. The range 0xf4 - 0xef = 5 gives five
     * steps for six names, with no other name between them.
     */
    public static final int bd_ic_white_speed200 = 0x7f0800f4;
    public static final int bd_ic_white_three_points = 0x7f0800f5;
    public static final int bd_ic_white_voice = 0x7f0800f6;
    public static final int bd_ic_white_voice_mute = 0x7f0800f7;
    public static final int bd_ic_yellow_dl_black_bg = 0x7f0800f8;
    public static final int bd_ic_yellow_lp_black_bg = 0x7f0800f9;
    /**
     * bd_progress_bar_horizontal_blue (0xfa) sits after the bd_ic_ names because "ic" sorts before
     * "pr". Its position in the run comes from spelling alone.
     */
    public static final int bd_progress_bar_horizontal_blue = 0x7f0800fa;
    public static final int bd_rsp_big_red_heart = 0x7f0800fb;
    public static final int bd_rsp_small_red_heart = 0x7f0800fc;
    /**
     * The beizi_ run has 26 constants from 0xfd to 0x116 (0x116 - 0xfd = 25, plus one). The 0x100
     * boundary falls inside it at beizi_blue_corner. The entry field is 16 bits wide, so passing
     * 0xff needs no change in the ID's form.
     */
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
    /**
     * twist_roll (0x112), _one (0x113) and _two (0x114) run prefix first, then "one" before "two".
     * twist_roo_go_image follows at 0x115 because "roll" sorts before "roo_" ('l' < 'o').
     */
    public static final int beizi_twist_roll = 0x7f080112;
    public static final int beizi_twist_roll_one = 0x7f080113;
    public static final int beizi_twist_roll_two = 0x7f080114;
    public static final int beizi_twist_roo_go_image = 0x7f080115;
    public static final int beizi_white_corner = 0x7f080116;
    /**
     * bg_round_blue (0x117) and bg_round_white (0x118) are ordered by 'b' < 'w'. Both follow the
     * beizi_ names because "bg" sorts after "be" ('g' > 'e').
     */
    public static final int bg_round_blue = 0x7f080117;
    public static final int bg_round_white = 0x7f080118;
    public static final int bg_video_source = 0x7f080119;
    /**
     * brvah_sample_footer_loading (0x11a) is directly followed by its _progress extension (0x11b).
     * The two are adjacent as prefix and extension, not through any fixed link.
     */
    public static final int brvah_sample_footer_loading = 0x7f08011a;
    public static final int brvah_sample_footer_loading_progress = 0x7f08011b;
    /**
     * Four checkbox names take 0x11c to 0x11f: checked, checked_to_unchecked, unchecked and
     * unchecked_to_checked. Each name that extends another follows it directly, so each state sits
     * beside its transition.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08011c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08011e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011f;
    /**
     * The radio names follow the same rule at 0x120 to 0x123: off, off_to_on, on, on_to_off. "off"
     * sorts before "on" because 'f' < 'n'.
     */
    public static final int btn_radio_off_mtrl = 0x7f080120;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080121;
    public static final int btn_radio_on_mtrl = 0x7f080122;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080123;
    public static final int bubble_left_style = 0x7f080124;
    public static final int bubble_right_style = 0x7f080125;
    /**
     * bullet_bottom (0x126) precedes bullet_bottom_icon_select (0x127) and _unselect (0x128):
     * shared prefix first, then 's' < 'u'. The same order repeats for bullet_roll (0x12b to 0x12d)
     * and bullet_top (0x131 to 0x133).
     */
    public static final int bullet_bottom = 0x7f080126;
    public static final int bullet_bottom_icon_select = 0x7f080127;
    public static final int bullet_bottom_icon_unselect = 0x7f080128;
    public static final int bullet_chat_input_style = 0x7f080129;
    public static final int bullet_layer_progress_bar = 0x7f08012a;
    public static final int bullet_roll = 0x7f08012b;
    public static final int bullet_roll_icon_select = 0x7f08012c;
    public static final int bullet_roll_icon_unselect = 0x7f08012d;
    /**
     * seekbar_thumb (0x12e) and seekbar_thumb_normal (0x12f) are separate IDs. A caller choosing
     * between them needs both constants.
     */
    public static final int bullet_seekbar_thumb = 0x7f08012e;
    public static final int bullet_seekbar_thumb_normal = 0x7f08012f;
    public static final int bullet_setting_icon = 0x7f080130;
    public static final int bullet_top = 0x7f080131;
    public static final int bullet_top_icon_select = 0x7f080132;
    public static final int bullet_top_icon_unselect = 0x7f080133;
    public static final int button_close_background = 0x7f080134;
    /**
     * button_count_down_background (0x135) sorts before button_count_down_interstitial_background
     * (0x136) because 'b' < 'i' after the shared "count_down_".
     */
    public static final int button_count_down_background = 0x7f080135;
    public static final int button_count_down_interstitial_background = 0x7f080136;
    /**
     * c10, c30, c5 and c60 take 0x137, 0x138, 0x139 and 0x13a. Text comparison stops at the first
     * differing character, so "c5" falls after "c30" ('5' > '3') and before "c60". The number in a
     * name does not predict its ID.
     */
    public static final int c10 = 0x7f080137;
    public static final int c30 = 0x7f080138;
    public static final int c5 = 0x7f080139;
    public static final int c60 = 0x7f08013a;
    public static final int chat_gr_tips_style = 0x7f08013b;
    public static final int chat_more_icon = 0x7f08013c;
    /**
     * chat_setting_switch_track (0x13d) and chat_setting_switch_track_on (0x13e) are adjacent only
     * because one name is a prefix of the other; no offset links them.
     */
    public static final int chat_setting_switch_track = 0x7f08013d;
    public static final int chat_setting_switch_track_on = 0x7f08013e;
    public static final int chat_tips_dialog_style = 0x7f08013f;
    public static final int chat_tips_style = 0x7f080140;
    /**
     * classification_button_iem_select (0x141) precedes _iem_un_select (0x142) because 's' < 'u'.
     * classification_button_select (0x143) comes after both because "iem" sorts before "sel".
     */
    public static final int classification_button_iem_select = 0x7f080141;
    public static final int classification_button_iem_un_select = 0x7f080142;
    public static final int classification_button_select = 0x7f080143;
    public static final int click_arrow = 0x7f080144;
    public static final int close_cr = 0x7f080145;
    public static final int collect_background = 0x7f080146;
    public static final int collect_icon_select_white = 0x7f080147;
    public static final int collect_icon_unselect_white = 0x7f080148;
    /**
     * collect_select_icon (0x149) and collect_un_select_icon (0x14a) are ordered by 's' < 'u'.
     * collect_icon_select_white and _unselect_white, at 0x147 and 0x148, come before them because
     * "ic" sorts before "se".
     */
    public static final int collect_select_icon = 0x7f080149;
    public static final int collect_un_select_icon = 0x7f08014a;
    public static final int collect_update_background = 0x7f08014b;
    public static final int comment_tips_background = 0x7f08014c;
    public static final int comment_un_select_icon = 0x7f08014d;
    /**
     * custom_progress_bar (0x14e) precedes custom_seekbar_thumb (0x14f) and its _normal form
     * (0x150) because 'p' < 's'.
     */
    public static final int custom_progress_bar = 0x7f08014e;
    public static final int custom_seekbar_thumb = 0x7f08014f;
    public static final int custom_seekbar_thumb_normal = 0x7f080150;
    /**
     * dark_mode_item_background, dark_mode_select and dark_mode_unselect take 0x151 to 0x153 in
     * the order i < s < u. dark_select_icon follows at 0x154 because "mode" sorts before "sele".
     */
    public static final int dark_mode_item_background = 0x7f080151;
    public static final int dark_mode_select = 0x7f080152;
    public static final int dark_mode_unselect = 0x7f080153;
    public static final int dark_select_icon = 0x7f080154;
    public static final int date_button_left_style = 0x7f080155;
    public static final int date_button_select_style = 0x7f080156;
    /**
     * day_base_background is 0x7f080157 and night_base_background is 0x7f080b7d, a gap of 0xa26 =
     * 2598. For day_user_about_icon (0x16b) and night_user_about_icon (0xb8f) the gap is 0xa24 =
     * 2596, because day_search_play_button_style and day_select_video_df_source_background take
     * entries with no night_ name at that spot. Theme switching must therefore map each day_ field
     * to its night_ field by name, never by a fixed offset.
     */
    public static final int day_base_background = 0x7f080157;
    public static final int day_bg_video_source = 0x7f080158;
    public static final int day_clear_icon = 0x7f080159;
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
    /**
     * This field starts the eleven day_user_ names, running to day_user_setting_icon at 0x175
     * (0x175 - 0x16b = 10, plus one). They are in alphabetical order of the word after day_user_.
     */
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
    public static final int day_user_setting_icon = 0x7f080175;

    /**
     * Generated drawable resource identifiers, one constant per emoji image.
     */
    public static final int emoji_1f1ee_1f1f8=0x7f0802cf;
    /**
     * The emoji_ names join hex-digit groups with underscores. The groups are only spelling here,
     * and nothing in this class reads them. This field takes entry 0x2d0 = 720, right after
     * emoji_1f1ee_1f1f8 at 0x2cf, because "1f1f8" sorts before "1f1f9".
     */
    public static final int emoji_1f1ee_1f1f9=0x7f0802d0;
    public static final int emoji_1f1ef_1f1ea=0x7f0802d1;
    public static final int emoji_1f1ef_1f1f2=0x7f0802d2;
    public static final int emoji_1f1ef_1f1f4=0x7f0802d3;
    public static final int emoji_1f1ef_1f1f5=0x7f0802d4;
    public static final int emoji_1f1f0_1f1ea=0x7f0802d5;
    public static final int emoji_1f1f0_1f1ec=0x7f0802d6;
    public static final int emoji_1f1f0_1f1ed=0x7f0802d7;
    public static final int emoji_1f1f0_1f1ee=0x7f0802d8;
    public static final int emoji_1f1f0_1f1f2=0x7f0802d9;
    public static final int emoji_1f1f0_1f1f3=0x7f0802da;
    public static final int emoji_1f1f0_1f1f5=0x7f0802db;
    public static final int emoji_1f1f0_1f1f7=0x7f0802dc;
    public static final int emoji_1f1f0_1f1fc=0x7f0802dd;
    public static final int emoji_1f1f0_1f1fe=0x7f0802de;
    public static final int emoji_1f1f0_1f1ff=0x7f0802df;
    /**
     * Entry 0x2e0 = 736. emoji_1f1f1_1f1e6 follows emoji_1f1f0_1f1ff (0x2df) because the first
     * group moves from "1f1f0" to "1f1f1"; within one first group, the second group orders the
     * entries.
     */
    public static final int emoji_1f1f1_1f1e6=0x7f0802e0;
    public static final int emoji_1f1f1_1f1e7=0x7f0802e1;
    public static final int emoji_1f1f1_1f1e8=0x7f0802e2;
    public static final int emoji_1f1f1_1f1ee=0x7f0802e3;
    public static final int emoji_1f1f1_1f1f0=0x7f0802e4;
    public static final int emoji_1f1f1_1f1f7=0x7f0802e5;
    public static final int emoji_1f1f1_1f1f8=0x7f0802e6;
    public static final int emoji_1f1f1_1f1f9=0x7f0802e7;
    public static final int emoji_1f1f1_1f1fa=0x7f0802e8;
    public static final int emoji_1f1f1_1f1fb=0x7f0802e9;
    public static final int emoji_1f1f1_1f1fe=0x7f0802ea;
    public static final int emoji_1f1f2_1f1e6=0x7f0802eb;
    public static final int emoji_1f1f2_1f1e8=0x7f0802ec;
    public static final int emoji_1f1f2_1f1e9=0x7f0802ed;
    public static final int emoji_1f1f2_1f1ea=0x7f0802ee;
    public static final int emoji_1f1f2_1f1eb=0x7f0802ef;
    public static final int emoji_1f1f2_1f1ec=0x7f0802f0;
    public static final int emoji_1f1f2_1f1ed=0x7f0802f1;
    public static final int emoji_1f1f2_1f1f0=0x7f0802f2;
    public static final int emoji_1f1f2_1f1f1=0x7f0802f3;
    public static final int emoji_1f1f2_1f1f2=0x7f0802f4;
    public static final int emoji_1f1f2_1f1f3=0x7f0802f5;
    public static final int emoji_1f1f2_1f1f4=0x7f0802f6;
    public static final int emoji_1f1f2_1f1f5=0x7f0802f7;
    public static final int emoji_1f1f2_1f1f6=0x7f0802f8;
    public static final int emoji_1f1f2_1f1f7=0x7f0802f9;
    public static final int emoji_1f1f2_1f1f8=0x7f0802fa;
    public static final int emoji_1f1f2_1f1f9=0x7f0802fb;
    public static final int emoji_1f1f2_1f1fa=0x7f0802fc;
    public static final int emoji_1f1f2_1f1fb=0x7f0802fd;
    public static final int emoji_1f1f2_1f1fc=0x7f0802fe;
    public static final int emoji_1f1f2_1f1fd=0x7f0802ff;
    public static final int emoji_1f1f2_1f1fe=0x7f080300;
    public static final int emoji_1f1f2_1f1ff=0x7f080301;
    public static final int emoji_1f1f3_1f1e6=0x7f080302;
    public static final int emoji_1f1f3_1f1e8=0x7f080303;
    public static final int emoji_1f1f3_1f1ea=0x7f080304;
    public static final int emoji_1f1f3_1f1eb=0x7f080305;
    public static final int emoji_1f1f3_1f1ec=0x7f080306;
    public static final int emoji_1f1f3_1f1ee=0x7f080307;
    public static final int emoji_1f1f3_1f1f1=0x7f080308;
    public static final int emoji_1f1f3_1f1f4=0x7f080309;
    public static final int emoji_1f1f3_1f1f5=0x7f08030a;
    public static final int emoji_1f1f3_1f1f7=0x7f08030b;
    public static final int emoji_1f1f3_1f1fa=0x7f08030c;
    public static final int emoji_1f1f3_1f1ff=0x7f08030d;
    public static final int emoji_1f1f4_1f1f2=0x7f08030e;
    public static final int emoji_1f1f5_1f1e6=0x7f08030f;
    public static final int emoji_1f1f5_1f1ea=0x7f080310;
    public static final int emoji_1f1f5_1f1eb=0x7f080311;
    public static final int emoji_1f1f5_1f1ec=0x7f080312;
    public static final int emoji_1f1f5_1f1ed=0x7f080313;
    public static final int emoji_1f1f5_1f1f0=0x7f080314;
    public static final int emoji_1f1f5_1f1f1=0x7f080315;
    public static final int emoji_1f1f5_1f1f2=0x7f080316;
    public static final int emoji_1f1f5_1f1f3=0x7f080317;
    public static final int emoji_1f1f5_1f1f7=0x7f080318;
    public static final int emoji_1f1f5_1f1f8=0x7f080319;
    public static final int emoji_1f1f5_1f1f9=0x7f08031a;
    public static final int emoji_1f1f5_1f1fc=0x7f08031b;
    public static final int emoji_1f1f5_1f1fe=0x7f08031c;
    /**
     * A first group with a single second group still takes exactly one entry, 0x31d, between
     * emoji_1f1f5_1f1fe (0x31c) and emoji_1f1f7_1f1ea (0x31e). A jump in the spelled groups leaves
     * no hole in the IDs.
     */
    public static final int emoji_1f1f6_1f1e6=0x7f08031d;
    public static final int emoji_1f1f7_1f1ea=0x7f08031e;
    public static final int emoji_1f1f7_1f1f4=0x7f08031f;
    public static final int emoji_1f1f7_1f1f8=0x7f080320;
    public static final int emoji_1f1f7_1f1fa=0x7f080321;
    public static final int emoji_1f1f7_1f1fc=0x7f080322;
    public static final int emoji_1f1f8_1f1e6=0x7f080323;
    public static final int emoji_1f1f8_1f1e7=0x7f080324;
    public static final int emoji_1f1f8_1f1e8=0x7f080325;
    public static final int emoji_1f1f8_1f1e9=0x7f080326;
    public static final int emoji_1f1f8_1f1ea=0x7f080327;
    public static final int emoji_1f1f8_1f1ec=0x7f080328;
    public static final int emoji_1f1f8_1f1ed=0x7f080329;
    public static final int emoji_1f1f8_1f1ee=0x7f08032a;
    public static final int emoji_1f1f8_1f1ef=0x7f08032b;
    public static final int emoji_1f1f8_1f1f0=0x7f08032c;
    public static final int emoji_1f1f8_1f1f1=0x7f08032d;
    public static final int emoji_1f1f8_1f1f2=0x7f08032e;
    public static final int emoji_1f1f8_1f1f3=0x7f08032f;
    public static final int emoji_1f1f8_1f1f4=0x7f080330;
    public static final int emoji_1f1f8_1f1f7=0x7f080331;
    public static final int emoji_1f1f8_1f1f8=0x7f080332;
    public static final int emoji_1f1f8_1f1f9=0x7f080333;
    public static final int emoji_1f1f8_1f1fb=0x7f080334;
    public static final int emoji_1f1f8_1f1fd=0x7f080335;
    public static final int emoji_1f1f8_1f1fe=0x7f080336;
    public static final int emoji_1f1f8_1f1ff=0x7f080337;
    public static final int emoji_1f1f9_1f1e6=0x7f080338;
    public static final int emoji_1f1f9_1f1e8=0x7f080339;
    public static final int emoji_1f1f9_1f1e9=0x7f08033a;
    public static final int emoji_1f1f9_1f1eb=0x7f08033b;
    public static final int emoji_1f1f9_1f1ec=0x7f08033c;
    public static final int emoji_1f1f9_1f1ed=0x7f08033d;
    public static final int emoji_1f1f9_1f1ef=0x7f08033e;
    public static final int emoji_1f1f9_1f1f0=0x7f08033f;
    public static final int emoji_1f1f9_1f1f1=0x7f080340;
    public static final int emoji_1f1f9_1f1f2=0x7f080341;
    public static final int emoji_1f1f9_1f1f3=0x7f080342;
    public static final int emoji_1f1f9_1f1f4=0x7f080343;
    public static final int emoji_1f1f9_1f1f7=0x7f080344;
    public static final int emoji_1f1f9_1f1f9=0x7f080345;
    public static final int emoji_1f1f9_1f1fb=0x7f080346;
    public static final int emoji_1f1f9_1f1fc=0x7f080347;
    public static final int emoji_1f1f9_1f1ff=0x7f080348;
    public static final int emoji_1f1fa_1f1e6=0x7f080349;
    public static final int emoji_1f1fa_1f1ec=0x7f08034a;
    public static final int emoji_1f1fa_1f1f2=0x7f08034b;
    public static final int emoji_1f1fa_1f1f8=0x7f08034c;
    public static final int emoji_1f1fa_1f1fe=0x7f08034d;
    public static final int emoji_1f1fa_1f1ff=0x7f08034e;
    public static final int emoji_1f1fb_1f1e6=0x7f08034f;
    public static final int emoji_1f1fb_1f1e8=0x7f080350;
    public static final int emoji_1f1fb_1f1ea=0x7f080351;
    public static final int emoji_1f1fb_1f1ec=0x7f080352;
    public static final int emoji_1f1fb_1f1ee=0x7f080353;
    public static final int emoji_1f1fb_1f1f3=0x7f080354;
    public static final int emoji_1f1fb_1f1fa=0x7f080355;
    public static final int emoji_1f1fc_1f1eb=0x7f080356;
    public static final int emoji_1f1fc_1f1f8=0x7f080357;
    public static final int emoji_1f1fd_1f1f0=0x7f080358;
    public static final int emoji_1f1fe_1f1ea=0x7f080359;
    public static final int emoji_1f1fe_1f1f9=0x7f08035a;
    public static final int emoji_1f1ff_1f1e6=0x7f08035b;
    public static final int emoji_1f1ff_1f1f2=0x7f08035c;
    public static final int emoji_1f1ff_1f1fc=0x7f08035d;
    /**
     * emoji_1f201 at 0x35e directly follows emoji_1f1ff_1f1fc at 0x35d. After the common
     * "emoji_1f", '2' sorts above '1', so a single-group name can come after names with two
     * groups.
     */
    public static final int emoji_1f201=0x7f08035e;
    public static final int emoji_1f202=0x7f08035f;
    public static final int emoji_1f21a=0x7f080360;
    public static final int emoji_1f22f=0x7f080361;
    public static final int emoji_1f232=0x7f080362;
    public static final int emoji_1f233=0x7f080363;
    public static final int emoji_1f234=0x7f080364;
    public static final int emoji_1f235=0x7f080365;
    public static final int emoji_1f236=0x7f080366;
    public static final int emoji_1f237=0x7f080367;
    public static final int emoji_1f238=0x7f080368;
    public static final int emoji_1f239=0x7f080369;
    public static final int emoji_1f23a=0x7f08036a;
    public static final int emoji_1f250=0x7f08036b;
    public static final int emoji_1f251=0x7f08036c;
    /**
     * emoji_1f300 is entry 0x36d = 877, decimal 2131230720 + 877 = 2131231597. The spelled digits
     * and the entry number are unrelated, which is why code has to go through the field.
     */
    public static final int emoji_1f300=0x7f08036d;
    public static final int emoji_1f301=0x7f08036e;
    public static final int emoji_1f302=0x7f08036f;
    public static final int emoji_1f303=0x7f080370;
    public static final int emoji_1f304=0x7f080371;
    public static final int emoji_1f305=0x7f080372;
    public static final int emoji_1f306=0x7f080373;
    public static final int emoji_1f307=0x7f080374;
    public static final int emoji_1f308=0x7f080375;
    public static final int emoji_1f309=0x7f080376;
    public static final int emoji_1f30a=0x7f080377;
    public static final int emoji_1f30b=0x7f080378;
    public static final int emoji_1f30c=0x7f080379;
    public static final int emoji_1f30d=0x7f08037a;
    public static final int emoji_1f30e=0x7f08037b;
    public static final int emoji_1f30f=0x7f08037c;
    public static final int emoji_1f310=0x7f08037d;
    public static final int emoji_1f311=0x7f08037e;
    public static final int emoji_1f312=0x7f08037f;
    public static final int emoji_1f313=0x7f080380;
    public static final int emoji_1f314=0x7f080381;
    public static final int emoji_1f315=0x7f080382;
    public static final int emoji_1f316=0x7f080383;
    public static final int emoji_1f317=0x7f080384;
    public static final int emoji_1f318=0x7f080385;
    public static final int emoji_1f319=0x7f080386;
    public static final int emoji_1f31a=0x7f080387;
    public static final int emoji_1f31b=0x7f080388;
    public static final int emoji_1f31c=0x7f080389;
    public static final int emoji_1f31d=0x7f08038a;
    public static final int emoji_1f31e=0x7f08038b;
    public static final int emoji_1f31f=0x7f08038c;
    public static final int emoji_1f320=0x7f08038d;
    /**
     * emoji_1f321 (0x38e) and emoji_1f324 (0x38f) are one entry apart, although their spelled
     * groups differ by three. Entries count only the names that exist, so no ID can be computed
     * from the spelled digits.
     */
    public static final int emoji_1f321=0x7f08038e;
    public static final int emoji_1f324=0x7f08038f;
    public static final int emoji_1f325=0x7f080390;
    public static final int emoji_1f326=0x7f080391;
    public static final int emoji_1f327=0x7f080392;
    public static final int emoji_1f328=0x7f080393;
    public static final int emoji_1f329=0x7f080394;
    public static final int emoji_1f32a=0x7f080395;
    public static final int emoji_1f32b=0x7f080396;
    public static final int emoji_1f32c=0x7f080397;
    public static final int emoji_1f32d=0x7f080398;
    public static final int emoji_1f32e=0x7f080399;
    public static final int emoji_1f32f=0x7f08039a;
    public static final int emoji_1f330=0x7f08039b;
    public static final int emoji_1f331=0x7f08039c;
    public static final int emoji_1f332=0x7f08039d;
    public static final int emoji_1f333=0x7f08039e;
    public static final int emoji_1f334=0x7f08039f;
    public static final int emoji_1f335=0x7f0803a0;
    public static final int emoji_1f336=0x7f0803a1;
    public static final int emoji_1f337=0x7f0803a2;
    public static final int emoji_1f338=0x7f0803a3;
    public static final int emoji_1f339=0x7f0803a4;
    public static final int emoji_1f33a=0x7f0803a5;
    public static final int emoji_1f33b=0x7f0803a6;
    public static final int emoji_1f33c=0x7f0803a7;
    public static final int emoji_1f33d=0x7f0803a8;
    public static final int emoji_1f33e=0x7f0803a9;
    public static final int emoji_1f33f=0x7f0803aa;
    public static final int emoji_1f340=0x7f0803ab;
    public static final int emoji_1f341=0x7f0803ac;
    public static final int emoji_1f342=0x7f0803ad;
    public static final int emoji_1f343=0x7f0803ae;
    public static final int emoji_1f344=0x7f0803af;
    public static final int emoji_1f345=0x7f0803b0;
    public static final int emoji_1f346=0x7f0803b1;
    public static final int emoji_1f347=0x7f0803b2;
    public static final int emoji_1f348=0x7f0803b3;
    public static final int emoji_1f349=0x7f0803b4;
    public static final int emoji_1f34a=0x7f0803b5;
    public static final int emoji_1f34b=0x7f0803b6;
    public static final int emoji_1f34c=0x7f0803b7;
    public static final int emoji_1f34d=0x7f0803b8;
    public static final int emoji_1f34e=0x7f0803b9;
    public static final int emoji_1f34f=0x7f0803ba;
    public static final int emoji_1f350=0x7f0803bb;
    public static final int emoji_1f351=0x7f0803bc;
    public static final int emoji_1f352=0x7f0803bd;
    public static final int emoji_1f353=0x7f0803be;
    public static final int emoji_1f354=0x7f0803bf;
    public static final int emoji_1f355=0x7f0803c0;
    public static final int emoji_1f356=0x7f0803c1;
    public static final int emoji_1f357=0x7f0803c2;
    public static final int emoji_1f358=0x7f0803c3;
    public static final int emoji_1f359=0x7f0803c4;
    public static final int emoji_1f35a=0x7f0803c5;
    public static final int emoji_1f35b=0x7f0803c6;
    public static final int emoji_1f35c=0x7f0803c7;
    public static final int emoji_1f35d=0x7f0803c8;
    public static final int emoji_1f35e=0x7f0803c9;
    public static final int emoji_1f35f=0x7f0803ca;
    public static final int emoji_1f360=0x7f0803cb;
    public static final int emoji_1f361=0x7f0803cc;
    public static final int emoji_1f362=0x7f0803cd;
    public static final int emoji_1f363=0x7f0803ce;
    public static final int emoji_1f364=0x7f0803cf;
    public static final int emoji_1f365=0x7f0803d0;
    public static final int emoji_1f366=0x7f0803d1;
    public static final int emoji_1f367=0x7f0803d2;
    public static final int emoji_1f368=0x7f0803d3;
    public static final int emoji_1f369=0x7f0803d4;
    public static final int emoji_1f36a=0x7f0803d5;
    public static final int emoji_1f36b=0x7f0803d6;
    public static final int emoji_1f36c=0x7f0803d7;
    public static final int emoji_1f36d=0x7f0803d8;
    public static final int emoji_1f36e=0x7f0803d9;
    public static final int emoji_1f36f=0x7f0803da;
    public static final int emoji_1f370=0x7f0803db;
    public static final int emoji_1f371=0x7f0803dc;
    public static final int emoji_1f372=0x7f0803dd;
    public static final int emoji_1f373=0x7f0803de;
    public static final int emoji_1f374=0x7f0803df;
    public static final int emoji_1f375=0x7f0803e0;
    public static final int emoji_1f376=0x7f0803e1;
    public static final int emoji_1f377=0x7f0803e2;
    public static final int emoji_1f378=0x7f0803e3;
    public static final int emoji_1f379=0x7f0803e4;
    public static final int emoji_1f37a=0x7f0803e5;
    public static final int emoji_1f37b=0x7f0803e6;
    public static final int emoji_1f37c=0x7f0803e7;
    public static final int emoji_1f37d=0x7f0803e8;
    public static final int emoji_1f37e=0x7f0803e9;
    public static final int emoji_1f37f=0x7f0803ea;
    public static final int emoji_1f380=0x7f0803eb;
    public static final int emoji_1f381=0x7f0803ec;
    public static final int emoji_1f382=0x7f0803ed;
    public static final int emoji_1f383=0x7f0803ee;
    public static final int emoji_1f384=0x7f0803ef;
    public static final int emoji_1f385=0x7f0803f0;
    /**
     * The suffixed names extend emoji_1f385 (0x3f0) and take 0x3f1 to 0x3f5, before emoji_1f386 at
     * 0x3f6. The shorter base name sorts first, and "1f385_" still differs from "1f386" at its
     * fifth hex digit ('5' < '6').
     */
    public static final int emoji_1f385_1f3fb=0x7f0803f1;
    public static final int emoji_1f385_1f3fc=0x7f0803f2;
    public static final int emoji_1f385_1f3fd=0x7f0803f3;
    public static final int emoji_1f385_1f3fe=0x7f0803f4;
    public static final int emoji_1f385_1f3ff=0x7f0803f5;
    public static final int emoji_1f386=0x7f0803f6;
    public static final int emoji_1f387=0x7f0803f7;
    public static final int emoji_1f388=0x7f0803f8;
    public static final int emoji_1f389=0x7f0803f9;
    public static final int emoji_1f38a=0x7f0803fa;
    public static final int emoji_1f38b=0x7f0803fb;
    public static final int emoji_1f38c=0x7f0803fc;
    public static final int emoji_1f38d=0x7f0803fd;
    public static final int emoji_1f38e=0x7f0803fe;
    public static final int emoji_1f38f=0x7f0803ff;
    public static final int emoji_1f390=0x7f080400;
    public static final int emoji_1f391=0x7f080401;
    public static final int emoji_1f392=0x7f080402;
    public static final int emoji_1f393=0x7f080403;
    /**
     * emoji_1f393 (0x403) is followed directly by emoji_1f396 (0x404). The listing has no name for
     * the digits in between, and the IDs stay dense across the jump.
     */
    public static final int emoji_1f396=0x7f080404;
    public static final int emoji_1f397=0x7f080405;
    public static final int emoji_1f399=0x7f080406;
    public static final int emoji_1f39a=0x7f080407;
    public static final int emoji_1f39b=0x7f080408;
    public static final int emoji_1f39e=0x7f080409;
    public static final int emoji_1f39f=0x7f08040a;
    public static final int emoji_1f3a0=0x7f08040b;
    public static final int emoji_1f3a1=0x7f08040c;
    public static final int emoji_1f3a2=0x7f08040d;
    public static final int emoji_1f3a3=0x7f08040e;
    public static final int emoji_1f3a4=0x7f08040f;
    public static final int emoji_1f3a5=0x7f080410;
    public static final int emoji_1f3a6=0x7f080411;
    public static final int emoji_1f3a7=0x7f080412;
    public static final int emoji_1f3a8=0x7f080413;
    public static final int emoji_1f3a9=0x7f080414;
    public static final int emoji_1f3aa=0x7f080415;
    public static final int emoji_1f3ab=0x7f080416;
    public static final int emoji_1f3ac=0x7f080417;
    public static final int emoji_1f3ad=0x7f080418;
    public static final int emoji_1f3ae=0x7f080419;
    public static final int emoji_1f3af=0x7f08041a;
    public static final int emoji_1f3b0=0x7f08041b;
    public static final int emoji_1f3b1=0x7f08041c;
    public static final int emoji_1f3b2=0x7f08041d;
    public static final int emoji_1f3b3=0x7f08041e;
    public static final int emoji_1f3b4=0x7f08041f;
    public static final int emoji_1f3b5=0x7f080420;
    public static final int emoji_1f3b6=0x7f080421;
    public static final int emoji_1f3b7=0x7f080422;
    public static final int emoji_1f3b8=0x7f080423;
    public static final int emoji_1f3b9=0x7f080424;
    public static final int emoji_1f3ba=0x7f080425;
    public static final int emoji_1f3bb=0x7f080426;
    public static final int emoji_1f3bc=0x7f080427;
    public static final int emoji_1f3bd=0x7f080428;
    public static final int emoji_1f3be=0x7f080429;
    public static final int emoji_1f3bf=0x7f08042a;
    public static final int emoji_1f3c0=0x7f08042b;
    public static final int emoji_1f3c1=0x7f08042c;
    public static final int emoji_1f3c2=0x7f08042d;
    public static final int emoji_1f3c3=0x7f08042e;
    /**
     * The base emoji_1f3c3 is at 0x42e, and its five suffixed forms take 0x42f to 0x433. Since
     * 0x433 - 0x42e = 5, the base plus its variants occupy six consecutive entries, with the base
     * lowest.
     */
    public static final int emoji_1f3c3_1f3fb=0x7f08042f;
    public static final int emoji_1f3c3_1f3fc=0x7f080430;
    public static final int emoji_1f3c3_1f3fd=0x7f080431;
    public static final int emoji_1f3c3_1f3fe=0x7f080432;
    public static final int emoji_1f3c3_1f3ff=0x7f080433;
    public static final int emoji_1f3c4=0x7f080434;
    /**
     * Entry 0x435 = 1077 equals 2131230720 + 1077 = 2131231797 in the decimal form the block below
     * uses for its initializers.
     */
    public static final int emoji_1f3c4_1f3fb=0x7f080435;


    /**
     * This file shows part of the R.drawable class, a generated holder of drawable resource IDs.
     * This part declares the integer IDs for the emoji drawable resources.
     */
    public static final int emoji_1f645 = 2131232540;
    /**
     * This block writes IDs in decimal. 2131232541 - 2131230720 = 1821 = 0x71d, so the value
     * equals 0x7f08071d. That is one above emoji_1f645 (2131232540 = 0x7f08071c) and carries the
     * same 0x7f08 prefix as every hex field.
     */
    public static final int emoji_1f645_1f3fb = 2131232541;
    public static final int emoji_1f645_1f3fc = 2131232542;
    public static final int emoji_1f645_1f3fd = 2131232543;
    public static final int emoji_1f645_1f3fe = 2131232544;
    public static final int emoji_1f645_1f3ff = 2131232545;
    /**
     * emoji_1f644 = 2131232539 is one below emoji_1f645, even though it is declared after the
     * 1f645 group. Declaration order has no effect on a static final int's value, and this block
     * does not follow value order.
     */
    public static final int emoji_1f644 = 2131232539;
    public static final int emoji_1f643 = 2131232538;
    public static final int emoji_1f642 = 2131232537;
    public static final int emoji_1f641 = 2131232536;
    public static final int emoji_1f640 = 2131232535;
    /**
     * emoji_1f63e (2131232533) is declared before emoji_1f63f (…534) but after emoji_1f640 (…535).
     * The values still rise with the spelled digits, so neighbours are found by sorting on value,
     * not by line.
     */
    public static final int emoji_1f63e = 2131232533;
    public static final int emoji_1f63f = 2131232534;
    public static final int emoji_1f63c = 2131232531;
    public static final int emoji_1f63d = 2131232532;
    public static final int emoji_1f638 = 2131232527;
    public static final int emoji_1f639 = 2131232528;
    public static final int emoji_1f63a = 2131232529;
    public static final int emoji_1f63b = 2131232530;
    /**
     * emoji_1f630 = 2131232519 and emoji_1f637 = 2131232526 differ by 7. That matches the six
     * names 1f631 to 1f636, which take the entries between them and are declared elsewhere in this
     * block.
     */
    public static final int emoji_1f630 = 2131232519;
    public static final int emoji_1f637 = 2131232526;
    public static final int emoji_1f636 = 2131232525;
    public static final int emoji_1f635 = 2131232524;
    public static final int emoji_1f62f = 2131232518;
    public static final int emoji_1f62e = 2131232517;
    public static final int emoji_1f631 = 2131232520;
    public static final int emoji_1f632 = 2131232521;
    public static final int emoji_1f633 = 2131232522;
    public static final int emoji_1f620 = 2131232503;
    public static final int emoji_1f621 = 2131232504;
    public static final int emoji_1f622 = 2131232505;
    public static final int emoji_1f623 = 2131232506;
    public static final int emoji_1f61e = 2131232501;
    public static final int emoji_1f61f = 2131232502;
    public static final int emoji_1f624 = 2131232507;
    public static final int emoji_1f625 = 2131232508;
    public static final int emoji_1f626 = 2131232509;
    public static final int emoji_1f627 = 2131232510;
    public static final int emoji_1f628 = 2131232511;
    public static final int emoji_1f629 = 2131232512;
    public static final int emoji_1f62a = 2131232513;
    /**
     * emoji_1f634 = 2131232523 fills the slot between emoji_1f633 (…522) and emoji_1f635 (…524),
     * although it is declared among the 1f62x names. Only the value places the resource.
     */
    public static final int emoji_1f634 = 2131232523;
    public static final int emoji_1f62b = 2131232514;
    public static final int emoji_1f62c = 2131232515;
    public static final int emoji_1f62d = 2131232516;
    public static final int emoji_1f61a = 2131232497;
    public static final int emoji_1f61b = 2131232498;
    public static final int emoji_1f61c = 2131232499;
    public static final int emoji_1f61d = 2131232500;
    public static final int emoji_1f618 = 2131232495;
    public static final int emoji_1f619 = 2131232496;
    public static final int emoji_1f616 = 2131232493;
    public static final int emoji_1f617 = 2131232494;
    public static final int emoji_1f612 = 2131232489;
    public static final int emoji_1f613 = 2131232490;
    public static final int emoji_1f614 = 2131232491;
    public static final int emoji_1f615 = 2131232492;
    public static final int emoji_1f60a = 2131232481;
    public static final int emoji_1f60b = 2131232482;
    public static final int emoji_1f60c = 2131232483;
    public static final int emoji_1f60d = 2131232484;
    public static final int emoji_1f60e = 2131232485;
    public static final int emoji_1f60f = 2131232486;
    public static final int emoji_1f610 = 2131232487;
    public static final int emoji_1f611 = 2131232488;
    public static final int emoji_1f608 = 2131232479;
    public static final int emoji_1f609 = 2131232480;
    public static final int emoji_1f604 = 2131232475;
    public static final int emoji_1f605 = 2131232476;
    public static final int emoji_1f606 = 2131232477;
    public static final int emoji_1f607 = 2131232478;
    public static final int emoji_1f602 = 2131232473;
    public static final int emoji_1f603 = 2131232474;
    /**
     * emoji_1f600 = 2131232471. Subtracting 2131230720 gives entry 1751 = 0x6d7, so in hex the ID
     * is 0x7f0806d7.
     */
    public static final int emoji_1f600 = 2131232471;
    public static final int emoji_1f601 = 2131232472;
    public static final int emoji_1f5ff = 2131232470;
    public static final int emoji_1f5fe = 2131232469;
    public static final int emoji_1f5fd = 2131232468;
    public static final int emoji_1f5fc = 2131232467;
    public static final int emoji_1f5fb = 2131232466;
    /**
     * emoji_1f4ff = 2131232321 is declared among the 1f5fx names. Its value, though, sits between
     * emoji_1f4fd (…320) and emoji_1f500 (…322), which is where its spelling places it.
     */
    public static final int emoji_1f4ff = 2131232321;
    public static final int emoji_1f5fa = 2131232465;
    public static final int emoji_1f5f3 = 2131232464;
    public static final int emoji_1f5ef = 2131232463;
    public static final int emoji_1f5e8 = 2131232462;
    public static final int emoji_1f5e3 = 2131232461;
    public static final int emoji_1f5e1 = 2131232460;
    public static final int emoji_1f5de = 2131232459;
    public static final int emoji_1f5dd = 2131232458;
    public static final int emoji_1f5dc = 2131232457;
    public static final int emoji_1f5d3 = 2131232456;
    public static final int emoji_1f5d2 = 2131232455;
    public static final int emoji_1f5d1 = 2131232454;
    public static final int emoji_1f5c4 = 2131232453;
    public static final int emoji_1f5c3 = 2131232452;
    public static final int emoji_1f5c2 = 2131232451;
    public static final int emoji_1f5bc = 2131232450;
    public static final int emoji_1f5b2 = 2131232449;
    public static final int emoji_1f5b1 = 2131232448;
    public static final int emoji_1f5a8 = 2131232447;
    public static final int emoji_1f5a5 = 2131232446;
    /**
     * Here the variants are declared from _1f3ff downward. _1f3ff is 2131232445 and the base
     * emoji_1f596 is 2131232440, five below, so base and variants still take six consecutive
     * entries with the base lowest.
     */
    public static final int emoji_1f596_1f3ff = 2131232445;
    public static final int emoji_1f596_1f3fe = 2131232444;
    public static final int emoji_1f596_1f3fd = 2131232443;
    public static final int emoji_1f596_1f3fc = 2131232442;
    public static final int emoji_1f596_1f3fb = 2131232441;
    public static final int emoji_1f596 = 2131232440;
    public static final int emoji_1f595_1f3ff = 2131232439;
    public static final int emoji_1f595_1f3fe = 2131232438;
    public static final int emoji_1f595_1f3fd = 2131232437;
    public static final int emoji_1f595_1f3fc = 2131232436;
    public static final int emoji_1f595_1f3fb = 2131232435;
    public static final int emoji_1f595 = 2131232434;
    public static final int emoji_1f590_1f3ff = 2131232433;
    public static final int emoji_1f590_1f3fe = 2131232432;
    public static final int emoji_1f590_1f3fd = 2131232431;
    public static final int emoji_1f590_1f3fc = 2131232430;
    public static final int emoji_1f590_1f3fb = 2131232429;
    public static final int emoji_1f590 = 2131232428;
    public static final int emoji_1f58d = 2131232427;
    public static final int emoji_1f58c = 2131232426;
    public static final int emoji_1f58b = 2131232425;
    public static final int emoji_1f58a = 2131232424;
    public static final int emoji_1f587 = 2131232423;
    public static final int emoji_1f579 = 2131232422;
    public static final int emoji_1f578 = 2131232421;
    public static final int emoji_1f577 = 2131232420;
    public static final int emoji_1f576 = 2131232419;
    public static final int emoji_1f575 = 2131232418;
    public static final int emoji_1f574 = 2131232417;
    public static final int emoji_1f573 = 2131232416;
    public static final int emoji_1f570 = 2131232415;
    public static final int emoji_1f56f = 2131232414;
    public static final int emoji_1f567 = 2131232413;
    public static final int emoji_1f566 = 2131232412;
    public static final int emoji_1f565 = 2131232411;
    public static final int emoji_1f564 = 2131232410;
    public static final int emoji_1f563 = 2131232409;
    public static final int emoji_1f562 = 2131232408;
    public static final int emoji_1f561 = 2131232407;
    public static final int emoji_1f560 = 2131232406;
    public static final int emoji_1f55f = 2131232405;
    public static final int emoji_1f55e = 2131232404;
    public static final int emoji_1f55d = 2131232403;
    public static final int emoji_1f55c = 2131232402;
    public static final int emoji_1f55b = 2131232401;
    public static final int emoji_1f55a = 2131232400;
    public static final int emoji_1f559 = 2131232399;
    public static final int emoji_1f558 = 2131232398;
    public static final int emoji_1f557 = 2131232397;
    public static final int emoji_1f556 = 2131232396;
    public static final int emoji_1f555 = 2131232395;
    public static final int emoji_1f554 = 2131232394;
    public static final int emoji_1f553 = 2131232393;
    public static final int emoji_1f552 = 2131232392;
    public static final int emoji_1f551 = 2131232391;
    /**
     * emoji_1f550 = 2131232390 heads a run up to emoji_1f567 = 2131232413. The difference is 23,
     * plus one, giving 24 consecutive entries for the 24 names spelled 1f550 through 1f567.
     */
    public static final int emoji_1f550 = 2131232390;
    public static final int emoji_1f54e = 2131232389;
    public static final int emoji_1f54d = 2131232388;
    public static final int emoji_1f54c = 2131232387;
    public static final int emoji_1f54b = 2131232386;
    public static final int emoji_1f54a = 2131232385;
    public static final int emoji_1f549 = 2131232384;
    public static final int emoji_1f53d = 2131232383;
    public static final int emoji_1f53c = 2131232382;
    public static final int emoji_1f53b = 2131232381;
    public static final int emoji_1f53a = 2131232380;
    public static final int emoji_1f539 = 2131232379;
    public static final int emoji_1f538 = 2131232378;
    public static final int emoji_1f537 = 2131232377;
    public static final int emoji_1f536 = 2131232376;
    public static final int emoji_1f535 = 2131232375;
    public static final int emoji_1f534 = 2131232374;
    public static final int emoji_1f533 = 2131232373;
    public static final int emoji_1f532 = 2131232372;
    public static final int emoji_1f531 = 2131232371;
    public static final int emoji_1f530 = 2131232370;
    public static final int emoji_1f52f = 2131232369;
    public static final int emoji_1f52e = 2131232368;
    public static final int emoji_1f52d = 2131232367;
    public static final int emoji_1f52c = 2131232366;
    public static final int emoji_1f52b = 2131232365;
    public static final int emoji_1f52a = 2131232364;
    public static final int emoji_1f529 = 2131232363;
    public static final int emoji_1f528 = 2131232362;
    public static final int emoji_1f527 = 2131232361;
    public static final int emoji_1f526 = 2131232360;
    public static final int emoji_1f525 = 2131232359;
    public static final int emoji_1f524 = 2131232358;
    public static final int emoji_1f523 = 2131232357;
    public static final int emoji_1f522 = 2131232356;
    public static final int emoji_1f521 = 2131232355;
    public static final int emoji_1f520 = 2131232354;
    public static final int emoji_1f51f = 2131232353;
    public static final int emoji_1f51e = 2131232352;
    public static final int emoji_1f51d = 2131232351;
    public static final int emoji_1f51c = 2131232350;
    public static final int emoji_1f51b = 2131232349;
    public static final int emoji_1f51a = 2131232348;
    public static final int emoji_1f519 = 2131232347;
    public static final int emoji_1f518 = 2131232346;
    public static final int emoji_1f517 = 2131232345;
    public static final int emoji_1f516 = 2131232344;
    public static final int emoji_1f515 = 2131232343;
    public static final int emoji_1f514 = 2131232342;
    public static final int emoji_1f513 = 2131232341;
    public static final int emoji_1f512 = 2131232340;
    public static final int emoji_1f511 = 2131232339;
    public static final int emoji_1f510 = 2131232338;
    public static final int emoji_1f50f = 2131232337;
    public static final int emoji_1f50e = 2131232336;
    public static final int emoji_1f50d = 2131232335;
    public static final int emoji_1f50c = 2131232334;
    public static final int emoji_1f50b = 2131232333;
    public static final int emoji_1f50a = 2131232332;
    public static final int emoji_1f509 = 2131232331;
    public static final int emoji_1f508 = 2131232330;
    public static final int emoji_1f507 = 2131232329;
    public static final int emoji_1f506 = 2131232328;
    public static final int emoji_1f505 = 2131232327;
    public static final int emoji_1f504 = 2131232326;
    public static final int emoji_1f503 = 2131232325;
    public static final int emoji_1f502 = 2131232324;
    public static final int emoji_1f501 = 2131232323;
    /**
     * emoji_1f500 = 2131232322 continues one above emoji_1f4ff (…321), even though the spelling
     * jumps from the 1f4 group to the 1f5 group.
     */
    public static final int emoji_1f500 = 2131232322;
    public static final int emoji_1f4fd = 2131232320;
    public static final int emoji_1f4fc = 2131232319;
    public static final int emoji_1f4fb = 2131232318;
    public static final int emoji_1f4fa = 2131232317;
    public static final int emoji_1f4f9 = 2131232316;
    public static final int emoji_1f4f8 = 2131232315;
    public static final int emoji_1f4f7 = 2131232314;
    public static final int emoji_1f4f6 = 2131232313;
    public static final int emoji_1f4f5 = 2131232312;
    public static final int emoji_1f4f4 = 2131232311;
    public static final int emoji_1f4f3 = 2131232310;
    public static final int emoji_1f4f2 = 2131232309;
    public static final int emoji_1f4f1 = 2131232308;
    public static final int emoji_1f4f0 = 2131232307;
    public static final int emoji_1f4ef = 2131232306;
    public static final int emoji_1f4ee = 2131232305;
    public static final int emoji_1f4ed = 2131232304;
    public static final int emoji_1f4ec = 2131232303;
    public static final int emoji_1f4eb = 2131232302;
    public static final int emoji_1f4ea = 2131232301;
    public static final int emoji_1f4e9 = 2131232300;
    public static final int emoji_1f4e8 = 2131232299;
    public static final int emoji_1f4e7 = 2131232298;
    public static final int emoji_1f4e6 = 2131232297;
    public static final int emoji_1f4e5 = 2131232296;
    public static final int emoji_1f4e4 = 2131232295;
    public static final int emoji_1f4e3 = 2131232294;
    public static final int emoji_1f4e2 = 2131232293;
    public static final int emoji_1f4e1 = 2131232292;
    public static final int emoji_1f4e0 = 2131232291;
    public static final int emoji_1f4df = 2131232290;
    public static final int emoji_1f4de = 2131232289;
    public static final int emoji_1f4dd = 2131232288;
    public static final int emoji_1f4dc = 2131232287;
    public static final int emoji_1f4db = 2131232286;
    public static final int emoji_1f4da = 2131232285;
    public static final int emoji_1f4d9 = 2131232284;
    public static final int emoji_1f4d8 = 2131232283;
    public static final int emoji_1f4d7 = 2131232282;
    public static final int emoji_1f4d6 = 2131232281;
    public static final int emoji_1f4d5 = 2131232280;
    public static final int emoji_1f4d4 = 2131232279;
    public static final int emoji_1f4d3 = 2131232278;
    public static final int emoji_1f4d2 = 2131232277;
    public static final int emoji_1f4d1 = 2131232276;
    public static final int emoji_1f4d0 = 2131232275;
    public static final int emoji_1f4cf = 2131232274;
    public static final int emoji_1f4ce = 2131232273;
    public static final int emoji_1f4cd = 2131232272;
    public static final int emoji_1f4cc = 2131232271;
    public static final int emoji_1f4cb = 2131232270;
    public static final int emoji_1f4ca = 2131232269;
    public static final int emoji_1f4c9 = 2131232268;
    public static final int emoji_1f4c8 = 2131232267;
    public static final int emoji_1f4c7 = 2131232266;
    public static final int emoji_1f4c6 = 2131232265;
    public static final int emoji_1f4c5 = 2131232264;
    public static final int emoji_1f4c4 = 2131232263;
    public static final int emoji_1f4c3 = 2131232262;
    public static final int emoji_1f4c2 = 2131232261;
    public static final int emoji_1f4c1 = 2131232260;
    public static final int emoji_1f4c0 = 2131232259;
    public static final int emoji_1f4bf = 2131232258;
    public static final int emoji_1f4be = 2131232257;
    public static final int emoji_1f4bd = 2131232256;
    public static final int emoji_1f4bc = 2131232255;
    public static final int emoji_1f4bb = 2131232254;
    public static final int emoji_1f4ba = 2131232253;
    public static final int emoji_1f4b9 = 2131232252;
    public static final int emoji_1f4b8 = 2131232251;
    public static final int emoji_1f4b7 = 2131232250;
    public static final int emoji_1f4b6 = 2131232249;
    public static final int emoji_1f4b5 = 2131232248;
    public static final int emoji_1f4b4 = 2131232247;
    public static final int emoji_1f4b3 = 2131232246;
    public static final int emoji_1f4b2 = 2131232245;
    public static final int emoji_1f4b1 = 2131232244;
    public static final int emoji_1f4b0 = 2131232243;
    public static final int emoji_1f4af = 2131232242;
    public static final int emoji_1f4ae = 2131232241;
    public static final int emoji_1f4ad = 2131232240;
    public static final int emoji_1f4ac = 2131232239;
    public static final int emoji_1f4ab = 2131232238;
    public static final int emoji_1f4aa_1f3ff = 2131232237;
    public static final int emoji_1f4aa_1f3fe = 2131232236;
    public static final int emoji_1f4aa_1f3fd = 2131232235;
    public static final int emoji_1f4aa_1f3fc = 2131232234;
    public static final int emoji_1f4aa_1f3fb = 2131232233;
    /**
     * emoji_1f4aa = 2131232232, and its variants take …233 to …237 above it. A base name sorts
     * before the names it prefixes, so the base gets the lowest of its six entries.
     */
    public static final int emoji_1f4aa = 2131232232;
    public static final int emoji_1f4a9 = 2131232231;
    public static final int emoji_1f4a8 = 2131232230;
    public static final int emoji_1f4a7 = 2131232229;
    public static final int emoji_1f4a6 = 2131232228;
    public static final int emoji_1f4a5 = 2131232227;
    public static final int emoji_1f4a4 = 2131232226;
    public static final int emoji_1f4a3 = 2131232225;
    public static final int emoji_1f4a2 = 2131232224;
    public static final int emoji_1f4a1 = 2131232223;
    public static final int emoji_1f4a0 = 2131232222;
    public static final int emoji_1f49f = 2131232221;
    public static final int emoji_1f49e = 2131232220;
    public static final int emoji_1f49d = 2131232219;
    public static final int emoji_1f49c = 2131232218;
    public static final int emoji_1f49b = 2131232217;
    public static final int emoji_1f49a = 2131232216;
    public static final int emoji_1f499 = 2131232215;
    public static final int emoji_1f498 = 2131232214;
    public static final int emoji_1f497 = 2131232213;
    public static final int emoji_1f496 = 2131232212;
    public static final int emoji_1f495 = 2131232211;
    public static final int emoji_1f494 = 2131232210;
    public static final int emoji_1f493 = 2131232209;
    public static final int emoji_1f492 = 2131232208;
    public static final int emoji_1f491 = 2131232207;
    public static final int emoji_1f490 = 2131232206;
    public static final int emoji_1f48f = 2131232205;
    public static final int emoji_1f48e = 2131232204;
    public static final int emoji_1f48d = 2131232203;
    public static final int emoji_1f48c = 2131232202;
    public static final int emoji_1f48b = 2131232201;
    public static final int emoji_1f48a = 2131232200;
    public static final int emoji_1f489 = 2131232199;
    public static final int emoji_1f488 = 2131232198;
    public static final int emoji_1f487_1f3ff = 2131232197;
    public static final int emoji_1f487_1f3fe = 2131232196;
    public static final int emoji_1f487_1f3fd = 2131232195;
    public static final int emoji_1f487_1f3fc = 2131232194;
    public static final int emoji_1f487_1f3fb = 2131232193;
    public static final int emoji_1f487 = 2131232192;
    public static final int emoji_1f486_1f3ff = 2131232191;
    public static final int emoji_1f486_1f3fe = 2131232190;
    public static final int emoji_1f486_1f3fd = 2131232189;
    public static final int emoji_1f486_1f3fc = 2131232188;
    public static final int emoji_1f486_1f3fb = 2131232187;
    public static final int emoji_1f486 = 2131232186;
    public static final int emoji_1f485_1f3ff = 2131232185;
    public static final int emoji_1f485_1f3fe = 2131232184;
    public static final int emoji_1f485_1f3fd = 2131232183;
    public static final int emoji_1f485_1f3fc = 2131232182;
    public static final int emoji_1f485_1f3fb = 2131232181;
    public static final int emoji_1f485 = 2131232180;
    public static final int emoji_1f484 = 2131232179;
    public static final int emoji_1f483_1f3ff = 2131232178;
    public static final int emoji_1f483_1f3fe = 2131232177;
    public static final int emoji_1f483_1f3fd = 2131232176;
    public static final int emoji_1f483_1f3fc = 2131232175;
    public static final int emoji_1f483_1f3fb = 2131232174;
    public static final int emoji_1f483 = 2131232173;
    public static final int emoji_1f482_1f3ff = 2131232172;
    public static final int emoji_1f482_1f3fe = 2131232171;
    public static final int emoji_1f482_1f3fd = 2131232170;
    public static final int emoji_1f482_1f3fc = 2131232169;
    public static final int emoji_1f482_1f3fb = 2131232168;
    public static final int emoji_1f482 = 2131232167;
    public static final int emoji_1f481_1f3ff = 2131232166;
    public static final int emoji_1f481_1f3fe = 2131232165;
    public static final int emoji_1f481_1f3fd = 2131232164;
    public static final int emoji_1f481_1f3fc = 2131232163;
    public static final int emoji_1f481_1f3fb = 2131232162;
    public static final int emoji_1f481 = 2131232161;
    /**
     * emoji_1f480 = 2131232160, and 2131232160 - 2131230720 = 1440 = 0x5a0, so the hex form is
     * 0x7f0805a0.
     */
    public static final int emoji_1f480 = 2131232160;
    public static final int emoji_1f47f = 2131232159;
    public static final int emoji_1f47e = 2131232158;
    public static final int emoji_1f47d = 2131232157;
    public static final int emoji_1f47c_1f3ff = 2131232156;
    public static final int emoji_1f47c_1f3fe = 2131232155;
    public static final int emoji_1f47c_1f3fd = 2131232154;
    /**
     * This is the lowest value in the decimal block: 2131232153 = 0x7f080599, since 1433 = 0x599.
     * emoji_1f47c_1f3fd just above it is 2131232154, so this block too assigns consecutive
     * entries.
     */
    public static final int emoji_1f47c_1f3fc = 2131232153;

    // Drawable resource id constants, covering emoji images and ExoPlayer control and icon resources.
  public static final int emoji_1f646 = 0x7f080722;

  /**
   * The hex form resumes here. 0x7f080723 is entry 1827. emoji_1f645_1f3ff (2131232545 =
   * 0x7f080721) and emoji_1f646 (0x7f080722) lead straight into it, so the decimal and hex blocks
   * form one unbroken numbering.
   */
  public static final int emoji_1f646_1f3fb = 0x7f080723;

  public static final int emoji_1f646_1f3fc = 0x7f080724;

  public static final int emoji_1f646_1f3fd = 0x7f080725;

  public static final int emoji_1f646_1f3fe = 0x7f080726;

  public static final int emoji_1f646_1f3ff = 0x7f080727;

  public static final int emoji_1f647 = 0x7f080728;

  public static final int emoji_1f647_1f3fb = 0x7f080729;

  public static final int emoji_1f647_1f3fc = 0x7f08072a;

  public static final int emoji_1f647_1f3fd = 0x7f08072b;

  public static final int emoji_1f647_1f3fe = 0x7f08072c;

  public static final int emoji_1f647_1f3ff = 0x7f08072d;

  /**
   * emoji_1f648 (0x72e) follows emoji_1f647_1f3ff (0x72d). Names with no suffixed forms, such as
   * 1f648 to 1f64a, take one entry each: 0x72e, 0x72f and 0x730.
   */
  public static final int emoji_1f648 = 0x7f08072e;

  public static final int emoji_1f649 = 0x7f08072f;

  public static final int emoji_1f64a = 0x7f080730;

  public static final int emoji_1f64b = 0x7f080731;

  public static final int emoji_1f64b_1f3fb = 0x7f080732;

  public static final int emoji_1f64b_1f3fc = 0x7f080733;

  public static final int emoji_1f64b_1f3fd = 0x7f080734;

  public static final int emoji_1f64b_1f3fe = 0x7f080735;

  public static final int emoji_1f64b_1f3ff = 0x7f080736;

  public static final int emoji_1f64c = 0x7f080737;

  public static final int emoji_1f64c_1f3fb = 0x7f080738;

  public static final int emoji_1f64c_1f3fc = 0x7f080739;

  public static final int emoji_1f64c_1f3fd = 0x7f08073a;

  public static final int emoji_1f64c_1f3fe = 0x7f08073b;

  public static final int emoji_1f64c_1f3ff = 0x7f08073c;

  public static final int emoji_1f64d = 0x7f08073d;

  public static final int emoji_1f64d_1f3fb = 0x7f08073e;

  public static final int emoji_1f64d_1f3fc = 0x7f08073f;

  public static final int emoji_1f64d_1f3fd = 0x7f080740;

  public static final int emoji_1f64d_1f3fe = 0x7f080741;

  public static final int emoji_1f64d_1f3ff = 0x7f080742;

  public static final int emoji_1f64e = 0x7f080743;

  public static final int emoji_1f64e_1f3fb = 0x7f080744;

  public static final int emoji_1f64e_1f3fc = 0x7f080745;

  public static final int emoji_1f64e_1f3fd = 0x7f080746;

  public static final int emoji_1f64e_1f3fe = 0x7f080747;

  public static final int emoji_1f64e_1f3ff = 0x7f080748;

  public static final int emoji_1f64f = 0x7f080749;

  public static final int emoji_1f64f_1f3fb = 0x7f08074a;

  public static final int emoji_1f64f_1f3fc = 0x7f08074b;

  public static final int emoji_1f64f_1f3fd = 0x7f08074c;

  public static final int emoji_1f64f_1f3fe = 0x7f08074d;

  public static final int emoji_1f64f_1f3ff = 0x7f08074e;

  /**
   * emoji_1f680 (0x74f) follows emoji_1f64f_1f3ff (0x74e) with no free entry, although the spelled
   * digits jump from 64f to 680.
   */
  public static final int emoji_1f680 = 0x7f08074f;

  public static final int emoji_1f681 = 0x7f080750;

  public static final int emoji_1f682 = 0x7f080751;

  public static final int emoji_1f683 = 0x7f080752;

  public static final int emoji_1f684 = 0x7f080753;

  public static final int emoji_1f685 = 0x7f080754;

  public static final int emoji_1f686 = 0x7f080755;

  public static final int emoji_1f687 = 0x7f080756;

  public static final int emoji_1f688 = 0x7f080757;

  public static final int emoji_1f689 = 0x7f080758;

  public static final int emoji_1f68a = 0x7f080759;

  public static final int emoji_1f68b = 0x7f08075a;

  public static final int emoji_1f68c = 0x7f08075b;

  public static final int emoji_1f68d = 0x7f08075c;

  public static final int emoji_1f68e = 0x7f08075d;

  public static final int emoji_1f68f = 0x7f08075e;

  public static final int emoji_1f690 = 0x7f08075f;

  public static final int emoji_1f691 = 0x7f080760;

  public static final int emoji_1f692 = 0x7f080761;

  public static final int emoji_1f693 = 0x7f080762;

  public static final int emoji_1f694 = 0x7f080763;

  public static final int emoji_1f695 = 0x7f080764;

  public static final int emoji_1f696 = 0x7f080765;

  public static final int emoji_1f697 = 0x7f080766;

  public static final int emoji_1f698 = 0x7f080767;

  public static final int emoji_1f699 = 0x7f080768;

  public static final int emoji_1f69a = 0x7f080769;

  public static final int emoji_1f69b = 0x7f08076a;

  public static final int emoji_1f69c = 0x7f08076b;

  public static final int emoji_1f69d = 0x7f08076c;

  public static final int emoji_1f69e = 0x7f08076d;

  public static final int emoji_1f69f = 0x7f08076e;

  public static final int emoji_1f6a0 = 0x7f08076f;

  public static final int emoji_1f6a1 = 0x7f080770;

  public static final int emoji_1f6a2 = 0x7f080771;

  /**
   * emoji_1f6a2 is 0x771 and emoji_1f6a4 is 0x778. The six entries strictly between them, 0x772 to
   * 0x777, all belong to 1f6a3 and its five suffixed forms.
   */
  public static final int emoji_1f6a3 = 0x7f080772;

  public static final int emoji_1f6a3_1f3fb = 0x7f080773;

  public static final int emoji_1f6a3_1f3fc = 0x7f080774;

  public static final int emoji_1f6a3_1f3fd = 0x7f080775;

  public static final int emoji_1f6a3_1f3fe = 0x7f080776;

  public static final int emoji_1f6a3_1f3ff = 0x7f080777;

  public static final int emoji_1f6a4 = 0x7f080778;

  public static final int emoji_1f6a5 = 0x7f080779;

  public static final int emoji_1f6a6 = 0x7f08077a;

  public static final int emoji_1f6a7 = 0x7f08077b;

  public static final int emoji_1f6a8 = 0x7f08077c;

  public static final int emoji_1f6a9 = 0x7f08077d;

  public static final int emoji_1f6aa = 0x7f08077e;

  public static final int emoji_1f6ab = 0x7f08077f;

  public static final int emoji_1f6ac = 0x7f080780;

  public static final int emoji_1f6ad = 0x7f080781;

  public static final int emoji_1f6ae = 0x7f080782;

  public static final int emoji_1f6af = 0x7f080783;

  public static final int emoji_1f6b0 = 0x7f080784;

  public static final int emoji_1f6b1 = 0x7f080785;

  public static final int emoji_1f6b2 = 0x7f080786;

  public static final int emoji_1f6b3 = 0x7f080787;

  public static final int emoji_1f6b4 = 0x7f080788;

  public static final int emoji_1f6b4_1f3fb = 0x7f080789;

  public static final int emoji_1f6b4_1f3fc = 0x7f08078a;

  public static final int emoji_1f6b4_1f3fd = 0x7f08078b;

  public static final int emoji_1f6b4_1f3fe = 0x7f08078c;

  public static final int emoji_1f6b4_1f3ff = 0x7f08078d;

  public static final int emoji_1f6b5 = 0x7f08078e;

  public static final int emoji_1f6b5_1f3fb = 0x7f08078f;

  public static final int emoji_1f6b5_1f3fc = 0x7f080790;

  public static final int emoji_1f6b5_1f3fd = 0x7f080791;

  public static final int emoji_1f6b5_1f3fe = 0x7f080792;

  public static final int emoji_1f6b5_1f3ff = 0x7f080793;

  public static final int emoji_1f6b6 = 0x7f080794;

  public static final int emoji_1f6b6_1f3fb = 0x7f080795;

  public static final int emoji_1f6b6_1f3fc = 0x7f080796;

  public static final int emoji_1f6b6_1f3fd = 0x7f080797;

  public static final int emoji_1f6b6_1f3fe = 0x7f080798;

  public static final int emoji_1f6b6_1f3ff = 0x7f080799;

  public static final int emoji_1f6b7 = 0x7f08079a;

  public static final int emoji_1f6b8 = 0x7f08079b;

  public static final int emoji_1f6b9 = 0x7f08079c;

  public static final int emoji_1f6ba = 0x7f08079d;

  public static final int emoji_1f6bb = 0x7f08079e;

  public static final int emoji_1f6bc = 0x7f08079f;

  public static final int emoji_1f6bd = 0x7f0807a0;

  public static final int emoji_1f6be = 0x7f0807a1;

  public static final int emoji_1f6bf = 0x7f0807a2;

  public static final int emoji_1f6c0 = 0x7f0807a3;

  public static final int emoji_1f6c0_1f3fb = 0x7f0807a4;

  public static final int emoji_1f6c0_1f3fc = 0x7f0807a5;

  public static final int emoji_1f6c0_1f3fd = 0x7f0807a6;

  public static final int emoji_1f6c0_1f3fe = 0x7f0807a7;

  public static final int emoji_1f6c0_1f3ff = 0x7f0807a8;

  public static final int emoji_1f6c1 = 0x7f0807a9;

  public static final int emoji_1f6c2 = 0x7f0807aa;

  public static final int emoji_1f6c3 = 0x7f0807ab;

  public static final int emoji_1f6c4 = 0x7f0807ac;

  public static final int emoji_1f6c5 = 0x7f0807ad;

  /**
   * emoji_1f6cb (0x7ae) directly follows emoji_1f6c5 (0x7ad), despite the jump in the spelled
   * digits.
   */
  public static final int emoji_1f6cb = 0x7f0807ae;

  public static final int emoji_1f6cc = 0x7f0807af;

  public static final int emoji_1f6cd = 0x7f0807b0;

  public static final int emoji_1f6ce = 0x7f0807b1;

  public static final int emoji_1f6cf = 0x7f0807b2;

  public static final int emoji_1f6d0 = 0x7f0807b3;

  public static final int emoji_1f6e0 = 0x7f0807b4;

  public static final int emoji_1f6e1 = 0x7f0807b5;

  public static final int emoji_1f6e2 = 0x7f0807b6;

  public static final int emoji_1f6e3 = 0x7f0807b7;

  public static final int emoji_1f6e4 = 0x7f0807b8;

  public static final int emoji_1f6e5 = 0x7f0807b9;

  public static final int emoji_1f6e9 = 0x7f0807ba;

  public static final int emoji_1f6eb = 0x7f0807bb;

  public static final int emoji_1f6ec = 0x7f0807bc;

  public static final int emoji_1f6f0 = 0x7f0807bd;

  public static final int emoji_1f6f3 = 0x7f0807be;

  /**
   * emoji_1f910 (0x7bf) follows emoji_1f6f3 (0x7be) because, after "emoji_1f", '9' sorts above
   * '6'.
   */
  public static final int emoji_1f910 = 0x7f0807bf;

  public static final int emoji_1f911 = 0x7f0807c0;

  public static final int emoji_1f912 = 0x7f0807c1;

  public static final int emoji_1f913 = 0x7f0807c2;

  public static final int emoji_1f914 = 0x7f0807c3;

  public static final int emoji_1f915 = 0x7f0807c4;

  public static final int emoji_1f916 = 0x7f0807c5;

  public static final int emoji_1f917 = 0x7f0807c6;

  public static final int emoji_1f918 = 0x7f0807c7;

  public static final int emoji_1f918_1f3fb = 0x7f0807c8;

  public static final int emoji_1f918_1f3fc = 0x7f0807c9;

  public static final int emoji_1f918_1f3fd = 0x7f0807ca;

  public static final int emoji_1f918_1f3fe = 0x7f0807cb;

  public static final int emoji_1f918_1f3ff = 0x7f0807cc;

  /**
   * emoji_1f980 at 0x7cd follows emoji_1f918_1f3ff at 0x7cc. The 1f918 group, with its base at
   * 0x7c7 plus five variants, ends exactly there.
   */
  public static final int emoji_1f980 = 0x7f0807cd;

  public static final int emoji_1f981 = 0x7f0807ce;

  public static final int emoji_1f982 = 0x7f0807cf;

  public static final int emoji_1f983 = 0x7f0807d0;

  public static final int emoji_1f984 = 0x7f0807d1;

  /**
   * emoji_1f9c0 at 0x7d2 is the last name starting with "emoji_1f". The following names begin with
   * "emoji_2" and so sort after it.
   */
  public static final int emoji_1f9c0 = 0x7f0807d2;

  /**
   * emoji_203c (0x7d3) comes after every emoji_1f name, although its spelled group has only four
   * digits. Text order compares '2' with '1' at the first digit and ignores length.
   */
  public static final int emoji_203c = 0x7f0807d3;

  public static final int emoji_2049 = 0x7f0807d4;

  public static final int emoji_2122 = 0x7f0807d5;

  public static final int emoji_2139 = 0x7f0807d6;

  public static final int emoji_2194 = 0x7f0807d7;

  public static final int emoji_2195 = 0x7f0807d8;

  public static final int emoji_2196 = 0x7f0807d9;

  public static final int emoji_2197 = 0x7f0807da;

  public static final int emoji_2198 = 0x7f0807db;

  public static final int emoji_2199 = 0x7f0807dc;

  public static final int emoji_21a9 = 0x7f0807dd;

  public static final int emoji_21aa = 0x7f0807de;

  public static final int emoji_231a = 0x7f0807df;

  public static final int emoji_231b = 0x7f0807e0;

  public static final int emoji_2328 = 0x7f0807e1;

  public static final int emoji_23e9 = 0x7f0807e2;

  public static final int emoji_23ea = 0x7f0807e3;

  public static final int emoji_23eb = 0x7f0807e4;

  public static final int emoji_23ec = 0x7f0807e5;

  public static final int emoji_23ed = 0x7f0807e6;

  public static final int emoji_23ee = 0x7f0807e7;

  public static final int emoji_23ef = 0x7f0807e8;

  public static final int emoji_23f0 = 0x7f0807e9;

  public static final int emoji_23f1 = 0x7f0807ea;

  public static final int emoji_23f2 = 0x7f0807eb;

  public static final int emoji_23f3 = 0x7f0807ec;

  public static final int emoji_23f8 = 0x7f0807ed;

  public static final int emoji_23f9 = 0x7f0807ee;

  public static final int emoji_23fa = 0x7f0807ef;

  public static final int emoji_24c2 = 0x7f0807f0;

  public static final int emoji_25aa = 0x7f0807f1;

  public static final int emoji_25ab = 0x7f0807f2;

  public static final int emoji_25b6 = 0x7f0807f3;

  public static final int emoji_25c0 = 0x7f0807f4;

  public static final int emoji_25fb = 0x7f0807f5;

  public static final int emoji_25fc = 0x7f0807f6;

  public static final int emoji_25fd = 0x7f0807f7;

  public static final int emoji_25fe = 0x7f0807f8;

  public static final int emoji_2600 = 0x7f0807f9;

  public static final int emoji_2601 = 0x7f0807fa;

  public static final int emoji_2602 = 0x7f0807fb;

  public static final int emoji_2603 = 0x7f0807fc;

  public static final int emoji_2604 = 0x7f0807fd;

  public static final int emoji_260e = 0x7f0807fe;

  public static final int emoji_2611 = 0x7f0807ff;

  public static final int emoji_2614 = 0x7f080800;

  public static final int emoji_2615 = 0x7f080801;

  public static final int emoji_2618 = 0x7f080802;

  /**
   * emoji_261d (0x803) is followed by its variants (0x804 to 0x808), and emoji_2620 comes next at
   * 0x809. The suffixed "261d_" names sort before "2620" because, at the third digit, '1' < '2'.
   */
  public static final int emoji_261d = 0x7f080803;

  public static final int emoji_261d_1f3fb = 0x7f080804;

  public static final int emoji_261d_1f3fc = 0x7f080805;

  public static final int emoji_261d_1f3fd = 0x7f080806;

  public static final int emoji_261d_1f3fe = 0x7f080807;

  public static final int emoji_261d_1f3ff = 0x7f080808;

  public static final int emoji_2620 = 0x7f080809;

  public static final int emoji_2622 = 0x7f08080a;

  public static final int emoji_2623 = 0x7f08080b;

  public static final int emoji_2626 = 0x7f08080c;

  public static final int emoji_262a = 0x7f08080d;

  public static final int emoji_262e = 0x7f08080e;

  public static final int emoji_262f = 0x7f08080f;

  public static final int emoji_2638 = 0x7f080810;

  public static final int emoji_2639 = 0x7f080811;

  public static final int emoji_263a = 0x7f080812;

  public static final int emoji_2648 = 0x7f080813;

  public static final int emoji_2649 = 0x7f080814;

  public static final int emoji_264a = 0x7f080815;

  public static final int emoji_264b = 0x7f080816;

  public static final int emoji_264c = 0x7f080817;

  public static final int emoji_264d = 0x7f080818;

  public static final int emoji_264e = 0x7f080819;

  public static final int emoji_264f = 0x7f08081a;

  public static final int emoji_2650 = 0x7f08081b;

  public static final int emoji_2651 = 0x7f08081c;

  public static final int emoji_2652 = 0x7f08081d;

  public static final int emoji_2653 = 0x7f08081e;

  /**
   * emoji_2660 (0x81f) follows emoji_2653 (0x81e). Each constant is simply the next entry,
   * whatever gap the spelled digits show.
   */
  public static final int emoji_2660 = 0x7f08081f;

  public static final int emoji_2663 = 0x7f080820;

  public static final int emoji_2665 = 0x7f080821;

  public static final int emoji_2666 = 0x7f080822;

  public static final int emoji_2668 = 0x7f080823;

  public static final int emoji_267b = 0x7f080824;

  public static final int emoji_267f = 0x7f080825;

  public static final int emoji_2692 = 0x7f080826;

  public static final int emoji_2693 = 0x7f080827;

  public static final int emoji_2694 = 0x7f080828;

  public static final int emoji_2696 = 0x7f080829;

  public static final int emoji_2697 = 0x7f08082a;

  public static final int emoji_2699 = 0x7f08082b;

  public static final int emoji_269b = 0x7f08082c;

  public static final int emoji_269c = 0x7f08082d;

  public static final int emoji_26a0 = 0x7f08082e;

  public static final int emoji_26a1 = 0x7f08082f;

  public static final int emoji_26aa = 0x7f080830;

  public static final int emoji_26ab = 0x7f080831;

  public static final int emoji_26b0 = 0x7f080832;

  public static final int emoji_26b1 = 0x7f080833;

  public static final int emoji_26bd = 0x7f080834;

  public static final int emoji_26be = 0x7f080835;

  public static final int emoji_26c4 = 0x7f080836;

  public static final int emoji_26c5 = 0x7f080837;

  public static final int emoji_26c8 = 0x7f080838;

  public static final int emoji_26ce = 0x7f080839;

  public static final int emoji_26cf = 0x7f08083a;

  public static final int emoji_26d1 = 0x7f08083b;

  public static final int emoji_26d3 = 0x7f08083c;

  public static final int emoji_26d4 = 0x7f08083d;

  public static final int emoji_26e9 = 0x7f08083e;

  public static final int emoji_26ea = 0x7f08083f;

  public static final int emoji_26f0 = 0x7f080840;

  public static final int emoji_26f1 = 0x7f080841;

  public static final int emoji_26f2 = 0x7f080842;

  public static final int emoji_26f3 = 0x7f080843;

  public static final int emoji_26f4 = 0x7f080844;

  public static final int emoji_26f5 = 0x7f080845;

  public static final int emoji_26f7 = 0x7f080846;

  public static final int emoji_26f8 = 0x7f080847;

  /**
   * emoji_26f9 and its variants take 0x848 to 0x84d, and emoji_26fa follows at 0x84e. "26f9_" and
   * "26fa" differ at the fourth digit, where '9' < 'a', so digits sort before hex letters, as in
   * ASCII.
   */
  public static final int emoji_26f9 = 0x7f080848;

  public static final int emoji_26f9_1f3fb = 0x7f080849;

  public static final int emoji_26f9_1f3fc = 0x7f08084a;

  public static final int emoji_26f9_1f3fd = 0x7f08084b;

  public static final int emoji_26f9_1f3fe = 0x7f08084c;

  public static final int emoji_26f9_1f3ff = 0x7f08084d;

  public static final int emoji_26fa = 0x7f08084e;

  public static final int emoji_26fd = 0x7f08084f;

  public static final int emoji_2702 = 0x7f080850;

  public static final int emoji_2705 = 0x7f080851;

  public static final int emoji_2708 = 0x7f080852;

  public static final int emoji_2709 = 0x7f080853;

  public static final int emoji_270a = 0x7f080854;

  public static final int emoji_270a_1f3fb = 0x7f080855;

  public static final int emoji_270a_1f3fc = 0x7f080856;

  public static final int emoji_270a_1f3fd = 0x7f080857;

  public static final int emoji_270a_1f3fe = 0x7f080858;

  public static final int emoji_270a_1f3ff = 0x7f080859;

  public static final int emoji_270b = 0x7f08085a;

  public static final int emoji_270b_1f3fb = 0x7f08085b;

  public static final int emoji_270b_1f3fc = 0x7f08085c;

  public static final int emoji_270b_1f3fd = 0x7f08085d;

  public static final int emoji_270b_1f3fe = 0x7f08085e;

  public static final int emoji_270b_1f3ff = 0x7f08085f;

  public static final int emoji_270c = 0x7f080860;

  public static final int emoji_270c_1f3fb = 0x7f080861;

  public static final int emoji_270c_1f3fc = 0x7f080862;

  public static final int emoji_270c_1f3fd = 0x7f080863;

  public static final int emoji_270c_1f3fe = 0x7f080864;

  public static final int emoji_270c_1f3ff = 0x7f080865;

  public static final int emoji_270d = 0x7f080866;

  public static final int emoji_270d_1f3fb = 0x7f080867;

  public static final int emoji_270d_1f3fc = 0x7f080868;

  public static final int emoji_270d_1f3fd = 0x7f080869;

  public static final int emoji_270d_1f3fe = 0x7f08086a;

  public static final int emoji_270d_1f3ff = 0x7f08086b;

  public static final int emoji_270f = 0x7f08086c;

  public static final int emoji_2712 = 0x7f08086d;

  public static final int emoji_2714 = 0x7f08086e;

  public static final int emoji_2716 = 0x7f08086f;

  public static final int emoji_271d = 0x7f080870;

  public static final int emoji_2721 = 0x7f080871;

  public static final int emoji_2728 = 0x7f080872;

  public static final int emoji_2733 = 0x7f080873;

  public static final int emoji_2734 = 0x7f080874;

  public static final int emoji_2744 = 0x7f080875;

  public static final int emoji_2747 = 0x7f080876;

  public static final int emoji_274c = 0x7f080877;

  public static final int emoji_274e = 0x7f080878;

  public static final int emoji_2753 = 0x7f080879;

  public static final int emoji_2754 = 0x7f08087a;

  public static final int emoji_2755 = 0x7f08087b;

  public static final int emoji_2757 = 0x7f08087c;

  public static final int emoji_2763 = 0x7f08087d;

  public static final int emoji_2764 = 0x7f08087e;

  public static final int emoji_2795 = 0x7f08087f;

  public static final int emoji_2796 = 0x7f080880;

  public static final int emoji_2797 = 0x7f080881;

  public static final int emoji_27a1 = 0x7f080882;

  public static final int emoji_27b0 = 0x7f080883;

  public static final int emoji_27bf = 0x7f080884;

  public static final int emoji_2934 = 0x7f080885;

  public static final int emoji_2935 = 0x7f080886;

  public static final int emoji_2b05 = 0x7f080887;

  public static final int emoji_2b06 = 0x7f080888;

  public static final int emoji_2b07 = 0x7f080889;

  public static final int emoji_2b1b = 0x7f08088a;

  public static final int emoji_2b1c = 0x7f08088b;

  public static final int emoji_2b50 = 0x7f08088c;

  public static final int emoji_2b55 = 0x7f08088d;

  public static final int emoji_3030 = 0x7f08088e;

  public static final int emoji_303d = 0x7f08088f;

  public static final int emoji_3297 = 0x7f080890;

  public static final int emoji_3299 = 0x7f080891;

  /**
   * emoji_871 (0x892) comes after emoji_3299 (0x891) because '8' > '3' at the first digit. Its
   * shorter spelling gives it no earlier place.
   */
  public static final int emoji_871 = 0x7f080892;

  /**
   * emoji_icon (0x893) sorts after every emoji_ name made of digits, since 'i' (0x69) is above
   * every digit character (0x30 to 0x39). It is the last emoji_ entry before the exo_ names.
   */
  public static final int emoji_icon = 0x7f080893;

  /**
   * This field opens the exo_controls_ names at 0x894 = 2196. They run to exo_controls_vr at
   * 0x8a1, fourteen entries (0x8a1 - 0x894 = 13, plus one).
   */
  public static final int exo_controls_fastforward = 0x7f080894;

  /**
   * fullscreen_enter (0x895) and fullscreen_exit (0x896) are ordered by 'n' < 'x' after
   * "fullscreen_e". Three other exo_ prefixes carry their own enter/exit pairs with separate IDs,
   * so a field from one family never selects another family's image.
   */
  public static final int exo_controls_fullscreen_enter = 0x7f080895;

  public static final int exo_controls_fullscreen_exit = 0x7f080896;

  public static final int exo_controls_next = 0x7f080897;

  public static final int exo_controls_pause = 0x7f080898;

  public static final int exo_controls_play = 0x7f080899;

  public static final int exo_controls_previous = 0x7f08089a;

  /**
   * repeat_all, repeat_off and repeat_one take 0x89b to 0x89d in the order a, off, one. A
   * three-way repeat control needs all three constants and should map each mode to its field by
   * name.
   */
  public static final int exo_controls_repeat_all = 0x7f08089b;

  public static final int exo_controls_repeat_off = 0x7f08089c;

  public static final int exo_controls_repeat_one = 0x7f08089d;

  public static final int exo_controls_rewind = 0x7f08089e;

  public static final int exo_controls_shuffle_off = 0x7f08089f;

  public static final int exo_controls_shuffle_on = 0x7f0808a0;

  public static final int exo_controls_vr = 0x7f0808a1;

  /**
   * exo_edit_mode_logo (0x8a2) separates the exo_controls_ names from the exo_ic_ names because
   * "ed" sorts between "co" and "ic".
   */
  public static final int exo_edit_mode_logo = 0x7f0808a2;

  public static final int exo_ic_audiotrack = 0x7f0808a3;

  public static final int exo_ic_check = 0x7f0808a4;

  public static final int exo_ic_chevron_left = 0x7f0808a5;

  public static final int exo_ic_chevron_right = 0x7f0808a6;

  public static final int exo_ic_default_album_image = 0x7f0808a7;

  public static final int exo_ic_forward = 0x7f0808a8;

  /**
   * exo_ic_fullscreen_enter is 0x8a9, and exo_ic_fullscreen_exit below continues at 0x8aa. The two
   * stay adjacent, but each must still be named on its own.
   */
  public static final int exo_ic_fullscreen_enter = 0x7f0808a9;


    /**
     * Drawable resource ids.
     */
        public static final int exo_ic_fullscreen_exit=0x7f0808aa;
        /**
         * exo_ic_pause_circle_filled (0x8ab) and exo_ic_play_circle_filled (0x8ac) are ordered by
         * 'a' < 'l', which puts pause first.
         */
        public static final int exo_ic_pause_circle_filled=0x7f0808ab;
        public static final int exo_ic_play_circle_filled=0x7f0808ac;
        public static final int exo_ic_rewind=0x7f0808ad;
        public static final int exo_ic_settings=0x7f0808ae;
        public static final int exo_ic_skip_next=0x7f0808af;
        public static final int exo_ic_skip_previous=0x7f0808b0;
        public static final int exo_ic_speed=0x7f0808b1;
        public static final int exo_ic_subtitle_off=0x7f0808b2;
        public static final int exo_ic_subtitle_on=0x7f0808b3;
        /**
         * exo_icon_circular_play (0x8b4) opens the exo_icon_ names after every exo_ic_ name (the
         * last, exo_ic_subtitle_on, is 0x8b3). "ic_" sorts before "ico" because '_' (0x5F) is
         * below 'o' (0x6F).
         */
        public static final int exo_icon_circular_play=0x7f0808b4;
        public static final int exo_icon_fastforward=0x7f0808b5;
        public static final int exo_icon_fullscreen_enter=0x7f0808b6;
        public static final int exo_icon_fullscreen_exit=0x7f0808b7;
        public static final int exo_icon_next=0x7f0808b8;
        public static final int exo_icon_pause=0x7f0808b9;
        public static final int exo_icon_play=0x7f0808ba;
        public static final int exo_icon_previous=0x7f0808bb;
        public static final int exo_icon_repeat_all=0x7f0808bc;
        public static final int exo_icon_repeat_off=0x7f0808bd;
        public static final int exo_icon_repeat_one=0x7f0808be;
        public static final int exo_icon_rewind=0x7f0808bf;
        public static final int exo_icon_shuffle_off=0x7f0808c0;
        public static final int exo_icon_shuffle_on=0x7f0808c1;
        public static final int exo_icon_stop=0x7f0808c2;
        public static final int exo_icon_vr=0x7f0808c3;
        /**
         * The exo_notification_ names run from 0x8c4 to 0x8cb, eight entries.
         * exo_notification_small_icon (0x8ca) sits between rewind and stop purely because of its
         * spelling.
         */
        public static final int exo_notification_fastforward=0x7f0808c4;
        public static final int exo_notification_next=0x7f0808c5;
        public static final int exo_notification_pause=0x7f0808c6;
        public static final int exo_notification_play=0x7f0808c7;
        public static final int exo_notification_previous=0x7f0808c8;
        public static final int exo_notification_rewind=0x7f0808c9;
        public static final int exo_notification_small_icon=0x7f0808ca;
        public static final int exo_notification_stop=0x7f0808cb;
        public static final int exo_rounded_rectangle=0x7f0808cc;
        /**
         * This is the first of 22 exo_styled_controls_ constants, at 0x8cd to 0x8e2 (0x8e2 - 0x8cd
         * = 21, plus one).
         */
        public static final int exo_styled_controls_audiotrack=0x7f0808cd;
        public static final int exo_styled_controls_check=0x7f0808ce;
        public static final int exo_styled_controls_fastforward=0x7f0808cf;
        public static final int exo_styled_controls_fullscreen_enter=0x7f0808d0;
        public static final int exo_styled_controls_fullscreen_exit=0x7f0808d1;
        public static final int exo_styled_controls_next=0x7f0808d2;
        /**
         * overflow_hide (0x8d3) comes before overflow_show (0x8d4) because 'h' < 's'. The two are
         * separate resources, so a show/hide toggle switches between constants.
         */
        public static final int exo_styled_controls_overflow_hide=0x7f0808d3;
        public static final int exo_styled_controls_overflow_show=0x7f0808d4;
        public static final int exo_styled_controls_pause=0x7f0808d5;
        public static final int exo_styled_controls_play=0x7f0808d6;
        public static final int exo_styled_controls_previous=0x7f0808d7;
        public static final int exo_styled_controls_repeat_all=0x7f0808d8;
        public static final int exo_styled_controls_repeat_off=0x7f0808d9;
        public static final int exo_styled_controls_repeat_one=0x7f0808da;
        public static final int exo_styled_controls_rewind=0x7f0808db;
        public static final int exo_styled_controls_settings=0x7f0808dc;
        public static final int exo_styled_controls_shuffle_off=0x7f0808dd;
        public static final int exo_styled_controls_shuffle_on=0x7f0808de;
        public static final int exo_styled_controls_speed=0x7f0808df;
        public static final int exo_styled_controls_subtitle_off=0x7f0808e0;
        public static final int exo_styled_controls_subtitle_on=0x7f0808e1;
        public static final int exo_styled_controls_vr=0x7f0808e2;
        /**
         * The double underscore sorts first among the fanti_ names. After "fanti_", '_' (0x5F) is
         * below 'a' (0x61), so fanti__ad_detail gets 0x8e3, ahead of fanti_actionsheet_header_bg
         * at 0x8e4.
         */
        public static final int fanti__ad_detail=0x7f0808e3;
        public static final int fanti_actionsheet_header_bg=0x7f0808e4;
        public static final int fanti_ad_bottom_background=0x7f0808e5;
        public static final int fanti_ad_button_last_step=0x7f0808e6;
        public static final int fanti_ad_default_close=0x7f0808e7;
        public static final int fanti_ad_download_app_progress=0x7f0808e8;
        /**
         * The long name is only a resource name; nothing in this class reads the characters inside
         * it. Its ID, 0x8e9, directly follows fanti_ad_download_app_progress (0x8e8).
         */
        public static final int fanti_ad_gradient_00a3f5_to_00c9fd_round_7=0x7f0808e9;
        public static final int fanti_ad_splash_shake_background=0x7f0808ea;
        public static final int fanti_bg_gradient_black=0x7f0808eb;
        public static final int fanti_bg_paster_watchad=0x7f0808ec;
        public static final int fanti_bottom_download_bar_background=0x7f0808ed;
        public static final int fanti_browser_close_normal=0x7f0808ee;
        public static final int fanti_browser_close_pressed=0x7f0808ef;
        public static final int fanti_browser_more=0x7f0808f0;
        public static final int fanti_browser_more_selected=0x7f0808f1;
        public static final int fanti_browser_topbar_more_brower=0x7f0808f2;
        public static final int fanti_browser_topbar_more_copy=0x7f0808f3;
        public static final int fanti_browser_topbar_more_refresh=0x7f0808f4;
        /**
         * fanti_checkbox_checked (0x8f5) and _unchecked (0x8f6) are ordered by 'c' < 'u'.
         * fanti_selector_icon_checkbox at 0x905 is a separate ID.
         */
        public static final int fanti_checkbox_checked=0x7f0808f5;
        public static final int fanti_checkbox_unchecked=0x7f0808f6;
        /**
         * fanti_default_apk, _apk_img and _apk_img_1 take 0x8f7 to 0x8f9. Each name extends the
         * one before it and therefore follows it directly.
         */
        public static final int fanti_default_apk=0x7f0808f7;
        public static final int fanti_default_apk_img=0x7f0808f8;
        public static final int fanti_default_apk_img_1=0x7f0808f9;
        public static final int fanti_ic_close=0x7f0808fa;
        public static final int fanti_ic_dialog_close=0x7f0808fb;
        public static final int fanti_ic_mute=0x7f0808fc;
        public static final int fanti_ic_play=0x7f0808fd;
        public static final int fanti_ic_star=0x7f0808fe;
        public static final int fanti_ic_voice=0x7f0808ff;
        public static final int fanti_icon_back=0x7f080900;
        public static final int fanti_icon_error_noresource=0x7f080901;
        public static final int fanti_iv_more=0x7f080902;
        public static final int fanti_selector_btn_radius_12_blue_stroke_bg=0x7f080903;
        public static final int fanti_selector_btn_radius_blue_bottom=0x7f080904;
        public static final int fanti_selector_icon_checkbox=0x7f080905;
        public static final int fanti_shake_phone=0x7f080906;
        public static final int fanti_shape_btn_radius_12_blue_2490fa_stroke=0x7f080907;
        public static final int fanti_shape_btn_radius_12_blue_2692ff_stroke=0x7f080908;
        public static final int fanti_shape_btn_radius_blue_2490fa=0x7f080909;
        public static final int fanti_shape_btn_radius_blue_2692ff=0x7f08090a;
        public static final int fanti_shape_shake_phone=0x7f08090b;
        public static final int fanti_splash_ad_bg_dsp_name=0x7f08090c;
        public static final int fanti_splash_dsp_bg=0x7f08090d;
        public static final int fanti_splash_shake_circle=0x7f08090e;
        /**
         * fanti_web_close_normal, _pressed and _selector take 0x90f to 0x911 in the order n, p, s.
         * fanti_browser_close_normal and _pressed, at 0x8ee and 0x8ef, are different IDs with
         * similar names.
         */
        public static final int fanti_web_close_normal=0x7f08090f;
        public static final int fanti_web_close_pressed=0x7f080910;
        public static final int fanti_web_close_selector=0x7f080911;
        public static final int fanti_webview_actionbar_bg=0x7f080912;
        public static final int fanti_webview_progressbar=0x7f080913;
        /**
         * fast_forward_icon (0x914) follows the last fanti_ entry (0x913) because "fan" sorts
         * before "fas" ('n' < 's').
         */
        public static final int fast_forward_icon=0x7f080914;
        /**
         * The feeabck_ spelling is kept as written. It sorts before feed_width (0x919) because
         * "feea" sorts before "feed" ('a' < 'd'), which gives these four names 0x915 to 0x918.
         * Code must use the field names exactly as spelled.
         */
        public static final int feeabck_content_style=0x7f080915;
        public static final int feeabck_edit_style=0x7f080916;
        public static final int feeabck_submit_button_style=0x7f080917;
        public static final int feeabck_title_style=0x7f080918;
        public static final int feed_width=0x7f080919;
        public static final int feedback_details_background=0x7f08091a;
        public static final int feedback_icon_white=0x7f08091b;
        public static final int feedlogo=0x7f08091c;
        public static final int first_init_advert_text_style=0x7f08091d;
        public static final int fn_ad_logo=0x7f08091e;
        /**
         * The digits in these names sort as text. fn_bg_60000000_r100 (0x91f) precedes _r20
         * (0x920) and _r30 (0x921) because '1' < '2' < '3' at the first differing character.
         */
        public static final int fn_bg_60000000_r100=0x7f08091f;
        public static final int fn_bg_60000000_r20=0x7f080920;
        public static final int fn_bg_60000000_r30=0x7f080921;
        public static final int fn_bg_80000000_r5=0x7f080922;
        public static final int fn_ic_click=0x7f080923;
        public static final int fn_ic_flow_closed=0x7f080924;
        public static final int fn_loading=0x7f080925;
        public static final int fn_progress=0x7f080926;
        public static final int fn_shake_hand_animation=0x7f080927;
        public static final int fors_width=0x7f080928;
        public static final int full_screen_icon=0x7f080929;
        public static final int function_item_backgrpund=0x7f08092a;
        public static final int gallery_album_overlay=0x7f08092b;
        /**
         * garden_10 (0x92c) comes before garden_100 (0x92d) because it is its prefix. The IDs
         * follow no numeric spacing from the suffixes.
         */
        public static final int garden_10=0x7f08092c;
        public static final int garden_100=0x7f08092d;
        /**
         * gdt_ic_express_pause (0x92e) and _play (0x92f) are ordered by 'a' < 'l'.
         */
        public static final int gdt_ic_express_pause=0x7f08092e;
        public static final int gdt_ic_express_play=0x7f08092f;
        public static final int give_style=0x7f080930;
        public static final int gray_error_button_style=0x7f080931;
        public static final int gray_error_tips_layout_round=0x7f080932;
        public static final int gray_error_title_style_round=0x7f080933;
        public static final int hand=0x7f080934;
        /**
         * The hdl_ names take 0x935 to 0x940, twelve entries (0x940 - 0x935 = 11, plus one),
         * ending at hdl_tt_dislike.
         */
        public static final int hdl_background_bottom_immersive_content=0x7f080935;
        public static final int hdl_background_circle_blue=0x7f080936;
        public static final int hdl_bg_shape_radius_30=0x7f080937;
        public static final int hdl_buttonstyle=0x7f080938;
        public static final int hdl_icon_download_gray=0x7f080939;
        public static final int hdl_icon_link=0x7f08093a;
        public static final int hdl_icon_to_link=0x7f08093b;
        public static final int hdl_item_floating_bg=0x7f08093c;
        public static final int hdl_native_item_btn_bg=0x7f08093d;
        public static final int hdl_reward_bg=0x7f08093e;
        public static final int hdl_reward_img_close=0x7f08093f;
        public static final int hdl_tt_dislike=0x7f080940;
        public static final int header1=0x7f080941;
        public static final int history_style=0x7f080942;
        /**
         * horn (0x943), horn_open (0x944), horn_shut_down_white (0x945) and horn_style (0x946) put
         * the bare name first, then o, sh, st. microphone_shut_down_white and microphone_style
         * follow the same pattern at 0xb6e and 0xb6f.
         */
        public static final int horn=0x7f080943;
        public static final int horn_open=0x7f080944;
        public static final int horn_shut_down_white=0x7f080945;
        public static final int horn_style=0x7f080946;
        public static final int hpplay_anim_browser=0x7f080947;
        /**
         * This opens a five-digit numbered run that ends at _00047 at 0x977. Since 0x977 - 0x948 =
         * 0x2f = 47, plus one, 48 names map one to one onto 48 consecutive entries. Suffix n
         * equals 0x7f080948 + n only while the run stays unbroken, so code should still reference
         * the fields.
         */
        public static final int hpplay_searching_00000=0x7f080948;
        public static final int hpplay_searching_00001=0x7f080949;
        public static final int hpplay_searching_00002=0x7f08094a;
        public static final int hpplay_searching_00003=0x7f08094b;
        public static final int hpplay_searching_00004=0x7f08094c;
        public static final int hpplay_searching_00005=0x7f08094d;
        public static final int hpplay_searching_00006=0x7f08094e;
        public static final int hpplay_searching_00007=0x7f08094f;
        public static final int hpplay_searching_00008=0x7f080950;
        public static final int hpplay_searching_00009=0x7f080951;
        public static final int hpplay_searching_00010=0x7f080952;
        public static final int hpplay_searching_00011=0x7f080953;
        public static final int hpplay_searching_00012=0x7f080954;
        public static final int hpplay_searching_00013=0x7f080955;
        public static final int hpplay_searching_00014=0x7f080956;
        public static final int hpplay_searching_00015=0x7f080957;
        public static final int hpplay_searching_00016=0x7f080958;
        public static final int hpplay_searching_00017=0x7f080959;
        public static final int hpplay_searching_00018=0x7f08095a;
        public static final int hpplay_searching_00019=0x7f08095b;
        public static final int hpplay_searching_00020=0x7f08095c;
        public static final int hpplay_searching_00021=0x7f08095d;
        public static final int hpplay_searching_00022=0x7f08095e;
        public static final int hpplay_searching_00023=0x7f08095f;
        public static final int hpplay_searching_00024=0x7f080960;
        public static final int hpplay_searching_00025=0x7f080961;
        public static final int hpplay_searching_00026=0x7f080962;
        public static final int hpplay_searching_00027=0x7f080963;
        public static final int hpplay_searching_00028=0x7f080964;
        public static final int hpplay_searching_00029=0x7f080965;
        public static final int hpplay_searching_00030=0x7f080966;
        public static final int hpplay_searching_00031=0x7f080967;
        public static final int hpplay_searching_00032=0x7f080968;
        public static final int hpplay_searching_00033=0x7f080969;
        public static final int hpplay_searching_00034=0x7f08096a;
        public static final int hpplay_searching_00035=0x7f08096b;
        public static final int hpplay_searching_00036=0x7f08096c;
        public static final int hpplay_searching_00037=0x7f08096d;
        public static final int hpplay_searching_00038=0x7f08096e;
        public static final int hpplay_searching_00039=0x7f08096f;
        public static final int hpplay_searching_00040=0x7f080970;
        public static final int hpplay_searching_00041=0x7f080971;
        public static final int hpplay_searching_00042=0x7f080972;
        public static final int hpplay_searching_00043=0x7f080973;
        public static final int hpplay_searching_00044=0x7f080974;
        public static final int hpplay_searching_00045=0x7f080975;
        public static final int hpplay_searching_00046=0x7f080976;
        /**
         * This is the last of the numbered run: 0x7f080948 + 47 = 0x7f080977, which is decimal
         * 2131230720 + 2423 = 2131233143.
         */
        public static final int hpplay_searching_00047=0x7f080977;
        /**
         * ic_arrow (0x978) follows the hpplay_ names because 'i' > 'h'. ic_arrow_down_24dp (0x979)
         * extends it and comes next.
         */
        public static final int ic_arrow=0x7f080978;
        public static final int ic_arrow_down_24dp=0x7f080979;
        public static final int ic_arrow_drop_down_black_24dp=0x7f08097a;
        public static final int ic_baseline_keyboard_arrow_left_24=0x7f08097b;
        public static final int ic_baseline_keyboard_arrow_up_24=0x7f08097c;
        public static final int ic_baseline_more_vert_26=0x7f08097d;
        public static final int ic_baseline_skip_next_24=0x7f08097e;
        public static final int ic_camera=0x7f08097f;
        public static final int ic_chat_album_i_con=0x7f080980;
        public static final int ic_chat_copy_icon=0x7f080981;
        public static final int ic_chat_disconnect_warning_icon=0x7f080982;
        public static final int ic_chat_file_icon=0x7f080983;
        public static final int ic_chat_icon=0x7f080984;
        public static final int ic_chat_play_icon=0x7f080985;
        public static final int ic_check_white_24dp=0x7f080986;
        public static final int ic_clear_white_24dp=0x7f080987;
        public static final int ic_clock_black_24dp=0x7f080988;
        public static final int ic_deselect_all=0x7f080989;
        public static final int ic_download=0x7f08098a;
        public static final int ic_download_confirm_close=0x7f08098b;
        /**
         * The ic_emoji_ names come in threes: bare, _activated and _normal. Nature takes 0x98c to
         * 0x98e, followed by objects, people, places, recent and symbols. The six groups end at
         * 0x99d, since 0x99d - 0x98c = 17, plus one, gives 18 entries.
         */
        public static final int ic_emoji_nature_light=0x7f08098c;
        public static final int ic_emoji_nature_light_activated=0x7f08098d;
        public static final int ic_emoji_nature_light_normal=0x7f08098e;
        public static final int ic_emoji_objects_light=0x7f08098f;
        public static final int ic_emoji_objects_light_activated=0x7f080990;
        public static final int ic_emoji_objects_light_normal=0x7f080991;
        public static final int ic_emoji_people_light=0x7f080992;
        public static final int ic_emoji_people_light_activated=0x7f080993;
        public static final int ic_emoji_people_light_normal=0x7f080994;
        public static final int ic_emoji_places_light=0x7f080995;
        public static final int ic_emoji_places_light_activated=0x7f080996;
        public static final int ic_emoji_places_light_normal=0x7f080997;
        public static final int ic_emoji_recent_light=0x7f080998;
        public static final int ic_emoji_recent_light_activated=0x7f080999;
        public static final int ic_emoji_recent_light_normal=0x7f08099a;
        public static final int ic_emoji_symbols_light=0x7f08099b;
        public static final int ic_emoji_symbols_light_activated=0x7f08099c;
        public static final int ic_emoji_symbols_light_normal=0x7f08099d;
        public static final int ic_error_outline_white_24dp=0x7f08099e;
        public static final int ic_index_share_invite_friends_icon=0x7f08099f;
        public static final int ic_info_outline_white_24dp=0x7f0809a0;
        public static final int ic_keyboard_black_24dp=0x7f0809a1;
        /**
         * ic_launcher_background (0x9a2) and ic_launcher_foreground (0x9a3) are two separate
         * resources, ordered by 'b' < 'f'.
         */
        public static final int ic_launcher_background=0x7f0809a2;
        public static final int ic_launcher_foreground=0x7f0809a3;
        public static final int ic_loading_rotate=0x7f0809a4;
        public static final int ic_more=0x7f0809a5;
        public static final int ic_mtrl_checked_circle=0x7f0809a6;
        public static final int ic_mtrl_chip_checked_black=0x7f0809a7;
        public static final int ic_mtrl_chip_checked_circle=0x7f0809a8;
        public static final int ic_mtrl_chip_close_circle=0x7f0809a9;
        public static final int ic_p2p_demo_icon=0x7f0809aa;
        public static final int ic_play_icon=0x7f0809ab;
        public static final int ic_pulltorefresh_arrow=0x7f0809ac;
        public static final int ic_search=0x7f0809ad;
        public static final int ic_select_all=0x7f0809ae;
        public static final int ic_stat_bd_notif_download=0x7f0809af;
        public static final int ic_txt_file_icon=0x7f0809b0;
        public static final int ic_user_chat_add_icon=0x7f0809b1;
        public static final int ic_video_detail_danmu=0x7f0809b2;
        public static final int ic_video_detail_danmu_open=0x7f0809b3;
        public static final int ic_white_close=0x7f0809b4;
        /**
         * icon (0x9b5) comes after every ic_ name (the last is ic_white_close at 0x9b4) because
         * "ic_" sorts before "ico" ('_' is below 'o'). The icon_ names then extend it from 0x9b6.
         */
        public static final int icon=0x7f0809b5;
        public static final int icon_back_left=0x7f0809b6;
        public static final int icon_cast_white=0x7f0809b7;
        public static final int icon_change=0x7f0809b8;
        /**
         * icon_file_doc, _pdf, _ppt, _unknown and _xls take 0x9b9 to 0x9bd in alphabetical order
         * of the suffix. Mapping a file type to one of them takes an explicit table of these
         * fields.
         */
        public static final int icon_file_doc=0x7f0809b9;
        public static final int icon_file_pdf=0x7f0809ba;
        public static final int icon_file_ppt=0x7f0809bb;
        public static final int icon_file_unknown=0x7f0809bc;
        public static final int icon_file_xls=0x7f0809bd;
        /**
         * The ifly_ad_ names start here at 0x9be and end at ifly_ad_splash_tip_shake, 0x9dd. Since
         * 0x9dd - 0x9be = 31, plus one, that makes 32 entries.
         */
        public static final int ifly_ad_background_circle=0x7f0809be;
        public static final int ifly_ad_background_click=0x7f0809bf;
        public static final int ifly_ad_bg_border=0x7f0809c0;
        public static final int ifly_ad_bg_circle=0x7f0809c1;
        public static final int ifly_ad_btn_pause=0x7f0809c2;
        public static final int ifly_ad_btn_start=0x7f0809c3;
        public static final int ifly_ad_delete=0x7f0809c4;
        public static final int ifly_ad_icon_download=0x7f0809c5;
        public static final int ifly_ad_jz_bottom_progress=0x7f0809c6;
        public static final int ifly_ad_jz_bottom_seek_progress=0x7f0809c7;
        public static final int ifly_ad_jz_bottom_seek_thumb=0x7f0809c8;
        public static final int ifly_ad_jz_click_pause_selector=0x7f0809c9;
        public static final int ifly_ad_jz_click_play_selector=0x7f0809ca;
        public static final int ifly_ad_jz_click_replay_selector=0x7f0809cb;
        public static final int ifly_ad_jz_close_volume=0x7f0809cc;
        public static final int ifly_ad_jz_enlarge=0x7f0809cd;
        public static final int ifly_ad_jz_loading=0x7f0809ce;
        public static final int ifly_ad_jz_loading_bg=0x7f0809cf;
        public static final int ifly_ad_jz_open_volume=0x7f0809d0;
        /**
         * _pause_normal and _pause_pressed sit at 0x9d1 and 0x9d2, then the _play_ and _replay_
         * pairs take 0x9d3 to 0x9d6. Each pair is normal then pressed, because 'n' < 'p'.
         */
        public static final int ifly_ad_jz_pause_normal=0x7f0809d1;
        public static final int ifly_ad_jz_pause_pressed=0x7f0809d2;
        public static final int ifly_ad_jz_play_normal=0x7f0809d3;
        public static final int ifly_ad_jz_play_pressed=0x7f0809d4;
        public static final int ifly_ad_jz_replay_normal=0x7f0809d5;
        public static final int ifly_ad_jz_replay_pressed=0x7f0809d6;
        public static final int ifly_ad_jz_seek_thumb_normal=0x7f0809d7;
        public static final int ifly_ad_jz_seek_thumb_pressed=0x7f0809d8;
        public static final int ifly_ad_jz_shrink=0x7f0809d9;
        public static final int ifly_ad_jz_square_bg=0x7f0809da;
        public static final int ifly_ad_splash_tip_arrow=0x7f0809db;
        public static final int ifly_ad_splash_tip_click=0x7f0809dc;
        public static final int ifly_ad_splash_tip_shake=0x7f0809dd;
        public static final int image_placeholder=0x7f0809de;
        public static final int index_animation_icon=0x7f0809df;
        /**
         * index_bottom_navigation_1 to _6 take 0x9e0 to 0x9e5, so suffix n maps to 0x7f0809df + n
         * within this run. One-digit suffixes keep text order equal to numeric order only up to 9.
         */
        public static final int index_bottom_navigation_1=0x7f0809e0;
        public static final int index_bottom_navigation_2=0x7f0809e1;
        public static final int index_bottom_navigation_3=0x7f0809e2;
        public static final int index_bottom_navigation_4=0x7f0809e3;
        public static final int index_bottom_navigation_5=0x7f0809e4;
        public static final int index_bottom_navigation_6=0x7f0809e5;
        public static final int index_film_icon=0x7f0809e6;
        public static final int index_notice_icon=0x7f0809e7;
        public static final int index_radius=0x7f0809e8;
        public static final int index_recommend_icon=0x7f0809e9;
        public static final int index_share_cbutton_style=0x7f0809ea;
        public static final int index_share_icon_select=0x7f0809eb;
        public static final int index_share_icon_unselect=0x7f0809ec;
        public static final int index_time_table_icon=0x7f0809ed;
        public static final int index_time_table_select_icon=0x7f0809ee;
        public static final int index_time_table_unselect_icon=0x7f0809ef;
        public static final int index_tv_icon=0x7f0809f0;
        public static final int index_variety_show_icon=0x7f0809f1;
        public static final int input_style=0x7f0809f2;
        public static final int interstitial_close=0x7f0809f3;
        public static final int invitation_layout_background=0x7f0809f4;
        public static final int item_ranking_image_label_his_style=0x7f0809f5;
        public static final int item_ranking_image_label_update_style=0x7f0809f6;
        /**
         * The jad_ names span 0x9f7 to 0xa0d. Since 0xa0d - 0x9f7 = 22, plus one, that makes 23
         * entries.
         */
        public static final int jad_back_close=0x7f0809f7;
        public static final int jad_back_ic=0x7f0809f8;
        public static final int jad_banner_logo_default=0x7f0809f9;
        /**
         * jad_btn_skip_background (0x9fa) and _beizi (0x9fb) are adjacent as prefix and extension.
         * jad_video_btn_skip_background at 0xa0c is a separate ID.
         */
        public static final int jad_btn_skip_background=0x7f0809fa;
        public static final int jad_btn_skip_background_beizi=0x7f0809fb;
        public static final int jad_feed_border_download_btn=0x7f0809fc;
        public static final int jad_feed_border_view=0x7f0809fd;
        public static final int jad_feed_group_image_ad_bg=0x7f0809fe;
        public static final int jad_feed_group_image_close_bg=0x7f0809ff;
        public static final int jad_feed_logo_default=0x7f080a00;
        public static final int jad_interstitial_close_view=0x7f080a01;
        public static final int jad_interstitial_logo_default=0x7f080a02;
        public static final int jad_logo=0x7f080a03;
        public static final int jad_logo_no_ic=0x7f080a04;
        public static final int jad_logo_normal=0x7f080a05;
        public static final int jad_shake_background=0x7f080a06;
        public static final int jad_shake_template=0x7f080a07;
        public static final int jad_splash_click_area_arrow=0x7f080a08;
        public static final int jad_splash_logo_default=0x7f080a09;
        public static final int jad_swipe=0x7f080a0a;
        public static final int jad_swipe_background=0x7f080a0b;
        public static final int jad_video_btn_skip_background=0x7f080a0c;
        public static final int jad_video_logo_default=0x7f080a0d;
        /**
         * The jj_ names take 0xa0e to 0xa15, eight entries. jj_help_bg precedes
         * jj_help_btn_bg_selector because "bg" sorts before "bt" ('g' < 't').
         */
        public static final int jj_help_bg=0x7f080a0e;
        public static final int jj_help_btn_bg_selector=0x7f080a0f;
        public static final int jj_help_close=0x7f080a10;
        public static final int jj_help_smile_face=0x7f080a11;
        public static final int jj_loading=0x7f080a12;
        public static final int jj_progress_bar_states=0x7f080a13;
        public static final int jj_sdk_ad_read_bg=0x7f080a14;
        /**
         * Entry 0xa15 = 2581 gives decimal 2131230720 + 2581 = 2131233301.
         */
        public static final int jj_sdk_container_bg=0x7f080a15;

    /**
     * Drawable resource id constants.
     */
    public static final int microphone_shut_down_white=0x7f080b6e;
    /**
     * microphone_style (0xb6f) follows microphone_shut_down_white (0xb6e) because "sh" sorts
     * before "st", the same pattern as the horn_ names.
     */
    public static final int microphone_style=0x7f080b6f;
    public static final int more_icon=0x7f080b70;
    /**
     * The mtrl_ names run from 0xb71 to 0xb7a. mtrl_popupmenu_background and its _dark extension
     * sit at 0xb78 and 0xb79; the dark form comes right after because it extends that name.
     */
    public static final int mtrl_dialog_background=0x7f080b71;
    public static final int mtrl_dropdown_arrow=0x7f080b72;
    public static final int mtrl_ic_arrow_drop_down=0x7f080b73;
    public static final int mtrl_ic_arrow_drop_up=0x7f080b74;
    public static final int mtrl_ic_cancel=0x7f080b75;
    public static final int mtrl_ic_error=0x7f080b76;
    public static final int mtrl_navigation_bar_item_background=0x7f080b77;
    public static final int mtrl_popupmenu_background=0x7f080b78;
    public static final int mtrl_popupmenu_background_dark=0x7f080b79;
    public static final int mtrl_tabs_default_indicator=0x7f080b7a;
    public static final int navigation_empty_icon=0x7f080b7b;
    public static final int network_type_sytle=0x7f080b7c;
    /**
     * This opens the night_ run, which ends at night_vip_icon at 0xb9c. Since 0xb9c - 0xb7d = 31,
     * plus one, that makes 32 entries.
     */
    public static final int night_base_background=0x7f080b7d;
    public static final int night_bg_video_source=0x7f080b7e;
    public static final int night_clear_icon=0x7f080b7f;
    public static final int night_comment_input_style=0x7f080b80;
    public static final int night_delete_icon=0x7f080b81;
    public static final int night_down_arrow=0x7f080b82;
    public static final int night_drag_icon=0x7f080b83;
    public static final int night_exit_image=0x7f080b84;
    public static final int night_feedback_details_background=0x7f080b85;
    public static final int night_go_to=0x7f080b86;
    public static final int night_index_download_icon=0x7f080b87;
    public static final int night_index_history_icon=0x7f080b88;
    public static final int night_index_notice_icon=0x7f080b89;
    public static final int night_item_label_background_style=0x7f080b8a;
    public static final int night_ranking_layout_style=0x7f080b8b;
    public static final int night_record_feedback_details_background=0x7f080b8c;
    public static final int night_right_arrow_icon=0x7f080b8d;
    public static final int night_search_icon=0x7f080b8e;
    /**
     * The night_user_ names run from 0xb8f to 0xb9a (0xb9a - 0xb8f = 11, plus one), twelve entries
     * in alphabetical order of the word after night_user_.
     */
    public static final int night_user_about_icon=0x7f080b8f;
    public static final int night_user_agreement_icon=0x7f080b90;
    public static final int night_user_collection_icon=0x7f080b91;
    public static final int night_user_contact_icon=0x7f080b92;
    public static final int night_user_download_icon=0x7f080b93;
    public static final int night_user_feedback_icon=0x7f080b94;
    public static final int night_user_history_icon=0x7f080b95;
    public static final int night_user_notice_icon=0x7f080b96;
    public static final int night_user_privacy_icon=0x7f080b97;
    public static final int night_user_request_icon=0x7f080b98;
    public static final int night_user_setting_icon=0x7f080b99;
    public static final int night_user_share_icon=0x7f080b9a;
    public static final int night_video_df_source_background=0x7f080b9b;
    public static final int night_vip_icon=0x7f080b9c;
    /**
     * The nmadssp_ names span 0xb9d to 0xbbd. Since 0xbbd - 0xb9d = 32, plus one, that makes 33
     * entries.
     */
    public static final int nmadssp_ad_switch_full_screen=0x7f080b9d;
    public static final int nmadssp_audio_off=0x7f080b9e;
    public static final int nmadssp_audio_on=0x7f080b9f;
    public static final int nmadssp_back=0x7f080ba0;
    public static final int nmadssp_back_white=0x7f080ba1;
    public static final int nmadssp_button_frame_shape=0x7f080ba2;
    public static final int nmadssp_button_frame_shape_progress=0x7f080ba3;
    public static final int nmadssp_button_frame_splash_shape=0x7f080ba4;
    public static final int nmadssp_check_info=0x7f080ba5;
    public static final int nmadssp_check_info_bg=0x7f080ba6;
    public static final int nmadssp_checkbox_selector=0x7f080ba7;
    public static final int nmadssp_close=0x7f080ba8;
    public static final int nmadssp_dialog_bg=0x7f080ba9;
    public static final int nmadssp_dislike=0x7f080baa;
    public static final int nmadssp_dislike_bg=0x7f080bab;
    public static final int nmadssp_dislike_close=0x7f080bac;
    public static final int nmadssp_dislike_rect_bg=0x7f080bad;
    /**
     * nmadssp_logo, _logo_ad and _logo_ad_noback take 0xbae to 0xbb0. Each extends the previous
     * name, which is why they are consecutive. nmadssp_video_logo_ad at 0xbbb is a separate ID.
     */
    public static final int nmadssp_logo=0x7f080bae;
    public static final int nmadssp_logo_ad=0x7f080baf;
    public static final int nmadssp_logo_ad_noback=0x7f080bb0;
    public static final int nmadssp_more_horizontal=0x7f080bb1;
    public static final int nmadssp_more_vertical=0x7f080bb2;
    public static final int nmadssp_reward_video_audio_on=0x7f080bb3;
    public static final int nmadssp_reward_video_count_down_bg=0x7f080bb4;
    public static final int nmadssp_reward_video_download_bg=0x7f080bb5;
    public static final int nmadssp_reward_video_info_bg=0x7f080bb6;
    public static final int nmadssp_skip_bg=0x7f080bb7;
    public static final int nmadssp_stream_count_down_bg=0x7f080bb8;
    public static final int nmadssp_text_ad=0x7f080bb9;
    public static final int nmadssp_triangle_up=0x7f080bba;
    public static final int nmadssp_video_logo_ad=0x7f080bbb;
    public static final int nmadssp_voice_drawable=0x7f080bbc;
    public static final int nmadssp_webview_close=0x7f080bbd;
    /**
     * not_active_vip_icon (0xbbe) follows the nmadssp_ names because "nm" sorts before "no" ('m' <
     * 'o'). Its spelling alone decides its place, not its link to active_vip_icon.
     */
    public static final int not_active_vip_icon=0x7f080bbe;
    public static final int notice_dialog_background=0x7f080bbf;
    public static final int notice_item_title_sytle=0x7f080bc0;
    /**
     * The notification_ names run from 0xbc1 to 0xbcb, then notify_panel_notification_icon_bg
     * follows at 0xbcc, because "notific" sorts before "notify" ('c' < 'y').
     */
    public static final int notification_action_background=0x7f080bc1;
    public static final int notification_bg=0x7f080bc2;
    /**
     * notification_bg_low (0xbc3), _low_normal (0xbc4) and _low_pressed (0xbc5) come before
     * notification_bg_normal (0xbc6). The whole _low family precedes _normal because 'l' < 'n'.
     */
    public static final int notification_bg_low=0x7f080bc3;
    public static final int notification_bg_low_normal=0x7f080bc4;
    public static final int notification_bg_low_pressed=0x7f080bc5;
    public static final int notification_bg_normal=0x7f080bc6;
    public static final int notification_bg_normal_pressed=0x7f080bc7;
    public static final int notification_icon_background=0x7f080bc8;
    public static final int notification_template_icon_bg=0x7f080bc9;
    public static final int notification_template_icon_low_bg=0x7f080bca;
    public static final int notification_tile_bg=0x7f080bcb;
    public static final int notify_panel_notification_icon_bg=0x7f080bcc;
    /**
     * The oct_ names span 0xbcd to 0xbdf. Since 0xbdf - 0xbcd = 18, plus one, that makes 19
     * entries.
     */
    public static final int oct_anim_shake=0x7f080bcd;
    public static final int oct_back_left=0x7f080bce;
    public static final int oct_bg_download=0x7f080bcf;
    public static final int oct_bg_download_btn=0x7f080bd0;
    public static final int oct_close=0x7f080bd1;
    public static final int oct_close_background=0x7f080bd2;
    public static final int oct_count_down_background=0x7f080bd3;
    public static final int oct_count_down_interstitial_background=0x7f080bd4;
    public static final int oct_hand=0x7f080bd5;
    public static final int oct_icon_download=0x7f080bd6;
    public static final int oct_logo=0x7f080bd7;
    public static final int oct_logo_text=0x7f080bd8;
    public static final int oct_logo_text_background=0x7f080bd9;
    public static final int oct_progress=0x7f080bda;
    public static final int oct_scrollbar=0x7f080bdb;
    /**
     * oct_shake_one and oct_shake_two sit at 0xbdc and 0xbdd, and oct_voice_off and oct_voice_on
     * at 0xbde and 0xbdf. Both pairs follow text order, where "off" sorts before "on" because 'f'
     * < 'n'.
     */
    public static final int oct_shake_one=0x7f080bdc;
    public static final int oct_shake_two=0x7f080bdd;
    public static final int oct_voice_off=0x7f080bde;
    public static final int oct_voice_on=0x7f080bdf;
    public static final int official_icon=0x7f080be0;
    public static final int opinion_feeback_select_image_style=0x7f080be1;
    public static final int opinion_feedback_submit_on_select_background=0x7f080be2;
    public static final int opinion_feedback_submit_select_background=0x7f080be3;
    /**
     * Several orca_ names come as _normal then _pressed pairs: 0xbe4/0xbe5 for camera, 0xbe6/0xbe7
     * for location and 0xbe8/0xbe9 for photo. A pressed state still needs its own pressed field,
     * because other names break the pattern, starting with orca_attachments_arrow at 0xbea.
     */
    public static final int orca_attach_camera_normal=0x7f080be4;
    public static final int orca_attach_camera_pressed=0x7f080be5;
    public static final int orca_attach_location_normal=0x7f080be6;
    public static final int orca_attach_location_pressed=0x7f080be7;
    public static final int orca_attach_photo_normal=0x7f080be8;
    public static final int orca_attach_photo_pressed=0x7f080be9;
    public static final int orca_attachments_arrow=0x7f080bea;
    public static final int orca_attachments_arrow_reversed=0x7f080beb;
    public static final int orca_composer_divider_horizontal=0x7f080bec;
    public static final int orca_composer_divider_vertical=0x7f080bed;
    public static final int orca_composer_popup_active_normal=0x7f080bee;
    public static final int orca_composer_popup_active_pressed=0x7f080bef;
    public static final int orca_composer_popup_normal=0x7f080bf0;
    public static final int orca_composer_popup_pressed=0x7f080bf1;
    public static final int orca_composer_tab=0x7f080bf2;
    public static final int orca_composer_tab_active=0x7f080bf3;
    public static final int orca_composer_tab_dark=0x7f080bf4;
    public static final int orca_composer_tab_pressed=0x7f080bf5;
    public static final int orca_composer_top_divider=0x7f080bf6;
    /**
     * backspace_back_normal (0xbf7) precedes backspace_front_normal and _front_pressed (0xbf8,
     * 0xbf9) because 'b' < 'f'. orca_emoji_more_ repeats this order at 0xbff to 0xc01.
     */
    public static final int orca_emoji_backspace_back_normal=0x7f080bf7;
    public static final int orca_emoji_backspace_front_normal=0x7f080bf8;
    public static final int orca_emoji_backspace_front_pressed=0x7f080bf9;
    /**
     * The five orca_emoji_category_ names take 0xbfa to 0xbfe in alphabetical order of their last
     * word.
     */
    public static final int orca_emoji_category_cars=0x7f080bfa;
    public static final int orca_emoji_category_nature=0x7f080bfb;
    public static final int orca_emoji_category_objects=0x7f080bfc;
    public static final int orca_emoji_category_people=0x7f080bfd;
    public static final int orca_emoji_category_punctuation=0x7f080bfe;
    public static final int orca_emoji_more_back_normal=0x7f080bff;
    public static final int orca_emoji_more_front_normal=0x7f080c00;
    public static final int orca_emoji_more_front_pressed=0x7f080c01;
    public static final int other_skip_button_select_style=0x7f080c02;
    public static final int other_skip_button_style=0x7f080c03;
    /**
     * oval_red (0xc04) follows other_skip_button_style (0xc03) because "ot" sorts before "ov".
     */
    public static final int oval_red=0x7f080c04;
    /**
     * p2p_state_background, _select and _un_select take 0xc05 to 0xc07; background comes first
     * because 'b' < 's' < 'u'.
     */
    public static final int p2p_state_background=0x7f080c05;
    public static final int p2p_state_select=0x7f080c06;
    public static final int p2p_state_un_select=0x7f080c07;
    public static final int password_input=0x7f080c08;
    public static final int pattern_background=0x7f080c09;
    public static final int permission_shape_wait_background=0x7f080c0a;
    public static final int plate_icon_white=0x7f080c0b;
    public static final int play_video_collection_style=0x7f080c0c;
    public static final int pop_divider_line=0x7f080c0d;
    public static final int pop_menu_bg=0x7f080c0e;
    public static final int preference_list_divider_material=0x7f080c0f;
    /**
     * progress (0xc10), progress_style (0xc11), progressbar (0xc12) and progressloading (0xc13)
     * put the bare name first. Then, because '_' (0x5F) sorts below 'b' and 'l', the underscore
     * form comes before the joined ones.
     */
    public static final int progress=0x7f080c10;
    public static final int progress_style=0x7f080c11;
    public static final int progressbar=0x7f080c12;
    public static final int progressloading=0x7f080c13;
    /**
     * The ptg_ names span 0xc14 to 0xc50. Since 0xc50 - 0xc14 = 60, plus one, that makes 61
     * entries.
     */
    public static final int ptg_ad_hot_area_btn_bg=0x7f080c14;
    public static final int ptg_ad_logo=0x7f080c15;
    public static final int ptg_ad_shake_bg=0x7f080c16;
    public static final int ptg_api_logo=0x7f080c17;
    public static final int ptg_bg_button_ok=0x7f080c18;
    public static final int ptg_bg_dialog_white=0x7f080c19;
    public static final int ptg_bg_radius_4=0x7f080c1a;
    public static final int ptg_bg_retry=0x7f080c1b;
    public static final int ptg_bg_video_bar=0x7f080c1c;
    public static final int ptg_bg_video_button_ok=0x7f080c1d;
    public static final int ptg_bg_video_finished_bar=0x7f080c1e;
    public static final int ptg_ic_download=0x7f080c1f;
    public static final int ptg_ic_player_back=0x7f080c20;
    public static final int ptg_ic_player_brightness=0x7f080c21;
    public static final int ptg_ic_player_center_start=0x7f080c22;
    public static final int ptg_ic_player_enlarge=0x7f080c23;
    public static final int ptg_ic_player_mute=0x7f080c24;
    public static final int ptg_ic_player_pause=0x7f080c25;
    public static final int ptg_ic_player_replay=0x7f080c26;
    public static final int ptg_ic_player_share=0x7f080c27;
    public static final int ptg_ic_player_shrink=0x7f080c28;
    public static final int ptg_ic_player_start=0x7f080c29;
    public static final int ptg_ic_player_unmute=0x7f080c2a;
    public static final int ptg_ic_player_volume=0x7f080c2b;
    public static final int ptg_icon_close_home=0x7f080c2c;
    public static final int ptg_icon_reward=0x7f080c2d;
    public static final int ptg_icon_rotating=0x7f080c2e;
    public static final int ptg_img_back_arrow=0x7f080c2f;
    public static final int ptg_img_loading=0x7f080c30;
    public static final int ptg_img_video_close=0x7f080c31;
    public static final int ptg_img_web_close=0x7f080c32;
    public static final int ptg_insert_close_bg=0x7f080c33;
    /**
     * ptg_leftbackicon_selector and its _for_dark form sit at 0xc34 and 0xc35, followed by four
     * ptg_lefterbackicon_titlebar names at 0xc36 to 0xc39. Each plain name is followed by its
     * _for_dark extension, and the _press forms come after the plain ones because 'f' < 'p'.
     */
    public static final int ptg_leftbackicon_selector=0x7f080c34;
    public static final int ptg_leftbackicon_selector_for_dark=0x7f080c35;
    public static final int ptg_lefterbackicon_titlebar=0x7f080c36;
    public static final int ptg_lefterbackicon_titlebar_for_dark=0x7f080c37;
    public static final int ptg_lefterbackicon_titlebar_press=0x7f080c38;
    public static final int ptg_lefterbackicon_titlebar_press_for_dark=0x7f080c39;
    public static final int ptg_overlay_top=0x7f080c3a;
    public static final int ptg_pb_change=0x7f080c3b;
    public static final int ptg_player_mask_bottom=0x7f080c3c;
    public static final int ptg_player_mask_top=0x7f080c3d;
    public static final int ptg_progress_bar=0x7f080c3e;
    public static final int ptg_progress_web_view=0x7f080c3f;
    public static final int ptg_rect_solid_ad=0x7f080c40;
    public static final int ptg_rect_video_center=0x7f080c41;
    public static final int ptg_rect_white_6=0x7f080c42;
    public static final int ptg_reward_close_bg=0x7f080c43;
    public static final int ptg_reward_countdown_bg=0x7f080c44;
    public static final int ptg_seek_progress=0x7f080c45;
    /**
     * ptg_seek_thumb, _normal and _pressed take 0xc46 to 0xc48: the bare name first, then n before
     * p.
     */
    public static final int ptg_seek_thumb=0x7f080c46;
    public static final int ptg_seek_thumb_normal=0x7f080c47;
    public static final int ptg_seek_thumb_pressed=0x7f080c48;
    public static final int ptg_titlebar_close_drawable=0x7f080c49;
    public static final int ptg_titlebar_close_for_dark=0x7f080c4a;
    public static final int ptg_titlebar_close_press=0x7f080c4b;
    public static final int ptg_titlebar_close_press_for_dark=0x7f080c4c;
    /**
     * The spelling _seletor is part of the resource name and must be used exactly as written. Its
     * _for_dark extension follows at 0xc4e.
     */
    public static final int ptg_titlebar_close_seletor=0x7f080c4d;
    public static final int ptg_titlebar_close_seletor_for_dark=0x7f080c4e;
    public static final int ptg_video_close_drawable=0x7f080c4f;
    public static final int ptg_video_preview_play_normal=0x7f080c50;
    /**
     * The qm_ names take 0xc51 to 0xc54. They sort after ptg_ because 'q' > 'p', and before qy_
     * because 'm' < 'y'.
     */
    public static final int qm_download_small_icon=0x7f080c51;
    public static final int qm_progressbar_download_color=0x7f080c52;
    public static final int qm_shape_rect_download_cancel=0x7f080c53;
    public static final int qm_shape_rect_download_control=0x7f080c54;
    /**
     * The qy_ names span 0xc55 to 0xca0. Since 0xca0 - 0xc55 = 75, plus one, that makes 76
     * entries.
     */
    public static final int qy_ad_icon=0x7f080c55;
    public static final int qy_arrow=0x7f080c56;
    public static final int qy_arrow_90=0x7f080c57;
    public static final int qy_back_2x=0x7f080c58;
    public static final int qy_back_with_background_2x=0x7f080c59;
    public static final int qy_base_close_36_icon=0x7f080c5a;
    public static final int qy_baseline_star_24=0x7f080c5b;
    /**
     * qy_bg_10dp_ names take 0xc5c to 0xc5e and come before qy_bg_1dp_ at 0xc5f, because after the
     * "1", '0' sorts below 'd'. The qy_bg_30dp_ names follow at 0xc60 and 0xc61.
     */
    public static final int qy_bg_10dp_corner_10_black_bg=0x7f080c5c;
    public static final int qy_bg_10dp_corner_80_white_bg=0x7f080c5d;
    public static final int qy_bg_10dp_corner_grey_bg=0x7f080c5e;
    public static final int qy_bg_1dp_corner_grey_bg=0x7f080c5f;
    public static final int qy_bg_30dp_corner_50_grey_bg=0x7f080c60;
    public static final int qy_bg_30dp_corner_grey_bg=0x7f080c61;
    public static final int qy_black_gradient_bg=0x7f080c62;
    public static final int qy_button_gradient_bg=0x7f080c63;
    public static final int qy_button_gradient_white_bg=0x7f080c64;
    public static final int qy_button_padding_bg=0x7f080c65;
    public static final int qy_click_hand=0x7f080c66;
    public static final int qy_click_ripple=0x7f080c67;
    public static final int qy_close_black=0x7f080c68;
    public static final int qy_close_white_2x=0x7f080c69;
    public static final int qy_default_overlay=0x7f080c6a;
    public static final int qy_exit_dialog=0x7f080c6b;
    public static final int qy_exit_dialog_bg=0x7f080c6c;
    public static final int qy_exit_dialog_convert=0x7f080c6d;
    public static final int qy_exit_dialog_cover_bg=0x7f080c6e;
    public static final int qy_exit_dialog_icon_bg=0x7f080c6f;
    public static final int qy_exit_dialog_negative_btn_bg=0x7f080c70;
    public static final int qy_exit_dialog_positive_btn_bg=0x7f080c71;
    public static final int qy_exit_dialog_with_icon_bg=0x7f080c72;
    public static final int qy_fg_2dp_stroke_round_white=0x7f080c73;
    public static final int qy_gift_for_countdown=0x7f080c74;
    public static final int qy_ic_interstitial_mute=0x7f080c75;
    public static final int qy_ic_interstitial_unmute=0x7f080c76;
    public static final int qy_ic_player_center_start=0x7f080c77;
    public static final int qy_ic_player_complete_replay=0x7f080c78;
    public static final int qy_ic_player_enlarge=0x7f080c79;
    /**
     * qy_ic_player_mute (0xc7a) is followed by qy_ic_player_mute_no_bg (0xc7b), and the unmute
     * pair sits at 0xc7f and 0xc80. Each _no_bg form directly follows its base.
     */
    public static final int qy_ic_player_mute=0x7f080c7a;
    public static final int qy_ic_player_mute_no_bg=0x7f080c7b;
    public static final int qy_ic_player_pause=0x7f080c7c;
    public static final int qy_ic_player_replay=0x7f080c7d;
    public static final int qy_ic_player_shrink=0x7f080c7e;
    public static final int qy_ic_player_unmute=0x7f080c7f;
    public static final int qy_ic_player_unmute_no_bg=0x7f080c80;
    public static final int qy_icon_gradient_bg=0x7f080c81;
    public static final int qy_interstitial_background=0x7f080c82;
    public static final int qy_kiki=0x7f080c83;
    public static final int qy_more_2x=0x7f080c84;
    public static final int qy_palyer_bg_retry=0x7f080c85;
    public static final int qy_phone=0x7f080c86;
    public static final int qy_player_back_normal=0x7f080c87;
    public static final int qy_player_back_pressed=0x7f080c88;
    public static final int qy_player_button_corners_bg=0x7f080c89;
    public static final int qy_player_click_back_selector=0x7f080c8a;
    /**
     * qy_player_loading, _loading_1 and _loading_2 take 0xc8b to 0xc8d: the bare name first, then
     * the numbered extensions in digit order.
     */
    public static final int qy_player_loading=0x7f080c8b;
    public static final int qy_player_loading_1=0x7f080c8c;
    public static final int qy_player_loading_2=0x7f080c8d;
    public static final int qy_player_text_corners_bg=0x7f080c8e;
    public static final int qy_pop_bg=0x7f080c8f;
    public static final int qy_pop_padding_bg=0x7f080c90;
    public static final int qy_rating_star_border=0x7f080c91;
    public static final int qy_rating_star_solid=0x7f080c92;
    public static final int qy_red_gradient_bg=0x7f080c93;
    public static final int qy_shark=0x7f080c94;
    public static final int qy_splash_ad_finger=0x7f080c95;
    public static final int qy_splash_btn_corners_bg=0x7f080c96;
    public static final int qy_splash_rectify_button_bg=0x7f080c97;
    public static final int qy_splash_screen_arrow=0x7f080c98;
    public static final int qy_splash_text_corners_bg=0x7f080c99;
    public static final int qy_text_corners_bg=0x7f080c9a;
    public static final int qy_trueview_acount=0x7f080c9b;
    public static final int qy_trueview_appicon_border=0x7f080c9c;
    public static final int qy_trueview_cycle=0x7f080c9d;
    public static final int qy_trueview_gray_star=0x7f080c9e;
    public static final int qy_trueview_yellow_star=0x7f080c9f;
    public static final int qy_white_right=0x7f080ca0;
    /**
     * radius_10, radius_100, radius_30 and radius_5 take 0xca1 to 0xca4 in text order: "10"
     * precedes "100" as its prefix, then '3' < '5'. The number in the name does not order the IDs
     * by size, and index_radius at 0x9e8 is a separate resource.
     */
    public static final int radius_10=0x7f080ca1;
    public static final int radius_100=0x7f080ca2;
    public static final int radius_30=0x7f080ca3;
    public static final int radius_5=0x7f080ca4;
    public static final int refresh_white_icon=0x7f080ca5;
    public static final int register_button_background=0x7f080ca6;
    public static final int register_input_background=0x7f080ca7;
    public static final int register_login_input_background=0x7f080ca8;
    public static final int reload_icon_white=0x7f080ca9;
    public static final int request_icon=0x7f080caa;
    public static final int retreat_icon=0x7f080cab;
    /**
     * retrun is used as spelled and takes 0xcac. It sorts after retreat_icon ("retre" before
     * "retru") and before retry_button_background ("retru" before "retry", since 'u' < 'y').
     */
    public static final int retrun=0x7f080cac;
    /**
     * retry_button_background, _select and _unselect take 0xcad to 0xcaf in the order b, s, u.
     */
    public static final int retry_button_background=0x7f080cad;
    public static final int retry_button_select=0x7f080cae;
    public static final int retry_button_unselect=0x7f080caf;
    public static final int right_arrow_icon=0x7f080cb0;
    public static final int right_icon=0x7f080cb1;
    public static final int room_button_create_background=0x7f080cb2;
    public static final int room_button_random_background=0x7f080cb3;
    public static final int room_button_search_background=0x7f080cb4;
    public static final int room_into_button_sytle=0x7f080cb5;
    public static final int room_name_icon=0x7f080cb6;
    public static final int room_number_icon=0x7f080cb7;
    public static final int room_user_id_icon=0x7f080cb8;
    public static final int room_user_size_icon=0x7f080cb9;
    /**
     * The schedule_ names run from 0xcba to 0xcc2. Within them, the seekbar_thumb names follow the
     * bare, normal, pressed pattern at 0xcbf to 0xcc1.
     */
    public static final int schedule_background=0x7f080cba;
    public static final int schedule_item_select=0x7f080cbb;
    public static final int schedule_item_unselect=0x7f080cbc;
    public static final int schedule_option_background=0x7f080cbd;
    public static final int schedule_seek_progress=0x7f080cbe;
    public static final int schedule_seekbar_thumb=0x7f080cbf;
    public static final int schedule_seekbar_thumb_normal=0x7f080cc0;
    public static final int schedule_seekbar_thumb_pressed=0x7f080cc1;
    public static final int schedule_table_item_background=0x7f080cc2;
    /**
     * screen_play (0xcc3), screen_play_stop (0xcc4) and screen_stop (0xcc5) put the prefix name
     * first, then "play_" before "stop" because 'p' < 's'.
     */
    public static final int screen_play=0x7f080cc3;
    public static final int screen_play_stop=0x7f080cc4;
    public static final int screen_stop=0x7f080cc5;
    public static final int scrollbar=0x7f080cc6;
    public static final int search_box=0x7f080cc7;
    public static final int search_his_style=0x7f080cc8;
    public static final int search_new_style=0x7f080cc9;
    public static final int search_push_style=0x7f080cca;
    public static final int search_style=0x7f080ccb;
    public static final int seche_collect_update_background=0x7f080ccc;
    public static final int seek=0x7f080ccd;
    public static final int seekbar_style=0x7f080cce;
    public static final int select_pattern_background=0x7f080ccf;
    public static final int selector=0x7f080cd0;
    public static final int sex_female=0x7f080cd1;
    public static final int sex_male=0x7f080cd2;
    /**
     * shake, shake_one and shake_two take 0xcd3 to 0xcd5. The oct_shake_one and oct_shake_two
     * fields above are different IDs.
     */
    public static final int shake=0x7f080cd3;
    public static final int shake_one=0x7f080cd4;
    public static final int shake_two=0x7f080cd5;
    public static final int shape_ad_bg=0x7f080cd6;
    public static final int shape_float_window_background=0x7f080cd7;
    public static final int shape_white_radius_12=0x7f080cd8;
    public static final int share_app_background=0x7f080cd9;
    public static final int share_app_button_background=0x7f080cda;
    public static final int share_button_background=0x7f080cdb;
    public static final int share_icon_while=0x7f080cdc;
    public static final int short_collection_icon_white=0x7f080cdd;
    /**
     * The short_comment_ names run from 0xcde to 0xce6. _item_array_down and _item_array_up sit at
     * 0xce3 and 0xce4, ordered by 'd' < 'u'.
     */
    public static final int short_comment_background=0x7f080cde;
    public static final int short_comment_clear_icon=0x7f080cdf;
    public static final int short_comment_delete_icon=0x7f080ce0;
    public static final int short_comment_expression_icon=0x7f080ce1;
    public static final int short_comment_input_background=0x7f080ce2;
    public static final int short_comment_item_array_down=0x7f080ce3;
    public static final int short_comment_item_array_up=0x7f080ce4;
    public static final int short_comment_send_button_background=0x7f080ce5;
    public static final int short_comment_up_background=0x7f080ce6;
    public static final int short_copy_comment__icon=0x7f080ce7;
    /**
     * short_like_select_icon (0xce8) and short_like_unselect_icon (0xce9) are ordered by 's' <
     * 'u', and a like toggle needs both fields.
     */
    public static final int short_like_select_icon=0x7f080ce8;
    public static final int short_like_unselect_icon=0x7f080ce9;
    public static final int short_report_comment__icon=0x7f080cea;
    /**
     * This is the highest entry in the listing: 0xceb = 3307, decimal 2131230720 + 3307 =
     * 2131234027. The entry field is 16 bits, so entries under the 0x7f08 prefix can go up to
     * 0xffff = 65535.
     */
    public static final int short_search_input_background=0x7f080ceb;
}
