/*
 * Debounced click handler for one diamond row. On a tap it may disable the clicked view. It then
 * launches a main-dispatcher coroutine that passes the row's model to the adapter's
 * itemClickListener, and posts a task that re-enables the view after delayMillis. The listener is
 * read from the adapter when the coroutine runs, not when this object is built, so the handler set
 * at tap time is the one called.
 */
package app.profit.exchange;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.garrerix.android.features.me.profit.ExchangeDiamondsModel;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A convenience block on [View.setOnClickListener] that only calls [View.OnClickListener.onClick]
 * if the click didn't happen during debounce interval time of the previous click.
 */
public final class DiamondClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounceEnabled;
    public final View rootView;
    /**
     * Pause in milliseconds before the view is clickable again; DiamondAdapter passes 500.
     */
    public final long delayMillis;
    public final DiamondAdapter adapter;
    public final ExchangeDiamondsModel model;

    @Override
    public final void onClick(View view) {
        if (debounceEnabled) {
            // While clickable is false the view does not turn taps into clicks, which is how
            // repeats during the pause are dropped.
            clickedView.setClickable(false);
        }
        // Coroutine that hands the clicked model to the adapter's listener
        final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                // A null listener makes the tap do nothing beyond the debounce; the coroutine
                // still completes with Unit.
                Function1<? super ExchangeDiamondsModel, Unit> listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.invoke(model);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                ((Continuation) completion).getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                Function1<? super ExchangeDiamondsModel, Unit> listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.invoke(model);
                }
                return Unit.INSTANCE;
            }

            public ClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each start gets a new instance tied to the supplied completion; the value
                // argument is not used.
                return (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
            }
        }
        // A new scope on the main dispatcher is made for each tap, so the listener runs on the UI
        // thread and the job is not bound to any lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
        if (debounceEnabled) {
            // Re-enabling is posted to the view after delayMillis. With 500, a second tap 300 ms
            // after the first is ignored and one at 600 ms is delivered.
            clickedView.postDelayed(() -> clickedView.setClickable(true), delayMillis);
        }
    }

    public DiamondClickListener(View clickedView, boolean debounceEnabled, View rootView, long delayMillis,
            DiamondAdapter adapter, ExchangeDiamondsModel model) {
        this.clickedView = clickedView;
        this.debounceEnabled = debounceEnabled;
        this.rootView = rootView;
        this.delayMillis = delayMillis;
        this.adapter = adapter;
        this.model = model;
    }
}
