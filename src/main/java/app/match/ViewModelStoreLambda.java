/*
 * Returns the hosting activity's ViewModelStore for a fragment, so view models created with it
 * outlive the fragment and are shared across the activity. Indexes 0, 1 and 2 are identical.
 * MatchFragment passes one index per view model, each with itself as owner. requireActivity throws
 * if the fragment is not attached, so invoke must wait until then.
 */
package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

	@Override
	public final ViewModelStore invoke() {
		switch (index) {
			case 0:
				ComponentActivity activity = ((Fragment) owner).requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

				ViewModelStore viewModelStore = activity.getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
				return viewModelStore;

			case 1:
				ComponentActivity activity1 = ((Fragment) owner).requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");

				ViewModelStore viewModelStore1 = activity1.getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(viewModelStore1, "requireActivity().viewModelStore");
				return viewModelStore1;

			case 2:
				ComponentActivity activity2 = ((Fragment) owner).requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");

				ViewModelStore viewModelStore2 = activity2.getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
				return viewModelStore2;

			default:
				// Any index outside 0 to 2 throws a NullPointerException from throw null.
				throw null;
		}
	}

	public final int index;

	public final Object owner;

	public ViewModelStoreLambda(int index, Object owner) {
		super(0);
		this.index = index;
		this.owner = owner;
	}
}
