/*
 * Handles a tap on a feed row's avatar. With debounce set it first makes the view unclickable,
 * then launches a main-thread coroutine that calls the model's content callback, and makes the
 * view clickable again after delayMillis. onClick owns the debounce around the launch, while the
 * inner ClickBlock reads the DiscoverFeedModel fields only when it runs. With debounce false,
 * every tap launches a block and the clickable flag is never touched.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentClickListener implements View.OnClickListener {

    /**
     * The view whose clickable flag is toggled. bind passes the avatar view both here and as
     * target, with a 500 ms delay.
     */
    public final View clickedView;
    public final DiscoverFeedModel model;
    public final long delayMillis;
    public final boolean debounce;
    public final View target;

    public ContentClickListener(View clickedView, boolean debounce, View target, long delayMillis,
                                DiscoverFeedModel model) {
        this.clickedView = clickedView;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    /**
     * Runs once per click. It has no suspension point, so it completes within the single
     * invokeSuspend call.
     */
    @DebugMetadata(c = "com.garrerix.android.features.discover.DiscoverFeedViewModel$$special$$inlined$OnClick$1$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
    final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        ClickBlock(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            final ImageView imageView = (ImageView) target;
            // The callback fires only when hasContentClick is true and onContentClick is non-null.
            // Both are read from the model at run time, not when the listener is built.
            if (model.hasContentClick) {
                if (model.onContentClick != null) {
                    model.onContentClick.invoke();
                }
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
            return ((ClickBlock) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final void onClick(View v) {
        // A view that is not clickable produces no click, so repeat taps are dropped until the
        // runnable below restores the flag.
        if (debounce) {
            clickedView.setClickable(false);
        }

        // A fresh scope on Dispatchers.Main, bound to no lifecycle. The block is queued to the
        // main thread and runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));

        // The delay counts from the tap, not from when the callback finishes: with 500 ms, a tap
        // at time 0 leaves the view blocked until about 500 ms.
        if (debounce) {
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
