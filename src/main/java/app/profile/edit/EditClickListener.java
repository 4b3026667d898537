/*
 * Turns a tap on an edit control into a call to MyUserPage.access$onEditProfileClick, run from a
 * coroutine launched on the main dispatcher in a scope made for that click. With debounce set, the
 * view is made unclickable for debounceMillis: setClickable(false) runs before the launch, and a
 * postDelayed runnable restores it. MyUserPage attaches one instance to each edit view, with
 * debounce true and 500 ms.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlin.coroutines.jvm.internal.DebugMetadata;

public final class EditClickListener implements View.OnClickListener {

	public final View view;

	public final boolean debounce;

	public final View container;

	public final long debounceMillis;

	public final MyUserPage page;

	public EditClickListener(View view, boolean debounce, View container, long debounceMillis, MyUserPage userproxyPage) {
		this.view = view;
		this.debounce = debounce;
		this.container = container;
		this.debounceMillis = debounceMillis;
		this.page = userproxyPage;
	}

	@Override

	public final void onClick(View it) {
		if (this.debounce) {
			this.view.setClickable(false);
		}
		// Local coroutine class of arity 2. invokeSuspend and invoke each reach
		// access$onEditProfileClick, which starts the profile refresh on the page.
		@DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$$special$$inlined$OnClick$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
		final class EditClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

			EditClickCoroutine(kotlin.coroutines.Continuation continuation) {
				super(2, continuation);
			}
			 @Override

			public final Object invokeSuspend(Object obj) {
				// Rethrows a failure resume value before the edit action runs.
				ResultKt.throwOnFailure(obj);
				EditClickListener userProxyPage = EditClickListener.this;
				View view = userProxyPage.container;
				MyUserPage.access$onEditProfileClick(userProxyPage.page);
				return kotlin.Unit.INSTANCE;
			}
			 @Override

			public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
				return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EditClickCoroutine(continuation);
			}
			 @Override

			public final Object invoke(Object obj, Object obj2) {
				kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
				EditClickListener userProxyPage = EditClickListener.this;
				continuation.getContext();
				ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
				View view = userProxyPage.container;
				MyUserPage.access$onEditProfileClick(userProxyPage.page);
				return kotlin.Unit.INSTANCE;
			}
		}
		// The edit action runs asynchronously on the main thread, so onClick may return before
		// access$onEditProfileClick is called.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditClickCoroutine(null));

		// Restoring clickability is timed from the tap, not from the end of the edit action. With
		// the 500 ms setting, further taps are blocked for about half a second.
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
