/*
 * Collects animation resource ids in one class so navigation code can name enter and exit
 * animations without using the generated resource class directly. Every field copies one id from
 * R.anim under the same name. The class holds no state and no logic, so adding an animation means
 * adding the resource and a matching field here.
 */
package app.navigation;

import com.garrerix.android.R;

/**
 * Animation resource ids.
 */
public final class AnimRes {

    /**
     * The values are resource ids generated by the build, not fixed numbers. Look them up through
     * these fields on each run rather than storing them. Fade in and fade out form a matching
     * enter and exit pair.
     */
    public static final int fade_in = R.anim.fade_in;

    public static final int fade_out = R.anim.fade_out;

    /**
     * Faster variants of the fade pair, named with a fast_ prefix.
     */
    public static final int fast_fade_in = R.anim.fast_fade_in;

    public static final int fast_fade_out = R.anim.fast_fade_out;

    /**
     * Slide animations are named by the edge they enter from or leave toward. The in and out sets
     * pair left with right and up with down.
     */
    public static final int slide_in_left = R.anim.slide_in_left;

    public static final int slide_in_right = R.anim.slide_in_right;

    public static final int slide_in_up = R.anim.slide_in_up;

    public static final int slide_out_down = R.anim.slide_out_down;

    public static final int slide_out_left = R.anim.slide_out_left;

    public static final int slide_out_right = R.anim.slide_out_right;

    /**
     * The remaining fields mirror library-named entries of R.anim one for one, keeping those names
     * unchanged. They cover popups, tooltips, bottom sheets, snackbars and button state changes.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;
    public static final int abc_fade_out = R.anim.abc_fade_out;
    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
    public static final int abc_popup_enter = R.anim.abc_popup_enter;
    public static final int abc_popup_exit = R.anim.abc_popup_exit;
    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
    /**
     * Checkbox and radio entries come in to-checked/to-unchecked and to-on/to-off sets, with one
     * id per animated part.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
    public static final int btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = R.anim.btn_radio_to_off_mtrl_dot_group_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
    public static final int design_snackbar_in = R.anim.design_snackbar_in;
    public static final int design_snackbar_out = R.anim.design_snackbar_out;
    public static final int fragment_fast_out_extra_slow_in = R.anim.fragment_fast_out_extra_slow_in;
    public static final int mtrl_bottom_sheet_slide_in = R.anim.mtrl_bottom_sheet_slide_in;
    public static final int mtrl_bottom_sheet_slide_out = R.anim.mtrl_bottom_sheet_slide_out;
    /**
     * Its name ends in interpolator, but it is stored under anim like the rest and is still just
     * an R.anim id.
     */
    public static final int mtrl_card_lowers_interpolator = R.anim.mtrl_card_lowers_interpolator;


}
