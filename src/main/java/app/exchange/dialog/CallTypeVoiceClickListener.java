/*
 * Click handler for the voice row of CallTypeSelectModal, which picks the modal's FALSE (voice)
 * result. When debounceEnabled is set, the clicked view is made unclickable before anything else.
 * Then PostVoiceCallTask is launched on the main dispatcher and calls
 * CallTypeSelectModal.postCallType(modal, FALSE), and a delayed Runnable restores clickability
 * after delayMillis. The modal passes 500, so a second tap on the row within about half a second
 * of the first is not turned into a click.
 */
package app.exchange.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

public final class CallTypeVoiceClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounceEnabled;
    public final View layout;
    public final long delayMillis;
    /**
     * Receives the FALSE result through its navigation host.
     */
    public final CallTypeSelectModal modal;

    public CallTypeVoiceClickListener(View clickedView, boolean debounceEnabled, View layout, long delayMillis,
            CallTypeSelectModal modal) {
        this.clickedView = clickedView;
        this.debounceEnabled = debounceEnabled;
        this.layout = layout;
        this.delayMillis = delayMillis;
        this.modal = modal;
    }

    @Override
    public final void onClick(View view) {

        // Disables the view to avoid duplicated events.
        if (debounceEnabled) {
            clickedView.setClickable(false);
        }

        // Posts the voice call choice from a coroutine on the main dispatcher.
        final class PostVoiceCallTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // A failed resume rethrows here, and the result is not posted.
                ResultKt.throwOnFailure(result);
                // Boolean.FALSE is what the opener of the modal reads as the voice choice; the
                // video listener posts TRUE.
                CallTypeSelectModal.postCallType(modal, Boolean.FALSE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                // Same body as invokeSuspend. Keep both in step when changing what is posted.
                CallTypeSelectModal.postCallType(modal, Boolean.FALSE);
                return Unit.INSTANCE;
            }

            public PostVoiceCallTask(kotlin.coroutines.Continuation completion) {
                // 2 is the arity of Function2: the scope receiver and the continuation.
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                // Each coroutine start gets a fresh task bound to its own completion; the task
                // given to launch is only the template.
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PostVoiceCallTask(completion);
            }
        }
        // Dispatchers.getMain() keeps the post on the UI thread; the one-off scope is not kept or
        // cancelled elsewhere.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostVoiceCallTask(null));

        // Re-enables the view as soon as the delay passed.
        if (debounceEnabled) {
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Undoes the setClickable(false) above once delayMillis has passed.
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }

    }

}
