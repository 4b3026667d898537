/*
 * Click handler for the video container. Like the other click listeners it can lock the view for
 * delayMillis. Its coroutine reads the call screen's state, decides whether a switch is allowed,
 * picks the opposite video output and sends it to the call service as a command. Sending the
 * command is its only effect; it does not change devices.video itself.
 */
package app.call.state;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.util.Log;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pub.fury.im.features.conversation.session.call.service.RtcFGService;

import app.call.billing.CallManager2;
import app.call.service.VideoOutputCommand;
import app.debug.DebugFlags;

/**
 * Click handler that switches the video output and, if asked, blocks further clicks for a while.
 */
public final class VideoOutputClickListener implements View.OnClickListener {
    
    @Override
    public final void onClick(final View v) {
        // Locks this.view, not necessarily v, until the delayed runnable makes it clickable again.
        if (this.disableOnClick) {
            this.view.setClickable(false);
        }
    
        // A scope is made on each click and nothing keeps it, so it is not cancelled with the
        // screen; the body runs on the main thread after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Coroutine(null));
        
        if (this.disableOnClick) {
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VideoOutputClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
    
    public final View view;
    public final boolean disableOnClick;
    public final View target;
    public final long delayMillis;
    public final CallUI activity;
    
    public VideoOutputClickListener(final View v, final boolean disableOnClick, final View t, final long m, final CallUI ui) {
        
        this.view = v;
        this.disableOnClick = disableOnClick;
        this.target = t;
        this.delayMillis = m;
        this.activity = ui;
    }
    
    @DebugMetadata(
        f = "CallUI.kt",
        l = {},
        m = "invokeSuspend",
        c = "pub.fury.im.features.conversation.session.call.ui.CallUI$"
        + "setupVideoContainer$$inlined$OnClick$1$1")
    final class Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public final Object invoke(Object value, Object completion) {
            return ((Coroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        
        public final Continuation create(Object value, final Continuation completion) {
            return new Coroutine(completion);
        }
        
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            // target must be a MaterialCardView, or the cast throws before anything is sent.
            final MaterialCardView targetView =
                (MaterialCardView) VideoOutputClickListener.this.target;
            // With Default output the switch needs local.video to be false; with Reversed output
            // it needs remote.video to be false. Example: Reversed output with remote.video true
            // makes the second test false, so nothing is sent.
            if (((!VideoOutputClickListener.this.activity.getState().local.video
                  || !VideoOutputClickListener.this.activity.getState().isVideoDefault()))
                && (((!VideoOutputClickListener.this.activity.getState().remote.video
                || VideoOutputClickListener.this.activity.getState().isVideoDefault())))) {
                
                final CallManager2 manager = CallManager2.instance;
                // Switch to the other video output.
                VideoOutput output = VideoOutput.Default;
                // Default goes to Reversed, and Reversed goes to Default.
                if (VideoOutputClickListener.this.activity.getState().devices.video == output) {
                    output = VideoOutput.Reversed;
                }
                // No command is sent unless the manager reports an active call.
                if (manager.isActive()) {
                    // The static service is read once, so the null check and the send use the same
                    // reference.
                    final RtcFGService service = CallManager2.service;
                    if (service != null) {
                        if (DebugFlags.enabled) {
                            Log.i("OKIM/CALL", "on user click switch video output to " + output.name());
                        }
                        service.send(new VideoOutputCommand(output));
                    }
                }
            }
            return Unit.INSTANCE;
        }
        
        Coroutine(Continuation completion) {
            super(2, completion);
        }
    }
}
