/*
 * Each tap builds its own coroutine and its own main-dispatcher scope. The only state carried
 * between taps is the view's clickable flag, which onClick clears first and a delayed runnable
 * restores. The coroutine body calls EarnMoneyDialog.postResult with the Integer 2.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

/**
 * Handler for videoCall. It makes view unclickable, passes VideoCallCoroutine to launch to post result
 * 2, and re-enables view delayMillis later. Repeat taps within that window are ignored. With
 * disableOnClick false, the button stays clickable throughout.
 */
public final class VideoCallClickListener implements View.OnClickListener {
    public final View view;
    /**
     * When false, nothing is disabled or re-enabled, so each rapid tap launches its own coroutine
     * and posts result 2 again.
     */
    public final boolean disableOnClick;
    /**
     * EarnMoneyDialog passes the same view as view. The coroutine casts it to TextView, so it must
     * be a TextView.
     */
    public final View targetView;
    /**
     * EarnMoneyDialog passes 500, so a tap at time t keeps the button off until about t + 500 ms.
     */
    public final long delayMillis;
    public final EarnMoneyDialog dialog;

    public VideoCallClickListener(View view, boolean disableOnClick, View targetView, long delayMillis, EarnMoneyDialog earnMoneyDialog) {
        this.view = view;
        this.disableOnClick = disableOnClick;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.dialog = earnMoneyDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.disableOnClick) {
            // The view is disabled before the launch, so the lockout is already in place while the
            // coroutine waits to be dispatched.
            this.view.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.match.EarnMoneyDialog$onViewCreated$$inlined$OnClick$3$1", f = "EarnMoneyDialog.kt", l = {}, m = "invokeSuspend")
        final class VideoCallCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows a failure carried by the resume value; otherwise it posts 2 to the
                // dialog.
                ResultKt.throwOnFailure(obj);
                VideoCallClickListener listener = VideoCallClickListener.this;
                TextView textView = (TextView) listener.targetView;
                EarnMoneyDialog.postResult(listener.dialog, new Integer(2));
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object t, Object o1) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                VideoCallClickListener listener = VideoCallClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                TextView textView = (TextView) listener.targetView;
                EarnMoneyDialog.postResult(listener.dialog, new Integer(2));
                return kotlin.Unit.INSTANCE;
            }

            public VideoCallCoroutine(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VideoCallCoroutine(completion);
            }
        }
        // The scope is created for this tap and not stored, so nothing here cancels the job.
        // CoroutineStart.DEFAULT schedules it at once on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoCallCoroutine(null));
        if (this.disableOnClick) {
            // Re-enabling is posted to the view's queue, so it happens delayMillis after the tap
            // whether or not the coroutine has run yet.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VideoCallClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
