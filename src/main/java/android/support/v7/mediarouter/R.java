package android.support.v7.mediarouter;

/**
 * Outer holder with no fields of its own. Every member below is a static final int with a literal
 * value, so each is a compile-time constant. javac copies the number into every class that reads
 * it, so changing a value here leaves already compiled callers on the old number until they are
 * rebuilt too.
 */
public final class R {
    /**
     * Every value in this class lies between 2131230727 and 2131231119 (0x7F080007 to 0x7F08018F),
     * so all of them share the top 16 bits 0x7F08. In the Android resource ID layout 0xPPTTEEEE,
     * that is package byte 0x7F and type byte 0x08, and the low 16 bits are the entry index. For
     * example, 2131230727 - 2131230720 gives entry 7. A value outside that run would name an entry
     * of another type.
     */
    public static final class drawable {
        /**
         * Declaration order is not numeric order, and constants are read by name, so the lines may
         * be reordered freely. Each value must stay unique and match the entry the packaged
         * resource table holds for the same name.
         */
        public static final int mr_group_expand = 2131231098;
        public static final int ic_mr_button_disconnected_dark = 2131231056;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
        public static final int abc_ic_star_half_black_36dp = 2131230762;
        public static final int abc_btn_radio_material = 2131230735;
        public static final int ic_mr_button_grey = 2131231058;
        public static final int abc_cab_background_internal_bg = 2131230740;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
        /**
         * Name suffixes are not entry offsets. The two switch frames _00001 and _00012 are the
         * adjacent entries 2131230738 and 2131230739. The radio, check and scrubber pairs
         * (_000/_015, _000/_005) are likewise adjacent.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
        public static final int mr_group_collapse = 2131231097;
        /**
         * ic_group_collapse_00.._15 occupy 2131230920..2131230935 with no gap, and
         * ic_group_expand_00.._15 continue at 2131230936..2131230951. So frame n is base + n, for
         * example expand_07 = 2131230936 + 7 = 2131230943. Only these values keep that pattern,
         * and nothing in this class enforces it.
         */
        public static final int ic_group_expand_07 = 2131230943;
        public static final int mr_button_light = 2131231092;
        public static final int ic_audiotrack_dark = 2131230913;
        public static final int abc_list_pressed_holo_dark = 2131230770;
        public static final int ic_dialog_close_light = 2131230917;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
        public static final int ic_group_collapse_09 = 2131230929;
        public static final int mr_dialog_close_light = 2131231094;
        public static final int ic_group_collapse_05 = 2131230925;
        /**
         * ic_mr_button_connecting_NN runs 00..22 in dark/light pairs starting at 2131231008. Dark
         * is 2131231008 + 2*NN and light is dark + 1, for example 12_light = 2131231008 + 24 + 1 =
         * 2131231033. The last pair ends at 2131231053, and the disabled, disconnected and grey
         * entries follow at 2131231054..2131231058.
         */
        public static final int ic_mr_button_connecting_12_light = 2131231033;
        public static final int notification_bg_normal_pressed = 2131231114;
        /**
         * ic_mr_button_connected_NN uses the same pairing from 2131230962: dark is 2131230962 +
         * 2*NN and light is dark + 1. For example 18_light = 2131230962 + 36 + 1 = 2131230999, and
         * 22_light = 2131231007 sits directly before connecting_00_dark.
         */
        public static final int ic_mr_button_connected_18_light = 2131230999;
        public static final int ic_group_collapse_11 = 2131230931;
        public static final int ic_mr_button_connected_00_dark = 2131230962;
        public static final int ic_mr_button_connecting_11_dark = 2131231030;
        public static final int ic_mr_button_connected_22_dark = 2131231006;
        public static final int ic_mr_button_connecting_17_dark = 2131231042;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
        public static final int ic_mr_button_connected_12_light = 2131230987;
        public static final int abc_list_selector_holo_light = 2131230777;
        public static final int ic_mr_button_connected_13_dark = 2131230988;
        public static final int ic_mr_button_connecting_11_light = 2131231031;
        /**
         * Within this class the numbers follow the alphabetical order of the names. Examples are
         * abc_ab_share_pack_mtrl_alpha 2131230727, abc_action_bar_item_background_material
         * 2131230728 and abc_btn_borderless_material 2131230729. A hand-picked value for a new
         * name would not follow that order and must not reuse any number already listed.
         */
        public static final int abc_btn_colored_material = 2131230733;
        public static final int ic_mr_button_connected_06_light = 2131230975;
        public static final int ic_media_pause_dark = 2131230956;
        /**
         * The notification_* and notify_* entries form the top of this class's range,
         * 2131231108..2131231119. notification_bg is 2131231109 and its low/normal/pressed
         * variants follow at 2131231110..2131231114.
         */
        public static final int notification_bg = 2131231109;
        public static final int ic_mr_button_connecting_08_dark = 2131231024;
        public static final int abc_text_cursor_material = 2131230797;
        public static final int ic_mr_button_connected_13_light = 2131230989;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
        public static final int mr_media_play_dark = 2131231101;
        public static final int ic_mr_button_connecting_07_dark = 2131231022;
        public static final int abc_list_selector_background_transition_holo_light = 2131230773;
        public static final int ic_media_play_light = 2131230959;
        public static final int ic_group_collapse_13 = 2131230933;
        public static final int ic_group_collapse_04 = 2131230924;
        public static final int ic_mr_button_connected_20_light = 2131231003;
        public static final int ic_vol_type_speaker_dark = 2131231069;
        public static final int abc_item_background_holo_light = 2131230766;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
        public static final int ic_mr_button_connecting_02_light = 2131231013;
        public static final int ic_vol_type_tv_dark = 2131231073;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
        public static final int mr_vol_type_audiotrack_light = 2131231104;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
        public static final int abc_ic_star_half_black_48dp = 2131230763;
        public static final int ic_mr_button_connecting_14_light = 2131231037;
        public static final int notification_icon_background = 2131231115;
        public static final int abc_list_focused_holo = 2131230768;
        public static final int abc_textfield_default_mtrl_alpha = 2131230805;
        public static final int ic_mr_button_connected_01_dark = 2131230964;
        public static final int abc_seekbar_track_material = 2131230790;
        public static final int ic_mr_button_connected_00_light = 2131230963;
        public static final int mr_dialog_material_background_light = 2131231096;
        public static final int abc_ic_clear_material = 2131230748;
        public static final int ic_mr_button_connecting_12_dark = 2131231032;
        public static final int ic_media_pause_light = 2131230957;
        public static final int abc_ic_search_api_material = 2131230757;
        public static final int ic_mr_button_connected_06_dark = 2131230974;
        public static final int ic_mr_button_connecting_22_light = 2131231053;
        public static final int abc_ic_star_black_36dp = 2131230759;
        public static final int abc_dialog_material_background = 2131230744;
        public static final int ic_mr_button_connected_20_dark = 2131231002;
        public static final int ic_mr_button_connected_04_light = 2131230971;
        public static final int ic_group_collapse_15 = 2131230935;
        public static final int abc_list_selector_disabled_holo_dark = 2131230774;
        public static final int ic_mr_button_connecting_15_light = 2131231039;
        public static final int ic_vol_type_tv_light = 2131231074;
        public static final int mr_media_play_light = 2131231102;
        public static final int abc_ratingbar_indicator_material = 2131230780;
        public static final int ic_mr_button_connecting_10_light = 2131231029;
        public static final int abc_item_background_holo_dark = 2131230765;
        public static final int ic_mr_button_connecting_01_dark = 2131231010;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
        public static final int ic_group_expand_04 = 2131230940;
        public static final int ic_mr_button_connecting_08_light = 2131231025;
        public static final int abc_cab_background_top_material = 2131230741;
        public static final int ic_mr_button_connected_19_light = 2131231001;
        public static final int ic_mr_button_connected_09_dark = 2131230980;
        public static final int abc_btn_check_material = 2131230730;
        public static final int abc_spinner_mtrl_am_alpha = 2131230791;
        public static final int ic_group_collapse_10 = 2131230930;
        public static final int ic_group_collapse_03 = 2131230923;
        public static final int ic_mr_button_connecting_05_dark = 2131231018;
        public static final int mr_dialog_close_dark = 2131231093;
        public static final int ic_mr_button_connecting_00_dark = 2131231008;
        public static final int abc_ratingbar_material = 2131230781;
        public static final int ic_group_expand_06 = 2131230942;
        public static final int ic_mr_button_connecting_20_dark = 2131231048;
        public static final int abc_tab_indicator_material = 2131230795;
        public static final int abc_ic_star_black_16dp = 2131230758;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
        public static final int ic_mr_button_connecting_05_light = 2131231019;
        public static final int ic_mr_button_connected_03_dark = 2131230968;
        public static final int notification_bg_normal = 2131231113;
        public static final int ic_mr_button_connected_15_light = 2131230993;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
        public static final int ic_mr_button_connected_11_dark = 2131230984;
        public static final int ic_mr_button_connecting_00_light = 2131231009;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
        public static final int ic_group_collapse_12 = 2131230932;
        public static final int ic_mr_button_connected_03_light = 2131230969;
        public static final int ic_mr_button_connected_21_dark = 2131231004;
        public static final int ic_mr_button_connecting_16_light = 2131231041;
        public static final int ic_mr_button_connecting_04_light = 2131231017;
        public static final int notification_template_icon_low_bg = 2131231117;
        public static final int ic_mr_button_connecting_17_light = 2131231043;
        public static final int ic_audiotrack_light = 2131230914;
        public static final int ic_mr_button_connected_10_light = 2131230983;
        public static final int ic_mr_button_connecting_13_dark = 2131231034;
        public static final int ic_mr_button_connected_08_light = 2131230979;
        public static final int ic_group_collapse_06 = 2131230926;
        public static final int ic_vol_type_speaker_light = 2131231072;
        public static final int ic_group_collapse_14 = 2131230934;
        public static final int abc_btn_borderless_material = 2131230729;
        public static final int ic_mr_button_connecting_01_light = 2131231011;
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static final int ic_mr_button_connecting_13_light = 2131231035;
        public static final int ic_mr_button_connecting_21_light = 2131231051;
        public static final int abc_seekbar_tick_mark_material = 2131230789;
        public static final int ic_mr_button_connecting_06_dark = 2131231020;
        public static final int mr_dialog_material_background_dark = 2131231095;
        public static final int ic_dialog_close_dark = 2131230916;
        public static final int notify_panel_notification_icon_bg = 2131231119;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
        public static final int ic_vol_type_speaker_group_light = 2131231071;
        public static final int ic_group_collapse_00 = 2131230920;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
        public static final int ic_group_expand_05 = 2131230941;
        public static final int abc_ratingbar_small_material = 2131230782;
        public static final int mr_button_connecting_light = 2131231090;
        public static final int ic_mr_button_connecting_02_dark = 2131231012;
        public static final int ic_group_collapse_02 = 2131230922;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
        public static final int ic_mr_button_connecting_19_light = 2131231047;
        public static final int ic_group_expand_11 = 2131230947;
        public static final int ic_mr_button_connected_19_dark = 2131231000;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
        public static final int ic_vol_type_speaker_group_dark = 2131231070;
        public static final int abc_switch_thumb_material = 2131230793;
        public static final int abc_action_bar_item_background_material = 2131230728;
        public static final int ic_mr_button_connected_12_dark = 2131230986;
        public static final int ic_mr_button_connected_22_light = 2131231007;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
        public static final int ic_mr_button_connected_11_light = 2131230985;
        public static final int abc_seekbar_thumb_material = 2131230788;
        public static final int ic_media_play_dark = 2131230958;
        public static final int ic_mr_button_connecting_22_dark = 2131231052;
        public static final int ic_mr_button_connected_07_light = 2131230977;
        public static final int ic_group_expand_14 = 2131230950;
        public static final int ic_mr_button_connected_16_dark = 2131230994;
        public static final int ic_mr_button_connected_17_dark = 2131230996;
        public static final int abc_edit_text_material = 2131230745;
        public static final int abc_list_pressed_holo_light = 2131230771;
        public static final int ic_mr_button_connecting_21_dark = 2131231050;
        public static final int mr_vol_type_audiotrack_dark = 2131231103;
        public static final int ic_mr_button_connected_16_light = 2131230995;
        public static final int ic_mr_button_connecting_06_light = 2131231021;
        public static final int ic_mr_button_disconnected_light = 2131231057;
        public static final int ic_mr_button_connected_09_light = 2131230981;
        public static final int abc_list_divider_mtrl_alpha = 2131230767;
        public static final int ic_mr_button_connecting_18_light = 2131231045;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
        public static final int abc_control_background_material = 2131230743;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
        public static final int abc_ic_ab_back_material = 2131230746;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
        public static final int ic_group_collapse_08 = 2131230928;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
        public static final int abc_ic_star_half_black_16dp = 2131230761;
        public static final int abc_ic_go_search_api_material = 2131230750;
        public static final int notification_tile_bg = 2131231118;
        public static final int abc_ic_voice_search_api_material = 2131230764;
        public static final int mr_media_pause_dark = 2131231099;
        public static final int ic_mr_button_connecting_07_light = 2131231023;
        public static final int ic_mr_button_connected_14_dark = 2131230990;
        /**
         * The run is not dense. Nothing between 2131230810 and 2131230912 appears here, so a
         * missing number does not mean its entry index is free.
         */
        public static final int abc_vector_test = 2131230809;
        public static final int abc_ic_menu_overflow_material = 2131230753;
        public static final int notification_template_icon_bg = 2131231116;
        public static final int ic_group_expand_10 = 2131230946;
        public static final int abc_ic_star_black_48dp = 2131230760;
        public static final int abc_list_longpressed_holo = 2131230769;
        public static final int ic_mr_button_connected_10_dark = 2131230982;
        public static final int ic_mr_button_connecting_19_dark = 2131231046;
        public static final int ic_group_collapse_07 = 2131230927;
        public static final int ic_group_expand_02 = 2131230938;
        public static final int ic_mr_button_connected_01_light = 2131230965;
        public static final int ic_mr_button_connected_05_dark = 2131230972;
        public static final int abc_btn_default_mtrl_shape = 2131230734;
        public static final int ic_mr_button_connecting_09_dark = 2131231026;
        public static final int ic_mr_button_connecting_09_light = 2131231027;
        public static final int notification_action_background = 2131231108;
        public static final int ic_group_expand_00 = 2131230936;
        public static final int ic_mr_button_connecting_14_dark = 2131231036;
        public static final int ic_mr_button_connecting_10_dark = 2131231028;
        public static final int ic_mr_button_connecting_03_light = 2131231015;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
        public static final int notification_bg_low = 2131231110;
        public static final int ic_mr_button_connecting_18_dark = 2131231044;
        public static final int ic_group_collapse_01 = 2131230921;
        public static final int ic_mr_button_connecting_03_dark = 2131231014;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
        public static final int ic_group_expand_15 = 2131230951;
        public static final int ic_group_expand_13 = 2131230949;
        public static final int ic_mr_button_connected_02_light = 2131230967;
        public static final int ic_mr_button_connected_21_light = 2131231005;
        public static final int ic_group_expand_03 = 2131230939;
        public static final int ic_mr_button_connected_04_dark = 2131230970;
        public static final int mr_button_dark = 2131231091;
        public static final int mr_button_connected_light = 2131231088;
        public static final int mr_media_pause_light = 2131231100;
        public static final int ic_mr_button_connected_14_light = 2131230991;
        public static final int ic_mr_button_connecting_20_light = 2131231049;
        public static final int ic_mr_button_disabled_light = 2131231055;
        public static final int ic_mr_button_connected_07_dark = 2131230976;
        public static final int abc_list_selector_disabled_holo_light = 2131230775;
        public static final int ic_mr_button_disabled_dark = 2131231054;
        public static final int ic_group_expand_08 = 2131230944;
        public static final int mr_button_connected_dark = 2131231087;
        public static final int ic_group_expand_01 = 2131230937;
        public static final int ic_group_expand_09 = 2131230945;
        public static final int abc_list_selector_holo_dark = 2131230776;
        public static final int abc_popup_background_mtrl_mult = 2131230779;
        public static final int abc_spinner_textfield_background_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230794;
        public static final int abc_textfield_search_material = 2131230808;
        public static final int ic_group_expand_12 = 2131230948;
        public static final int ic_mr_button_connected_02_dark = 2131230966;
        public static final int ic_mr_button_connected_05_light = 2131230973;
        public static final int ic_mr_button_connected_08_dark = 2131230978;
        public static final int ic_mr_button_connected_15_dark = 2131230992;
        public static final int ic_mr_button_connected_17_light = 2131230997;
        public static final int ic_mr_button_connected_18_dark = 2131230998;
        public static final int ic_mr_button_connecting_04_dark = 2131231016;
        public static final int ic_mr_button_connecting_15_dark = 2131231038;
        public static final int ic_mr_button_connecting_16_dark = 2131231040;
        public static final int mr_button_connecting_dark = 2131231089;
        public static final int notification_bg_low_normal = 2131231111;
        public static final int notification_bg_low_pressed = 2131231112;
    }

