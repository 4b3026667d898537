/*
 * No-argument producer that returns whatever MessageUtils.getDefaultFactory builds from its
 * fragment and the label "requireActivity()". WithdrawFragment passes it as the factory producer
 * for its UserViewModel.
 */
package app.profit.exchange;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;
    
    @Override
    public Object invoke() {
        return MessageUtils.getDefaultFactory(this.fragment, "requireActivity()");
    }

    public RequireActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
