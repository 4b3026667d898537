/*
 * Handles a tap on a person row by running the model's rootClickCallback on the main thread, with
 * an optional debounce. When debounce is set, onClick disables the clicked view first. It then
 * launches RootClickAction in a new main-dispatcher scope and posts a re-enable after delayMillis.
 * The action reads the callback from the model when it runs, so it uses the value the field holds
 * then, not the value at bind time.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

public final class FriendRootClickListener implements View.OnClickListener {
    /**
     * This view is made unclickable during the debounce window. bindHolder passes the row's root
     * view here and as target.
     */
    public final View clickedView;
    public final boolean debounce;
    public final long delayMillis;
    /**
     * Held by reference, so later changes to the model's fields are seen by taps.
     */
    public final FriendModelBase model;
    public final View target;

    public FriendRootClickListener(View view, boolean debounce, View target, long delayMillis, FriendModelBase friendModelBase) {
        this.clickedView = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = friendModelBase;
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.relationship.FriendEpoxyModel$$special$$inlined$OnClick$2$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
    public static final class RootClickAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final FriendRootClickListener listener;

        public RootClickAction(FriendRootClickListener rootClickListener, kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
            this.listener = rootClickListener;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RootClickAction(this.listener, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            FriendRootClickListener rootClickListener = this.listener;
            completion.getContext();
            ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            View view = rootClickListener.target;
            kotlin.jvm.functions.Function0<kotlin.Unit> aVar = rootClickListener.model.rootClickCallback;
            if (aVar != null) {
                kotlin.Unit unit = aVar.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            FriendRootClickListener rootClickListener = this.listener;
            View view = rootClickListener.target;
            kotlin.jvm.functions.Function0<kotlin.Unit> aVar = rootClickListener.model.rootClickCallback;
            if (aVar != null) {
                kotlin.Unit unit = aVar.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final void onClick(View view) {
        // Block further clicks until the delay has passed
        if (this.debounce) {
            this.clickedView.setClickable(false);
        }
        // Dispatchers.Main dispatches the action, so the callback runs after onClick has returned,
        // with the view already disabled when debounce is on.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickAction(this, null));
        if (this.debounce) {
            // Re-enables the view after delayMillis, which bindHolder sets to 500 ms. A second tap
            // in that window does not click, because the view is not clickable.
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FriendRootClickListener.this.clickedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
