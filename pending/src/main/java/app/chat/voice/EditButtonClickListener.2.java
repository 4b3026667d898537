package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;
import i0.a.q0;

/**
 * Edit button listener. It launches a coroutine on q0.a() that calls editClickCallback if one is
 * set.
 */
public final class EditButtonClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean throttle;
    public final View targetView;
    public final long delayMillis;
    public final SayHiMessageBaseModel model;

    public EditButtonClickListener(View clickView, boolean throttle, View targetView, long delayMillis, SayHiMessageBaseModel model) {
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
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.setting.msgass.SayHiMessageModel$$special$$inlined$OnClick$1$1", f = "SayHiMessageEditPage.kt", l = {}, m = "invokeSuspend")
        final class EditClickTask extends h0.q.k.a.h_2 implements h0.t.c.p {
            public EditClickTask(h0.q.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final Object m(Object obj) {
                // y repeats m's body instead of calling it, so any change to the click logic must
                // be made in both.
                ResultKt.throwOnFailure(obj);
                EditButtonClickListener editButtonClickListener = EditButtonClickListener.this;
                // targetView must be an ImageView, because this cast runs before the callback in
                // both m and y.
                ImageView imageView = (ImageView) editButtonClickListener.targetView;
                h0.t.c.a<h0.m> callback = editButtonClickListener.model.editClickCallback;
                if (callback != null) {
                    callback.b();
                }
                return h0.m.a;
            }

            @Override
            public final Object y(Object obj, Object obj2) {
                h0.q.d_2 continuation = (h0.q.d_2) obj2;
                h0.t.d.k.e(continuation, "completion");
                EditButtonClickListener editButtonClickListener = EditButtonClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                ImageView imageView = (ImageView) editButtonClickListener.targetView;
                h0.t.c.a<h0.m> callback = editButtonClickListener.model.editClickCallback;
                if (callback != null) {
                    callback.b();
                }
                return h0.m.a;
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
                h0.t.d.k.e(continuation, "completion");
                // Each continuation gets a new task, so runs share no state.
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new EditClickTask(continuation);
            }
        }
        // Run the click handler in a coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditClickTask(null));
        // The re-enable is posted right after the launch, so the delay counts from the click, not
        // from when the callback finishes.
        if (this.throttle) {
            // Only the throttled case disabled the view, so only it schedules the re-enable.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    EditButtonClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
