/*
 * Click handler for the privacy dialog's agree button: it locks the view against further clicks
 * when enabled is set, launches a coroutine on the main thread that reports TRUE to the dialog's
 * NavigationHost through attachFragment, and restores clickability after delayMillis. The
 * coroutine body runs after onClick returns, since Dispatchers.Main dispatches it rather than
 * running it inline.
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

public final class PrivacyDialogAgreeClick implements View.OnClickListener {
    public final View view;
    /**
     * When false, the view is never locked, so repeated taps each launch their own coroutine.
     */
    public final boolean enabled;
    public final View button;
    /**
     * Length of the lock window; PrivacyDialog passes 500, so a tap at 0 ms blocks touch clicks
     * until the view is clickable again at about 500 ms.
     */
    public final long delayMillis;
    public final PrivacyDialog fragment;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            // A view that is not clickable does not turn touches into clicks, which keeps a fast
            // double tap from reporting twice.
            this.view.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.PrivacyDialog$onViewCreated$$inlined$OnClick$2$1", f = "PrivacyDialog.kt", l = {}, m = "invokeSuspend")
        final class AgreeBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            AgreeBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) button;
                // TRUE marks acceptance; the disagree handler and onDismissed send FALSE.
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }

            // Same body as invokeSuspend, run directly without creating a copy through create.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Object obj3;
                Continuation completion = (Continuation)obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                MaterialButton materialButton = (MaterialButton) button;
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.TRUE);
                obj3 = kotlin.Unit.INSTANCE;
                return obj3;
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<kotlin.Unit>) (Continuation) new AgreeBlock(completion);
            }
        }
        // The instance built with a null completion is only a template: launch calls create with
        // the real completion and runs that copy.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgreeBlock(null));
        if (enabled) {
            // Scheduled right after launch, so the unlock time counts from the tap rather than
            // from when the body finishes.
            this.view.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    PrivacyDialogAgreeClick.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public PrivacyDialogAgreeClick(View view, boolean enabled, View button, long delayMillis, PrivacyDialog privacyDialog) {
        this.view = view;
        this.enabled = enabled;
        this.button = button;
        this.delayMillis = delayMillis;
        this.fragment = privacyDialog;
    }
}
