/*
 * Handles a tap on a row view. It can make the clicked view unclickable, then launches a coroutine
 * on the main dispatcher that runs the bound model's onAvatarClick, and after delayMillis posts a
 * runnable that makes the view clickable again. The listener keeps the view to block, the target,
 * the delay and the model. ClickCoroutine reads the callback from the model when it runs, so a
 * listener set on the model after binding is still the one called.
 */
package app.session.chat.whoseeme;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {

    public final View clickView;

    /**
     * When true, the view stays unclickable from the tap until delayMillis later.
     * WhoSeeMeEpoxyModel.bind passes true.
     */
    public final boolean disableWhileRunning;

    public final View target;

    /**
     * Milliseconds until the view accepts taps again. bind passes 500, so a second tap within half
     * a second of the first is not delivered.
     */
    public final long delayMillis;

    public final WhoSeeMeEpoxyModel model;

    public DebouncedClickListener(View clickView, boolean disableWhileRunning, View target, long delayMillis, WhoSeeMeEpoxyModel model) {
        this.clickView = clickView;
        this.disableWhileRunning = disableWhileRunning;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @DebugMetadata(c = "com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeWomanEpoxyModel$$special$$inlined$OnClick$1$1", f = "WhoSeeMeWomanEpoxyModel.kt", l = {}, m = "invokeSuspend")
    final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        // Returns a new instance bound to the given completion; a null completion throws before
        // anything is built.
        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return new ClickCoroutine(continuation);
        }

        public ClickCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            DebouncedClickListener listener = DebouncedClickListener.this;
            View view = listener.target;
            Function0<Unit> onAvatarClick = listener.model.onAvatarClick;
            if (onAvatarClick != null) {
                Unit result = onAvatarClick.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            DebouncedClickListener listener = DebouncedClickListener.this;
            continuation.getContext();
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            View view = listener.target;
            Function0<Unit> onAvatarClick = listener.model.onAvatarClick;
            if (onAvatarClick != null) {
                Unit result = onAvatarClick.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onClick(View view) {
        if (disableWhileRunning) {
            clickView.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
        if (disableWhileRunning) {
            // For example, with a tap at t=0 and 500 ms, the view is not clickable until the
            // runnable runs at about t=500, so taps before then are dropped.
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DebouncedClickListener.this.clickView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
