/*
 * Handles a tap on the say-hi SVGA view with the same debounce and main-dispatcher coroutine as
 * the chat listener, but branches on the owner model's sayHiBtnShowStatus when the coroutine runs.
 * When it is true, the listener calls onSayHiEffectFinish and then plays the effect once. When it
 * is false, it only calls onSayHiButtonClick. effectView must be an SVGAImageView, because the
 * coroutine casts it.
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

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhotoSayHiClickListener implements View.OnClickListener {
    public final View clickedView;
    public final long debounceMillis;
    /**
     * bind passes the say-hi view itself here and as clickedView, so the same view is debounced
     * and animated.
     */
    public final View effectView;
    public final boolean oldClickable;
    /**
     * Read only when the coroutine runs, so the branch and callbacks follow the model's state at
     * that moment.
     */
    public final MatchWithPhotoBaseModel owner;

    public PhotoSayHiClickListener(View view, boolean oldClickable, View effectView, long debounceMillis, MatchWithPhotoBaseModel owner) {
        this.clickedView = view;
        this.oldClickable = oldClickable;
        this.effectView = effectView;
        this.debounceMillis = debounceMillis;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // With the 500 ms bind passes, a second tap within half a second is not delivered, which
        // also avoids restarting the effect.
        if (this.oldClickable) {
            this.clickedView.setClickable(false);
        }
        // Coroutine body that handles the click.
        @DebugMetadata(c = "com.garrerix.android.features.match.epoxy.MatchWithPhotoEpoxyModel$$special$$inlined$OnClick$1$1", f = "MatchWithPhotoEpoxyModel.kt", l = {}, m = "invokeSuspend")
        final class SayHiClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
            SayHiClickTask(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // throwOnFailure rethrows when the coroutine is resumed with a failure; a normal
                // start continues.
                ChatUtilsKt.throwOnFailure(result);
                PhotoSayHiClickListener listener = PhotoSayHiClickListener.this;
                // This cast throws ClassCastException if the listener was built with a view that
                // is not an SVGAImageView.
                SVGAImageView svgaView = (SVGAImageView) listener.effectView;
                MatchWithPhotoBaseModel model = listener.owner;
                // True: the finish callback runs first and the animation starts afterwards. False:
                // only the button callback runs and the effect view is left as it is.
                if (model.sayHiBtnShowStatus) {
                    Function0<Unit> onSayHiEffectFinish = model.onSayHiEffectFinish;
                    if (onSayHiEffectFinish != null) {
                        onSayHiEffectFinish.invoke();
                    }
                    // A loop count of 1 makes the effect play a single time.
                    svgaView.setLoops(1);
                    svgaView.startAnimation();
                } else {
                    Function0<Unit> onSayHiButtonClick = model.onSayHiButtonClick;
                    if (onSayHiButtonClick != null) {
                        onSayHiButtonClick.invoke();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                PhotoSayHiClickListener listener = PhotoSayHiClickListener.this;
                continuation.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                SVGAImageView svgaView = (SVGAImageView) listener.effectView;
                MatchWithPhotoBaseModel model = listener.owner;
                if (model.sayHiBtnShowStatus) {
                    Function0<Unit> onSayHiEffectFinish = model.onSayHiEffectFinish;
                    if (onSayHiEffectFinish != null) {
                        onSayHiEffectFinish.invoke();
                    }
                    svgaView.setLoops(1);
                    svgaView.startAnimation();
                } else {
                    Function0<Unit> onSayHiButtonClick = model.onSayHiButtonClick;
                    if (onSayHiButtonClick != null) {
                        onSayHiButtonClick.invoke();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                // Each coroutine start gets its own task bound to the given continuation.
                return (Continuation<Unit>) (Continuation) new SayHiClickTask(completion);
            }
        }
        // A new main-dispatcher scope per tap, not tied to the view, so detaching the row does not
        // cancel a pending callback.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickTask(null));
        if (this.oldClickable) {
            // Makes the view clickable again after debounceMillis, on the main thread.
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PhotoSayHiClickListener.this.clickedView.setClickable(true);
                }
            }, this.debounceMillis);
        }
    }
}
