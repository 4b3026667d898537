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
 * Mention listener. It posts "at" through PartyUserDialog.postAction. When debounce is set, it
 * blocks taps on target for delayMillis.
 */
public final class AtThisOneClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    public final View view;
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        // Target is made unclickable before the launch, so a second quick tap cannot post "at"
        // again.
        if (this.debounce) {
            this.target.setClickable(false);
        }

        @h0.q.k.a.e_2(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$3$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class AtThisOneCoroutineTask extends h0.q.k.a.h_2 implements p {
            @Override
            public final Object m(final Object result) {
                ResultKt.throwOnFailure(result);
                TextView label = (TextView) AtThisOneClickListener.this.view;
                PartyUserDialog.postAction(AtThisOneClickListener.this.dialog, "at");
                return m.a;
            }

            @Override
            public final Object y(final Object scope, final Object completionObject) {
                h0.q.d_2 completion = (h0.q.d_2) completionObject;
                k.e(completion, "completion");
                AtThisOneClickListener listener = AtThisOneClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(m.a);
                TextView label = (TextView) listener.view;
                PartyUserDialog.postAction(listener.dialog, "at");
                return m.a;
            }

            public AtThisOneCoroutineTask(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<m> k(final Object value, final h0.q.d_2<?> completion) {
                k.e(completion, "completion");
                return (h0.q.d_2<m>) (h0.q.d_2) new AtThisOneCoroutineTask(completion);
            }
        }

        // This launch does not wait, so the event is posted after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AtThisOneCoroutineTask(null));
        if (this.debounce) {
            // For example, a delay of 500 restores clickability half a second after the tap.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AtThisOneClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }

    }

    public AtThisOneClickListener(View target, boolean debounce, View view, long delayMillis, PartyUserDialog dialog) {
        this.target = target;
        this.debounce = debounce;
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
