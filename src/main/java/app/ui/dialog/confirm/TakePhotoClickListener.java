/*
 * Handles taps on the take-photo row of SelectImageBottomDialog by launching a one-shot coroutine
 * on the main dispatcher that passes the value 1 to SelectImageBottomDialog.postEvent. When
 * enabled is true, the view stays unclickable for delayMillis.
 */
package app.ui.dialog.confirm;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class TakePhotoClickListener implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final SelectImageBottomDialog dialog;

    public TakePhotoClickListener(View view, boolean enabled, View button, long delayMillis, SelectImageBottomDialog dialog) {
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

        // The body runs as a separate main-thread task after onClick returns, so the lock set
        // above is already in place when the event is posted.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TakePhotoCoroutine(null));
        if (enabled) {
            // Example: with the dialog's 500 ms, a second tap 200 ms later finds the row
            // unclickable and is ignored.
            this.view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }

    final class TakePhotoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        TakePhotoCoroutine(kotlin.coroutines.Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Goes through the shared static helper, so this event reaches showPage tagged with
            // SelectImageBottomDialog.class.
            SelectImageBottomDialog.postEvent(TakePhotoClickListener.this.dialog, 1);

            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TakePhotoCoroutine(completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // invoke builds a fresh instance through create and runs its body at once, with Unit
            // as the result.
            return ((TakePhotoCoroutine) (kotlin.coroutines.Continuation) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}
