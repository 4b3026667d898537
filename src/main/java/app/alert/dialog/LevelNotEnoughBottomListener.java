/*
 * Handles taps on the level-not-enough modal's bottom button. Each tap queues a coroutine on the
 * main dispatcher in a newly created scope. The coroutine passes the modal and Boolean.TRUE to
 * attachFragment on the modal's navigation host, unlike the close listener, which calls dismiss.
 * With debounce set, the button is non-clickable from the tap until a runnable posted on it fires
 * delayMs later.
 */
package app.alert.dialog;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


/**
 * Bottom-button handler. Inside a coroutine on the main scope, it finishes the modal through its
 * navigation host. It debounces with the same delayMs window as the close icon.
 */
public final class LevelNotEnoughBottomListener implements View.OnClickListener {
    /**
     * The view toggled for debouncing that also hosts the re-enable runnable; LevelNotEnoughModal
     * passes the bottom button here and as viewRef.
     */
    public final View clickView;
    public final boolean debounce;
    public final View viewRef;
    /**
     * LevelNotEnoughModal passes 500 ms.
     */
    public final long delayMs;
    public final LevelNotEnoughModal owner;

    @Override
    public final void onClick(View view) {
        if (this.debounce) {
            clickView.setClickable(false);
        }

        // An arity-2 suspend lambda. Each start builds a fresh instance through create, and
        // invokeSuspend completes without suspending.
        final class BottomClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new BottomClickCoroutine(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((BottomClickCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                MaterialButton clicked = (MaterialButton) viewRef;
                // Boolean.TRUE is the result carried to the host; the close-icon path sends no
                // result.
                LevelNotEnoughModal.hostOf(owner).attachFragment(owner, Boolean.TRUE);
                return Unit.INSTANCE;
            }

            BottomClickCoroutine(Continuation $completion) {
                super(2, $completion);
            }
        }

        // The main dispatcher queues this body, so it runs only after onClick has returned and the
        // re-enable runnable has been posted.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BottomClickCoroutine(null));
        // Without this runnable the button would stay non-clickable for the rest of the view's
        // life.
        if (debounce) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LevelNotEnoughBottomListener.this.clickView.setClickable(true);
                }
            }, delayMs);
        }

    }

    public LevelNotEnoughBottomListener(View clickView, boolean debounce, View viewRef, long delayMs, LevelNotEnoughModal owner) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.viewRef = viewRef;
        this.delayMs = delayMs;
        this.owner = owner;
    }
}
