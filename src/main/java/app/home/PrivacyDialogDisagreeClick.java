/*
 * Click handler for the privacy dialog's disagree button. With enabled set it makes the view
 * unclickable, launches a coroutine on Dispatchers.Main that calls attachFragment on the dialog's
 * NavigationHost with FALSE, and posts a runnable that restores clickability after delayMillis.
 * Because Dispatchers.Main dispatches the body, it runs after onClick has returned.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.Continuation;

public final class PrivacyDialogDisagreeClick implements View.OnClickListener {
    public final View view;
    /**
     * Controls the lock: when false the view stays clickable and every tap launches its own
     * coroutine.
     */
    public final boolean enabled;
    public final View button;
    /**
     * PrivacyDialog passes 500, so after a tap at 0 ms touches produce no clicks until the
     * runnable fires near 500 ms.
     */
    public final long delayMillis;
    public final PrivacyDialog fragment;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            // Locking before the launch means a quick double tap cannot report FALSE twice.
            this.view.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.PrivacyDialog$onViewCreated$$inlined$OnClick$1$1", f = "PrivacyDialog.kt", l = {}, m = "invokeSuspend")
        final class DisagreeBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            DisagreeBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) button;
                // FALSE is the same value onDismissed sends, so declining and dismissing reach the
                // host with the same value.
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }

            // Runs the same body directly, without building a new instance through create.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Object obj3;
                Continuation completion = (Continuation)obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                MaterialButton materialButton = (MaterialButton) button;
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.FALSE);
                obj3 = kotlin.Unit.INSTANCE;
                return obj3;
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<kotlin.Unit>) (Continuation) new DisagreeBlock(completion);
            }
        }
        // launch does not run this null-completion instance itself; it calls create with a real
        // completion and runs that copy.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisagreeBlock(null));
        if (enabled) {
            // Posted right after launch, so the window is counted from the tap, not from when the
            // body runs.
            this.view.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    PrivacyDialogDisagreeClick.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public PrivacyDialogDisagreeClick(View view, boolean enabled, View button, long delayMillis, PrivacyDialog privacyDialog) {
        this.view = view;
        this.enabled = enabled;
        this.button = button;
        this.delayMillis = delayMillis;
        this.fragment = privacyDialog;
    }
}
