/*
 * Handles a tap on the teenager modal's close button. It can make the button unclickable for a
 * while. Then, on the main dispatcher, it stores true under "teenager_mode_known" in the login
 * store and gives the modal, with a null result, to the navigation host. The suspend-lambda class
 * declared in onClick holds both steps in that order. A runnable posted for delayMillis later
 * makes the button clickable again.
 */
package app.teenager;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import app.common.LoginStorage;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TeenagerCloseListener implements View.OnClickListener {
    public final /* synthetic */ View clickView;
    /**
     * Enables the click guard: the view is made unclickable at once and clickable again after
     * delayMillis; the modal passes true and 500.
     */
    public final /* synthetic */ boolean debounce;
    public final /* synthetic */ TeenagerInterceptModal dialog;
    public final /* synthetic */ long delayMillis;
    public final /* synthetic */ View targetView;

    public TeenagerCloseListener(View clickView, boolean debounce, View targetView, long delayMillis, TeenagerInterceptModal dialog) {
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
        // Remembers that the teenager mode notice was seen, then closes the modal
        final class CloseAction extends SuspendLambda implements Function2<Object, Object, Object> {
            CloseAction(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failed resume result before anything is written.
                ResultKt.throwOnFailure(result);
                // Written before the host call, so the flag is already stored if the host call
                // throws.
                LoginStorage.getStore().putBoolean("teenager_mode_known", true);
                // A null result, the same as the set-mode listener passes.
                TeenagerInterceptModal.getHostDelegate(TeenagerCloseListener.this.dialog).attachFragment(TeenagerCloseListener.this.dialog, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Runs a new instance bound to completion straight away with Unit; value is not
                // used.
                return new CloseAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new CloseAction(completion);
            }
        }
        // Launched on the main dispatcher, so the storage write and host call run after onClick
        // returns, not inside it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseAction(null));
        // Only a view this listener disabled is re-enabled.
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
