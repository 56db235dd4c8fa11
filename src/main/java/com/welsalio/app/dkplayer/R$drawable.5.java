package com.welsalio.app.dkplayer;

/**
 * Drawable resource ids.
 */
public final class R$drawable {
        /**
         * Each value is a packed Android resource id. The top byte is the package (0x7f), the next
         * byte is the resource type (0x08 for every drawable here), and the low 16 bits are the
         * entry index. For 0x7f0808aa that gives package 0x7f, type 0x08 and entry 0x08aa. All
         * three parts must match the resource table packaged with the app, or a lookup returns
         * another drawable or throws Resources.NotFoundException.
         */
        public static final int exo_ic_fullscreen_exit=0x7f0808aa;
        /**
         * Entry indices go up by exactly one per constant, in name order. A constant typed in by
         * hand between two others would reuse a neighbour's number. That makes two names resolve
         * to the same drawable and leaves one entry unreachable.
         */
        public static final int exo_ic_pause_circle_filled=0x7f0808ab;
        public static final int exo_ic_play_circle_filled=0x7f0808ac;
        /**
         * These are compile-time constants, so Java copies each value into every class that reads
         * it. If a value changes here, classes built against the old value keep the stale id until
         * they are recompiled.
         */
        public static final int exo_ic_rewind=0x7f0808ad;
        public static final int exo_ic_settings=0x7f0808ae;
        public static final int exo_ic_skip_next=0x7f0808af;
        public static final int exo_ic_skip_previous=0x7f0808b0;
        public static final int exo_ic_speed=0x7f0808b1;
        public static final int exo_ic_subtitle_off=0x7f0808b2;
        public static final int exo_ic_subtitle_on=0x7f0808b3;
        /**
         * Names sort by character code, not by word. "exo_ic_subtitle_on" comes before
         * "exo_icon_circular_play" because '_' (0x5F) is lower than 'o' (0x6F). Keep that ordering
         * rule in mind when looking for a constant or checking that the run is still contiguous.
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
        /**
         * Ids are only unique and fixed within one build of the resource table. Adding or removing
         * any drawable shifts every later entry index by one, so never persist these numbers in
         * saved state, preferences or a database. Store the name instead and resolve it again at
         * run time.
         */
        public static final int exo_icon_vr=0x7f0808c3;
        public static final int exo_notification_fastforward=0x7f0808c4;
        public static final int exo_notification_next=0x7f0808c5;
        public static final int exo_notification_pause=0x7f0808c6;
        public static final int exo_notification_play=0x7f0808c7;
        public static final int exo_notification_previous=0x7f0808c8;
        public static final int exo_notification_rewind=0x7f0808c9;
        public static final int exo_notification_small_icon=0x7f0808ca;
        public static final int exo_notification_stop=0x7f0808cb;
        public static final int exo_rounded_rectangle=0x7f0808cc;
        public static final int exo_styled_controls_audiotrack=0x7f0808cd;
        public static final int exo_styled_controls_check=0x7f0808ce;
        public static final int exo_styled_controls_fastforward=0x7f0808cf;
        public static final int exo_styled_controls_fullscreen_enter=0x7f0808d0;
        public static final int exo_styled_controls_fullscreen_exit=0x7f0808d1;
        public static final int exo_styled_controls_next=0x7f0808d2;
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
         * The double underscore is part of the name and must be kept as written. It also sorts
         * this constant ahead of "fanti_actionsheet_header_bg", since '_' is lower than 'a', which
         * is why it opens the fanti group.
         */
        public static final int fanti__ad_detail=0x7f0808e3;
        public static final int fanti_actionsheet_header_bg=0x7f0808e4;
        public static final int fanti_ad_bottom_background=0x7f0808e5;
        public static final int fanti_ad_button_last_step=0x7f0808e6;
        public static final int fanti_ad_default_close=0x7f0808e7;
        public static final int fanti_ad_download_app_progress=0x7f0808e8;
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
        public static final int fanti_checkbox_checked=0x7f0808f5;
        public static final int fanti_checkbox_unchecked=0x7f0808f6;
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
        public static final int fanti_web_close_normal=0x7f08090f;
        public static final int fanti_web_close_pressed=0x7f080910;
        public static final int fanti_web_close_selector=0x7f080911;
        public static final int fanti_webview_actionbar_bg=0x7f080912;
        public static final int fanti_webview_progressbar=0x7f080913;
        /**
         * The group ends at 0x7f080913, and the next name starts at 0x7f080914 with no gap.
         * Prefixes only group names for reading and reserve no id range.
         */
        public static final int fast_forward_icon=0x7f080914;
        /**
         * "feeabck" is spelled this way in all four names and must be used as written. It sorts
         * before "feed_width" because 'a' is lower than 'd' at the fourth letter.
         */
        public static final int feeabck_content_style=0x7f080915;
        public static final int feeabck_edit_style=0x7f080916;
        public static final int feeabck_submit_button_style=0x7f080917;
        public static final int feeabck_title_style=0x7f080918;
        /**
         * This lives in the drawable class whatever its name suggests. Its id carries type byte
         * 0x08, so passing it to a dimension or string lookup fails the type check rather than
         * returning a size.
         */
        public static final int feed_width=0x7f080919;
        public static final int feedback_details_background=0x7f08091a;
        public static final int feedback_icon_white=0x7f08091b;
        public static final int feedlogo=0x7f08091c;
        public static final int first_init_advert_text_style=0x7f08091d;
        public static final int fn_ad_logo=0x7f08091e;
        public static final int fn_bg_60000000_r100=0x7f08091f;
        public static final int fn_bg_60000000_r20=0x7f080920;
        public static final int fn_bg_60000000_r30=0x7f080921;
        public static final int fn_bg_80000000_r5=0x7f080922;
        public static final int fn_ic_click=0x7f080923;
        public static final int fn_ic_flow_closed=0x7f080924;
        public static final int fn_loading=0x7f080925;
        public static final int fn_progress=0x7f080926;
        public static final int fn_shake_hand_animation=0x7f080927;
        /**
         * Same as above: a drawable id, despite the name.
         */
        public static final int fors_width=0x7f080928;
        public static final int full_screen_icon=0x7f080929;
        public static final int function_item_backgrpund=0x7f08092a;
        public static final int gallery_album_overlay=0x7f08092b;
        /**
         * The digits are part of the name and are compared as text. "garden_10" sorts before
         * "garden_100" because it is a prefix of it, not because 10 is less than 100.
         */
        public static final int garden_10=0x7f08092c;
        public static final int garden_100=0x7f08092d;
        public static final int gdt_ic_express_pause=0x7f08092e;
        public static final int gdt_ic_express_play=0x7f08092f;
        public static final int give_style=0x7f080930;
        public static final int gray_error_button_style=0x7f080931;
        public static final int gray_error_tips_layout_round=0x7f080932;
        public static final int gray_error_title_style_round=0x7f080933;
        public static final int hand=0x7f080934;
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
        public static final int horn=0x7f080943;
        public static final int horn_open=0x7f080944;
        public static final int horn_shut_down_white=0x7f080945;
        public static final int horn_style=0x7f080946;
        public static final int hpplay_anim_browser=0x7f080947;
        /**
         * Forty-eight frames, 00000 to 00047, take consecutive ids from 0x7f080948 to 0x7f080977.
         * 0x977 - 0x948 = 0x2F = 47, so frame n is 0x7f080948 + n. That arithmetic only holds
         * while no drawable is added inside this name range. Looking a frame up by its name is the
         * form that survives such changes.
         */
        public static final int hpplay_searching_00000=0x7f080948;
        /**
         * The five-digit zero padding keeps the frames in numeric order under text sorting.
         * Without it, "hpplay_searching_10" would sort between 1 and 2 and the ids would no longer
         * follow frame order.
         */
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
        public static final int hpplay_searching_00047=0x7f080977;
        /**
         * A shorter name that is a prefix of a longer one always sorts first. That is why
         * "ic_arrow" (0x7f080978) comes before "ic_arrow_down_24dp" (0x7f080979).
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
         * Each emoji category has three entries: a base name, then "_activated", then "_normal",
         * in that order. The base name always takes the lowest of the three ids.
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
        public static final int ic_launcher_background=0x7f0809a2;
        public static final int ic_launcher_foreground=0x7f0809a3;
        public static final int ic_loading_rotate=0x7f0809a4;
        public static final int ic_more=0x7f0809a5;
        /**
         * The four "ic_mtrl_" names are sorted as text like the rest, not grouped by component.
         * "checked_circle" sorts ahead of "chip_" because 'e' is lower than 'i'.
         */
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
         * "icon" sorts after every "ic_" name, since '_' is lower than 'o'. It therefore does not
         * sit next to "ic_launcher_foreground" despite the similar meaning.
         */
        public static final int icon=0x7f0809b5;
        public static final int icon_back_left=0x7f0809b6;
        public static final int icon_cast_white=0x7f0809b7;
        public static final int icon_change=0x7f0809b8;
        public static final int icon_file_doc=0x7f0809b9;
        public static final int icon_file_pdf=0x7f0809ba;
        public static final int icon_file_ppt=0x7f0809bb;
        public static final int icon_file_unknown=0x7f0809bc;
        public static final int icon_file_xls=0x7f0809bd;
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
         * Every "normal" and "pressed" pair has adjacent ids, normal first, because "n" sorts
         * before "p". A selector that switches between them still refers to each one by its own
         * constant, not by adding one.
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
         * The six navigation drawables run from 0x7f0809e0 to 0x7f0809e5. As with the frames
         * above, a computed id (base + index - 1) is only right while nothing new sorts between
         * "index_bottom_navigation_1" and "_6".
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
         * Names with the "jad_" prefix start at 0x7f0809f7 and run without a gap into the "jj_"
         * names. A name added with either prefix pushes every later constant, up to 0x7f080a15
         * here, to a new value.
         */
        public static final int jad_back_close=0x7f0809f7;
        public static final int jad_back_ic=0x7f0809f8;
        public static final int jad_banner_logo_default=0x7f0809f9;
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
        public static final int jj_help_bg=0x7f080a0e;
        public static final int jj_help_btn_bg_selector=0x7f080a0f;
        public static final int jj_help_close=0x7f080a10;
        public static final int jj_help_smile_face=0x7f080a11;
        public static final int jj_loading=0x7f080a12;
        public static final int jj_progress_bar_states=0x7f080a13;
        public static final int jj_sdk_ad_read_bg=0x7f080a14;
        /**
         * This is the last drawable shown, and its entry index is 0x0a15. All the ids have the
         * high bit clear, so each one is a positive int. None can equal 0, which the platform uses
         * to mean "no resource", so 0 is free to serve as an unset default.
         */
        public static final int jj_sdk_container_bg=0x7f080a15;
}
