/*
 * Handles taps on the cancel row of SelectImageBottomDialog with a one-shot coroutine on the main
 * dispatcher. The coroutine calls attachFragment on the dialog's navigation host with the dialog
 * and a null argument, unlike the photo and album rows, which go through postEvent. When enabled
 * is true, the view stays unclickable for delayMillis.
 */
package app.ui.dialog.confirm;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.dialog.BaseDialogFragment;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class CancelClickListener implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final SelectImageBottomDialog dialog;

    public CancelClickListener(View view, boolean enabled, View button, long delayMillis, SelectImageBottomDialog dialog) {
        this.view = view;
        this.enabled = enabled;
        this.button = button;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Blocks repeated taps until the delay has passed
        if (enabled) {
            this.view.setClickable(false);
        }

        // Each tap builds a new scope and coroutine; launch obtains the running instance through
        // create, which supplies the real completion.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelCoroutine(null));
        if (enabled) {
            // The task is posted on the view itself, so the reset runs on the UI thread once
            // delayMillis has elapsed; the dialog passes 500.
            this.view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }

    final class CancelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        CancelCoroutine(kotlin.coroutines.Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // The host is fetched through getNavigationHost inside the coroutine, so the call uses
            // whatever host the dialog returns when the task runs.
            CancelClickListener.this.dialog.getNavigationHost().attachFragment(CancelClickListener.this.dialog, null);

            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CancelCoroutine(completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((CancelCoroutine) (kotlin.coroutines.Continuation) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}
