/*
 * Supplies the store argument for MyUserDetailPage's lazily created UserViewModel; the store
 * returned by MessageUtils.getViewModelStore decides which owner keeps that view model and how
 * long it lives.
 */
package app.profile.edit;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

/* compiled from: MyUserDetailPage.kt */
public final class ViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {


    public final Fragment fragment;

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return MessageUtils.getViewModelStore(this.fragment,
                "requireActivity()", "requireActivity().viewModelStore");
    }
}
