/*
 * Produces the ViewModelStore for a view-model lazy, chosen by index. Index 0 treats owner as a
 * Fragment and returns its activity's store. Index 1 treats owner as a Function0 that yields a
 * ViewModelStoreOwner and returns that owner's store.
 */
package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

	@Override
	public final ViewModelStore invoke() {
		Fragment fragment;

		// ChatFragment uses index 0 with itself for the unread count, and index 1 with a
		// FragmentLambda for its own store. Any other index throws a NullPointerException from
		// throw null.
		switch (index) {
			case 0:
				fragment = (Fragment) owner;

				ComponentActivity activity = fragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

				ViewModelStore vm = activity.getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(vm, "requireActivity().viewModelStore");
				return vm;

			case 1:
				// The owner producer is called every time the store is requested.
				ViewModelStore viewModel = ((ViewModelStoreOwner) ((Function0) owner).invoke()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(viewModel, "ownerProducer().viewModelStore");
				return viewModel;

			default:
				throw null;
		}
	}

	public final int index;

	public final Object owner;

	public ViewModelOwnerLambda(int index, Object owner) {
		super(0);
		this.index = index;
		this.owner = owner;
	}
}
