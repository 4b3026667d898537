/*
 * Returns the fragment it was built with, so ViewModelStoreSupplier mode 1 resolves that
 * fragment's own store.
 */
package app.user.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override public Object invoke() {
        return this.fragment;
    }
}
