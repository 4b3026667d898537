/*
 * Supplies a ViewModelStore on demand. Each invoke calls the wrapped producer, casts the result to
 * ViewModelStoreOwner and returns that owner's store. It fails with ClassCastException if the
 * producer gives something that is not an owner, and with NullPointerException if the store is
 * null.
 */
package app.party.rank.load;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 provider;

    ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
