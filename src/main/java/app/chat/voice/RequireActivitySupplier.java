/*
 * Supplies the hosting activity's default ViewModel factory when the view model lazy first needs
 * one, so the view model is created by the activity's factory.
 */
package app.chat.voice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class RequireActivitySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    public RequireActivitySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // lazy must not be read before attachment.
        FragmentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Object factory = requireActivity.getDefaultViewModelProviderFactory();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
