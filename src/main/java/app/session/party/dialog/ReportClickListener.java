/*
 * Delivers the "report" action to a PartyUserDialog via postAction on tap, and can ignore repeat
 * taps for delayMillis. With debounce on, onClick makes target unclickable, launches a coroutine
 * on the main dispatcher to post the action, and posts a Runnable that makes target clickable
 * again after the delay. Because launch queues the body on the main dispatcher, postAction is
 * called only after onClick returns.
 */
package app.session.party.dialog;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class ReportClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    /**
     * The task casts this to TextView; a view of any other type makes the task throw
     * ClassCastException.
     */
    public final View view;
    /**
     * Milliseconds that target stays unclickable; 500 when set up by the dialog.
     */
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        if (this.debounce) {
            this.target.setClickable(false);
        }

        @kotlin.coroutines.jvm.internal.DebugMetadata(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$6$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ReportCoroutineTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(final Object result) {
                ChatUtilsKt.throwOnFailure(result);
                TextView label = (TextView) ReportClickListener.this.view;
                PartyUserDialog.postAction(ReportClickListener.this.dialog, "report");
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(final Object scope, final Object completionObject) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionObject;
                Intrinsics.checkNotNullParameter(completion, "completion");
                ReportClickListener listener = ReportClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                TextView label = (TextView) listener.view;
                PartyUserDialog.postAction(listener.dialog, "report");
                return Unit.INSTANCE;
            }

            public ReportCoroutineTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ReportCoroutineTask(completion);
            }
        }

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCoroutineTask(null));
        if (this.debounce) {
            // With 500 ms, a tap at time 0 makes target clickable again at about 500 ms.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ReportClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }

    }

    public ReportClickListener(View target, boolean debounce, View view, long delayMillis, PartyUserDialog dialog) {
        this.target = target;
        this.debounce = debounce;
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
