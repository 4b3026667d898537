package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import i0.a.q0;

/**
 * Tap handler for the image row. Its continuation publishes 2 to the dialog's result bus.
 */
public final class UploadImageClickListener implements View.OnClickListener {
    public final View $this_onClick;
    public final long delayMillis;
    public final boolean debounce;
    public final UploadMsgTypeSelectionDialog dialog;
    public final View targetView;

    /**
     * Both y and m publish 2, giving one result per launched continuation.
     */
    final class UploadImageContinuation extends h0.q.k.a.h_2 implements h0.t.c.p {

        UploadImageContinuation(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            // Each call creates a new continuation around the given completion; obj is not used.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new UploadImageContinuation(continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 continuation = (h0.q.d_2) obj2;
            h0.t.d.k.e(continuation, "completion");
            UploadImageClickListener uploadImageClickListener = UploadImageClickListener.this;
            continuation.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            View view = uploadImageClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadImageClickListener.dialog, new Integer(2));
            return h0.m.a;
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            UploadImageClickListener uploadImageClickListener = UploadImageClickListener.this;
            View view = uploadImageClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadImageClickListener.dialog, new Integer(2));
            return h0.m.a;
        }
    }

    /**
     * Built by the dialog with the row as both views, debounce true and a 500 ms delay.
     */
    public UploadImageClickListener(View view, boolean z, View view2, long j, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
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
        // Launch happens after the view is made unclickable, so repeated taps within delayMillis
        // cannot start a second one.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadImageContinuation(null));
        if (this.debounce) {
            // Clickability returns after delayMillis on the view that was disabled. Nothing is
            // scheduled when debounce is false.
            view2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UploadImageClickListener.this.$this_onClick.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
