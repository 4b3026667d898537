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
 * Greeting listener. It posts "say_hi" through PartyUserDialog.postAction. When debounce is set,
 * it blocks taps on target for delayMillis.
 */
public final class SayHiClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    public final View view;
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        // Target is disabled before the launch so that a fast second tap cannot post "say_hi"
        // twice.
        if (this.debounce) {
            this.target.setClickable(false);
        }

        @h0.q.k.a.e_2(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$5$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class SayHiCoroutineTask extends h0.q.k.a.h_2 implements p {
            @Override
            public final Object m(final Object result) {
                ResultKt.throwOnFailure(result);
                TextView label = (TextView) SayHiClickListener.this.view;
                PartyUserDialog.postAction(SayHiClickListener.this.dialog, "say_hi");
                return m.a;
            }

            @Override
            public final Object y(final Object scope, final Object completionObject) {
                h0.q.d_2 completion = (h0.q.d_2) completionObject;
                k.e(completion, "completion");
                SayHiClickListener listener = SayHiClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(m.a);
                TextView label = (TextView) listener.view;
                PartyUserDialog.postAction(listener.dialog, "say_hi");
                return m.a;
            }

            public SayHiCoroutineTask(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<m> k(final Object value, final h0.q.d_2<?> completion) {
                k.e(completion, "completion");
                return (h0.q.d_2<m>) (h0.q.d_2) new SayHiCoroutineTask(completion);
            }
        }

        // The launch does not wait. The post happens after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiCoroutineTask(null));
        if (this.debounce) {
            // For example, a delayMillis of 500 re-enables the button half a second after the tap.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SayHiClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }

    }

    public SayHiClickListener(View target, boolean debounce, View view, long delayMillis, PartyUserDialog dialog) {
        this.target = target;
        this.debounce = debounce;
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
