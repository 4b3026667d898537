/*
 * Yields a ViewModelStore chosen by mode. Mode 0 treats owner as a Fragment and returns its
 * activity's store. Mode 1 treats owner as a Function0 and returns the store of the owner it
 * produces.
 */
package app.profile.edit;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreModeLambda extends kotlin.jvm.internal.Lambda implements Function0 {

	public final int mode;

	public final Object owner;

	public ViewModelStoreModeLambda(int mode, Object object) {
		super(0);
		this.mode = mode;
		this.owner = object;
	}

	@Override

	public final Object invoke() {
		int i = this.mode;

		if (i != 0) {
			if (i == 1) {
				return ((androidx.lifecycle.ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
			}
			// Any other mode throws a NullPointerException.
			throw null;
		}
		ComponentActivity componentActivity = ((Fragment) this.owner).requireActivity();
		return componentActivity.getViewModelStore();
	}
}
