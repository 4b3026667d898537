/*
 * Declares a table of named int constants with no behaviour: callers read the public static fields
 * directly, and nothing here computes or changes a value. The values rise in the same order as the
 * declarations, from 2131231141 up to 2131232121, with gaps between name groups. Most fields are
 * compile-time constants set where they are declared. Three are blank finals that get their values
 * in the static initializer at the end, so they are set only once the class has been initialized.
 */
package app.drawable;

/**
 * The class holds only static fields, so it has no instance state. It is final, so no subclass can
 * add or hide fields.
 */
public final class DrawableIds {
    /**
     * Values in this block go up by exactly one per line, from 2131231141 here to 2131231219 for
     * abc_vector_test. The class itself never checks that two fields hold different values, so any
     * new entry needs a value no other field already uses.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=2131231141;
    public static final int abc_action_bar_item_background_material=2131231142;
    public static final int abc_btn_borderless_material=2131231143;
    public static final int abc_btn_check_material=2131231144;
    public static final int abc_btn_check_material_anim=2131231145;
    public static final int abc_btn_check_to_on_mtrl_000=2131231146;
    public static final int abc_btn_check_to_on_mtrl_015=2131231147;
    public static final int abc_btn_colored_material=2131231148;
    public static final int abc_btn_default_mtrl_shape=2131231149;
    public static final int abc_btn_radio_material=2131231150;
    public static final int abc_btn_radio_material_anim=2131231151;
    public static final int abc_btn_radio_to_on_mtrl_000=2131231152;
    public static final int abc_btn_radio_to_on_mtrl_015=2131231153;
    public static final int abc_btn_switch_to_on_mtrl_00001=2131231154;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131231155;
    public static final int abc_cab_background_internal_bg=2131231156;
    public static final int abc_cab_background_top_material=2131231157;
    public static final int abc_cab_background_top_mtrl_alpha=2131231158;
    public static final int abc_control_background_material=2131231159;
    public static final int abc_dialog_material_background=2131231160;
    public static final int abc_edit_text_material=2131231161;
    public static final int abc_ic_ab_back_material=2131231162;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131231163;
    public static final int abc_ic_clear_material=2131231164;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131231165;
    public static final int abc_ic_go_search_api_material=2131231166;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131231167;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131231168;
    public static final int abc_ic_menu_overflow_material=2131231169;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131231170;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131231171;
    public static final int abc_ic_menu_share_mtrl_alpha=2131231172;
    public static final int abc_ic_search_api_material=2131231173;
    public static final int abc_ic_voice_search_api_material=2131231174;
    public static final int abc_item_background_holo_dark=2131231175;
    public static final int abc_item_background_holo_light=2131231176;
    public static final int abc_list_divider_material=2131231177;
    public static final int abc_list_divider_mtrl_alpha=2131231178;
    public static final int abc_list_focused_holo=2131231179;
    public static final int abc_list_longpressed_holo=2131231180;
    public static final int abc_list_pressed_holo_dark=2131231181;
    public static final int abc_list_pressed_holo_light=2131231182;
    public static final int abc_list_selector_background_transition_holo_dark=2131231183;
    public static final int abc_list_selector_background_transition_holo_light=2131231184;
    public static final int abc_list_selector_disabled_holo_dark=2131231185;
    public static final int abc_list_selector_disabled_holo_light=2131231186;
    public static final int abc_list_selector_holo_dark=2131231187;
    public static final int abc_list_selector_holo_light=2131231188;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131231189;
    public static final int abc_popup_background_mtrl_mult=2131231190;
    public static final int abc_ratingbar_indicator_material=2131231191;
    public static final int abc_ratingbar_material=2131231192;
    public static final int abc_ratingbar_small_material=2131231193;
    public static final int abc_scrubber_control_off_mtrl_alpha=2131231194;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131231195;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131231196;
    public static final int abc_scrubber_primary_mtrl_alpha=2131231197;
    public static final int abc_scrubber_track_mtrl_alpha=2131231198;
    public static final int abc_seekbar_thumb_material=2131231199;
    public static final int abc_seekbar_tick_mark_material=2131231200;
    public static final int abc_seekbar_track_material=2131231201;
    public static final int abc_spinner_mtrl_am_alpha=2131231202;
    public static final int abc_spinner_textfield_background_material=2131231203;
    public static final int abc_star_black_48dp=2131231204;
    public static final int abc_star_half_black_48dp=2131231205;
    public static final int abc_switch_thumb_material=2131231206;
    public static final int abc_switch_track_mtrl_alpha=2131231207;
    public static final int abc_tab_indicator_material=2131231208;
    public static final int abc_tab_indicator_mtrl_alpha=2131231209;
    public static final int abc_text_cursor_material=2131231210;
    public static final int abc_text_select_handle_left_mtrl=2131231211;
    public static final int abc_text_select_handle_middle_mtrl=2131231212;
    public static final int abc_text_select_handle_right_mtrl=2131231213;
    public static final int abc_textfield_activated_mtrl_alpha=2131231214;
    public static final int abc_textfield_default_mtrl_alpha=2131231215;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131231216;
    public static final int abc_textfield_search_default_mtrl_alpha=2131231217;
    public static final int abc_textfield_search_material=2131231218;
    public static final int abc_vector_test=2131231219;
    /**
     * The sequence jumps here from 2131231219 to 2131231229, so values are not contiguous across
     * the whole table. Do not derive one field from another by adding an offset.
     */
    public static final int avd_hide_password=2131231229;
    public static final int avd_show_password=2131231230;
    public static final int badge_red_circle=2131231231;
    /**
     * The six bg_button fields run 2131231234 to 2131231239, and bg_list_item then jumps to
     * 2131231273.
     */
    public static final int bg_button_big_ripple=2131231234;
    public static final int bg_button_big_ripple_orange=2131231235;
    public static final int bg_button_big_ripple_success=2131231236;
    public static final int bg_button_big_ripple_white=2131231237;
    public static final int bg_button_mid_ripple=2131231238;
    public static final int bg_button_small_ripple=2131231239;
    public static final int bg_list_item=2131231273;
    /**
     * These eight checkbox and radio fields are consecutive, 2131231309 through 2131231316, one
     * per line in declaration order.
     */
    public static final int btn_checkbox_checked_mtrl=2131231309;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131231310;
    public static final int btn_checkbox_unchecked_mtrl=2131231311;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131231312;
    public static final int btn_radio_off_mtrl=2131231313;
    public static final int btn_radio_off_to_on_mtrl_animation=2131231314;
    public static final int btn_radio_on_mtrl=2131231315;
    public static final int btn_radio_on_to_off_mtrl_animation=2131231316;
    /**
     * The design_ fields run 2131231326 to 2131231330 with no gaps.
     */
    public static final int design_fab_background=2131231326;
    public static final int design_ic_visibility=2131231327;
    public static final int design_ic_visibility_off=2131231328;
    public static final int design_password_eye=2131231329;
    public static final int design_snackbar_background=2131231330;
    /**
     * This field has no initializer, so it is a blank final and not a constant variable. Its value
     * comes from the static block below. Reads from other classes are not inlined at compile time,
     * and the field cannot serve as a switch case label. The first such read triggers this class's
     * initialization.
     */
    public static final int ic_arrow_back_black_24dp;
    /**
     * This is the second blank final, assigned 2131231359 in the static block. It has the same
     * rules as the field above.
     */
    public static final int ic_arrow_back_white_24dp;
    /**
     * The ic_ fields here are sparse (2131231452, 2131231454, 2131231468, 2131231511). Each gap is
     * simply a value that no field in this class uses.
     */
    public static final int ic_clock_black_24dp=2131231452;
    public static final int ic_close_black_24dp=2131231454;
    public static final int ic_done_white_48dp=2131231468;
    public static final int ic_keyboard_black_24dp=2131231511;
    /**
     * These four fields are consecutive, 2131231555 through 2131231558.
     */
    public static final int ic_mtrl_checked_circle=2131231555;
    public static final int ic_mtrl_chip_checked_black=2131231556;
    public static final int ic_mtrl_chip_checked_circle=2131231557;
    public static final int ic_mtrl_chip_close_circle=2131231558;
    /**
     * This is the third blank final. Its assigned value, 2131231595, lies between 2131231558 above
     * and 2131231760 below, so the ascending order still holds at this position.
     */
    public static final int ic_search_gray_60dp;
    /**
     * The material_ and mtrl_ fields form one unbroken run, from 2131231760 here to 2131231779 for
     * mtrl_tabs_default_indicator.
     */
    public static final int material_cursor_drawable=2131231760;
    public static final int material_ic_calendar_black_24dp=2131231761;
    public static final int material_ic_clear_black_24dp=2131231762;
    public static final int material_ic_edit_black_24dp=2131231763;
    public static final int material_ic_keyboard_arrow_left_black_24dp=2131231764;
    public static final int material_ic_keyboard_arrow_next_black_24dp=2131231765;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=2131231766;
    public static final int material_ic_keyboard_arrow_right_black_24dp=2131231767;
    public static final int material_ic_menu_arrow_down_black_24dp=2131231768;
    public static final int material_ic_menu_arrow_up_black_24dp=2131231769;
    public static final int mtrl_dialog_background=2131231770;
    public static final int mtrl_dropdown_arrow=2131231771;
    public static final int mtrl_ic_arrow_drop_down=2131231772;
    public static final int mtrl_ic_arrow_drop_up=2131231773;
    public static final int mtrl_ic_cancel=2131231774;
    public static final int mtrl_ic_error=2131231775;
    public static final int mtrl_navigation_bar_item_background=2131231776;
    public static final int mtrl_popupmenu_background=2131231777;
    public static final int mtrl_popupmenu_background_dark=2131231778;
    public static final int mtrl_tabs_default_indicator=2131231779;
    /**
     * The run continues from 2131231780 to 2131231788. It then skips 2131231789, and
     * notification_template_icon_bg resumes at 2131231790.
     */
    public static final int navigation_empty_icon=2131231780;
    public static final int notification_action_background=2131231781;
    public static final int notification_bg=2131231782;
    public static final int notification_bg_low=2131231783;
    public static final int notification_bg_low_normal=2131231784;
    public static final int notification_bg_low_pressed=2131231785;
    public static final int notification_bg_normal=2131231786;
    public static final int notification_bg_normal_pressed=2131231787;
    public static final int notification_icon_background=2131231788;
    public static final int notification_template_icon_bg=2131231790;
    public static final int notification_template_icon_low_bg=2131231791;
    public static final int notification_tile_bg=2131231792;
    public static final int notify_panel_notification_icon_bg=2131231793;
    /**
     * This field stands alone at 2131231798, between the notification group ending at 2131231793
     * and the shape_button group starting at 2131231823.
     */
    public static final int ripple_button_big_white_redborder=2131231798;
    /**
     * The eight shape_button fields are consecutive, 2131231823 through 2131231830.
     */
    public static final int shape_button_big_orange=2131231823;
    public static final int shape_button_big_pink=2131231824;
    public static final int shape_button_big_ripple=2131231825;
    public static final int shape_button_mid=2131231826;
    public static final int shape_button_mid_ripple=2131231827;
    public static final int shape_button_small=2131231828;
    public static final int shape_button_small_alpha=2131231829;
    public static final int shape_button_small_ripple=2131231830;
    /**
     * The fields from here on are sparse: 2131231849, 2131231892, 2131231894 and 2131231895.
     */
    public static final int shape_default=2131231849;
    public static final int test_custom_background=2131231892;
    public static final int tooltip_frame_dark=2131231894;
    public static final int tooltip_frame_light=2131231895;
    /**
     * This is the last and largest value, 2131232121, far past the previous 2131231895. A field
     * appended after it in ascending order would need a value above this one.
     */
    public static final int utils_toast_bg=2131232121;

    static {
        // The static block runs once, when the class is initialized. Each blank final must be
        // assigned exactly once in it: dropping or repeating an assignment is a compile error. Any
        // read of these three fields during this class's own initialization, before this block
        // runs, yields 0.
        ic_arrow_back_black_24dp=2131231356;
        // This assignment keeps ascending order by placing 2131231359 just after the 2131231356
        // assigned above.
        ic_arrow_back_white_24dp=2131231359;
        // This is the last assignment. Once this line runs, all three blank finals are set and
        // keep these values for the rest of the program.
        ic_search_gray_60dp=2131231595;
    }
}
