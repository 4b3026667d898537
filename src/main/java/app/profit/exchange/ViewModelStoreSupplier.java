/*
 * No-argument producer of a ViewModelStore for createViewModelLazy, choosing the store by kind. It
 * either takes the store of an owner returned by another producer, or the store of the activity
 * hosting a fragment. With the activity store, one view model instance is shared by everything
 * using that activity's store.
 */
package app.profit.exchange;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    
    // 1: store of the owner given by the wrapped producer, 0: store of the fragment's activity
    public final int kind;
    /**
     * For kind 1 this must be a Function0 that returns a ViewModelStoreOwner; for kind 0 it must
     * be a Fragment. Any other type fails with ClassCastException on invoke.
     */
    public final Object source;
    
    public ViewModelStoreSupplier(final int kind, final Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Any kind other than 0 or 1 ends here with a NullPointerException.
                throw null;
            }
            case 1: {
                return ((ViewModelStoreOwner)((Function0)this.source).invoke()).getViewModelStore();
            }
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must run while it is.
                final ComponentActivity activity = ((Fragment)this.source).requireActivity();
                return activity.getViewModelStore();
            }
        }
    }
}
