/*
 * Supplies a ViewModelStore chosen by mode: 0 uses the store of the activity hosting the target
 * fragment, and 1 invokes target as a function and uses the store of the owner it returns.
 */
package app.user.detail;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int mode;
    public final Object target;

    public ViewModelStoreSupplier(int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any other mode ends in a NullPointerException, since throw null throws one.
        switch (this.mode) {
            case 0:
                ComponentActivity requireActivity = ((Fragment) target).requireActivity();
                return requireActivity.getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) ((Function0) target).invoke()).getViewModelStore();
            default:
                throw null;
        }
    }
}
