/*
 * Supplies the hosting activity's default ViewModelProvider.Factory to a fragment's view-model
 * lazy. The owner must be a Fragment, and invoke calls requireActivity on it, so it only works
 * while the fragment is attached. Indexes 0, 1 and 2 all take the same path. MatchFragment passes
 * one index per view model, each time with itself as owner.
 */
package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

	@Override
	public final ViewModelProvider.Factory invoke() {
		switch (index) {
			case 0:
				ComponentActivity activity = ((Fragment) owner).requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
				return activity.getDefaultViewModelProviderFactory();

			case 1:
				ComponentActivity activity1 = ((Fragment) owner).requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
				return activity1.getDefaultViewModelProviderFactory();

			case 2:
				ComponentActivity activity2 = ((Fragment) owner).requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
				return activity2.getDefaultViewModelProviderFactory();

			default:
				// Any index outside 0 to 2 reaches throw null, which raises a
				// NullPointerException.
				throw null;
		}
	}

	public final int index;

	public final Object owner;

	public ActivityFactoryLambda(int index, Object owner) {
		super(0);
		this.index = index;
		this.owner = owner;
	}
}
