/*
 * Sends the "say_hi" action to a PartyUserDialog through postAction when tapped, with optional
 * debouncing. When debounce is true, onClick turns off target's clickability, queues the post as a
 * coroutine on the main dispatcher, and schedules clickability to return after delayMillis. The
 * post itself happens after onClick returns. Without debounce, only the coroutine is launched.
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

public final class SayHiClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    /**
     * Cast to TextView by the task; another view type causes ClassCastException when it runs.
     */
    public final View view;
    /**
     * Lockout in milliseconds; PartyUserDialog passes 500.
     */
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        if (this.debounce) {
            // Turned off before launch so that the lockout also spans the wait for the queued
            // action.
            this.target.setClickable(false);
        }

        @kotlin.coroutines.jvm.internal.DebugMetadata(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$5$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class SayHiCoroutineTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(final Object result) {
                ChatUtilsKt.throwOnFailure(result);
                TextView label = (TextView) SayHiClickListener.this.view;
                PartyUserDialog.postAction(SayHiClickListener.this.dialog, "say_hi");
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(final Object scope, final Object completionObject) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionObject;
                Intrinsics.checkNotNullParameter(completion, "completion");
                SayHiClickListener listener = SayHiClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                TextView label = (TextView) listener.view;
                PartyUserDialog.postAction(listener.dialog, "say_hi");
                return Unit.INSTANCE;
            }

            public SayHiCoroutineTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SayHiCoroutineTask(completion);
            }
        }

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiCoroutineTask(null));
        if (this.debounce) {
            // For example, delayMillis 500 lets the button register taps again about half a second
            // after the last one.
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
