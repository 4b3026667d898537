/*
 * Handles a tap on the say-hi SVGA button. With debounce set it blocks repeat taps, then runs a
 * main-thread coroutine that picks a model callback according to svgaPlaying, and restores
 * clickability after delayMillis. svgaPlaying is read when the block runs, so the choice follows
 * the model's value at that moment rather than at bind.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SvgaClickListener implements View.OnClickListener {

    public final View clickedView;
    public final DiscoverFeedModel model;
    public final long delayMillis;
    public final boolean debounce;
    /**
     * bind passes the say-hi view here and as clickedView, with a 500 ms delay.
     */
    public final View target;

    public SvgaClickListener(View clickedView, boolean debounce, View target, long delayMillis,
                             DiscoverFeedModel model) {
        this.clickedView = clickedView;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @DebugMetadata(c = "com.garrerix.android.features.discover.DiscoverFeedViewModel$$special$$inlined$OnClick$4$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
    final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        ClickBlock(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            final SVGAImageView imageView = (SVGAImageView) target;

            // Only one callback is tried per tap: onSvgaClick while svgaPlaying is true,
            // onDefaultClick otherwise. If the chosen one is null, nothing runs and there is no
            // fallback to the other.
            if (model.svgaPlaying) {
                if (model.onSvgaClick != null) {
                    model.onSvgaClick.invoke();
                }
            } else {
                if (model.onDefaultClick != null) {
                    model.onDefaultClick.invoke();
                }
            }

            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation) new ClickBlock(completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // create builds a new block each time, so no state carries from one click to the next.
            return ((ClickBlock) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (debounce) {
            // Blocking before the launch means a second tap in the same window produces no click.
            clickedView.setClickable(false);
        }

        // A standalone main-thread scope; the block is queued and runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));

        if (debounce) {
            // With delayMillis 500, a tap at time 0 leaves the button unclickable until about 500
            // ms.
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
