/*
 * No-argument producer that returns the fragment it was built with. WithdrawFragment wraps it in
 * ViewModelStoreSupplier so that the fragment itself becomes the view model store owner.
 */
package app.profit.exchange;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;
    
    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
