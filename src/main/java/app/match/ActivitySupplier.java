package app.match;

import androidx.fragment.app.Fragment;

/**
 * Wraps a fragment for callViewModel. invoke() resolves its value again on each call.
 */
public final class ActivitySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivitySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
