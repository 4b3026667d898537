package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Runs chat or say-hi in a coroutine. When disableClick is set, repeat clicks are blocked for
 * delayMillis.
 */
public final class ThumbUpClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean disableClick;
    public final View targetView;
    public final long delayMillis;
    public final FeedThumbUpModel model;

    /* compiled from: FeedThumbUpPage.kt */
    public final class ThumbUpTask extends h0.q.k.a.h_2 implements h0.t.c.p {

        public ThumbUpTask(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            ThumbUpClickListener thumbUpClickListener = ThumbUpClickListener.this;
            SVGAImageView sVGAImageView = (SVGAImageView) thumbUpClickListener.targetView;
            FeedThumbUpModel feedThumbUpModel = thumbUpClickListener.model;
            // hasSaidHi is read when the task runs, not at click time. If it is set, chat opens;
            // otherwise say-hi runs and the effect plays once.
            if (feedThumbUpModel.hasSaidHi) {
                h0.t.c.a<h0.m> onChatClick = feedThumbUpModel.onChatClick;
                if (onChatClick != null) {
                    onChatClick.b();
                }
            } else {
                h0.t.c.a<h0.m> onSayHiClick = feedThumbUpModel.onSayHiClick;
                if (onSayHiClick != null) {
                    onSayHiClick.b();
                }
                sVGAImageView.setLoops(1);
                sVGAImageView.g();
            }
            return h0.m.a;
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> completion) {
            // Each completion gets a new task instance.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new ThumbUpTask(completion);
        }

        @Override
        public final Object y(Object obj, Object completion) {
            ((h0.q.d_2) completion).getContext();
            return m(h0.m.a);
        }
    }

    public ThumbUpClickListener(View view, boolean disableClick, View view2, long delayMillis, FeedThumbUpModel feedThumbUpModel) {
        this.clickView = view;
        this.disableClick = disableClick;
        this.targetView = view2;
        this.delayMillis = delayMillis;
        this.model = feedThumbUpModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.disableClick) {
            // The view is disabled before the launch and enabled again delayMillis later. With 500
            // ms, a second tap within half a second is ignored.
            this.clickView.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbUpTask(null));
        if (this.disableClick) {
            // Re-enabling is posted whether or not the task has finished.
            this.clickView.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ThumbUpClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
