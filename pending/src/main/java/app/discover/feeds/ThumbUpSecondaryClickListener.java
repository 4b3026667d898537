package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

/**
 * Same click blocking as ThumbUpClickListener, but it only calls onContainerClick.
 */
public final class ThumbUpSecondaryClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean disableClick;
    public final View targetView;
    public final long delayMillis;
    public final FeedThumbUpModel model;

    /* compiled from: FeedThumbUpPage.kt */
    public final class ThumbUpSecondaryTask extends h0.q.k.a.h_2 implements h0.t.c.p {

        public ThumbUpSecondaryTask(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            ThumbUpSecondaryClickListener thumbUpSecondaryClickListener = ThumbUpSecondaryClickListener.this;
            View view = thumbUpSecondaryClickListener.targetView;
            // The callback is read when the task runs. If it is null, nothing happens.
            h0.t.c.a<h0.m> onContainerClick = thumbUpSecondaryClickListener.model.onContainerClick;
            if (onContainerClick != null) {
                onContainerClick.b();
            }
            return h0.m.a;
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> completion) {
            // Each completion gets a new task instance.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new ThumbUpSecondaryTask(completion);
        }

        @Override
        public final Object y(Object obj, Object completion) {
            ((h0.q.d_2) completion).getContext();
            return m(h0.m.a);
        }
    }

    public ThumbUpSecondaryClickListener(View view, boolean disableClick, View view2, long delayMillis, FeedThumbUpModel feedThumbUpModel) {
        this.clickView = view;
        this.disableClick = disableClick;
        this.targetView = view2;
        this.delayMillis = delayMillis;
        this.model = feedThumbUpModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.disableClick) {
            // Disabled before the launch and enabled again after delayMillis, whether or not the
            // task has finished.
            this.clickView.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbUpSecondaryTask(null));
        if (this.disableClick) {
            this.clickView.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ThumbUpSecondaryClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
