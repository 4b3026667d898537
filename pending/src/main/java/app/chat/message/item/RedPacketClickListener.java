package app.chat.message.item;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

/**
 * Debounced red packet click. onClickAction is read from the owner at click time, not at bind
 * time.
 */
public final class RedPacketClickListener implements View.OnClickListener {
    public final View view;
    public final boolean debounce;
    public final View itemView;
    public final long delayMs;
    public final TtuiRedPacket owner;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            // Clicking is turned off before the action starts, so repeat taps within delayMs are
            // ignored.
            this.view.setClickable(false);
        }
        @h0.q.k.a.e_2(
                c = "com.garrerix.android.features.session.msg.ttui.TTUIRedPacket$bindData$$inlined$OnClick$1$1",
                f = "TTUIRedPacket.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ClickCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

            @Override
            public final Object m(Object $result) {
                ResultKt.throwOnFailure($result);
                View itemView = RedPacketClickListener.this.itemView;
                h0.t.c.a<h0.m> $this$apply = RedPacketClickListener.this.owner.onClickAction;
                // If no action is set, only the debounce takes effect. The action's result is
                // dropped.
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
                    RedPacketClickListener.this.view.setClickable(true);
                }
            };
            // Turns clicking back on after delayMs. Without debounce the view stays clickable
            // throughout.
            view2.postDelayed(runnable, delayMs);
        }
    }

    /**
     * TtuiRedPacket.bind passes the same view as v and v2, with j = 500.
     */
    public RedPacketClickListener(View v, boolean z, View v2, long j, TtuiRedPacket owner) {
        this.view = v;
        this.debounce = z;
        this.itemView = v2;
        this.delayMs = j;
        this.owner = owner;
    }
}
