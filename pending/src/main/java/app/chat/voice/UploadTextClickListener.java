package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import i0.a.q0;

/**
 * Tap handler for the text row. Its continuation publishes 1 to the dialog's result bus.
 */
public final class UploadTextClickListener implements View.OnClickListener {
    public final View $this_onClick;
    public final long delayMillis;
    public final boolean debounce;
    public final UploadMsgTypeSelectionDialog dialog;
    public final View targetView;

    /**
     * y and m share the same body, and each publishes 1 once.
     */
    final class UploadTextContinuation extends h0.q.k.a.h_2 implements h0.t.c.p {

        UploadTextContinuation(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            // Returns a new continuation for every completion and ignores obj.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new UploadTextContinuation(continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 continuation = (h0.q.d_2) obj2;
            h0.t.d.k.e(continuation, "completion");
            UploadTextClickListener uploadTextClickListener = UploadTextClickListener.this;
            continuation.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            View view = uploadTextClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadTextClickListener.dialog, new Integer(1));
            return h0.m.a;
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            UploadTextClickListener uploadTextClickListener = UploadTextClickListener.this;
            View view = uploadTextClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadTextClickListener.dialog, new Integer(1));
            return h0.m.a;
        }
    }

    /**
     * The dialog passes the text row as both views, together with true and 500.
     */
    public UploadTextClickListener(View view, boolean z, View view2, long j, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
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
        // Disabling comes first so a burst of taps yields a single launch within delayMillis.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadTextContinuation(null));
        if (this.debounce) {
            // Only runs when debounce is set; it restores clickability on the originally disabled
            // view.
            view2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UploadTextClickListener.this.$this_onClick.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
