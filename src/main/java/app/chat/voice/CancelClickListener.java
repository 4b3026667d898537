/*
 * Handles a tap on the cancel row of UploadMsgTypeSelectionDialog. When debounce is set, the
 * tapped view stops being clickable. A coroutine launched on the main dispatcher then calls the
 * dialog navigation host's attachFragment with the dialog and null. A runnable posted after
 * delayMillis makes the view clickable again. Every field is set once in the constructor and read
 * by both onClick and the nested continuation.
 */
package app.chat.voice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.dialog.BaseDialogFragment;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

/**
 * Cancel handler. Instead of publishing a result, it dismisses the dialog through attachFragment.
 */
public final class CancelClickListener implements View.OnClickListener {
    /**
     * View whose clickable flag is turned off and back on; the dialog passes the same row here and
     * as targetView.
     */
    public final View $this_onClick;
    public final long delayMillis;
    public final boolean debounce;
    public final UploadMsgTypeSelectionDialog dialog;
    public final View targetView;

    /**
     * Both invoke and invokeSuspend dismiss; nothing is posted to the result bus on cancel.
     */
    final class CancelContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        CancelContinuation(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CancelContinuation(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            CancelClickListener cancelClickListener = CancelClickListener.this;
            continuation.getContext();
            ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            View view = cancelClickListener.targetView;
            cancelClickListener.dialog.getNavigationHost().attachFragment(cancelClickListener.dialog, null);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure, so attachFragment is only
            // reached on success.
            ResultKt.throwOnFailure(obj);
            CancelClickListener cancelClickListener = CancelClickListener.this;
            View view = cancelClickListener.targetView;
            cancelClickListener.dialog.getNavigationHost().attachFragment(cancelClickListener.dialog, null);
            return kotlin.Unit.INSTANCE;
        }
    }

    public CancelClickListener(View view, boolean debounce, View targetView, long delayMillis, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
        this.$this_onClick = view;
        this.debounce = debounce;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.dialog = uploadMsgTypeSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.$this_onClick;
        // Keeps the view unclickable for a short while to swallow repeated taps.
        if (this.debounce) {
            view2.setClickable(false);
        }
        // With DEFAULT start on Dispatchers.Main, the body is dispatched to a later main-loop
        // message, so it runs after onClick returns and after the re-enable runnable is posted.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelContinuation(null));
        if (this.debounce) {
            // Runs whether or not the coroutine has finished; with the dialog's 500, taps within
            // half a second of a handled one are not handled.
            view2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CancelClickListener.this.$this_onClick.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
