/*
 * Handles taps on the red-packet open image. It can make the image unclickable, then launches a
 * main-dispatcher coroutine that fades the tapped view out and fades the modal's reward
 * description and reward content in, each over 300 ms. A delayed task on the image makes it
 * clickable again after delayMillis. The two text views come from the modal's view cache when the
 * body runs, and the body skips any lookup that returns null.
 */
package app.alert.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.message.util.ChatUtilsKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ViewIds;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

public final class OpenPackageClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean blockRepeat;
    /**
     * The view that fades out. It is cast to ImageView in the body, so it must be one.
     * RedPackageModal passes the open-package image as both clickView and sourceView.
     */
    public final View sourceView;
    public final long delayMillis;
    public final RedPackageModal modal;

    @Override
    public final void onClick(View view) {
        if (blockRepeat) {
            clickView.setClickable(false);
        }
        // the click action, launched on the main dispatcher
        @DebugMetadata(c = "com.garrerix.android.features.alert.RedPackageModal$onViewCreated$$inlined$OnClick$2$1", f = "RedPackageModal.kt", l = {}, m = "invokeSuspend")
        final class OpenPackageClickListener1 extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // A failed resume result is rethrown here, so no fade starts unless the coroutine
                // began normally.
                ResultKt.throwOnFailure(result);
                // No call in this body suspends, so the fade-out and both fade-ins are all started
                // in a single pass of the body.
                ChatUtilsKt.fadeOut((ImageView) OpenPackageClickListener.this.sourceView, 300L);
                // The view is looked up at the moment the body runs. If the modal's view has been
                // destroyed, the cache returns null and this fade is skipped.
                TextView rewardsDesc = (TextView) OpenPackageClickListener.this.modal._$_findCachedViewById(ViewIds.rewardsDesc);
                if (rewardsDesc != null) {
                    ChatUtilsKt.fadeIn(rewardsDesc, 300L);
                }
                // The reward content is handled the same way as the description, with its own null
                // check.
                TextView rewardsContent = (TextView) OpenPackageClickListener.this.modal._$_findCachedViewById(ViewIds.rewardsContent);
                if (rewardsContent != null) {
                    ChatUtilsKt.fadeIn(rewardsContent, 300L);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object receiver, Object continuation) {
                // Repeats the invokeSuspend steps directly on the calling thread, without
                // dispatching and without a new instance.
                Continuation completion = (Continuation) continuation;
                OpenPackageClickListener listener = OpenPackageClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                ChatUtilsKt.fadeOut((ImageView) listener.sourceView, 300L);
                TextView rewardsDesc = (TextView) listener.modal._$_findCachedViewById(ViewIds.rewardsDesc);
                if (rewardsDesc != null) {
                    ChatUtilsKt.fadeIn(rewardsDesc, 300L);
                }
                TextView rewardsContent = (TextView) listener.modal._$_findCachedViewById(ViewIds.rewardsContent);
                if (rewardsContent != null) {
                    ChatUtilsKt.fadeIn(rewardsContent, 300L);
                }
                return Unit.INSTANCE;
            }

            public OpenPackageClickListener1(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Returns a new instance bound to the completion and ignores the value argument.
                // That instance's invokeSuspend runs the fades.
                return (Continuation<Unit>) (Continuation) new OpenPackageClickListener1(completion);
            }
        }
        // The default start dispatches the body to the main thread, so the fades start after this
        // onClick returns, in a scope created for this tap alone.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenPackageClickListener1(null));
        if (blockRepeat) {
            // With the 500 ms that RedPackageModal passes, a tap at time 0 keeps the image
            // unclickable until about 500 ms, which blocks a second fade sequence.
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    OpenPackageClickListener.this.clickView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public OpenPackageClickListener(View clickView, boolean blockRepeat, View sourceView, long delayMillis, RedPackageModal modal) {
        this.clickView = clickView;
        this.blockRepeat = blockRepeat;
        this.sourceView = sourceView;
        this.delayMillis = delayMillis;
        this.modal = modal;
    }
}
