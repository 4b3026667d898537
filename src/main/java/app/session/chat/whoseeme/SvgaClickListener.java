/*
 * Handles taps on a row's say-hi SVGA button. Like DebouncedClickListener, it can block clicks for
 * delayMillis, but its coroutine branches on the model's canStartChat. When chat is possible it
 * runs onAvailableClick; otherwise it runs onUnavailableClick and plays the SVGA animation once.
 * WhoSeeMeEpoxyModel.addTo fills these from onChatClickListener and onNicknameClickListener, so
 * the flag decides which controller callback a tap reaches.
 */
package app.session.chat.whoseeme;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SvgaClickListener implements View.OnClickListener {

    public final View clickView;

    public final boolean disableWhileRunning;

    /**
     * Must be an SVGAImageView, because the coroutine casts it. Any other view type throws
     * ClassCastException on the first tap.
     */
    public final View target;

    public final long delayMillis;

    public final WhoSeeMeEpoxyModel model;

    @DebugMetadata(c = "com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeWomanEpoxyModel$$special$$inlined$OnClick$2$1", f = "WhoSeeMeWomanEpoxyModel.kt", l = {}, m = "invokeSuspend")
    final class SvgaClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        SvgaClickCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            SvgaClickListener listener = SvgaClickListener.this;
            SVGAImageView view = (SVGAImageView) listener.target;
            WhoSeeMeEpoxyModel model = listener.model;
            if (model.canStartChat) {
                Function0<Unit> onAvailableClick = model.onAvailableClick;
                if (onAvailableClick != null) {
                    Unit result = onAvailableClick.invoke();
                }
            } else {
                Function0<Unit> onUnavailableClick = model.onUnavailableClick;
                if (onUnavailableClick != null) {
                    Unit result = onUnavailableClick.invoke();
                }
                // Loops are set to 1 before starting, so the effect plays a single time instead of
                // repeating. The model's attach step also sets 1 loop.
                view.setLoops(1);
                view.startAnimation();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            SvgaClickListener listener = SvgaClickListener.this;
            continuation.getContext();

            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);

            SVGAImageView view = (SVGAImageView) listener.target;
            WhoSeeMeEpoxyModel model = listener.model;
            if (model.canStartChat) {
                Function0<Unit> onAvailableClick = model.onAvailableClick;
                if (onAvailableClick != null) {
                    Unit result = onAvailableClick.invoke();
                }
            } else {
                Function0<Unit> onUnavailableClick = model.onUnavailableClick;
                if (onUnavailableClick != null) {
                    Unit result = onUnavailableClick.invoke();
                }
                view.setLoops(1);
                view.startAnimation();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return (Continuation)(obj = new SvgaClickCoroutine(continuation));
        }
    }

    public SvgaClickListener(View clickView, boolean disableWhileRunning, View target, long delayMillis, WhoSeeMeEpoxyModel model) {
        this.clickView = clickView;
        this.disableWhileRunning = disableWhileRunning;
        this.target = target;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (disableWhileRunning) {
            clickView.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SvgaClickCoroutine(null));
        if (disableWhileRunning) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SvgaClickListener.this.clickView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
