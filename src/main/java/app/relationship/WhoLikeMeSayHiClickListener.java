/*
 * Click handling for the say-hi button of a who-likes-me row. onClick disables the button when
 * lockClick is set, launches SayHiCoroutine on the main dispatcher to call the model's
 * onSayHiClick, then posts a task that re-enables the button. The callback is read from the model
 * only when the coroutine runs. WhoLikeMeBaseModel.bind creates a new listener for the say-hi
 * button on each bind, with lockClick true and a 500 ms delay.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the model's say-hi callback in a coroutine; while lockClick is set the view
 * stays unclickable until unlockDelay milliseconds have passed.
 */
public final class WhoLikeMeSayHiClickListener implements View.OnClickListener {
    public final View clickableView;
    public final boolean lockClick;
    public final View targetView;
    public final long unlockDelay;
    /**
     * Kept by reference, so the onSayHiClick that gets called is whatever the model holds when the
     * coroutine runs.
     */
    public final WhoLikeMeBaseModel model;

    /**
     * launch builds the running instance through create with the real completion, then runs
     * invokeSuspend on it; the null continuation passed from onClick is not the one resumed.
     */
    @DebugMetadata(c = "com.garrerix.android.features.me.relationship.WhoLikeMeEpoxyModel$$special$$inlined$OnClick$1$1", f = "WhoLikeMeController.kt", l = {}, m = "invokeSuspend")
    public final class SayHiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public SayHiCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Function0<Unit> function0 = WhoLikeMeSayHiClickListener.this.model.onSayHiClick;
            // With a null callback nothing runs, but the button still goes through its lock and
            // unlock.
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Direct call path that runs the same callback without going through create.
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            ResultKt.throwOnFailure(Unit.INSTANCE);
            Function0<Unit> function0 = WhoLikeMeSayHiClickListener.this.model.onSayHiClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new SayHiCoroutine(completion);
        }
    }

    public WhoLikeMeSayHiClickListener(View clickableView, boolean lockClick, View targetView, long unlockDelay, WhoLikeMeBaseModel model) {
        this.clickableView = clickableView;
        this.lockClick = lockClick;
        this.targetView = targetView;
        this.unlockDelay = unlockDelay;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (this.lockClick) {
            // Disabled before launching so further touches are ignored until the unlock delay has
            // passed.
            this.clickableView.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiCoroutine(null));
        if (this.lockClick) {
            // Example: with unlockDelay 500 the button accepts taps again half a second after this
            // click.
            this.clickableView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    WhoLikeMeSayHiClickListener.this.clickableView.setClickable(true);
                }
            }, this.unlockDelay);
        }
    }
}
