/*
 * Supplies, when invoked, the default view-model factory of the activity hosting the fragment;
 * requireActivity makes the call throw while the fragment is detached.
 */
package app.profile.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityProviderLambda extends kotlin.jvm.internal.Lambda implements Function0 {

	public final Fragment fragment;

	public ActivityProviderLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override

	public Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}
}