    /**
     * Every value here lies between 2131820544 and 2131820788 (0x7F110000 to 0x7F1100F4): the same
     * package byte 0x7F but type byte 0x11. An ID from this class therefore never equals one from
     * the drawable-named class above, even when their low 16 bits match. For example, 2131820544
     * is entry 0 of type 0x11.
     */
    public static final class string {
        /**
         * Within this class the values also follow the alphabetical order of the names. The
         * mr_controller_* strings fill 2131820723..2131820734 in name order, from album_art
         * 2131820723 through volume_slider 2131820734.
         */
        public static final int mr_controller_expand_group = 2131820728;
        public static final int mr_user_route_category_name = 2131820736;
        public static final int mr_system_route_name = 2131820735;
        public static final int search_menu_title = 2131820773;
        public static final int mr_controller_collapse_group = 2131820726;
        /**
         * The abc_* strings are contiguous from 2131820544 to 2131820572, in name order.
         * abc_action_bar_home_description takes entry 0 and abc_toolbar_collapse_description takes
         * entry 28.
         */
        public static final int abc_activity_chooser_view_see_all = 2131820548;
        public static final int abc_activitychooserview_choose_application = 2131820549;
        public static final int abc_action_bar_home_description = 2131820544;
        public static final int abc_action_bar_up_description = 2131820545;
        public static final int abc_action_menu_overflow_description = 2131820546;
        public static final int abc_action_mode_done = 2131820547;
        public static final int abc_capital_off = 2131820550;
        public static final int abc_capital_on = 2131820551;
        public static final int abc_font_family_body_1_material = 2131820552;
        public static final int abc_font_family_body_2_material = 2131820553;
        public static final int abc_font_family_button_material = 2131820554;
        public static final int abc_font_family_caption_material = 2131820555;
        public static final int abc_font_family_display_1_material = 2131820556;
        public static final int abc_font_family_display_2_material = 2131820557;
        public static final int abc_font_family_display_3_material = 2131820558;
        public static final int abc_font_family_display_4_material = 2131820559;
        public static final int abc_font_family_headline_material = 2131820560;
        public static final int abc_font_family_menu_material = 2131820561;
        public static final int abc_font_family_subhead_material = 2131820562;
        public static final int abc_font_family_title_material = 2131820563;
        public static final int abc_search_hint = 2131820564;
        public static final int abc_searchview_description_clear = 2131820565;
        public static final int abc_searchview_description_query = 2131820566;
        public static final int abc_searchview_description_search = 2131820567;
        public static final int abc_searchview_description_submit = 2131820568;
        public static final int abc_searchview_description_voice = 2131820569;
        public static final int abc_shareactionprovider_share_with = 2131820570;
        public static final int abc_shareactionprovider_share_with_application = 2131820571;
        public static final int abc_toolbar_collapse_description = 2131820572;
        /**
         * The numbers jump from 2131820572 to 2131820717, so entries 29..172 of this type are
         * absent here. The mr_* strings then run contiguously from mr_button_content_description
         * 2131820717 to mr_user_route_category_name 2131820736.
         */
        public static final int mr_button_content_description = 2131820717;
        public static final int mr_chooser_title = 2131820722;
        public static final int mr_controller_play = 2131820732;
        public static final int mr_controller_pause = 2131820731;
        public static final int mr_controller_stop = 2131820733;
        public static final int mr_controller_album_art = 2131820723;
        /**
         * This is the highest value in the class, at entry 244. search_menu_title at 2131820773 is
         * the only other value above the mr_* block.
         */
        public static final int status_bar_notification_info_overflow = 2131820788;
        public static final int mr_controller_disconnect = 2131820727;
        public static final int mr_controller_casting_screen = 2131820724;
        public static final int mr_chooser_searching = 2131820721;
        public static final int mr_controller_volume_slider = 2131820734;
        public static final int mr_controller_close_description = 2131820725;
        public static final int mr_controller_no_info_available = 2131820729;
        public static final int mr_controller_no_media_selected = 2131820730;
        /**
         * mr_cast_button_connected, connecting and disconnected are the adjacent entries
         * 2131820718, 2131820719 and 2131820720, in name order rather than declaration order.
         */
        public static final int mr_cast_button_connecting = 2131820719;
        public static final int mr_cast_button_connected = 2131820718;
        public static final int mr_cast_button_disconnected = 2131820720;
    }
}
