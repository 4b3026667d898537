/*
 * Handles a tap on the say-hi effect view: onClick optionally locks targetView, launches
 * VoiceClickCoroutine on a new main-dispatcher scope, and posts the unlock after delayMs. The
 * coroutine casts contentView to SVGAImageView and branches on model.sayHiBtnShowStatus as it
 * stands when the coroutine runs, either calling onSayHiClick and replaying the effect once, or
 * calling onChatClick. invokeSuspend and invoke carry the same logic, so a change to one must be
 * copied to the other.
 */
package app.match.recommend;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * Tap handler for the say-hi effect. With debounce on, targetView is unclickable for delayMs after
 * each tap, and the work runs in a coroutine on a main-thread scope.
 */
public final class VoiceClickListener implements View.OnClickListener {
    public final View contentView;
    public final boolean debounce;
    public final long delayMs;
    /**
     * The bound model, whose flag and callbacks are read when the coroutine runs rather than when
     * the listener is built.
     */
    public final BaseMatchEpoxyModel model;
    public final View targetView;

    @DebugMetadata(c = "com.garrerix.android.features.match.epoxy.MatchEpoxyModel$$special$$inlined$OnClick$1$1", f = "MatchEpoxyModel.kt", l = {}, m = "invokeSuspend")
    public final class VoiceClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        @Override
        public final Object invokeSuspend(Object obj) {
            // The resume value is checked with throwOnFailure before any callback runs.
            ChatUtilsKt.throwOnFailure(obj);
            VoiceClickListener voiceClickListener = VoiceClickListener.this;
            // contentView must be an SVGAImageView; any other view type throws ClassCastException
            // here.
            SVGAImageView svgaImageView = (SVGAImageView) voiceClickListener.contentView;
            BaseMatchEpoxyModel model = voiceClickListener.model;
            // The model's flag is read when the coroutine runs. With the say-hi button showing, a
            // tap calls onSayHiClick and then sets one loop and calls startAnimation(). Otherwise it only calls
            // onChatClick.
            if (model.sayHiBtnShowStatus) {
                Function0<Unit> function0 = model.onSayHiClick;
                if (function0 != null) {
                    function0.invoke();
                }
                // One loop matches what playSvga sets at bind, so each tap plays the effect
                // through a single time.
                svgaImageView.setLoops(1);
                svgaImageView.startAnimation();
            } else {
                // In this branch the effect is not animated; only the chat callback runs.
                Function0<Unit> function02 = model.onChatClick;
                if (function02 != null) {
                    function02.invoke();
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            VoiceClickListener voiceClickListener = VoiceClickListener.this;
            // The context is read and discarded; only the not-null check on the completion has any
            // effect.
            continuation.getContext();
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            SVGAImageView svgaImageView = (SVGAImageView) voiceClickListener.contentView;
            BaseMatchEpoxyModel model = voiceClickListener.model;
            if (model.sayHiBtnShowStatus) {
                Function0<Unit> function0 = model.onSayHiClick;
                if (function0 != null) {
                    function0.invoke();
                }
                svgaImageView.setLoops(1);
                svgaImageView.startAnimation();
            } else {
                Function0<Unit> function02 = model.onChatClick;
                if (function02 != null) {
                    function02.invoke();
                }
            }
            return Unit.INSTANCE;
        }

        public VoiceClickCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // A new instance for each start; it shares only the outer listener.
            return (Continuation<Unit>) (Continuation) new VoiceClickCoroutine(continuation);
        }
    }

    public VoiceClickListener(View view, boolean debounce, View contentView, long delayMs, BaseMatchEpoxyModel baseMatchEpoxyModel) {
        this.targetView = view;
        this.debounce = debounce;
        this.contentView = contentView;
        this.delayMs = delayMs;
        this.model = baseMatchEpoxyModel;
    }

    @Override
    public final void onClick(View v) {
        if (this.debounce) {
            // The view is locked before launching, so repeated taps within delayMs do not start
            // more coroutines.
            this.targetView.setClickable(false);
        }

        // A fresh scope for each tap with no lifecycle tie; on Dispatchers.Main with DEFAULT start
        // the body is dispatched and runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceClickCoroutine(null));

        if (this.debounce) {
            // Posted on targetView; with the 500 ms from BaseMatchEpoxyModel, the effect accepts
            // taps again half a second after each tap.
            this.targetView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VoiceClickListener.this.targetView.setClickable(true);
                }
            }, this.delayMs);
        }
    }
}
