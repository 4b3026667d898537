/*
 * Ends a ConfirmDialog with the value of its positiveResult. A tap, optionally locked for
 * delayMillis, launches a one-shot coroutine on the main dispatcher. The coroutine reads
 * positiveResult and hands it, with the dialog's runtime class, to the navigation host's showPage.
 * The dialog reference serves the coroutine, and the view reference serves the lock.
 */
package app.ui.dialog.confirm;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

/**
 * Handler ConfirmDialog sets on its positive button: closes the dialog with its positive result.
 */
public final class NegativeButtonListener implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final ConfirmDialog dialog;

    /**
     * Stores the arguments as given; onClick locks and unlocks this view field, not the view
     * passed to onClick.
     */
    public NegativeButtonListener(View view, boolean enabled, View button, long delayMillis, ConfirmDialog dialog) {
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

        // With Dispatchers.Main and DEFAULT start, the coroutine body is queued to the main
        // thread, so showPage runs after this method has returned and the lock is already set.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NegativeButtonCoroutine(null));
        if (enabled) {
            // Example: a tap at 0 ms with delayMillis 500 keeps the view unclickable until the
            // posted task runs at about 500 ms.
            this.view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }

    final class NegativeButtonCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        NegativeButtonCoroutine(kotlin.coroutines.Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows a failed resume result before any work is done.
            ResultKt.throwOnFailure(result);
            ConfirmDialog confirmDialog = NegativeButtonListener.this.dialog;
            Object value = confirmDialog.positiveResult.getValue();
            // Tagged with the runtime class, so a ConfirmDialog subclass is reported under its own
            // class. This closes the dialog with that value.
            confirmDialog.getNavigationHost().showPage(confirmDialog.getClass(), value);

            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NegativeButtonCoroutine(completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((NegativeButtonCoroutine) (kotlin.coroutines.Continuation) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}
