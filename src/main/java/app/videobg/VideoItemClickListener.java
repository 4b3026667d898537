/*
 * Click handler for a video row that runs the owning model's clickAction, optionally throttling
 * taps. When clickable is set, it disables the view, launches a main-dispatcher coroutine that
 * calls clickAction, and then posts a runnable that re-enables the view durationMs later.
 * clickAction is read from the model when the coroutine runs, not at click time, so a value
 * swapped in between is the one that gets called.
 */
package app.videobg;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.garrerix.android.features.me.videobg.LocalVideo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class VideoItemClickListener implements View.OnClickListener {
    public final View view;
    /**
     * When false, the view stays clickable and taps are not throttled.
     */
    public final boolean clickable;
    public final View target;
    public final long durationMs;
    public final VideoEpoxyModel model;
    public final LocalVideo video;

    @Override
    public final void onClick(View it) {
        // The view is disabled before the launch, so rapid repeat taps are dropped until the
        // delayed re-enable.
        if (this.clickable) {
            this.view.setClickable(false);
        }
        @DebugMetadata(c = "com.garrerix.android.features.me.videobg.LocalVideoModel$$special$$inlined$OnClick$1$1", f = "LocalVideoController.kt", l = {}, m = "invokeSuspend")
        final class ClickActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                VideoItemClickListener listener = VideoItemClickListener.this;
                View clickedView = listener.target;
                Function0<Unit> clickAction = listener.model.clickAction;
                // A null clickAction makes the tap a no-op, but the throttle still applies.
                if (clickAction != null) {
                    clickAction.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // The body runs immediately with Unit and never suspends; the completion is only
                // null-checked.
                Continuation continuation = (Continuation) completion;
                Intrinsics.checkNotNullParameter(continuation, "completion");
                continuation.getContext();
                return invokeSuspend(Unit.INSTANCE);
            }

            public ClickActionCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // A fresh instance per start that keeps no state beyond the enclosing listener.
                return (Continuation<Unit>) (Continuation) new ClickActionCoroutine(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickActionCoroutine(null));
        if (this.clickable) {
            // VideoEpoxyModel passes 500 ms, so the row accepts taps again about half a second
            // after each click.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VideoItemClickListener.this.view.setClickable(true);
                }
            }, this.durationMs);
        }
    }

    public VideoItemClickListener(View view, boolean clickable, View target, long durationMs, VideoEpoxyModel model, LocalVideo video) {
        this.view = view;
        this.clickable = clickable;
        this.target = target;
        this.durationMs = durationMs;
        this.model = model;
        this.video = video;
    }
}
