/*
 * Throttled click listener for a row's container view, built the same way as the say-hi listener.
 * When disableClick is set, a click makes the view unclickable and re-enables it after
 * delayMillis. In between, it launches ThumbUpSecondaryTask on the main dispatcher. That task
 * calls the model's onContainerClick when one is set.
 */
package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

public final class ThumbUpSecondaryClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean disableClick;
    public final View targetView;
    public final long delayMillis;
    /**
     * Read when the task runs, so the task calls whatever onContainerClick the model holds at that
     * moment.
     */
    public final FeedThumbUpModel model;

    /* compiled from: FeedThumbUpPage.kt */
    public final class ThumbUpSecondaryTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public ThumbUpSecondaryTask(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows a failed resumption. Otherwise the body completes at once without
            // suspending.
            ResultKt.throwOnFailure(obj);
            ThumbUpSecondaryClickListener thumbUpSecondaryClickListener = ThumbUpSecondaryClickListener.this;
            View view = thumbUpSecondaryClickListener.targetView;
            kotlin.jvm.functions.Function0<kotlin.Unit> onContainerClick = thumbUpSecondaryClickListener.model.onContainerClick;
            // With no callback set, the click does nothing beyond the throttling.
            if (onContainerClick != null) {
                onContainerClick.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ThumbUpSecondaryTask(completion);
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            ((kotlin.coroutines.Continuation) completion).getContext();
            // Runs the body on this same instance with Unit and skips create.
            return invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    public ThumbUpSecondaryClickListener(View view, boolean disableClick, View targetView, long delayMillis, FeedThumbUpModel feedThumbUpModel) {
        this.clickView = view;
        this.disableClick = disableClick;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.model = feedThumbUpModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both checks use the same flag, so the view is re-enabled only if it was disabled here.
        if (this.disableClick) {
            this.clickView.setClickable(false);
        }
        // The main dispatcher makes onContainerClick run on the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbUpSecondaryTask(null));
        if (this.disableClick) {
            // With the 500 ms that FeedThumbUpModel passes, the container ignores taps until this
            // runnable runs.
            this.clickView.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ThumbUpSecondaryClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
