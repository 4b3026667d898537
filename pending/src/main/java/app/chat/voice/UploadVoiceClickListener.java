package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import i0.a.q0;

/**
 * Tap handler for the voice row. It starts UploadVoiceContinuation through W2, which publishes 3
 * for the dialog.
 */
public final class UploadVoiceClickListener implements View.OnClickListener {
    public final View $this_onClick;
    public final long delayMillis;
    public final boolean debounce;
    public final UploadMsgTypeSelectionDialog dialog;
    public final View targetView;

    /**
     * y and m each publish 3 exactly once, so either path yields one result per start.
     */
    final class UploadVoiceContinuation extends h0.q.k.a.h_2 implements h0.t.c.p {

        UploadVoiceContinuation(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            // A fresh instance is built for every completion; obj is ignored.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new UploadVoiceContinuation(continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 continuation = (h0.q.d_2) obj2;
            h0.t.d.k.e(continuation, "completion");
            UploadVoiceClickListener uploadVoiceClickListener = UploadVoiceClickListener.this;
            continuation.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            View view = uploadVoiceClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadVoiceClickListener.dialog, new Integer(3));
            return h0.m.a;
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            UploadVoiceClickListener uploadVoiceClickListener = UploadVoiceClickListener.this;
            View view = uploadVoiceClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadVoiceClickListener.dialog, new Integer(3));
            return h0.m.a;
        }
    }

    /**
     * The dialog passes the same view as both $this_onClick and targetView, with debounce true and
     * 500 ms.
     */
    public UploadVoiceClickListener(View view, boolean z, View view2, long j, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
        this.$this_onClick = view;
        this.debounce = z;
        this.targetView = view2;
        this.delayMillis = j;
        this.dialog = uploadMsgTypeSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.$this_onClick;
        // Keeps the view unclickable for a short while to swallow repeated taps.
        if (this.debounce) {
            view2.setClickable(false);
        }
        // The view is disabled before the launch, so a second tap inside delayMillis is dropped.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadVoiceContinuation(null));
        if (this.debounce) {
            // Re-enables the same view it disabled. With debounce false, the clickable state is
            // never touched.
            view2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UploadVoiceClickListener.this.$this_onClick.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
