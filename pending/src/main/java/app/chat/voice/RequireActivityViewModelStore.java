package app.chat.voice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Supplies the host activity's ViewModelStore, so the view model outlives this fragment and is
 * shared within the activity.
 */
public final class RequireActivityViewModelStore extends h0.t.d.l implements h0.t.c.a {
    public final Fragment $this_activityViewModels;

    public RequireActivityViewModelStore(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object b() {
        FragmentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        h0.t.d.k.d(requireActivity, "requireActivity()");
        Object viewModelStore = requireActivity.getViewModelStore();
        h0.t.d.k.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
