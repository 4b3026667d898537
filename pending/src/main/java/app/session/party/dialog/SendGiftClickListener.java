package app.session.party.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;


import h0.m;
import h0.t.c.p;
import h0.t.d.k;

import i0.a.q0;

/**
 * Send-gift listener. It posts "send_gift" through PartyUserDialog.postAction. When debounce is
 * set, it blocks taps on target for delayMillis.
 */
public final class SendGiftClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    public final View view;
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        // Disabling target before the launch stops a quick double tap from posting "send_gift"
        // twice.
        if (this.debounce) {
            this.target.setClickable(false);
        }

        @h0.q.k.a.e_2(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$2$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class SendGiftCoroutineTask extends h0.q.k.a.h_2 implements p {
            @Override
            public final Object m(final Object result) {
                ResultKt.throwOnFailure(result);
                TextView label = (TextView) SendGiftClickListener.this.view;
                PartyUserDialog.postAction(SendGiftClickListener.this.dialog, "send_gift");
                return m.a;
            }

            @Override
            public final Object y(final Object scope, final Object completionObject) {
                h0.q.d_2 completion = (h0.q.d_2) completionObject;
                k.e(completion, "completion");
                SendGiftClickListener listener = SendGiftClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(m.a);
                TextView label = (TextView) listener.view;
                PartyUserDialog.postAction(listener.dialog, "send_gift");
                return m.a;
            }

            public SendGiftCoroutineTask(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<m> k(final Object value, final h0.q.d_2<?> completion) {
                k.e(completion, "completion");
                return (h0.q.d_2<m>) (h0.q.d_2) new SendGiftCoroutineTask(completion);
            }
        }

        // The launch does not block. The post happens after onClick has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendGiftCoroutineTask(null));
        if (this.debounce) {
            // With the 500 ms passed by PartyUserDialog, the button becomes clickable again half a
            // second later.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SendGiftClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }

    }

    public SendGiftClickListener(View target, boolean debounce, View view, long delayMillis, PartyUserDialog dialog) {
        this.target = target;
        this.debounce = debounce;
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
