package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import h0.q.k.a.e_2;

/**
 * Uses the same debounce as BackClickListener. Its coroutine calls access$onEditProfileClick,
 * which launches EditProfileCoroutine in turn.
 */
public final class EditClickListener implements View.OnClickListener {

	public final View view;

	public final boolean debounce;

	public final View container;

	public final long debounceMillis;

	public final MyUserPage page;

	public EditClickListener(View view, boolean z, View view2, long j, MyUserPage userproxyPage) {
		this.view = view;
		this.debounce = z;
		this.container = view2;
		this.debounceMillis = j;
		this.page = userproxyPage;
	}

	@Override

	public final void onClick(View it) {
		if (this.debounce) {
			this.view.setClickable(false);
		}
		@e_2(c = "com.garrerix.android.features.me.MyUserPage$$special$$inlined$OnClick$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
		final class EditClickCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

			EditClickCoroutine(h0.q.d_2 continuation) {
				super(2, continuation);
			}
			 @Override

			public final Object m(Object obj) {
				ResultKt.throwOnFailure(obj);
				EditClickListener userProxyPage = EditClickListener.this;
				View view = userProxyPage.container;
				MyUserPage.access$onEditProfileClick(userProxyPage.page);
				return h0.m.a;
			}
			 @Override

			public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
				return (h0.q.d_2<h0.m>) (h0.q.d_2) new EditClickCoroutine(continuation);
			}
			 @Override

			public final Object y(Object obj, Object obj2) {
				h0.q.d_2 continuation = (h0.q.d_2) obj2;
				EditClickListener userProxyPage = EditClickListener.this;
				continuation.getContext();
				ResultKt.throwOnFailure(h0.m.a);
				View view = userProxyPage.container;
				MyUserPage.access$onEditProfileClick(userProxyPage.page);
				return h0.m.a;
			}
		}
		// Clickability returns after debounceMillis whether or not the launched work has finished.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditClickCoroutine(null));

		if (this.debounce) {
			this.view.postDelayed(new Runnable() {

				@Override

				public final void run() {
					EditClickListener.this.view.setClickable(true);
				}
			}, this.debounceMillis);
		}
	}
}
