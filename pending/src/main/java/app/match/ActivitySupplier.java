package app.match;

import androidx.fragment.app.Fragment;

/**
 * Wraps a fragment for callViewModel. b() resolves its value again on each call.
 */
public final class ActivitySupplier extends h0.t.d.l implements h0.t.c.a {
    public final Fragment fragment;

    public ActivitySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        return e.d.a.a.a.a0(this.fragment, "requireActivity()");
    }
}
