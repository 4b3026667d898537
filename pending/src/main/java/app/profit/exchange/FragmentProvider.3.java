package app.profit.exchange;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment as the owner for the view model delegate.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    /**
     * The same fragment is returned on every call; the view model delegate uses it as the store
     * owner.
     */
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
