/*
 * Returns whatever MessageUtils.getDefaultFactory yields for the fragment; UserProfileFragment
 * hands it to createViewModelLazy as the factory producer for SessionViewModel.
 */
package app.user.detail;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivitySupplier extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public FragmentActivitySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override public Object invoke() {
        return MessageUtils.getDefaultFactory(this.fragment, "requireActivity()");
    }
}
