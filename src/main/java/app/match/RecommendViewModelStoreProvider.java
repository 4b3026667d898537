/*
 * Supplies the ViewModelStore for a lazily created view model, chosen by kind. Kind 0 reads the
 * captured Fragment's activity store, giving activity scope. Kind 1 invokes the captured Function0
 * for a ViewModelStoreOwner and returns that owner's store. Any other kind throws
 * NullPointerException through throw null. MatchRecommendFemaleFragment uses kind 1 with
 * RecommendFragmentSupplier and kind 0 with itself.
 */
package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class RecommendViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final Object $ownerProducer;

    public RecommendViewModelStoreProvider(int i, Object obj) {
        super(0);
        this.$kind = i;
        this.$ownerProducer = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The owner is produced afresh on each call rather than cached here.
            androidx.lifecycle.ViewModelStore ownerStore = ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) this.$ownerProducer).invoke()).getViewModelStore();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ownerStore, "ownerProducer().viewModelStore");
            return ownerStore;
        }
        // Throws IllegalStateException if the fragment is not attached to an activity.
        ComponentActivity activity = ((Fragment) this.$ownerProducer).requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        androidx.lifecycle.ViewModelStore activityStore = activity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityStore, "requireActivity().viewModelStore");
        return activityStore;
    }
}
