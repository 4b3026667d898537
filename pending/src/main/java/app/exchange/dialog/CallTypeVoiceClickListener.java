package app.exchange.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import h0.m;
import h0.t.c.p;

import i0.a.q0;

/**
 * Handles a tap on the voice row: posts FALSE through the modal, with an optional debounce.
 */
public final class CallTypeVoiceClickListener implements View.OnClickListener {
    public final View clickedView;
    /**
     * When false, the view stays clickable and every tap posts.
     */
    public final boolean debounceEnabled;
    public final View layout;
    public final long delayMillis;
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
        final class PostVoiceCallTask extends h0.q.k.a.h_2 implements p {
            @Override
            public final Object m(Object result) {
                ResultKt.throwOnFailure(result);
                // FALSE means voice; the video listener posts TRUE.
                CallTypeSelectModal.postCallType(modal, Boolean.FALSE);
                return m.a;
            }

            @Override
            public final Object y(Object scope, Object continuation) {
                h0.q.d_2 completion = (h0.q.d_2) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(m.a);
                // Same body as m. Keep both in step when changing what is posted.
                CallTypeSelectModal.postCallType(modal, Boolean.FALSE);
                return m.a;
            }

            public PostVoiceCallTask(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<m> k(Object value, h0.q.d_2<?> completion) {
                return (h0.q.d_2<m>) (h0.q.d_2) new PostVoiceCallTask(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostVoiceCallTask(null));

        // Re-enables the view as soon as the delay passed.
        if (debounceEnabled) {
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Runs delayMillis after the tap (500 ms from the modal), ending the debounce
                    // window.
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }

    }

}
