/*
 * Handles a tap on the say-hi animation in a person row. As with the root-row listener, onClick
 * optionally disables the view, launches SayHiClickAction on the main dispatcher and re-enables
 * the view after delayMillis. The action picks a callback by the model's sayHiBtnShowStatus at the
 * moment it runs. True calls chatCallback, false calls sayHiCallback, and a null callback is
 * skipped.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class SayHiClickListener implements View.OnClickListener {
    /**
     * The animation view itself; bindHolder passes it as both clickedView and target.
     */
    public final View clickedView;
    public final boolean debounce;
    public final long delayMillis;
    public final FriendModelBase model;
    /**
     * The action casts this to SVGAImageView, so it must be one or the action throws
     * ClassCastException.
     */
    public final View target;

    public SayHiClickListener(View view, boolean debounce, View target, long delayMillis, FriendModelBase friendModelBase) {
        this.clickedView = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = friendModelBase;
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.relationship.FriendEpoxyModel$$special$$inlined$OnClick$1$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
    public static final class SayHiClickAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final SayHiClickListener listener;

        public SayHiClickAction(SayHiClickListener sayHiClickListener, kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
            this.listener = sayHiClickListener;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SayHiClickAction(this.listener, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            SayHiClickListener sayHiClickListener = this.listener;
            completion.getContext();
            ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            SVGAImageView sVGAImageView = (SVGAImageView) sayHiClickListener.target;
            FriendModelBase model = sayHiClickListener.model;
            // The status is read from the shared model when the action runs, so a change between
            // the tap and the dispatch switches which callback fires.
            if (model.sayHiBtnShowStatus) {
                kotlin.jvm.functions.Function0<kotlin.Unit> aVar = model.chatCallback;
                if (aVar != null) {
                    kotlin.Unit unit = aVar.invoke();
                }
            } else {
                kotlin.jvm.functions.Function0<kotlin.Unit> aVar2 = model.sayHiCallback;
                if (aVar2 != null) {
                    kotlin.Unit unit2 = aVar2.invoke();
                }
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            SayHiClickListener sayHiClickListener = this.listener;
            SVGAImageView sVGAImageView = (SVGAImageView) sayHiClickListener.target;
            FriendModelBase model = sayHiClickListener.model;
            // Same branch as in invoke; both entry points reach the same callbacks.
            if (model.sayHiBtnShowStatus) {
                kotlin.jvm.functions.Function0<kotlin.Unit> aVar = model.chatCallback;
                if (aVar != null) {
                    kotlin.Unit unit = aVar.invoke();
                }
            } else {
                kotlin.jvm.functions.Function0<kotlin.Unit> aVar2 = model.sayHiCallback;
                if (aVar2 != null) {
                    kotlin.Unit unit2 = aVar2.invoke();
                }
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
        // Dispatched on the main thread, so the callback runs after this method returns, with the
        // view already unclickable when debounce is set.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickAction(this, null));
        if (this.debounce) {
            // After delayMillis, which is 500 ms as set by bindHolder, the view accepts taps
            // again.
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SayHiClickListener.this.clickedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
