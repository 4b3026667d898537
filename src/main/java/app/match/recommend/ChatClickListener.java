/*
 * Handles a tap on a card's chat button. When disableClick is set, it first makes clickView
 * unclickable. It then launches a main-thread coroutine that reads the model's chatClickAction and
 * invokes it if present. Finally it posts a runnable that makes clickView clickable again after
 * delayMillis. The model is held by reference and read when the coroutine runs, so the callback
 * invoked is whichever one the model holds at that moment, not at bind time.
 */
package app.match.recommend;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.Dispatchers;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {

    /**
     * View whose clickable flag is toggled; its own message queue runs the re-enable runnable.
     */
    public final View clickView;

    /**
     * When false, both toggles are skipped and every tap launches the action.
     */
    public final boolean disableClick;

    public final View targetView;

    /**
     * Lock length in milliseconds, counted from the tap rather than from the end of the action,
     * because the runnable is posted inside onClick.
     */
    public final long delayMillis;

    public final MatchRecommendFemaleEpoxyModel model;

    public ChatClickListener(View clickView, boolean disableClick, View targetView, long delayMillis, MatchRecommendFemaleEpoxyModel model) {
        this.clickView = clickView;
        this.disableClick = disableClick;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Blocks repeated clicks until the delay has passed
        if (this.disableClick) {
            // An unclickable view does not turn taps into clicks, so later taps never reach
            // onClick until the runnable restores it.
            this.clickView.setClickable(false);
        }

        // Runs the chat click action inside a coroutine
        final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

            ClickBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resume value holds a failure; on the first resume it is Unit and
                // the body goes on.
                ChatUtilsKt.throwOnFailure(result);
                ImageView clickedView = (ImageView) ChatClickListener.this.targetView;
                Function0<Unit> action = ChatClickListener.this.model.chatClickAction;
                // A null callback means the tap only toggles the lock.
                if (action != null) {
                    action.invoke();
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // launch uses create to get a new block bound to its completion; the receiver
                // value is ignored.
                return (Continuation<Unit>) (Continuation) new ClickBlock(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Builds a fresh block and runs its body once with Unit as the resume value.
                return ((ClickBlock) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // With DEFAULT start on the main dispatcher the body is dispatched, so the action runs in
        // a later main-thread message, after onClick has returned and the unlock is posted.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));

        if (this.disableClick) {
            // Example with the values from bind: tapped at time t, clickable again at t + 500 ms.
            this.clickView.postDelayed((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    ChatClickListener.this.clickView.setClickable(true);
                }
            }), this.delayMillis);
        }

    }
}
