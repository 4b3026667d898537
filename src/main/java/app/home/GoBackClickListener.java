/*
 * Click listener for the go-back button of AskExitDialog. A tap launches a main-dispatcher
 * coroutine that reports false through AskExitDialog.reportExitResult. With clickable set, the
 * view stays disabled for debounceMs after each tap, so quick repeats are dropped.
 */
package app.home;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class GoBackClickListener implements View.OnClickListener {
    public final View view;
    /**
     * If false, no debounce happens and the view's clickable state is never changed by this
     * listener.
     */
    public final boolean clickable;
    public final long debounceMs;
    public final AskExitDialog dialog;
    public final View button;

    public GoBackClickListener(View view, boolean clickable, View button, long debounceMs, AskExitDialog dialog) {
        this.view = view;
        this.clickable = clickable;
        this.button = button;
        this.debounceMs = debounceMs;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.clickable) {
            // Disabling comes before the launch, so a tap made while the first one is still being
            // handled is not delivered.
            this.view.setClickable(false);
        }

        // Reports "stay" (false) to the result bus on a coroutine
        @DebugMetadata(c = "com.garrerix.android.features.home.AskExitDialog$onViewCreated$$inlined$OnClick$1$1", f = "AskExitDialog.kt", l = {}, m = "invokeSuspend")
        final class GoBackBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            GoBackBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                GoBackClickListener listener = GoBackClickListener.this;
                MaterialButton button = (MaterialButton) listener.button;
                AskExitDialog.reportExitResult(listener.dialog, Boolean.FALSE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completionArg) {
                Continuation completion = (Continuation) completionArg;
                GoBackClickListener listener = GoBackClickListener.this;
                completion.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                MaterialButton button = (MaterialButton) listener.button;
                AskExitDialog.reportExitResult(listener.dialog, Boolean.FALSE);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new GoBackBlock(completion);
            }
        }
        // A fresh scope on Dispatchers.Main is built per tap and the job is thrown away, so the
        // launch cannot be cancelled from this class.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoBackBlock(null));
        if (this.clickable) {
            // The delayed re-enable runs through the view's handler; with 500 ms, a tap at 0 ms
            // blocks taps until roughly 500 ms.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    GoBackClickListener.this.view.setClickable(true);
                }
            }, this.debounceMs);
        }

    }
}
