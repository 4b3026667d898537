/*
 * Throttled click listener for a row's say-hi animation view. When disableClick is set, each click
 * makes the clicked view unclickable and posts a runnable that re-enables it after delayMillis. In
 * between, the click launches ThumbUpTask on the main dispatcher. The task reads the model's
 * hasSaidHi when it runs. If that is true it calls onChatClick; otherwise it calls onSayHiClick
 * and plays the target SVGA view once.
 */
package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class FeedThumbUpSayHiClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean disableClick;
    /**
     * Cast to SVGAImageView in the say-hi branch, so it must be one.
     */
    public final View targetView;
    /**
     * How long, in milliseconds, clicks stay blocked. FeedThumbUpModel passes 500.
     */
    public final long delayMillis;
    public final FeedThumbUpModel model;

    /* compiled from: FeedThumbUpPage.kt */
    public final class ThumbUpTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        /**
         * onClick passes a null continuation. The coroutine machinery gets its own copy through
         * create.
         */
        public ThumbUpTask(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine resumed with a failure. Otherwise the body runs straight
            // through without suspending.
            ResultKt.throwOnFailure(obj);
            FeedThumbUpSayHiClickListener thumbUpClickListener = FeedThumbUpSayHiClickListener.this;
            SVGAImageView sVGAImageView = (SVGAImageView) thumbUpClickListener.targetView;
            FeedThumbUpModel feedThumbUpModel = thumbUpClickListener.model;
            // Already said hi: the click opens chat and leaves the animation alone.
            if (feedThumbUpModel.hasSaidHi) {
                kotlin.jvm.functions.Function0<kotlin.Unit> onChatClick = feedThumbUpModel.onChatClick;
                if (onChatClick != null) {
                    onChatClick.invoke();
                }
            } else {
                kotlin.jvm.functions.Function0<kotlin.Unit> onSayHiClick = feedThumbUpModel.onSayHiClick;
                if (onSayHiClick != null) {
                    onSayHiClick.invoke();
                }
                // Plays the effect once, after the say-hi callback has been called.
                sVGAImageView.setLoops(1);
                sVGAImageView.startAnimation();
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ThumbUpTask(completion);
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            ((kotlin.coroutines.Continuation) completion).getContext();
            return invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    public FeedThumbUpSayHiClickListener(View view, boolean disableClick, View targetView, long delayMillis, FeedThumbUpModel feedThumbUpModel) {
        this.clickView = view;
        this.disableClick = disableClick;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.model = feedThumbUpModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.disableClick) {
            this.clickView.setClickable(false);
        }
        // The main dispatcher makes the callbacks and the animation run on the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbUpTask(null));
        if (this.disableClick) {
            // Re-enables the same view after delayMillis. With 500, a second tap within half a
            // second is ignored.
            this.clickView.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    FeedThumbUpSayHiClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
