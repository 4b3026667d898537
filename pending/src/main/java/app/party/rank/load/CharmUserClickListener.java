/*
 * Handles a tap on a row of the charm list by running the model's onClickAction. When debounce is
 * set, the view is disabled at once and enabled again delayMillis later. The action is run from a
 * coroutine on the main dispatcher, so it happens after onClick returns. The action is read from
 * the model when the coroutine runs, not at the moment of the tap.
 */
package app.party.rank.load;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CharmUserClickListener implements View.OnClickListener {
    public final View view;
    public final boolean debounce;
    public final View clickedView;
    public final long delayMillis;
    public final CharmUserEpoxyModel model;

    public CharmUserClickListener(View view, boolean debounce, View clickedView, long delayMillis, CharmUserEpoxyModel model) {
        this.view = view;
        this.debounce = debounce;
        this.clickedView = clickedView;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        if (debounce) {
            // Disabling first makes a second tap before the delay has passed do nothing.
            view.setClickable(false);
        }
        final class ClickTask extends SuspendLambda implements Function2 {
            ClickTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failure result passed back into the coroutine.
                ChatUtilsKt.throwOnFailure(result);
                CharmUserClickListener listener = CharmUserClickListener.this;
                View clicked = listener.clickedView;
                Function0<Unit> action = listener.model.onClickAction;
                // A model without an action makes the tap a no-op apart from the debounce.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Mirrors invokeSuspend, running the action directly without a continuation.
                Continuation continuation = (Continuation) completion;
                CharmUserClickListener listener = CharmUserClickListener.this;
                continuation.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                View clicked = listener.clickedView;
                Function0<Unit> action = listener.model.onClickAction;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Builds a fresh task for each start, bound to the given completion.
                return (Continuation<Unit>) (Continuation) new ClickTask(completion);
            }
        }
        // A new main-dispatcher scope is made per tap, with nothing holding it after the action
        // runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(null));
        if (debounce) {
            // Re-enabling is posted to the view's own queue, so it only runs while the view can
            // post.
            view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }
}
