/*
 * Click handling for the chat button of a who-likes-me row. onClick disables the button when
 * lockClick is set, launches ChatCoroutine on the main dispatcher to call the model's onChatClick,
 * then posts a task that makes the button clickable again. The callback is read from the model
 * when the coroutine runs, so whatever the model holds at that moment is the one called.
 * WhoLikeMeBaseModel.bind creates a new listener on each bind, with lockClick true and a 500 ms
 * delay.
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
 * Runs the model's chat callback in a coroutine; while lockClick is set the view
 * stays unclickable until unlockDelay milliseconds have passed.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final View clickableView;
    public final boolean lockClick;
    public final View targetView;
    public final long unlockDelay;
    /**
     * Kept by reference; onChatClick is looked up only when the coroutine runs, not when the
     * listener is built.
     */
    public final WhoLikeMeBaseModel model;

    /**
     * launch builds a new instance through create with the real completion and runs invokeSuspend
     * on it, so the null continuation passed from onClick is not the one resumed.
     */
    @DebugMetadata(c = "com.garrerix.android.features.me.relationship.WhoLikeMeEpoxyModel$$special$$inlined$OnClick$2$1", f = "WhoLikeMeController.kt", l = {}, m = "invokeSuspend")
    public final class ChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public ChatCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Function0<Unit> function0 = ChatClickListener.this.model.onChatClick;
            // A null callback is skipped, so the click then only toggles clickability.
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
            Function0<Unit> function0 = ChatClickListener.this.model.onChatClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new ChatCoroutine(completion);
        }
    }

    public ChatClickListener(View clickableView, boolean lockClick, View targetView, long unlockDelay, WhoLikeMeBaseModel model) {
        this.clickableView = clickableView;
        this.lockClick = lockClick;
        this.targetView = targetView;
        this.unlockDelay = unlockDelay;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (this.lockClick) {
            this.clickableView.setClickable(false);
        }
        // The callback is queued on the main dispatcher, so it runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatCoroutine(null));
        if (this.lockClick) {
            // Example: with unlockDelay 500 the button is clickable again half a second after the
            // tap, whether or not the callback has finished.
            this.clickableView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ChatClickListener.this.clickableView.setClickable(true);
                }
            }, this.unlockDelay);
        }
    }
}
