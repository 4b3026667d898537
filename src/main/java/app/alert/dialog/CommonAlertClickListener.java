/*
 * Handles taps on the close icon of CommonAlertDialog. Each tap launches a coroutine in a newly
 * created main-dispatcher scope. The coroutine body reaches the dialog's navigation host through
 * CommonAlertDialog.hostOf and passes attachFragment the dialog with a null result. When debounce
 * is set, onClick clears the view's clickable flag before the launch and posts a runnable that
 * restores it delayMs later.
 */
package app.alert.dialog;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


/**
 * Close-icon handler for CommonAlertDialog. It passes the dialog to showFragment on its navigation
 * host inside a coroutine on the main scope. With debounce on, it blocks taps for delayMs.
 */
public final class CommonAlertClickListener implements View.OnClickListener {
    /**
     * The view whose clickable flag is toggled for debouncing and on which the re-enable runnable
     * is posted.
     */
    public final View view;
    public final boolean debounce;
    /**
     * CommonAlertDialog passes the same close icon here and in view.
     */
    public final View viewRef;
    /**
     * Length of the non-clickable window in milliseconds; CommonAlertDialog passes 500.
     */
    public final long delayMs;
    public final CommonAlertDialog owner;

    @Override
    public final void onClick(View clickedView) {
        // The flag is cleared before the launch, so it is already off when onClick returns.
        if (this.debounce) {
            view.setClickable(false);
        }

        // A suspend lambda with arity 2. create and invoke build a fresh instance each time it
        // starts, and invokeSuspend completes without suspending and returns Unit.
        final class DialogClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new DialogClickCoroutine(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((DialogClickCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                ImageView clicked = (ImageView) viewRef;
                CommonAlertDialog.hostOf(owner).attachFragment(owner, null);
                return Unit.INSTANCE;
            }

            DialogClickCoroutine(Continuation $completion) {
                super(2, $completion);
            }
        }

        DialogClickCoroutine coroutine = new DialogClickCoroutine(null);
        // The main dispatcher queues the body instead of running it inline, so it runs in a later
        // main-thread message, after the re-enable runnable below has been posted.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        // Without this runnable the icon would stay non-clickable for the rest of the view's life.
        if (debounce) {
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CommonAlertClickListener.this.view.setClickable(true);
                }
            }, delayMs);
        }

    }

    public CommonAlertClickListener(View view, boolean debounce, View viewRef, long delayMs, CommonAlertDialog owner) {
        this.view = view;
        this.debounce = debounce;
        this.viewRef = viewRef;
        this.delayMs = delayMs;
        this.owner = owner;
    }
}
