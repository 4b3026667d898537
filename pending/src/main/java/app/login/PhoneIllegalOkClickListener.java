package app.login;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.google.android.material.button.MaterialButton;

import h0.Unit;
import h0.q.Continuation;
import h0.q.k.a.SuspendLambda;
import h0.t.c.Function2;
import h0.t.d.Intrinsics;

import i0.a.Dispatchers;

/**
 * Click listener for the OK button of PhoneIllegalAlertDialog. It pauses further clicks for
 * debounceDelay ms and, in a coroutine, passes the dialog to showFragment through its navigation
 * host.
 */
public final class PhoneIllegalOkClickListener implements View.OnClickListener {

    public final View clickView;
    public final boolean debounceEnabled;
    public final View button;
    public final long debounceDelay;
    public final PhoneIllegalAlertDialog dialog;
    @Override
    public final void onClick(View v) {
        if (debounceEnabled) {
            // Disabled before launching so that quick taps within the window start only one
            // coroutine.
            clickView.setClickable(false);
        }

        final class ClickCoroutine extends SuspendLambda implements Function2 {
            public ClickCoroutine(Continuation completion) {
                super(2, completion);
            }


            @Override

            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                MaterialButton clickedButton = (MaterialButton) button;
                // Uses the dialog's own navigation host and passes the dialog itself as the
                // fragment.
                PhoneIllegalAlertDialog.getPresenter(dialog).attachFragment(dialog, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object p2) {
                Continuation completion = (Continuation) p2;
                Intrinsics.e(completion, "completion");
                completion.getContext();
                ClickCoroutine clickCoroutine = new ClickCoroutine(completion);
                Object obj = clickCoroutine.invokeSuspend(Unit.INSTANCE);
                return obj;


            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.e(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
            }
        }

        // Each tap creates a new scope on Dispatchers.a() and launches in it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));

        if (debounceEnabled) {
            // Clicking comes back after debounceDelay ms, 500 as set by the dialog, even if the
            // coroutine has not finished.
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickView.setClickable(true);
                }
            }, debounceDelay);
        }
    }

    public PhoneIllegalOkClickListener(View clickView, boolean debounceEnabled, View button, long debounceDelay,
            PhoneIllegalAlertDialog dialog) {
        this.clickView = clickView;
        this.debounceEnabled = debounceEnabled;
        this.button = button;
        this.debounceDelay = debounceDelay;
        this.dialog = dialog;
    }
}
