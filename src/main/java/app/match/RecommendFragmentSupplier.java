/*
 * Owner producer for a fragment-scoped view model. invoke returns the captured fragment, whose
 * store RecommendViewModelStoreProvider reads with kind 1.
 */
package app.match;

import androidx.fragment.app.Fragment;

public final class RecommendFragmentSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_viewModels;

    public RecommendFragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }
}
