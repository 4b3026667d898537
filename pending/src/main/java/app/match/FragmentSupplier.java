package app.match;

import androidx.fragment.app.Fragment;

/**
 * Owner producer for matchViewModel. b() always returns the wrapped fragment.
 */
public final class FragmentSupplier extends h0.t.d.l implements h0.t.c.a {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        return this.fragment;
    }
}
