package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import i0.a.q0;

/**
 * Click listener for the say-hi reply card. With debounceEnabled the view is unclickable for
 * debounceTime ms after a click, so quick repeat taps don't open the reply editor twice.
 */
public final class SayHiReplyEditClickListener implements View.OnClickListener{
    public final View $this_clickWithDebounce;
    public final boolean debounceEnabled;
    public final View clickTarget;
    public final long debounceTime;
    public final MessageAssistantPage this$0;

    public SayHiReplyEditClickListener  (View view, boolean debounce, View target, long delayMillis, MessageAssistantPage messageAssistantPage) {
        $this_clickWithDebounce = view;
        debounceEnabled = debounce;
        clickTarget = target;
        debounceTime = delayMillis;
        this$0 = messageAssistantPage;
    }

    @Override
    public final void onClick(View v) {
        if (debounceEnabled) {
            $this_clickWithDebounce.setClickable(false);
        }
        // The launch comes before the re-enable is posted. Clickability returns on the timer,
        // whether or not the coroutine has finished.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiReplyEditSendCoroutine(null));
        if (debounceEnabled) {
            $this_clickWithDebounce.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    $this_clickWithDebounce.setClickable(true);
                }
            }, debounceTime);
        }
    }

    @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.setting.msgass.MessageAssistantPage$onViewCreated$$inlined$OnClick$2$1", f = "MessageAssistantPage.kt", l = {}, m = "invokeSuspend")
    final class SayHiReplyEditSendCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

        public SayHiReplyEditSendCoroutine (h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            // Each call makes a fresh instance bound to the given continuation. onClick builds the
            // first one with a null continuation.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new SayHiReplyEditSendCoroutine(continuation);
        }

        @Override
        public final Object y(Object obj, Object continuation) {
            h0.q.d_2 completion = (h0.q.d_2) continuation;
            h0.t.d.k.e(completion, "completion");
            completion.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            MaterialCardView cardView = (MaterialCardView) clickTarget;
            MessageAssistantPage.getBaseViewModel(this$0).navigate("sayHiReplyEdit", null, null, null);
            return h0.m.a;
        }

        @Override
        public final Object m(Object $result) {
            ResultKt.throwOnFailure($result);
            MaterialCardView cardView = (MaterialCardView) clickTarget;
            MessageAssistantPage.getBaseViewModel(this$0).navigate("sayHiReplyEdit", null, null, null);
            return h0.m.a;
        }
    }

}
