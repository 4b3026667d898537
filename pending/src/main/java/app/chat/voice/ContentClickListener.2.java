package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import i0.a.q0;

/**
 * Content area listener. It launches a coroutine on q0.a() that calls contentClickCallback, if
 * set, while the model is not auditing.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean throttle;
    public final View targetView;
    public final long delayMillis;
    public final SayHiMessageBaseModel model;

    public ContentClickListener(View clickView, boolean throttle, View targetView, long delayMillis, SayHiMessageBaseModel model) {
        this.clickView = clickView;
        this.throttle = throttle;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Ignore further clicks until the delay has passed
        if (this.throttle) {
            this.clickView.setClickable(false);
        }
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.setting.msgass.SayHiMessageModel$$special$$inlined$OnClick$2$1", f = "SayHiMessageEditPage.kt", l = {}, m = "invokeSuspend")
        final class ContentClickTask extends h0.q.k.a.h_2 implements h0.t.c.p {
            public ContentClickTask(h0.q.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                ContentClickListener contentClickListener = ContentClickListener.this;
                View clicked = contentClickListener.targetView;
                // auditing is read when the task runs, not at click time, so a change to the model
                // in between decides the outcome.
                SayHiMessageBaseModel baseModel = contentClickListener.model;
                // Content of a message under review cannot be opened
                if (!baseModel.auditing) {
                    h0.t.c.a<h0.m> callback = baseModel.contentClickCallback;
                    if (callback != null) {
                        callback.b();
                    }
                }
                return h0.m.a;
            }

            @Override
            public final Object y(Object obj, Object obj2) {
                h0.q.d_2 continuation = (h0.q.d_2) obj2;
                h0.t.d.k.e(continuation, "completion");
                ContentClickListener contentClickListener = ContentClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                View clicked = contentClickListener.targetView;
                SayHiMessageBaseModel baseModel = contentClickListener.model;
                // y repeats m's body, including this audit check, so the two must change together.
                if (!baseModel.auditing) {
                    h0.t.c.a<h0.m> callback = baseModel.contentClickCallback;
                    if (callback != null) {
                        callback.b();
                    }
                }
                return h0.m.a;
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
                h0.t.d.k.e(continuation, "completion");
                // Each continuation gets a new task, so runs share no state.
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new ContentClickTask(continuation);
            }
        }
        // Run the click handler in a coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentClickTask(null));
        // The delay counts from the click, not from the end of the callback, because the launch
        // does not wait.
        if (this.throttle) {
            // Only the throttled case disabled the view, so only it schedules the re-enable.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ContentClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
