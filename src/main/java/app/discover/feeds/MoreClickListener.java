/*
 * Handles a tap on a feed row's more button. With debounce set it makes the view unclickable,
 * launches a main-thread coroutine that hands the button to the model's onMoreClick, and makes the
 * view clickable again after delayMillis. The block reads onMoreClick when it runs, and a null
 * callback turns the tap into a no-op apart from the debounce.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MoreClickListener implements View.OnClickListener {

    /**
     * bind passes the more button both here and as target, with a 500 ms delay.
     */
    public final View clickedView;
    public final DiscoverFeedModel model;
    public final long delayMillis;
    public final boolean debounce;
    public final View target;

    public MoreClickListener(View clickedView, boolean debounce, View target, long delayMillis,
                             DiscoverFeedModel model) {
        this.clickedView = clickedView;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @DebugMetadata(c = "com.garrerix.android.features.discover.DiscoverFeedViewModel$$special$$inlined$OnClick$3$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
    final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        ClickBlock(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            final Button moreBtn = (Button) target;
            // Read once into a local, so the null check and the call use the same reference.
            final Function1<? super View, Unit> moreClickFinal = model.onMoreClick;

            if (moreClickFinal != null) {
                // The callback receives the tapped view itself.
                moreClickFinal.invoke(moreBtn);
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
            // Each run goes through create, so every click executes on a new block that finishes
            // in this one call.
            return ((ClickBlock) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (debounce) {
            // A view that is not clickable produces no click, which is what drops repeat taps.
            clickedView.setClickable(false);
        }

        // A fresh scope on Dispatchers.Main, tied to no lifecycle. The block is posted to the main
        // thread and runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));

        if (debounce) {
            // The delay counts from the tap, not from when the callback finishes.
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
