/*
 * Handles a click on a property row by running the model's onClick callback from a main-thread
 * coroutine. onClick can lock the view, then launches ClickBlock, then posts RestoreClickable
 * after delayMs. The callback is taken from the PropertyItemEpoxyModel when the block runs, so the
 * listener holds the model rather than a copy of the callback.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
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

public final class PropertyItemClickListener implements View.OnClickListener {

    public final View container;
    public final long delayMs;
    public final boolean disableDuringClick;
    public final PropertyItemEpoxyModel model;
    public final View view;

    /**
     * view is locked while the click runs, container is the second view, delayMs is the lock time, and the
     * model supplies the callback.
     */
    public PropertyItemClickListener(View view, boolean disableDuringClick, View container, long delayMs, PropertyItemEpoxyModel propertyItemEpoxyModel) {
        this.view = view;
        this.disableDuringClick = disableDuringClick;
        this.container = container;
        this.delayMs = delayMs;
        this.model = propertyItemEpoxyModel;
    }

    // Runs the click work in a coroutine; the view stays unclickable for delayMs when disableDuringClick is set.
    @Override
    public final void onClick(View view) {
        if (this.disableDuringClick) {
            this.view.setClickable(false);
        }
        // Dispatchers.Main queues the block, so the callback runs after onClick returns, on the
        // main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));
        if (this.disableDuringClick) {
            // The unlock is timed from the tap; with the 500 ms the model passes, a second tap
            // inside that window is ignored.
            this.view.postDelayed(new RestoreClickable(), this.delayMs);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.PropertyItemEpoxyModel$$special$$inlined$OnClick$1$1", f = "EditOnePropertyPage.kt", l = {}, m = "invokeSuspend")
    public final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        public ClickBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // The launch calls create, which gives a new block bound to this listener and the
            // completion; the runtime then runs invokeSuspend on it.
            ClickBlock block = PropertyItemClickListener.this.new ClickBlock(continuation);
            return (Continuation) block;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            View view = PropertyItemClickListener.this.container;
            // Reading onClick at run time means a callback assigned to the model after bind is
            // still used; a null callback makes the tap a no-op apart from the lock.
            Function0<Unit> function0 = PropertyItemClickListener.this.model.onClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke duplicates the callback call instead of delegating to invokeSuspend, so both
            // bodies have to change together.
            Continuation<? super Unit> continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            Unit unit = Unit.INSTANCE;
            ChatUtilsKt.throwOnFailure(unit);
            View view = PropertyItemClickListener.this.container;
            Function0<Unit> function0 = PropertyItemClickListener.this.model.onClick;
            if (function0 != null) {
                function0.invoke();
            }
            return unit;
        }
    }

    public final class RestoreClickable implements Runnable {
        public RestoreClickable() {
        }

        @Override
        public final void run() {
            // Restores clickability with no check, even if other code disabled the view during the
            // lock.
            PropertyItemClickListener.this.view.setClickable(true);
        }
    }
}
