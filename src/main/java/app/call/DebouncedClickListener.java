/*
 * Click listener that cancels the current call through CallManager2 from a coroutine on the main
 * dispatcher. When debounce is set, the stored view is made unclickable before the launch and made
 * clickable again after debounceMillis, so repeated taps within that window are not delivered.
 */
package app.call;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import app.call.billing.CallManager2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final boolean debounce;
    public final View anchorView;
    /**
     * Delay in milliseconds before the view is clickable again; it is used only when debounce is
     * true.
     */
    public final long debounceMillis;

    @Override
    public final void onClick(View v) {
        if (debounce) {
            view.setClickable(false);
        }
        // A fresh main-dispatcher scope is built on every click, and this listener keeps no
        // reference to the launched job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectingStateAction(null));
        if (debounce) {
            // Example: with debounceMillis at 500, the view accepts clicks again half a second
            // after this one.
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    view.setClickable(true);
                }
            }, debounceMillis);
        }
    }

    @DebugMetadata(
            c = "com.garrerix.android.features.session.call.TTCallUI$showConnectingState$1$$special$$inlined$OnClick$1$1",
            f = "TTCallUI.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class ConnectingStateAction extends SuspendLambda implements Function2<Object, Object, Object> {


        ConnectingStateAction(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) (new ConnectingStateAction(completion));
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ConnectingStateAction) (Continuation) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows the failure if the coroutine resumed with one; otherwise the call is
            // cancelled.
            ChatUtilsKt.throwOnFailure(result);
            View anchor = anchorView;
            CallManager2.instance.cancelCall();
            return Unit.INSTANCE;
        }
    }

    /**
     * view is the view whose clickability is toggled, which may differ from the view passed to
     * onClick.
     */
    public DebouncedClickListener(View view, boolean debounce, View anchorView, long debounceMillis) {
        this.view = view;
        this.debounce = debounce;
        this.anchorView = anchorView;
        this.debounceMillis = debounceMillis;
    }
}
