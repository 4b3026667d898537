package app.api;

import com.garrerix.android.R;

/** The attribute sets of the app's own views (res/values/attrs_*.xml), by the names the views read them with. */
public final class Styleable {
    private Styleable() {
    }

    /** PayBtn: corner radius, left icon, its tint, right icon, right icon shown, text (in this order). */
    public static final int[] PayBtn = R.styleable.PayBtn;
}
