/*
 * Debounced click listener for the location dialog's confirm button. Each tap launches a
 * main-thread coroutine that asks the dialog's LocationPermissionHelper to request permissions,
 * and does nothing when no helper is set. With debounce on, the view stops taking clicks during
 * the tap, and a runnable posted to the view makes it clickable again delayMillis later. The
 * dialog builds this with a 500 ms delay and passes the same button as both view and
 * confirmButton.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import d.a.a.location.LocationPermissionHelper;

import kotlin.coroutines.Continuation;

public final class ConfirmClickListener implements View.OnClickListener {
    public final View view;
    /**
     * When true, onClick turns off clicks on view and posts a runnable that turns them back on.
     */
    public final boolean debounce;
    public final View confirmButton;
    public final long delayMillis;
    /**
     * The helper is read from the dialog when the action runs, not when the listener is built, so
     * a replaced helper is picked up.
     */
    public final LocationPermissionDialog dialog;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            // Blocks repeat taps until the delay passes, so rapid taps give one permission request
            // per window.
            this.view.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.LocationRequestDialog$onViewCreated$$inlined$OnClick$1$1", f = "LocationRequestDialog.kt", l = {}, m = "invokeSuspend")
        final class ConfirmAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // If the coroutine was resumed with a failure, it is rethrown here before the
                // dialog is touched.
                app.message.util.ChatUtilsKt.throwOnFailure(result);
                MaterialButton materialButton = (MaterialButton) ConfirmClickListener.this.confirmButton;
                LocationPermissionHelper locationPermissionHelper = ConfirmClickListener.this.dialog.permissionHelper;
                // With no helper, the tap only applies the debounce.
                if (locationPermissionHelper != null) {
                    locationPermissionHelper.requestPermissions();
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                Continuation completion = (Continuation) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                ConfirmClickListener listener = ConfirmClickListener.this;
                // Runs the same request inline instead of building a new action. Keep this path
                // and invokeSuspend in step when the request changes.
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                MaterialButton button = (MaterialButton) listener.confirmButton;
                LocationPermissionHelper helper = listener.dialog.permissionHelper;
                if (helper != null) {
                    helper.requestPermissions();
                }
                return kotlin.Unit.INSTANCE;
            }

            public ConfirmAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object o, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                // The coroutine machinery calls create when it launches, so the body that runs
                // from launch is invokeSuspend, not the inline copy in invoke.
                return (Continuation<kotlin.Unit>) (Continuation) new ConfirmAction(completion);
            }
        }
        // Dispatchers.Main posts the body, so the request runs after onClick returns and after the
        // view has already stopped taking clicks.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmAction(null));
        if (debounce) {
            // Clicks come back after delayMillis, which is 500 ms for the dialog's confirm button.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ConfirmClickListener.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public ConfirmClickListener(View view, boolean debounce, View confirmButton, long delayMillis, LocationPermissionDialog dialog) {
        this.view = view;
        this.debounce = debounce;
        this.confirmButton = confirmButton;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
