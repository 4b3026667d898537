package app.discover.feeds;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment as the owner whose view model store is used.
 */
public final class FragmentProvider extends h0.t.d.l implements h0.t.c.a {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        return this.fragment;
    }
}
