/*
 * Handles a tap on the login dialog's root view the same way as the close view. It can make the
 * tapped view unclickable. It then launches a main-thread coroutine that gives the dialog and a
 * null result to the navigation host. The nested suspend-lambda class performs that call, and a
 * runnable posted after delayMillis makes the view clickable again.
 */
package app.login;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WxLoginRootListener implements View.OnClickListener {
    public final /* synthetic */ View clickView;
    /**
     * If true, onClick sets clickView unclickable and posts its re-enable delayMillis later; the
     * dialog uses true and 500.
     */
    public final /* synthetic */ boolean debounce;
    public final /* synthetic */ WxLoginInterceptDialog dialog;
    public final /* synthetic */ long delayMillis;
    public final /* synthetic */ View targetView;

    public WxLoginRootListener(View clickView, boolean debounce, View targetView, long delayMillis, WxLoginInterceptDialog dialog) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.debounce) {
            this.clickView.setClickable(false);
        }
        // Closes the dialog on the coroutine scope
        final class RootClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            RootClickAction(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Throws the failure carried by result, so the host call below runs only when the
                // coroutine starts normally.
                ResultKt.throwOnFailure(result);
                // The null result matches the close listener, so tapping the root view or the
                // close view ends the dialog the same way.
                WxLoginInterceptDialog.getHostDelegate(WxLoginRootListener.this.dialog).attachFragment(WxLoginRootListener.this.dialog, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Creates a new instance on completion and runs its body immediately; value is
                // ignored.
                return new RootClickAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RootClickAction(completion);
            }
        }
        // The body is dispatched to the main thread, not run inline, so it happens after this
        // onClick has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickAction(null));
        // Skipped when debounce is false, because the view was never disabled.
        if (this.debounce) {
            this.clickView.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
