package app.api;

import com.garrerix.android.R;

/** The attribute sets the project's own views read (obtainStyledAttributes), in the order of their indices. */
public final class StyleableAttrs {
    /** 0 bubble colour, 1 fixed gap, 2 random gap, 3 row space, 4 rows, 5 corner radius, 6 text colour,
     * 7 horizontal padding, 8 text size, 9 vertical padding. */
    public static final int[] DanmuLayout = R.styleable.DanmuLayout;

    private StyleableAttrs() {
    }
}
