/*
 * Supplies a ViewModelStore chosen by kind. Kind 0 treats source as a Fragment and returns its
 * activity's store. Kind 1 treats source as a Function0 yielding a ViewModelStoreOwner and returns
 * that owner's store.
 */
package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object source;

    public ViewModelStoreSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 reaches throw null, which raises a
                // NullPointerException.
                throw null;
            }
            androidx.lifecycle.ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) this.source).invoke()).getViewModelStore();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
        // requireActivity throws when the fragment is not attached, so the lazy view model must be
        // resolved only after attachment.
        ComponentActivity activity = ((Fragment) this.source).requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        androidx.lifecycle.ViewModelStore activityStore = activity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityStore, "requireActivity().viewModelStore");
        return activityStore;
    }
}
