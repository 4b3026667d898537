/*
 * Supplies the ViewModelStore for a lazily created view model, chosen by kind. Kind 0 treats the
 * captured object as a Fragment and returns its activity's store, so the view model is
 * activity-scoped. Kind 1 treats it as a Function0 that yields a ViewModelStoreOwner and returns
 * that owner's store. Any other kind throws NullPointerException through throw null.
 * MatchFragment2 uses kind 1 with MatchFragmentSupplier and kind 0 with itself.
 */
package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class MatchViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final Object $ownerProducer;

    public MatchViewModelStoreProvider(int i, Object obj) {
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
            // The producer is invoked on every call, so the store always comes from whatever owner
            // it currently returns.
            androidx.lifecycle.ViewModelStore ownerStore = ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) this.$ownerProducer).invoke()).getViewModelStore();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ownerStore, "ownerProducer().viewModelStore");
            return ownerStore;
        }
        // requireActivity throws IllegalStateException when the fragment has no activity.
        ComponentActivity activity = ((Fragment) this.$ownerProducer).requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        androidx.lifecycle.ViewModelStore activityStore = activity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityStore, "requireActivity().viewModelStore");
        return activityStore;
    }
}
