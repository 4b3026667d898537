/*
 * Handles taps on the dialog's close icon in the same way the cancel listener handles its button.
 * Repeat taps are throttled, then a main-dispatcher coroutine either returns FALSE through the
 * dialog's view model or exits the app for a forced upgrade. The local coroutine class reads
 * target and dialog from the enclosing listener, so both must be set by the constructor first.
 * Because the body is dispatched, it runs only after onClick has returned.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * The icon whose clickable flag is switched off and back on around each tap.
     */
    public final View clickedView;
    public final boolean throttle;
    public final View target;
    /**
     * onViewCreated passes 500, so two taps 300 ms apart count once and a tap 600 ms later counts
     * again.
     */
    public final long throttleMillis;
    public final UpgradeDialog dialog;

    @Override
    public final void onClick(View view) {
        if (this.throttle) {
            this.clickedView.setClickable(false);
        }
        // Local class so invokeSuspend can use CloseClickListener.this for the dialog and target.
        @DebugMetadata(c = "com.garrerix.android.features.home.UpgradeDialog$onViewCreated$$inlined$OnClick$1$1", f = "UpgradeDialog.kt", l = {}, m = "invokeSuspend")
        final class CloseClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                CloseClickListener listener = CloseClickListener.this;
                // The cast expects target to be an ImageView and throws ClassCastException if it
                // is not.
                ImageView close = (ImageView) listener.target;
                // Not forced: pushes FALSE to the view model for this dialog, the same value
                // getInitialState returns. Forced: calls AppUtils.exitApp() instead.
                if (!UpgradeDialog.access$isForceUpgrade(listener.dialog)) {
                    CloseClickListener.this.dialog.getViewModel().update(CloseClickListener.this.dialog, Boolean.FALSE);
                } else {
                    com.blankj.utilcode.util.AppUtils.exitApp();
                }
                return Unit.INSTANCE;
            }

            // Runs the branch immediately on a direct call, without building a new instance; the
            // first argument is unused.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Continuation completion = (Continuation) obj2;
                Intrinsics.checkNotNullParameter(completion, "completion");
                CloseClickListener listener = CloseClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                ImageView close = (ImageView) listener.target;
                if (!UpgradeDialog.access$isForceUpgrade(listener.dialog)) {
                    listener.dialog.getViewModel().update(listener.dialog, Boolean.FALSE);
                } else {
                    com.blankj.utilcode.util.AppUtils.exitApp();
                }
                return Unit.INSTANCE;
            }

            // The completion may be null here; launch later creates the running instance with a
            // real one.
            public CloseClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            // Called by the coroutine machinery to obtain the instance it resumes; it carries no
            // state besides the enclosing listener.
            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new CloseClickCoroutine(completion);
            }
        }
        // A fresh main-thread scope per tap; the work is queued, not run inside onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseClickCoroutine(null));
        if (this.throttle) {
            // The re-enable runnable is posted on the same view after throttleMillis.
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CloseClickListener.this.clickedView.setClickable(true);
                }
            }, this.throttleMillis);
        }
    }

    public CloseClickListener(View clickedView, boolean throttle, View target, long throttleMillis, UpgradeDialog dialog) {
        this.clickedView = clickedView;
        this.throttle = throttle;
        this.target = target;
        this.throttleMillis = throttleMillis;
        this.dialog = dialog;
    }
}
