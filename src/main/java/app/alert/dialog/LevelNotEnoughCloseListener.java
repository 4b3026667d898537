/*
 * Handles taps on the level-not-enough modal's close icon by calling the modal's dismiss directly,
 * without going through the navigation host. The click launches a coroutine in a newly created
 * main-dispatcher scope, so dismiss runs in a later main-thread message rather than inside
 * onClick. The debounce flag brackets the tap with a delayMs window in which the icon is
 * non-clickable.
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
 * Close-icon handler. It calls owner.dismiss() inside a coroutine on the main scope. With debounce on,
 * the view stays unclickable for delayMs after each tap.
 */
public final class LevelNotEnoughCloseListener implements View.OnClickListener {
    /**
     * The view toggled for debouncing and used to post the re-enable runnable; the modal passes
     * the close icon here and as viewRef.
     */
    public final View clickView;
    public final boolean debounce;
    public final View viewRef;
    public final long delayMs;
    public final LevelNotEnoughModal owner;

    @Override
    public final void onClick(View view) {
        // The icon is disabled before the launch, so it is already non-clickable when onClick
        // returns.
        if (this.debounce) {
            clickView.setClickable(false);
        }

        // An arity-2 suspend lambda. create builds a new instance per start, and invokeSuspend
        // finishes without suspending.
        final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new ClickCoroutine(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((ClickCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                ImageView clicked = (ImageView) viewRef;
                // No result is sent anywhere, unlike the bottom button, which passes Boolean.TRUE
                // through the host.
                owner.dismiss();
                return Unit.INSTANCE;
            }

            ClickCoroutine(Continuation $completion) {
                super(2, $completion);
            }
        }

        // Re-enabling is scheduled here rather than inside the coroutine. The delayMs window
        // therefore starts at the tap, not when dismiss() returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
        // With debounce false nothing was disabled, so no re-enable is scheduled.
        if (debounce) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LevelNotEnoughCloseListener.this.clickView.setClickable(true);
                }
            }, delayMs);
        }

    }

    public LevelNotEnoughCloseListener(View clickView, boolean debounce, View viewRef, long delayMs, LevelNotEnoughModal owner) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.viewRef = viewRef;
        this.delayMs = delayMs;
        this.owner = owner;
    }
}
