package app.match;

import androidx.fragment.app.Fragment;

/**
 * Owner producer for matchViewModel. invoke() always returns the wrapped fragment.
 */
public final class FragmentSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
