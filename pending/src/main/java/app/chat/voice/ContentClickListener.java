package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import i0.a.q0;

/**
 * Debounced click on a row's content area that calls the model's onContentClick. The model passes
 * 500, so the area is unclickable for half a second after each tap.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final View $this_clickWithDebounce;
    public final boolean debounceEnabled;
    public final View clickTarget;
    public final long debounceTime;
    public final BaseReplyImageModel this$0;

    public ContentClickListener(View view, boolean debounce, View target, long delayMillis, BaseReplyImageModel baseReplyImageModel) {
        this.$this_clickWithDebounce = view;
        this.debounceEnabled = debounce;
        this.clickTarget = target;
        this.debounceTime = delayMillis;
        this.this$0 = baseReplyImageModel;
    }

    @Override
    public final void onClick(View v) {
        if (this.debounceEnabled) {
            $this_clickWithDebounce.setClickable(false);
        }
        // The launch comes before the re-enable is posted. Clickability returns on the timer, not
        // when the callback finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentClickCoroutine(null));
        if (this.debounceEnabled) {
            $this_clickWithDebounce.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    $this_clickWithDebounce.setClickable(true);
                }
            }, this.debounceTime);
        }
    }

    @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.setting.msgass.ReplyImageItemModel$$special$$inlined$OnClick$2$1", f = "SayHiReplyEditPage.kt", l = {}, m = "invokeSuspend")
    final class ContentClickCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

        public ContentClickCoroutine (h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            // Each call makes a fresh instance bound to the given continuation. onClick builds the
            // first one with a null continuation.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new ContentClickCoroutine(continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 completion = (h0.q.d_2) obj2;
            h0.t.d.k.e(completion, "completion");
            completion.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            View this_root = clickTarget;
            // Rows still under review ignore content clicks, and a null onContentClick does
            // nothing. In both cases the debounce still applies.
            if (!this$0.auditing) {
                h0.t.c.a<h0.m> onContentClick = this$0.onContentClick;
                if (onContentClick != null) {
                    onContentClick.b();
                }
            }
            return h0.m.a;
        }

        @Override
        public final Object m(Object $result) {
            ResultKt.throwOnFailure($result);
            View this_root = clickTarget;
            if (!this$0.auditing) {
                h0.t.c.a<h0.m> onContentClick = this$0.onContentClick;
                if (onContentClick != null) {
                    onContentClick.b();
                }
            }
            return h0.m.a;
        }
    }
}
