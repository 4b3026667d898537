package app.match.video;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment it was created with.
 */
public final class FragmentOwner extends Lambda<Fragment> implements Function0<Fragment> {

    private final Fragment fragment;

    /**
     * Constructor
     *
     * @param fragment owning fragment
     */
    public FragmentOwner(Fragment fragment) {
        // Takes no arguments and always returns the fragment it was built with.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
