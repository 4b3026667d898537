/*
 * Handles a tap on the page's back control by launching a coroutine on the main dispatcher, in a
 * scope built for that one click, that calls page.closePage(). With debounce on, the tapped view
 * is made unclickable first, and a postDelayed runnable makes it clickable again after
 * debounceMillis. MyUserPage passes true and 500 ms, so a second tap within about half a second is
 * not taken.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import kotlin.coroutines.jvm.internal.DebugMetadata;

public final class BackClickListener implements View.OnClickListener {

	public final View view;

	public final boolean debounce;

	/**
	 * Cast to ImageView inside the coroutine, so it must be an ImageView or the launched coroutine
	 * fails with a ClassCastException; MyUserPage passes the same back image as both view and
	 * container.
	 */
	public final View container;

	public final long debounceMillis;

	public final MyUserPage page;

	public BackClickListener(View view, boolean debounce, View container, long debounceMillis, MyUserPage userproxyPage) {
		this.view = view;
		this.debounce = debounce;
		this.container = container;
		this.debounceMillis = debounceMillis;
		this.page = userproxyPage;
	}

	@Override

	public final void onClick(View it) {
		// Clickability is switched off before the launch, so the view is locked from the moment of
		// the tap.
		if (this.debounce) {
			this.view.setClickable(false);
		}
		// Coroutine body of arity 2. Both invokeSuspend and invoke end in page.closePage(), so a
		// change to what the back tap does has to be made in both.
		@DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$onViewCreated$$inlined$OnClick$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
		final class BackClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

			@Override

			public final Object invokeSuspend(Object obj) {
				// Rethrows if the coroutine was resumed with a failure result, before any work is
				// done.
				ResultKt.throwOnFailure(obj);
				BackClickListener userProxyPage = BackClickListener.this;
				ImageView imageView = (ImageView) userProxyPage.container;
				userProxyPage.page.closePage();
				return kotlin.Unit.INSTANCE;
			}

			@Override

			public final Object invoke(Object obj, Object obj2) {
				kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
				BackClickListener userProxyPage = BackClickListener.this;
				continuation.getContext();
				ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
				ImageView imageView = (ImageView) userProxyPage.container;
				userProxyPage.page.closePage();
				return kotlin.Unit.INSTANCE;
			}

			BackClickCoroutine(kotlin.coroutines.Continuation continuation) {
				super(2, continuation);
			}

			@Override

			public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
				// Returns a new instance bound to the given continuation; the instance launched
				// below is itself built with a null continuation.
				return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BackClickCoroutine(continuation);
			}
		}
		// The work runs in a launched coroutine, so page.closePage() may run after onClick returns.
		// Clickability comes back on the timer, not when that work ends.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackClickCoroutine(null));

		// Example: with the 500 ms MyUserPage passes, a tap at time t leaves the view unclickable
		// until about t + 500 ms.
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
