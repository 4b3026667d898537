package app.profile.edit;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

/* compiled from: MyUserDetailPage.kt */
public final class ViewModelStoreGetter extends h0.t.d.l implements h0.t.c.a {


    public final Fragment fragment;

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the ViewModelStore for the page's viewModel. The two strings are passed to
     * MessageUtils as given.
     */
    @Override
    public Object b() {
        return MessageUtils.getViewModelStore(this.fragment,
                "requireActivity()", "requireActivity().viewModelStore");
    }
}
