/*
 * Holds integer identifiers for drawable resources as public static final int fields, so code can
 * refer to a drawable by field name instead of by raw number. The fields come in two forms. Some
 * get a literal in their declaration. The rest are blank finals that the static block at the end
 * assigns when the class is initialized. Callers read both kinds the same way, but only the first
 * kind are compile-time constants. Across all fields, the values climb in the alphabetical order
 * of the names, mostly by one per name.
 */
package app.resource;

/**
 * Declared final so it cannot be subclassed; all of its members are static fields, so callers read
 * them through the class name.
 */
public final class DrawableIds {
    /**
     * A literal initializer makes this a constant variable: javac copies 2131231142 into each
     * class that reads it, so changing the value here needs those readers recompiled, and the
     * field may serve as a switch case label. The name before it alphabetically,
     * abc_ab_share_pack_mtrl_alpha, holds 2131231141.
     */
    public static final int abc_action_bar_item_background_material = 2131231142;
    /**
     * Blank final with no initializer here; the static block assigns it 2131231141. Such a field
     * is not a compile-time constant, so it cannot be a case label. A read from another class
     * fetches it at run time and first triggers initialization of this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231146;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231147;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231152;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231153;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231154;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231155;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    /**
     * Mixing the two forms keeps the sequence unbroken: abc_cab_background_top_mtrl_alpha, set in
     * the static block, is 2131231158, and this literal is 2131231159.
     */
    public static final int abc_control_background_material = 2131231159;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131231162;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231163;
    public static final int abc_ic_clear_material = 2131231164;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131231166;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131231169;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131231173;
    public static final int abc_ic_voice_search_api_material = 2131231174;
    public static final int abc_item_background_holo_dark = 2131231175;
    public static final int abc_item_background_holo_light = 2131231176;
    public static final int abc_list_divider_material = 2131231177;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131231179;
    public static final int abc_list_longpressed_holo = 2131231180;
    public static final int abc_list_pressed_holo_dark = 2131231181;
    public static final int abc_list_pressed_holo_light = 2131231182;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231183;
    public static final int abc_list_selector_background_transition_holo_light = 2131231184;
    public static final int abc_list_selector_disabled_holo_dark = 2131231185;
    public static final int abc_list_selector_disabled_holo_light = 2131231186;
    public static final int abc_list_selector_holo_dark = 2131231187;
    public static final int abc_list_selector_holo_light = 2131231188;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231194;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231195;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231196;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231197;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231198;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231209;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131231219;
    /**
     * The values jump here from abc_vector_test at 2131231219 to 2131231309, a gap of 90 with no
     * field in between. The values are ordered but not dense, so a value cannot be worked out from
     * its position in the list.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231309;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231310;
    public static final int btn_checkbox_unchecked_mtrl = 2131231311;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231312;
    public static final int btn_radio_off_mtrl = 2131231313;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231314;
    public static final int btn_radio_on_mtrl = 2131231315;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231316;
    public static final int notification_action_background = 2131231781;
    public static final int notification_bg = 2131231782;
    public static final int notification_bg_low = 2131231783;
    public static final int notification_bg_low_normal = 2131231784;
    public static final int notification_bg_low_pressed = 2131231785;
    public static final int notification_bg_normal = 2131231786;
    public static final int notification_bg_normal_pressed = 2131231787;
    public static final int notification_icon_background = 2131231788;
    /**
     * Skips 2131231789: notification_icon_background above is 2131231788 and this field is
     * 2131231790.
     */
    public static final int notification_template_icon_bg = 2131231790;
    public static final int notification_template_icon_low_bg = 2131231791;
    public static final int notification_tile_bg = 2131231792;
    public static final int notify_panel_notification_icon_bg = 2131231793;
    /**
     * The last two fields, 2131231894 and 2131231895, follow a gap of 101 after
     * notify_panel_notification_icon_bg at 2131231793.
     */
    public static final int tooltip_frame_dark = 2131231894;
    public static final int tooltip_frame_light = 2131231895;

    static {
        // Runs once during class initialization, before any of these blank finals can be read from
        // another class. Each blank final declared above must be assigned exactly once on this
        // path, or javac rejects the class. The assignments follow declaration order, and this
        // first value, 2131231141, sits one below the literal 2131231142 of
        // abc_action_bar_item_background_material.
        abc_ab_share_pack_mtrl_alpha = 2131231141;
        abc_btn_borderless_material = 2131231143;
        abc_btn_check_material = 2131231144;
        abc_btn_check_material_anim = 2131231145;
        abc_btn_colored_material = 2131231148;
        abc_btn_default_mtrl_shape = 2131231149;
        abc_btn_radio_material = 2131231150;
        abc_btn_radio_material_anim = 2131231151;
        abc_cab_background_internal_bg = 2131231156;
        abc_cab_background_top_material = 2131231157;
        abc_cab_background_top_mtrl_alpha = 2131231158;
        abc_dialog_material_background = 2131231160;
        abc_edit_text_material = 2131231161;
        abc_ic_commit_search_api_mtrl_alpha = 2131231165;
        abc_ic_menu_copy_mtrl_am_alpha = 2131231167;
        abc_ic_menu_cut_mtrl_alpha = 2131231168;
        abc_ic_menu_paste_mtrl_am_alpha = 2131231170;
        abc_ic_menu_selectall_mtrl_alpha = 2131231171;
        abc_ic_menu_share_mtrl_alpha = 2131231172;
        abc_list_divider_mtrl_alpha = 2131231178;
        abc_menu_hardkey_panel_mtrl_mult = 2131231189;
        abc_popup_background_mtrl_mult = 2131231190;
        abc_ratingbar_indicator_material = 2131231191;
        abc_ratingbar_material = 2131231192;
        abc_ratingbar_small_material = 2131231193;
        abc_seekbar_thumb_material = 2131231199;
        abc_seekbar_tick_mark_material = 2131231200;
        abc_seekbar_track_material = 2131231201;
        abc_spinner_mtrl_am_alpha = 2131231202;
        abc_spinner_textfield_background_material = 2131231203;
        abc_star_black_48dp = 2131231204;
        abc_star_half_black_48dp = 2131231205;
        abc_switch_thumb_material = 2131231206;
        abc_switch_track_mtrl_alpha = 2131231207;
        abc_tab_indicator_material = 2131231208;
        abc_text_cursor_material = 2131231210;
        abc_text_select_handle_left_mtrl = 2131231211;
        abc_text_select_handle_middle_mtrl = 2131231212;
        abc_text_select_handle_right_mtrl = 2131231213;
        abc_textfield_activated_mtrl_alpha = 2131231214;
        abc_textfield_default_mtrl_alpha = 2131231215;
        abc_textfield_search_activated_mtrl_alpha = 2131231216;
        abc_textfield_search_default_mtrl_alpha = 2131231217;
        // Final assignment, 2131231218, one below the literal 2131231219 of abc_vector_test. Once
        // this block finishes, every field in the class holds a nonzero value, and no code here
        // changes any of them again.
        abc_textfield_search_material = 2131231218;
    }
}
