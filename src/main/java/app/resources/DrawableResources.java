/*
 * Assigns names to fixed int values, one public static final field per name, for other code to use
 * in place of literal numbers. Down the list the names are in ASCII order and every value is
 * larger than the one above it, so each value is distinct. Unlike AnimResources, the values here
 * skip ranges: several runs of consecutive numbers are separated by gaps that belong to no field
 * in this class. The lowest value here (2131230755) is above the highest in AnimResources
 * (2130837534), so a number identifies at most one field across the two classes.
 */
package app.resources;

/**
 * All members are compile-time int constants, which javac inlines into the classes that reference
 * them; editing a value here does not change callers already compiled against the old one until
 * they are rebuilt.
 */
public final class DrawableResources
{
	/**
	 * Start of the longest unbroken run: from here through abc_vector_test each field is exactly
	 * one more than the field above it, 79 fields covering 2131230755 to 2131230833.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230755;
	public static final int abc_action_bar_item_background_material = 2131230756;
	public static final int abc_btn_borderless_material = 2131230757;
	public static final int abc_btn_check_material = 2131230758;
	/**
	 * ASCII order places a name before any longer name that begins with it, so
	 * abc_btn_check_material comes just before abc_btn_check_material_anim and takes the smaller
	 * value.
	 */
	public static final int abc_btn_check_material_anim = 2131230759;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230760;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230761;
	public static final int abc_btn_colored_material = 2131230762;
	public static final int abc_btn_default_mtrl_shape = 2131230763;
	public static final int abc_btn_radio_material = 2131230764;
	public static final int abc_btn_radio_material_anim = 2131230765;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230766;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230767;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230768;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230769;
	public static final int abc_cab_background_internal_bg = 2131230770;
	public static final int abc_cab_background_top_material = 2131230771;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230772;
	public static final int abc_control_background_material = 2131230773;
	public static final int abc_dialog_material_background = 2131230774;
	public static final int abc_edit_text_material = 2131230775;
	public static final int abc_ic_ab_back_material = 2131230776;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230777;
	public static final int abc_ic_clear_material = 2131230778;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230779;
	public static final int abc_ic_go_search_api_material = 2131230780;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230781;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230782;
	public static final int abc_ic_menu_overflow_material = 2131230783;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230784;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230785;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230786;
	public static final int abc_ic_search_api_material = 2131230787;
	public static final int abc_ic_voice_search_api_material = 2131230788;
	public static final int abc_item_background_holo_dark = 2131230789;
	public static final int abc_item_background_holo_light = 2131230790;
	public static final int abc_list_divider_material = 2131230791;
	public static final int abc_list_divider_mtrl_alpha = 2131230792;
	public static final int abc_list_focused_holo = 2131230793;
	public static final int abc_list_longpressed_holo = 2131230794;
	public static final int abc_list_pressed_holo_dark = 2131230795;
	public static final int abc_list_pressed_holo_light = 2131230796;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230797;
	public static final int abc_list_selector_background_transition_holo_light = 2131230798;
	public static final int abc_list_selector_disabled_holo_dark = 2131230799;
	public static final int abc_list_selector_disabled_holo_light = 2131230800;
	public static final int abc_list_selector_holo_dark = 2131230801;
	public static final int abc_list_selector_holo_light = 2131230802;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230803;
	public static final int abc_popup_background_mtrl_mult = 2131230804;
	public static final int abc_ratingbar_indicator_material = 2131230805;
	public static final int abc_ratingbar_material = 2131230806;
	public static final int abc_ratingbar_small_material = 2131230807;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230808;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230809;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230810;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230811;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230812;
	public static final int abc_seekbar_thumb_material = 2131230813;
	public static final int abc_seekbar_tick_mark_material = 2131230814;
	public static final int abc_seekbar_track_material = 2131230815;
	public static final int abc_spinner_mtrl_am_alpha = 2131230816;
	public static final int abc_spinner_textfield_background_material = 2131230817;
	public static final int abc_star_black_48dp = 2131230818;
	public static final int abc_star_half_black_48dp = 2131230819;
	public static final int abc_switch_thumb_material = 2131230820;
	public static final int abc_switch_track_mtrl_alpha = 2131230821;
	public static final int abc_tab_indicator_material = 2131230822;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230823;
	/**
	 * '_' sorts before 'f', so the abc_text_* fields come ahead of the abc_textfield_* fields and
	 * hold the smaller values.
	 */
	public static final int abc_text_cursor_material = 2131230824;
	public static final int abc_text_select_handle_left_mtrl = 2131230825;
	public static final int abc_text_select_handle_middle_mtrl = 2131230826;
	public static final int abc_text_select_handle_right_mtrl = 2131230827;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230828;
	public static final int abc_textfield_default_mtrl_alpha = 2131230829;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230830;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230831;
	public static final int abc_textfield_search_material = 2131230832;
	/**
	 * Last value of the first run; a lookup by number between this field and the next one finds no
	 * name in this class.
	 */
	public static final int abc_vector_test = 2131230833;
	/**
	 * Jumps from 2131230833 to 2131230846, a difference of 13, so the twelve values 2131230834 to
	 * 2131230845 have no field here.
	 */
	public static final int avd_hide_password = 2131230846;
	public static final int avd_show_password = 2131230847;
	/**
	 * A new run of eight consecutive values, 2131230895 to 2131230902, after a gap of 47 from
	 * avd_show_password at 2131230847.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230895;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230896;
	public static final int btn_checkbox_unchecked_mtrl = 2131230897;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230898;
	public static final int btn_radio_off_mtrl = 2131230899;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230900;
	public static final int btn_radio_on_mtrl = 2131230901;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230902;
	/**
	 * The design_* run covers five consecutive values, 2131230940 to 2131230944.
	 */
	public static final int design_fab_background = 2131230940;
	public static final int design_ic_visibility = 2131230941;
	public static final int design_ic_visibility_off = 2131230942;
	public static final int design_password_eye = 2131230943;
	public static final int design_snackbar_background = 2131230944;
	/**
	 * The ic_* group is not contiguous: 2131231014 is followed by 2131231017, so 2131231015 and
	 * 2131231016 have no name here.
	 */
	public static final int ic_clock_black_24dp = 2131231014;
	public static final int ic_keyboard_black_24dp = 2131231017;
	/**
	 * Consecutive from 2131231021 to 2131231023; the next field, ic_mtrl_checked_circle, skips
	 * 2131231024 and starts at 2131231025.
	 */
	public static final int ic_m3_chip_check = 2131231021;
	public static final int ic_m3_chip_checked_circle = 2131231022;
	public static final int ic_m3_chip_close = 2131231023;
	public static final int ic_mtrl_checked_circle = 2131231025;
	public static final int ic_mtrl_chip_checked_black = 2131231026;
	public static final int ic_mtrl_chip_checked_circle = 2131231027;
	public static final int ic_mtrl_chip_close_circle = 2131231028;
	/**
	 * Start of an 18-value run, 2131231101 to 2131231118, through
	 * material_ic_menu_arrow_up_black_24dp; '3' sorts before 'a', so the m3_ names come first.
	 */
	public static final int m3_appbar_background = 2131231101;
	public static final int m3_popupmenu_background_overlay = 2131231102;
	public static final int m3_radiobutton_ripple = 2131231103;
	public static final int m3_selection_control_ripple = 2131231104;
	public static final int m3_tabs_background = 2131231105;
	public static final int m3_tabs_line_indicator = 2131231106;
	public static final int m3_tabs_rounded_line_indicator = 2131231107;
	public static final int m3_tabs_transparent_background = 2131231108;
	public static final int material_cursor_drawable = 2131231109;
	public static final int material_ic_calendar_black_24dp = 2131231110;
	public static final int material_ic_clear_black_24dp = 2131231111;
	public static final int material_ic_edit_black_24dp = 2131231112;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231113;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231114;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231115;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231116;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231117;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231118;
	/**
	 * Start of the largest later run: 37 consecutive values, 2131231141 to 2131231177, ending at
	 * mtrl_tabs_default_indicator.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131231141;
	public static final int mtrl_checkbox_button = 2131231142;
	public static final int mtrl_checkbox_button_checked_unchecked = 2131231143;
	public static final int mtrl_checkbox_button_icon = 2131231144;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231145;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231146;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231147;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231148;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231149;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231150;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231151;
	public static final int mtrl_dialog_background = 2131231152;
	public static final int mtrl_dropdown_arrow = 2131231153;
	public static final int mtrl_ic_arrow_drop_down = 2131231154;
	public static final int mtrl_ic_arrow_drop_up = 2131231155;
	public static final int mtrl_ic_cancel = 2131231156;
	public static final int mtrl_ic_check_mark = 2131231157;
	public static final int mtrl_ic_checkbox_checked = 2131231158;
	public static final int mtrl_ic_checkbox_unchecked = 2131231159;
	public static final int mtrl_ic_error = 2131231160;
	public static final int mtrl_ic_indeterminate = 2131231161;
	public static final int mtrl_navigation_bar_item_background = 2131231162;
	public static final int mtrl_popupmenu_background = 2131231163;
	public static final int mtrl_popupmenu_background_overlay = 2131231164;
	/**
	 * Each mtrl_switch_thumb_* name follows the shorter one it extends, so the bare name gets
	 * 2131231165 and the suffixed variants count up from there.
	 */
	public static final int mtrl_switch_thumb = 2131231165;
	public static final int mtrl_switch_thumb_checked = 2131231166;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231167;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231168;
	public static final int mtrl_switch_thumb_pressed = 2131231169;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231170;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231171;
	public static final int mtrl_switch_thumb_unchecked = 2131231172;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231173;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231174;
	public static final int mtrl_switch_track = 2131231175;
	public static final int mtrl_switch_track_decoration = 2131231176;
	public static final int mtrl_tabs_default_indicator = 2131231177;
	/**
	 * A single field between gaps: 2131231178 to 2131231183 before it and 2131231185 to 2131231187
	 * after it hold no field here.
	 */
	public static final int navigation_empty_icon = 2131231184;
	/**
	 * Twelve consecutive values, 2131231188 to 2131231199; "notification" sorts before "notify"
	 * because 'i' comes before 'y'.
	 */
	public static final int notification_action_background = 2131231188;
	public static final int notification_bg = 2131231189;
	public static final int notification_bg_low = 2131231190;
	public static final int notification_bg_low_normal = 2131231191;
	public static final int notification_bg_low_pressed = 2131231192;
	public static final int notification_bg_normal = 2131231193;
	public static final int notification_bg_normal_pressed = 2131231194;
	public static final int notification_icon_background = 2131231195;
	public static final int notification_template_icon_bg = 2131231196;
	public static final int notification_template_icon_low_bg = 2131231197;
	public static final int notification_tile_bg = 2131231198;
	public static final int notify_panel_notification_icon_bg = 2131231199;
	/**
	 * Follows a gap of 51 values after 2131231199 and is itself followed by a gap of two
	 * (2131231252 and 2131231253).
	 */
	public static final int test_level_drawable = 2131231251;
	public static final int tooltip_frame_dark = 2131231254;
	/**
	 * Highest value in the class, one above tooltip_frame_dark; a new field added after it in name
	 * order would need a value above 2131231255 to keep the ascending order.
	 */
	public static final int tooltip_frame_light = 2131231255;
}
