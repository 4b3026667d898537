package app.login;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import h0.Unit;
import h0.q.Continuation;
import h0.q.k.a.SuspendLambda;
import h0.t.c.Function2;
import h0.t.d.Intrinsics;

import i0.a.Dispatchers;

/**
 * Click listener for the close icon of PhoneIllegalAlertDialog. Its action is the same as the OK
 * button's: the dialog is passed to showFragment through its navigation host. Further clicks are
 * paused for debounceDelay ms.
 */
public final class PhoneIllegalCloseClickListener implements View.OnClickListener {

    public final View clickView;
    public final boolean debounceEnabled;
    public final View button;
    public final long debounceDelay;
    public final PhoneIllegalAlertDialog dialog;
    @Override
    public final void onClick(View v) {
        if (debounceEnabled) {
            // Disabled before launching so repeated taps inside the window are dropped.
            clickView.setClickable(false);
        }

        final class ClickCoroutine extends SuspendLambda implements Function2 {
            public ClickCoroutine(Continuation completion) {
                super(2, completion);
            }


            @Override

            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ImageView clickedButton = (ImageView) button;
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
            // Clicking is turned back on after debounceDelay ms, 500 as set by the dialog.
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickView.setClickable(true);
                }
            }, debounceDelay);
        }


    }


    public PhoneIllegalCloseClickListener(View clickView, boolean debounceEnabled, View button, long debounceDelay,
            PhoneIllegalAlertDialog dialog) {
        this.clickView = clickView;
        this.debounceEnabled = debounceEnabled;
        this.button = button;
        this.debounceDelay = debounceDelay;
        this.dialog = dialog;
    }
}
