/*
 * Each tap builds its own coroutine and its own main-dispatcher scope. The only state carried
 * between taps is the view's clickable flag, which onClick clears first and a delayed runnable
 * restores. The coroutine body attaches the dialog to its navigation host with a null argument.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

import app.navigation.dialog.BaseDialogFragment;

/**
 * Handler for goBack. It makes view unclickable, passes GoBackCoroutine to launch to close the dialog,
 * and re-enables view delayMillis later. Taps within that window are ignored. With disableOnClick
 * false, the button stays clickable throughout.
 */
public final class GoBackClickListener implements View.OnClickListener {
    public final View view;
    /**
     * When false, onClick neither disables nor schedules re-enabling, so rapid taps each launch a
     * separate coroutine.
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

    public GoBackClickListener(View view, boolean disableOnClick, View targetView, long delayMillis, EarnMoneyDialog earnMoneyDialog) {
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
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.match.EarnMoneyDialog$onViewCreated$$inlined$OnClick$1$1", f = "EarnMoneyDialog.kt", l = {}, m = "invokeSuspend")
        final class GoBackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows a failure carried by the resume value; otherwise it goes on to attach
                // the dialog.
                ResultKt.throwOnFailure(obj);
                GoBackClickListener listener = GoBackClickListener.this;
                TextView textView = (TextView) listener.targetView;
                listener.dialog.getNavigationHost().attachFragment(listener.dialog, null);
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object t, Object o1) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                GoBackClickListener listener = GoBackClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                TextView textView = (TextView) listener.targetView;
                listener.dialog.getNavigationHost().attachFragment(listener.dialog, null);
                return kotlin.Unit.INSTANCE;
            }

            public GoBackCoroutine(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GoBackCoroutine(completion);
            }
        }
        // The scope is created for this tap and not stored, so nothing here cancels the job.
        // CoroutineStart.DEFAULT schedules it at once on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoBackCoroutine(null));
        if (this.disableOnClick) {
            // Re-enabling is posted to the view's queue, so it happens delayMillis after the tap
            // whether or not the coroutine has run yet.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    GoBackClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
