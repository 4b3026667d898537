/*
 * Click handler for the voice badge of a blurred card. It follows the same sequence as
 * RootClickListener: disable the guarded view, launch a coroutine on the main dispatcher, then
 * post a task that re-enables the view after delayMillis. Its coroutine body only reads
 * targetView.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.graphics.BlurMaskFilter;
import android.view.View;

public final class VoiceClickListener implements View.OnClickListener {
    /**
     * bind passes the voice badge container for this and for targetView.
     */
    public final View guardedView;
    public final boolean preventRepeat;
    public final View targetView;
    public final long delayMillis;
    public final DimFriendModelBase model;

    /**
     * The model and blur filter arguments are accepted; the model is stored but not read by the
     * click task.
     */
    public VoiceClickListener(View view, boolean preventRepeat, View targetView, long delayMillis, DimFriendModelBase dimFriendModelBase, BlurMaskFilter blurMaskFilter) {
        this.guardedView = view;
        this.preventRepeat = preventRepeat;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.model = dimFriendModelBase;
    }

    @Override
    public final void onClick(View view) {
        if (this.preventRepeat) {
            // While the view is non-clickable, further taps on the badge are dropped.
            this.guardedView.setClickable(false);
        }

        // the voice click does nothing beyond the click guard
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.relationship.DimFriendEpoxyModel$$special$$inlined$OnClick$2$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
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

            @Override
            public final Object invoke(Object value, Object continuation) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                // Reads targetView and returns Unit, the same as invokeSuspend.
                View view = VoiceClickListener.this.targetView;
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                View view = VoiceClickListener.this.targetView;
                return kotlin.Unit.INSTANCE;
            }
        }

        // Each click still creates a main-dispatcher scope and posts this empty task.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(null));
        if (this.preventRepeat) {
            // With the 500 ms that bind passes, the badge accepts taps again half a second after
            // each click.
            this.guardedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VoiceClickListener.this.guardedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
