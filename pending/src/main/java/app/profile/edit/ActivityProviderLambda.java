package app.profile.edit;

import androidx.fragment.app.Fragment;

import h0.t.c.a;

/**
 * MyUserPage passes this as the fourth argument when it creates its user view model.
 */
public final class ActivityProviderLambda extends h0.t.d.l implements a {

	public final Fragment fragment;

	public ActivityProviderLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override

	public Object b() {
		return e.d.a.a.a.a0(this.fragment, "requireActivity()");
	}
}
