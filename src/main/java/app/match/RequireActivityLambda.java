/*
 * Gives the default ViewModelProvider.Factory of the fragment's hosting activity. ChatFragment
 * uses it for the activity-scoped unread-count view model, so invoke must run while the fragment
 * is attached.
 */
package app.match;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityLambda extends Lambda implements Function0 {

	@Override
	public Object invoke() {
		return fragment.requireActivity().getDefaultViewModelProviderFactory();
	}

	public final Fragment fragment;

	public RequireActivityLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
