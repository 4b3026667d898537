package app.profile.edit;

import androidx.fragment.app.Fragment;

import h0.t.c.a;

/**
 * Returns the fragment itself as the view model store owner.
 */
public final class FragmentOwnerLambda extends h0.t.d.l implements a {
    public final Fragment fragment;

    @Override
    public Object b() {
        return this.fragment;
    }

    public FragmentOwnerLambda(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
