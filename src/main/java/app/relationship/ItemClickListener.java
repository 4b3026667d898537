/*
 * Click handling for a whole who-likes-me row. onClick disables the row when lockClick is set,
 * launches ItemCoroutine on the main dispatcher, then posts a task that re-enables the row. The
 * coroutine picks the callback from the model when it runs: onDimmedItemClick while showDimImage
 * is true, otherwise onItemClick. WhoLikeMeBaseModel.bind attaches a new listener to the row's
 * root view on each bind, with lockClick true and a 500 ms delay.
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
 * Runs the model's item callback (the dimmed one when showDimImage is set) in a coroutine;
 * while lockClick is set the view stays unclickable until unlockDelay milliseconds have passed.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final View clickableView;
    public final boolean lockClick;
    public final View targetView;
    public final long unlockDelay;
    /**
     * Kept by reference; showDimImage and both callbacks are read when the coroutine runs, not
     * when the listener is built.
     */
    public final WhoLikeMeBaseModel model;

    /**
     * launch creates a fresh instance through create with the real completion and runs
     * invokeSuspend on it, so the null continuation passed from onClick is not the one resumed.
     */
    @DebugMetadata(c = "com.garrerix.android.features.me.relationship.WhoLikeMeEpoxyModel$$special$$inlined$OnClick$3$1", f = "WhoLikeMeController.kt", l = {}, m = "invokeSuspend")
    public final class ItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public ItemCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            WhoLikeMeBaseModel whoLikeMeBaseModel = ItemClickListener.this.model;
            // Example: a dimmed row calls onDimmedItemClick; if that is null nothing runs, and
            // there is no fallback to onItemClick.
            if (whoLikeMeBaseModel.showDimImage) {
                Function0<Unit> function0 = whoLikeMeBaseModel.onDimmedItemClick;
                if (function0 != null) {
                    function0.invoke();
                }
            } else {
                Function0<Unit> function02 = whoLikeMeBaseModel.onItemClick;
                if (function02 != null) {
                    function02.invoke();
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Same branch as invokeSuspend, run directly without going through create.
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            ResultKt.throwOnFailure(Unit.INSTANCE);
            WhoLikeMeBaseModel whoLikeMeBaseModel = ItemClickListener.this.model;
            if (whoLikeMeBaseModel.showDimImage) {
                Function0<Unit> function0 = whoLikeMeBaseModel.onDimmedItemClick;
                if (function0 != null) {
                    function0.invoke();
                }
            } else {
                Function0<Unit> function02 = whoLikeMeBaseModel.onItemClick;
                if (function02 != null) {
                    function02.invoke();
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new ItemCoroutine(completion);
        }
    }

    public ItemClickListener(View clickableView, boolean lockClick, View targetView, long unlockDelay, WhoLikeMeBaseModel model) {
        this.clickableView = clickableView;
        this.lockClick = lockClick;
        this.targetView = targetView;
        this.unlockDelay = unlockDelay;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (this.lockClick) {
            // Disabled first so further touches on the row are ignored until the posted task runs.
            this.clickableView.setClickable(false);
        }
        // Queued on the main dispatcher, so the chosen callback runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemCoroutine(null));
        if (this.lockClick) {
            // Re-enables the row after unlockDelay milliseconds, whether or not the callback has
            // finished.
            this.clickableView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ItemClickListener.this.clickableView.setClickable(true);
                }
            }, this.unlockDelay);
        }
    }
}
