package app.profile.edit;

import androidx.fragment.app.Fragment;

import h0.t.c.a;

/**
 * Returns the fragment itself. MyUserPage wraps it in a mode 1 store lambda.
 */
public final class FragmentProviderLambda extends h0.t.d.l implements a {

	public final Fragment fragment;

	public FragmentProviderLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override

	public Object b() {
		return this.fragment;
	}
}
