package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import h0.q.k.a.e_2;

/**
 * A debounced click handler. With debounce set, the view stays unclickable for debounceMillis
 * after each click; MyUserPage passes 500 ms.
 */
public final class BackClickListener implements View.OnClickListener {

	public final View view;

	public final boolean debounce;

	public final View container;

	public final long debounceMillis;

	public final MyUserPage page;

	public BackClickListener(View view, boolean z, View view2, long j, MyUserPage userproxyPage) {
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
		@e_2(c = "com.garrerix.android.features.me.MyUserPage$onViewCreated$$inlined$OnClick$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
		final class BackClickCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

			@Override

			public final Object m(Object obj) {
				ResultKt.throwOnFailure(obj);
				BackClickListener userProxyPage = BackClickListener.this;
				ImageView imageView = (ImageView) userProxyPage.container;
				userProxyPage.page.c();
				return h0.m.a;
			}

			@Override

			public final Object y(Object obj, Object obj2) {
				h0.q.d_2 continuation = (h0.q.d_2) obj2;
				BackClickListener userProxyPage = BackClickListener.this;
				continuation.getContext();
				ResultKt.throwOnFailure(h0.m.a);
				ImageView imageView = (ImageView) userProxyPage.container;
				userProxyPage.page.c();
				return h0.m.a;
			}

			BackClickCoroutine(h0.q.d_2 continuation) {
				super(2, continuation);
			}

			@Override

			public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
				return (h0.q.d_2<h0.m>) (h0.q.d_2) new BackClickCoroutine(continuation);
			}
		}
		// The work runs in a launched coroutine, so page.c() may run after onClick returns.
		// Clickability comes back on the timer, not when that work ends.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackClickCoroutine(null));

		if (this.debounce) {
			this.view.postDelayed(new Runnable() {

				@Override

				public final void run() {
					BackClickListener.this.view.setClickable(true);
				}
			}, this.debounceMillis);
		}
	}
}
