/*
 * Launches a main-thread coroutine on each tap that attaches the alert dialog through the dialog's
 * navigation host, passing the alert's jump router info. When forbidDoubleTap is set, the tapped
 * view is made non-clickable before the launch. A delayed runnable makes it clickable again after
 * maxAvailableInterval milliseconds. The inner ClickTask reads the listener's fields when it runs,
 * so every tap's task shares the same dialog.
 */
package app.alert.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.navigation.NavigationHost;

import com.garrerix.android.features.alert.CommonAlertInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CommonAlertClickListener2 implements View.OnClickListener {
    /**
     * The view that is switched off and back on; it also posts the runnable that re-enables it.
     */
    public final View clickView;
    public final boolean forbidDoubleTap;
    public final View receiverView;
    /**
     * Delay in milliseconds given to postDelayed. For example, 800 lets the view accept taps again
     * about 800 ms after the previous tap.
     */
    public final long maxAvailableInterval;
    /**
     * Provides the navigation host and the alert info each time the task runs, so both are read at
     * run time, not at tap time.
     */
    public final CommonAlertDialog dialog;
    public final ImageView imageView;
    public final TextView textView;
    public final Button button;

    @Override
    public final void onClick(View view) {
        // Blocks repeated taps until the delay below has passed
        if (this.forbidDoubleTap) {
            this.clickView.setClickable(false);
        }
        // Suspend lambda run by the launch below. Its body has no suspension point, so it finishes
        // in a single resume.
        @DebugMetadata(c = "com.garrerix.android.features.alert.CommonAlertDialog$$special$$inlined$OnClick$1$1", f = "CommonAlertDialog.kt", l = {}, m = "invokeSuspend")
        final class ClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure; a normal start passes Unit
                // and this returns.
                ResultKt.throwOnFailure(result);
                CommonAlertClickListener2 listener = CommonAlertClickListener2.this;
                Button clicked = (Button) listener.receiverView;
                NavigationHost host = listener.dialog.getNavigationHost();
                CommonAlertDialog alertDialog = CommonAlertClickListener2.this.dialog;
                CommonAlertInfo info = alertDialog.getAlertInfo();
                // A dialog with no alert info is still attached, with null as the router info.
                host.attachFragment(alertDialog, info != null ? info.jumpRouterInfo : null);
                return Unit.INSTANCE;
            }

            // The direct-call path does the same attach inline, without creating a ClickTask or
            // going through invokeSuspend.
            @Override
            public final Object invoke(Object value, Object continuation) {
                Continuation completion = (Continuation) continuation;
                Intrinsics.checkNotNullParameter(completion, "completion");
                CommonAlertClickListener2 listener = CommonAlertClickListener2.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                Button clicked = (Button) listener.receiverView;
                NavigationHost host = listener.dialog.getNavigationHost();
                CommonAlertDialog alertDialog = listener.dialog;
                CommonAlertInfo info = alertDialog.getAlertInfo();
                host.attachFragment(alertDialog, info != null ? info.jumpRouterInfo : null);
                return Unit.INSTANCE;
            }

            public ClickTask(Continuation completion) {
                super(2, completion);
            }

            // The coroutine start calls this to get a fresh ClickTask bound to the completion; the
            // value argument is not used.
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ClickTask(completion);
            }
        }
        // Dispatchers.Main dispatches instead of running inline, so the attach runs on a later
        // main-thread turn after onClick returns. The new scope has no parent job, so nothing here
        // cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(null));
        if (this.forbidDoubleTap) {
            // The re-enable is posted right after the launch, not when the attach ends, so the
            // interval counts from the tap.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CommonAlertClickListener2.this.clickView.setClickable(true);
                }
            }, this.maxAvailableInterval);
        }
    }

    /**
     * The String and int arguments are not kept; the remaining arguments map onto the fields by
     * position.
     */
    public CommonAlertClickListener2(View listenV, boolean forbidDoubleTap, View listenV1, long maxAvailableInterval, CommonAlertDialog commonAlertDialog, String str, ImageView imageView, int i, TextView textView, Button button) {
        this.clickView = listenV;
        this.forbidDoubleTap = forbidDoubleTap;
        this.receiverView = listenV1;
        this.maxAvailableInterval = maxAvailableInterval;
        this.dialog = commonAlertDialog;
        this.imageView = imageView;
        this.textView = textView;
        this.button = button;
    }

}
