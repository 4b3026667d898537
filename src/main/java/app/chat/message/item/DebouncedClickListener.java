/*
 * Forwards a tap to the model's onItemClick callback on the main-thread dispatcher, passing the
 * anchor view rather than the view that was tapped. When debounce is set, onClick marks view
 * non-clickable before launching the coroutine. It then posts a task that restores clickability
 * after delayMillis, so repeated taps inside that window are not handled. ClickLambda is the
 * coroutine body, and it reads anchorView and model from the enclosing listener each time it runs.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View anchorView;
    public final boolean debounce;
    public final long delayMillis;
    public final SwitchWxRespModel model;
    public final View view;

    // Coroutine body that forwards the click on the anchor view to the model's item click callback.
    public final class ClickLambda extends SuspendLambda implements Function2<Object, Object, Object> {

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure result, before any callback is
            // touched.
            kotlin.ResultKt.throwOnFailure(obj);
            View anchor = DebouncedClickListener.this.anchorView;
            Function1 onItemClick = DebouncedClickListener.this.model.onItemClick;
            // A model without onItemClick turns the tap into a no-op; the coroutine still
            // completes with Unit.
            if (onItemClick != null) {
                Unit unit = (Unit) onItemClick.invoke(anchor);
            }
            return Unit.INSTANCE;
        }

        public ClickLambda(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            Continuation completion = (Continuation) continuation;
            // Each invocation builds a fresh body bound to the same enclosing listener and runs it
            // straight away.
            ClickLambda launchCoroutine = new ClickLambda(completion);
            return launchCoroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClickLambda(continuation);
        }
    }

    public DebouncedClickListener(View view, boolean debounce, View anchorView, long delayMillis, SwitchWxRespModel switchWxRespModel) {
        this.view = view;
        this.debounce = debounce;
        this.anchorView = anchorView;
        this.delayMillis = delayMillis;
        this.model = switchWxRespModel;
    }

    @Override
    public final void onClick(View view) {
        if (this.debounce) {
            this.view.setClickable(false);
        }
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickLambda(null));
        if (this.debounce) {
            // Clickability comes back only after delayMillis; with SwitchWxRespModel's 500 ms, a
            // second tap 200 ms after the first is ignored.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DebouncedClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
