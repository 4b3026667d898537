/*
 * Returns the fragment it was built with. ChatFragment passes it to ViewModelOwnerLambda index 1,
 * which uses that fragment as the ViewModelStoreOwner.
 */
package app.match;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentLambda extends Lambda<Fragment> implements Function0<Fragment> {

	@Override
	public Fragment invoke() {
		return fragment;
	}

	public final Fragment fragment;

	public FragmentLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
