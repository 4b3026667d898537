/*
 * Handles a tap on the login dialog's container view. It can make that view unclickable for a
 * while. It then launches a main-thread coroutine that hands the dialog, with the result
 * Boolean.TRUE, to the navigation host. The suspend-lambda class inside onClick carries that step,
 * and a runnable posted for delayMillis later restores clickability.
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

public final class WxLoginContainerListener implements View.OnClickListener {
    public final /* synthetic */ View clickView;
    /**
     * Turns on the disable-then-re-enable guard in onClick; the dialog always passes true with a
     * 500 ms delay.
     */
    public final /* synthetic */ boolean debounce;
    public final /* synthetic */ WxLoginInterceptDialog dialog;
    public final /* synthetic */ long delayMillis;
    public final /* synthetic */ View targetView;

    public WxLoginContainerListener(View clickView, boolean debounce, View targetView, long delayMillis, WxLoginInterceptDialog dialog) {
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
        // Closes the dialog with a positive result on the coroutine scope
        final class ContainerClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            ContainerClickAction(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // If the coroutine was resumed with a failure, this throws before the host is
                // reached.
                ResultKt.throwOnFailure(result);
                // Boolean.TRUE is what separates this listener from the close and root listeners,
                // which both pass null.
                WxLoginInterceptDialog.getHostDelegate(WxLoginContainerListener.this.dialog).attachFragment(WxLoginContainerListener.this.dialog, Boolean.TRUE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Starts a new instance tied to completion and runs invokeSuspend directly with
                // Unit; the value argument is not read.
                return new ContainerClickAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Used by launch to get a continuation bound to the coroutine's completion.
                return (Continuation<Unit>) (Continuation) new ContainerClickAction(completion);
            }
        }
        // The main dispatcher queues the body rather than running it inside onClick, so the
        // re-enable runnable below is posted first.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContainerClickAction(null));
        // Only the view this listener disabled is re-enabled, and only when debounce is set.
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
