package app.chat.voice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Supplies the activity's default factory, paired with the activity store, so UserViewModel is
 * created and kept at activity scope.
 */
public final class RequireActivitySupplier extends h0.t.d.l implements h0.t.c.a {
    public final Fragment $this_activityViewModels;

    public RequireActivitySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object b() {
        FragmentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        h0.t.d.k.d(requireActivity, "requireActivity()");
        Object factory = requireActivity.getDefaultViewModelProviderFactory();
        h0.t.d.k.d(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
