/*
 * Zero-argument function that calls the wrapped supplier, casts the result to ViewModelStoreOwner
 * and returns that owner's ViewModelStore, so the modal's view model lives in the fragment's own
 * store.
 */
package app.teenager;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModalViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.ownerSupplier.invoke()).getViewModelStore();
    }

    public ModalViewModelOwnerSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }
}
