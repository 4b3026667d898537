/*
 * Supplies the factory argument for MyUserDetailPage's lazily created UserViewModel, passing the
 * held fragment and a label to MessageUtils.getDefaultFactory each time it is invoked.
 */
package app.profile.edit;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

/* compiled from: MyUserDetailPage.kt */
public final class ViewModelFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return MessageUtils.getDefaultFactory(this.fragment,
                "requireActivity()");
    }
}
