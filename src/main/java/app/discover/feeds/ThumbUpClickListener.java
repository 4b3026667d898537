/*
 * Handles a tap on the thumb-up button. With debounce set it blocks repeat taps, then runs a
 * main-thread coroutine that reports the toggled like state to the model's callback, and
 * re-enables the button after delayMillis. The listener never changes thumbedUp or thumbUpCount
 * itself; it only passes the requested state on.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbUpClickListener implements View.OnClickListener {

    public final View clickedView;
    public final DiscoverFeedModel model;
    public final long delayMillis;
    public final boolean debounce;
    /**
     * bind passes the thumb-up button here and as clickedView, with a 500 ms delay.
     */
    public final View target;

    public ThumbUpClickListener(View clickedView, boolean debounce, View target, long delayMillis,
                                DiscoverFeedModel model) {
        this.clickedView = clickedView;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @DebugMetadata(c = "com.garrerix.android.features.discover.DiscoverFeedViewModel$$special$$inlined$OnClick$2$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
    final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        ClickBlock(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            final View thmubUpButton = target;
            if (model.onThumbUpChanged != null) {
                // Sends the opposite of the current flag: thumbedUp true gives invoke(false), and
                // false gives invoke(true). A null callback means the tap does nothing beyond the
                // debounce.
                model.onThumbUpChanged.invoke(!model.thumbedUp);
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation) new ClickBlock(completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Each click runs on a fresh block from create, finished in this one call.
            return ((ClickBlock) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (debounce) {
            // Repeat taps are dropped while the button is not clickable.
            clickedView.setClickable(false);
        }

        // A scope bound to no lifecycle; the block is queued to the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));

        if (debounce) {
            // Re-enabled a fixed delay after the tap, however long the callback takes.
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
