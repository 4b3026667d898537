package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import d.a.a.location.LocationPermissionHelper;

import h0.q.d_2;

/**
 * Confirm handler for LocationPermissionDialog. It starts the permission request and, with
 * debounce on, ignores taps for delayMillis.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final View view;
    public final boolean debounce;
    public final View confirmButton;
    public final long delayMillis;
    public final LocationPermissionDialog dialog;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            // Taps are blocked before the request is launched, so two quick taps start only one
            // request.
            this.view.setClickable(false);
        }
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.home.LocationRequestDialog$onViewCreated$$inlined$OnClick$1$1", f = "LocationRequestDialog.kt", l = {}, m = "invokeSuspend")
        final class ConfirmAction extends h0.q.k.a.h_2 implements h0.t.c.p {
            @Override
            public final Object m(Object result) {
                app.message.util.ResultKt.throwOnFailure(result);
                MaterialButton materialButton = (MaterialButton) ConfirmClickListener.this.confirmButton;
                LocationPermissionHelper locationPermissionHelper = ConfirmClickListener.this.dialog.permissionHelper;
                // The helper is set in onViewCreated. If it is not there yet, the tap does
                // nothing.
                if (locationPermissionHelper != null) {
                    locationPermissionHelper.requestPermissions();
                }
                return h0.m.a;
            }

            @Override
            public final Object y(Object o, Object o1) {
                d_2 completion = (d_2) o1;
                h0.t.d.k.e(completion, "completion");
                ConfirmClickListener listener = ConfirmClickListener.this;
                // Runs the same request inline instead of building a new action. Keep this path
                // and m in step when the request changes.
                completion.getContext();
                app.message.util.ResultKt.throwOnFailure(h0.m.a);
                MaterialButton button = (MaterialButton) listener.confirmButton;
                LocationPermissionHelper helper = listener.dialog.permissionHelper;
                if (helper != null) {
                    helper.requestPermissions();
                }
                return h0.m.a;
            }

            public ConfirmAction(d_2 completion) {
                super(2, completion);
            }

            @Override
            public final d_2<h0.m> k(Object o, d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                return (d_2<h0.m>) (d_2) new ConfirmAction(completion);
            }
        }
        app.message.util.BuildersKt.launch(app.message.util.CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmAction(null));
        // The view is re-enabled delayMillis after the tap, whether or not the request has
        // finished.
        if (debounce) {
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
