package app.profile.edit;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import h0.t.c.a;

public final class ViewModelStoreLambda extends h0.t.d.l implements a {

	public final int mode;

	public final Object owner;

	public ViewModelStoreLambda(int i, Object object) {
		super(0);
		this.mode = i;
		this.owner = object;
	}

	@Override

	public final Object b() {
		// Mode 0 reads from the owner fragment's activity. Mode 1 reads from the object its
		// wrapped provider returns. Any other mode throws NullPointerException.
		int i = this.mode;

		if (i != 0) {
			if (i == 1) {
				b0.p.o0 o0Var = ((b0.p.p0) ((a) this.owner).b()).x();
				return o0Var;
			}
			throw null;
		}
		ComponentActivity componentActivity = ((Fragment) this.owner).n1();
		b0.p.o0 o0Var2 = componentActivity.x();
		return o0Var2;
	}
}
