/*
 * Returns the wrapped fragment when invoked, letting MyUserPage scope its album view model to the
 * fragment's own store.
 */
package app.profile.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProviderLambda extends kotlin.jvm.internal.Lambda implements Function0 {

	public final Fragment fragment;

	public FragmentProviderLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override

	public Object invoke() {
		return this.fragment;
	}
}
