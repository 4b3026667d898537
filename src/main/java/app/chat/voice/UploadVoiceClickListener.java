/*
 * Turns a tap into a coroutine on the main dispatcher that publishes through the dialog, wrapped
 * in an optional debounce. With debounce set, the tapped view is unclickable from the tap until
 * delayMillis later. UploadMsgTypeSelectionDialog attaches it only when the uploadVoiceContainer
 * row is found, passing that row as both views.
 */
package app.chat.voice;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

/**
 * Tap handler for the voice row. It starts UploadVoiceContinuation through launch, which publishes 3
 * for the dialog.
 */
public final class UploadVoiceClickListener implements View.OnClickListener {
    /**
     * The dialog passes the same row here and as targetView; only this one is toggled.
     */
    public final View $this_onClick;
    /**
     * Delay before clickability is restored; it is read only when debounce is true.
     */
    public final long delayMillis;
    public final boolean debounce;
    public final UploadMsgTypeSelectionDialog dialog;
    public final View targetView;

    /**
     * invoke and invokeSuspend each publish 3 exactly once, so either path yields one result per start.
     */
    final class UploadVoiceContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        UploadVoiceContinuation(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            // obj is unused, and the new instance reads the listener through the outer this.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadVoiceContinuation(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Skips create and runs the body directly; Unit is passed to throwOnFailure, so that
            // check cannot throw here.
            kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            UploadVoiceClickListener uploadVoiceClickListener = UploadVoiceClickListener.this;
            continuation.getContext();
            kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            View view = uploadVoiceClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadVoiceClickListener.dialog, new Integer(3));
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // A failed resume value is rethrown before the dialog is touched.
            kotlin.ResultKt.throwOnFailure(obj);
            UploadVoiceClickListener uploadVoiceClickListener = UploadVoiceClickListener.this;
            View view = uploadVoiceClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadVoiceClickListener.dialog, new Integer(3));
            return kotlin.Unit.INSTANCE;
        }
    }

    public UploadVoiceClickListener(View view, boolean debounce, View targetView, long delayMillis, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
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
        // The main dispatcher queues the body, so the publish happens after onClick has returned
        // and after the re-enable runnable is posted.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadVoiceContinuation(null));
        if (this.debounce) {
            // Posted on the tapped view, so it runs on the main thread after delayMillis; the
            // dialog's 500 gives half a second in which taps are not handled.
            view2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UploadVoiceClickListener.this.$this_onClick.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
