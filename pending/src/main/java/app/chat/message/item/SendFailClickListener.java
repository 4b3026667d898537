package app.chat.message.item;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

/**
 * 连续点击
 */
public final class SendFailClickListener implements View.OnClickListener {
    /**
     * Debounced retry click. sendFailAction is read from the owner at click time, not at bind
     * time.
     */
    public final View view;
    public final boolean debounce;
    public final View itemView;
    public final long delayMs;
    public final TtuiBase owner;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            // Clicking is turned off before the action starts, so repeat taps within delayMs are
            // ignored.
            this.view.setClickable(false);
        }
        @h0.q.k.a.e_2(
                c = "com.garrerix.android.features.session.msg.ttui.TTUI$bindSendFail$$inlined$OnClick$1$1",
                f = "TTUI.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ClickCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

            @Override
            public final Object m(Object $result) {
                ResultKt.throwOnFailure($result);
                View itemView = SendFailClickListener.this.itemView;
                h0.t.c.a $this$apply = SendFailClickListener.this.owner.sendFailAction;
                // If no action is set, the click does nothing except the debounce. The action's
                // result is dropped.
                if ($this$apply != null) {
                    Object t = $this$apply.b();
                }
                return h0.m.a;
            }

            @Override
            public final Object y(Object v1, Object v2) {
                h0.q.d_2 completion = (h0.q.d_2) v2;
                h0.t.d.k.e(completion, "completion");
                return ((ClickCoroutine) k(v1, completion)).m(h0.m.a);
            }

            public ClickCoroutine(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                ClickCoroutine c = new ClickCoroutine(completion);
                return (h0.q.d_2<h0.m>) (h0.q.d_2) c;
            }
        }
        // Starts ClickCoroutine through W2.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
        if (debounce) {
            View view2 = this.view;
            Runnable runnable = new Runnable() {

                @Override
                public final void run() {
                    SendFailClickListener.this.view.setClickable(true);
                }
            };
            // Turns clicking back on after delayMs. With debounce off, the view is never disabled.
            view2.postDelayed(runnable, delayMs);
        }
    }

    /**
     * bindSendFail passes the same view as v and v2, with j = 500.
     */
    public SendFailClickListener(View v, boolean z, View v2, long j, TtuiBase owner) {
        this.view = v;
        this.debounce = z;
        this.itemView = v2;
        this.delayMs = j;
        this.owner = owner;
    }
}
