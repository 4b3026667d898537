/*
 * OK-button listener for SelectWomanSexAlertDialog. Each tap can disable the button, then launches
 * a main-dispatcher coroutine that calls attachFragment on the dialog's navigation host with the
 * dialog and Boolean.TRUE. It also posts a Runnable that re-enables the button after debounceDelay
 * milliseconds.
 */
package app.login;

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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class WomanSexOkClickListener implements View.OnClickListener {


    public final long debounceDelay;
    /**
     * When true, onClick brackets the launch with the clickable toggle; the dialog passes true.
     */
    public final boolean debounceEnabled;
    public final View button;

    public final View clickView;
    public final SelectWomanSexAlertDialog dialog;

    @Override
    public final void onClick(View v) {
        // With the 500 ms delay the dialog uses, a tap at 0 ms launches the coroutine and taps
        // before 500 ms are not delivered. After that, the button accepts clicks again.
        if (debounceEnabled) {
            clickView.setClickable(false);
        }

        final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public ClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                MaterialButton clickedButton = (MaterialButton) button;

                // TRUE marks the confirm outcome; the close listener passes FALSE through the same
                // call.
                SelectWomanSexAlertDialog.getPresenter(dialog).attachFragment(dialog, Boolean.TRUE);
                return Unit.INSTANCE;
            }

            /**
             * Direct entry: a new instance is bound to the given completion and its body runs
             * immediately with Unit; the value argument is unused.
             */
            @Override
            public final Object invoke(Object value, Object p2) {
                Continuation completion = (Continuation) p2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ClickCoroutine clickCoroutine =
                        new ClickCoroutine(completion);
                return clickCoroutine.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
            }
        }

        // Each tap creates a new scope on Dispatchers.getMain() and launches in it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));

        // The Runnable is posted whether or not the coroutine has run yet, so clickability returns
        // after the delay even if the body is late.
        if (debounceEnabled) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickView.setClickable(true);
                }
            }, debounceDelay);
        }


    }

    public WomanSexOkClickListener(View clickView, boolean debounceEnabled, View button, long debounceDelay,
            SelectWomanSexAlertDialog dialog) {

        this.clickView = clickView;
        this.debounceEnabled = debounceEnabled;
        this.button = button;
        this.debounceDelay = debounceDelay;
        this.dialog = dialog;
    }
}
