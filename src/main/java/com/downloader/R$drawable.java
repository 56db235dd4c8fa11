/*
 * Maps drawable names to fixed int identifiers, so the rest of the program can pass numbers around
 * instead of names. Every member is a static final int with a literal value, which makes it a
 * compile-time constant that Java copies into each class that reads it. Changing a value here
 * therefore does not reach already compiled callers until they are rebuilt too. The class holds no
 * state and no behaviour, only these constants and a constructor that cannot be called from
 * outside.
 */
package com.downloader;

/**
 * The '$' is part of this top-level class's own name, so code refers to it as R$drawable rather
 * than as a nested R.drawable. Being final with only a private constructor, it can be neither
 * subclassed nor instantiated; all access is static.
 */
public final class R$drawable {
    /**
     * Every value in the table starts with 0x7f08, and only the low 16 bits tell entries apart;
     * here 0x0015 is 21. Because the top byte 0x7f is below 0x80, every constant is a positive
     * int, so sign checks or comparisons on these ids never see a negative number. The leading
     * underscore sorts before lowercase letters in ASCII, which keeps this entry first in name
     * order.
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
     * Numeric suffixes such as _000 and _015 are just part of the identifiers and do not show up
     * in the values, which still step by one from 0x7f08001d to 0x7f08001e.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001e;
    public static final int abc_btn_colored_material = 0x7f08001f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080020;
    public static final int abc_btn_radio_material = 0x7f080021;
    public static final int abc_btn_radio_material_anim = 0x7f080022;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080023;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080024;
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
    /**
     * The value jumps from 0x7f080066 to 0x7f0800a2, a step of 0x3c, or 60. Ids in this table are
     * therefore not consecutive, and no code should compute one id by adding to or subtracting
     * from a neighbour's.
     */
    public static final int avd_hide_password = 0x7f0800a2;
    public static final int avd_show_password = 0x7f0800a3;
    public static final int btn_checkbox_checked_mtrl = 0x7f08011c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08011e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011f;
    public static final int btn_radio_off_mtrl = 0x7f080120;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080121;
    public static final int btn_radio_on_mtrl = 0x7f080122;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080123;
    /**
     * Another jump, from 0x7f080123 to 0x7f08017a, a step of 0x57, or 87. Within each run of names
     * sharing a prefix, such as the five entries starting with design_, the values do rise by
     * exactly one.
     */
    public static final int design_fab_background = 0x7f08017a;
    public static final int design_ic_visibility = 0x7f08017b;
    public static final int design_ic_visibility_off = 0x7f08017c;
    public static final int design_password_eye = 0x7f08017d;
    public static final int design_snackbar_background = 0x7f08017e;
    /**
     * This is the widest step in the table, from 0x7f08017e to 0x7f080988, a difference of 0x80a,
     * or 2058. It shows again that the distance between two constants says nothing about how many
     * names lie between them.
     */
    public static final int ic_clock_black_24dp = 0x7f080988;
    public static final int ic_keyboard_black_24dp = 0x7f0809a1;
    public static final int ic_launcher_background = 0x7f0809a2;
    public static final int ic_launcher_foreground = 0x7f0809a3;
    public static final int ic_mtrl_checked_circle = 0x7f0809a6;
    public static final int ic_mtrl_chip_checked_black = 0x7f0809a7;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0809a8;
    public static final int ic_mtrl_chip_close_circle = 0x7f0809a9;
    /**
     * The material_ and mtrl_ groups are separate constants with separate values, 0x7f080b61 to
     * 0x7f080b6a and then 0x7f080b71 to 0x7f080b7b. Code that picks an icon by name must use the
     * exact prefix declared here.
     */
    public static final int material_cursor_drawable = 0x7f080b61;
    public static final int material_ic_calendar_black_24dp = 0x7f080b62;
    public static final int material_ic_clear_black_24dp = 0x7f080b63;
    public static final int material_ic_edit_black_24dp = 0x7f080b64;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080b65;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080b66;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080b67;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080b68;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080b69;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080b6a;
    public static final int mtrl_dialog_background = 0x7f080b71;
    public static final int mtrl_dropdown_arrow = 0x7f080b72;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080b73;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080b74;
    public static final int mtrl_ic_cancel = 0x7f080b75;
    public static final int mtrl_ic_error = 0x7f080b76;
    public static final int mtrl_navigation_bar_item_background = 0x7f080b77;
    public static final int mtrl_popupmenu_background = 0x7f080b78;
    public static final int mtrl_popupmenu_background_dark = 0x7f080b79;
    public static final int mtrl_tabs_default_indicator = 0x7f080b7a;
    public static final int navigation_empty_icon = 0x7f080b7b;
    /**
     * Values rise strictly from top to bottom, and names rise in ASCII order over the same
     * sequence. So notification_ entries come before notify_panel_notification_icon_bg, because
     * 'c' sorts before 'y' at the fifth character. An entry added out of place keeps compiling,
     * but it breaks this parallel ordering.
     */
    public static final int notification_action_background = 0x7f080bc1;
    public static final int notification_bg = 0x7f080bc2;
    public static final int notification_bg_low = 0x7f080bc3;
    public static final int notification_bg_low_normal = 0x7f080bc4;
    public static final int notification_bg_low_pressed = 0x7f080bc5;
    public static final int notification_bg_normal = 0x7f080bc6;
    public static final int notification_bg_normal_pressed = 0x7f080bc7;
    public static final int notification_icon_background = 0x7f080bc8;
    public static final int notification_template_icon_bg = 0x7f080bc9;
    public static final int notification_template_icon_low_bg = 0x7f080bca;
    public static final int notification_tile_bg = 0x7f080bcb;
    public static final int notify_panel_notification_icon_bg = 0x7f080bcc;
    /**
     * Callers must use this exact spelling. Renaming the field breaks compilation of every
     * reference to it, while the int value, and so any id already inlined into compiled callers,
     * stays the same.
     */
    public static final int retrun = 0x7f080cac;
    public static final int test_custom_background = 0x7f080d4a;
    public static final int tooltip_frame_dark = 0x7f080d51;
    public static final int tooltip_frame_light = 0x7f080d52;
    /**
     * Highest value in the table, 0x7f080e0b, whose low 16 bits are 0x0e0b, or 3595. The full span
     * from the first constant is 0x0e0b minus 0x0015, which is 3574, although only the names
     * declared above carry values.
     */
    public static final int update_dialog_progress = 0x7f080e0b;

    /**
     * Being private, this constructor is the only one the class has, so no code outside it can
     * create an instance. Together with the final modifier, this keeps the class a pure holder of
     * constants.
     */
    private R$drawable() {
    }
}
