/*
 * Supplies the hosting activity's ViewModelStore to the view model lazy, so the view model lives
 * in the activity's store and survives the fragment's own destruction.
 */
package app.chat.voice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class RequireActivityViewModelStore extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    public RequireActivityViewModelStore(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // Fails with IllegalStateException when the fragment has no activity, for example if the
        // lazy is read after detachment.
        FragmentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Object viewModelStore = requireActivity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
