/*
 * Handles a tap on the login dialog's close view. It can first make the tapped view unclickable.
 * It then launches a main-thread coroutine that hands the dialog, with a null result, to the
 * dialog's navigation host. The suspend-lambda class declared inside onClick holds that single
 * step, and a delayed runnable makes the view clickable again.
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

public final class WxLoginCloseListener implements View.OnClickListener {
    public final /* synthetic */ View clickView;
    /**
     * When true, onClick makes clickView unclickable and re-enables it delayMillis milliseconds
     * later. The dialog passes true and 500, so taps in the next half second are not delivered as
     * clicks.
     */
    public final /* synthetic */ boolean debounce;
    public final /* synthetic */ WxLoginInterceptDialog dialog;
    public final /* synthetic */ long delayMillis;
    public final /* synthetic */ View targetView;

    public WxLoginCloseListener(View clickView, boolean debounce, View targetView, long delayMillis, WxLoginInterceptDialog dialog) {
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
        final class CloseAction extends SuspendLambda implements Function2<Object, Object, Object> {
            CloseAction(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, so the host is only called
                // on a normal start.
                ResultKt.throwOnFailure(result);
                // Passes null as the result, the same as the root listener, while the container
                // listener passes Boolean.TRUE.
                WxLoginInterceptDialog.getHostDelegate(WxLoginCloseListener.this.dialog).attachFragment(WxLoginCloseListener.this.dialog, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Builds a fresh instance on the given completion and runs its body at once,
                // ignoring value.
                return new CloseAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new CloseAction(completion);
            }
        }
        // Dispatchers.Main dispatches the body to the main thread instead of running it inline, so
        // the host call happens after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseAction(null));
        // Re-enables only when this listener disabled the view; with debounce false the view's
        // clickability is never changed.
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
