/*
 * Posts the "at" action to a PartyUserDialog when its button is tapped, and can block repeat taps.
 * If debounce is set, onClick makes target unclickable. It then launches a main-dispatcher
 * coroutine whose body calls PartyUserDialog.postAction, and schedules target to become clickable
 * again after delayMillis. The body runs on a later main-thread turn, after onClick has returned.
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

public final class AtThisOneClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    /**
     * The task casts this to TextView when it runs, so any other kind of view throws
     * ClassCastException there.
     */
    public final View view;
    /**
     * Length of the blocked window in milliseconds; the dialog passes 500.
     */
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        if (this.debounce) {
            this.target.setClickable(false);
        }

        @kotlin.coroutines.jvm.internal.DebugMetadata(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$3$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class AtThisOneCoroutineTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(final Object result) {
                ChatUtilsKt.throwOnFailure(result);
                TextView label = (TextView) AtThisOneClickListener.this.view;
                PartyUserDialog.postAction(AtThisOneClickListener.this.dialog, "at");
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(final Object scope, final Object completionObject) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionObject;
                Intrinsics.checkNotNullParameter(completion, "completion");
                AtThisOneClickListener listener = AtThisOneClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                TextView label = (TextView) listener.view;
                PartyUserDialog.postAction(listener.dialog, "at");
                return Unit.INSTANCE;
            }

            public AtThisOneCoroutineTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AtThisOneCoroutineTask(completion);
            }
        }

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AtThisOneCoroutineTask(null));
        if (this.debounce) {
            // With delayMillis 500, a tap at 0 ms makes target clickable again at about 500 ms.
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
