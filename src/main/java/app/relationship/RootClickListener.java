/*
 * Click handler for a whole blurred friend card. Each click makes the guarded view non-clickable,
 * launches a coroutine on the main dispatcher that calls the model's onItemClick, and posts a task
 * that makes the view clickable again after delayMillis. Example with 500 ms: a second tap 200 ms
 * later is ignored, while a tap at 600 ms goes through.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.graphics.BlurMaskFilter;
import android.view.View;

public final class RootClickListener implements View.OnClickListener {
    /**
     * The view whose clickable flag is toggled; bind passes the card root for this and for
     * targetView.
     */
    public final View guardedView;
    public final boolean preventRepeat;
    public final View targetView;
    public final long delayMillis;
    public final DimFriendModelBase model;

    /**
     * The blur filter argument is accepted but not stored.
     */
    public RootClickListener(View view, boolean preventRepeat, View targetView, long delayMillis, DimFriendModelBase dimFriendModelBase, BlurMaskFilter blurMaskFilter) {
        this.guardedView = view;
        this.preventRepeat = preventRepeat;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.model = dimFriendModelBase;
    }

    @Override
    public final void onClick(View view) {
        if (this.preventRepeat) {
            // A non-clickable view does not deliver taps to this listener, which is what blocks
            // repeats.
            this.guardedView.setClickable(false);
        }

        // runs the model's click callback on the main dispatcher
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.relationship.DimFriendEpoxyModel$$special$$inlined$OnClick$1$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
        final class ClickTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            // The null completion is the usual argument when a SuspendLambda is created only to be
            // launched.
            public ClickTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClickTask(completion);
            }

            // Repeats the body of invokeSuspend directly.
            @Override
            public final Object invoke(Object value, Object continuation) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                View view = RootClickListener.this.targetView;
                kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick = RootClickListener.this.model.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                View view = RootClickListener.this.targetView;
                // onItemClick is read from the model when the task runs, so a value set after bind
                // is the one called.
                kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick = RootClickListener.this.model.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        // A new main-dispatcher scope is made for each click, and Dispatchers.Main posts the task,
        // so onItemClick runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(null));
        if (this.preventRepeat) {
            // Re-enabling is posted on the view's own handler, so taps are accepted again only
            // after delayMillis.
            this.guardedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RootClickListener.this.guardedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
