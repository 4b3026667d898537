/*
 * Handles taps on the upgrade dialog's cancel button. onClick can block repeat taps, then launches
 * a suspend lambda on the main dispatcher that either hands FALSE back through the dialog's view
 * model or exits the app when the upgrade is forced. The inner coroutine class reads this
 * listener's fields through CancelClickListener.this. The constructor sets all of them before any
 * click can arrive. The coroutine body is dispatched, so it runs after onClick returns and after
 * the re-enable timer is posted.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    /**
     * View whose clickable flag the throttle toggles; onViewCreated passes the cancel button
     * itself.
     */
    public final View clickedView;
    public final boolean throttle;
    public final View target;
    /**
     * Throttle window: with the 500 ms from onViewCreated, a second tap inside half a second is
     * not handled as a click.
     */
    public final long throttleMillis;
    public final UpgradeDialog dialog;

    @Override
    public final void onClick(View view) {
        if (this.throttle) {
            this.clickedView.setClickable(false);
        }
        // Declared locally so its body can reach the listener's fields through
        // CancelClickListener.this.
        @DebugMetadata(c = "com.garrerix.android.features.home.UpgradeDialog$onViewCreated$$inlined$OnClick$2$1", f = "UpgradeDialog.kt", l = {}, m = "invokeSuspend")
        final class CancelClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                CancelClickListener listener = CancelClickListener.this;
                // The cast requires target to be a MaterialButton, otherwise it throws
                // ClassCastException.
                MaterialButton cancel = (MaterialButton) listener.target;
                // Not forced: pushes FALSE to the view model for this dialog, matching
                // getInitialState. Forced: calls AppUtils.exitApp() instead.
                if (!UpgradeDialog.access$isForceUpgrade(listener.dialog)) {
                    CancelClickListener.this.dialog.getViewModel().update(CancelClickListener.this.dialog, Boolean.FALSE);
                } else {
                    com.blankj.utilcode.util.AppUtils.exitApp();
                }
                return Unit.INSTANCE;
            }

            // Direct-call path: repeats the same branch inline instead of going through create and
            // invokeSuspend, and ignores the receiver argument.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Continuation completion = (Continuation) obj2;
                Intrinsics.checkNotNullParameter(completion, "completion");
                CancelClickListener listener = CancelClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                MaterialButton cancel = (MaterialButton) listener.target;
                if (!UpgradeDialog.access$isForceUpgrade(listener.dialog)) {
                    listener.dialog.getViewModel().update(listener.dialog, Boolean.FALSE);
                } else {
                    com.blankj.utilcode.util.AppUtils.exitApp();
                }
                return Unit.INSTANCE;
            }

            // Arity 2 matches Function2; a null completion is accepted here because launch
            // supplies its own through create.
            public CancelClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            // launch builds the instance that actually runs through this method, passing its own
            // completion; the receiver is ignored.
            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new CancelClickCoroutine(completion);
            }
        }
        // Each click creates a new scope on Dispatchers.Main that is not tied to the dialog's
        // lifecycle; the default start dispatches the body to run later on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelClickCoroutine(null));
        if (this.throttle) {
            // Taps are re-enabled a fixed throttleMillis after the click, however long the
            // coroutine body takes.
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CancelClickListener.this.clickedView.setClickable(true);
                }
            }, this.throttleMillis);
        }
    }

    public CancelClickListener(View clickedView, boolean throttle, View target, long throttleMillis, UpgradeDialog dialog) {
        this.clickedView = clickedView;
        this.throttle = throttle;
        this.target = target;
        this.throttleMillis = throttleMillis;
        this.dialog = dialog;
    }
}
