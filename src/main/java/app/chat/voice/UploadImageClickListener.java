/*
 * On a tap, optionally makes the tapped view unclickable. It then launches a coroutine on the main
 * dispatcher that passes the Integer 2 to UploadMsgTypeSelectionDialog.access$publishResult. When
 * debounce is set, it also posts a runnable that restores clickability after delayMillis. The
 * nested continuation holds the body and reaches the dialog through the outer listener.
 */
package app.chat.voice;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class UploadImageClickListener implements View.OnClickListener {
    /**
     * View whose clickable flag is toggled; the dialog passes its image row here and as
     * targetView.
     */
    public final View $this_onClick;
    public final long delayMillis;
    public final boolean debounce;
    public final UploadMsgTypeSelectionDialog dialog;
    public final View targetView;

    /**
     * Both invoke and invokeSuspend publish 2, giving one result per launched continuation.
     */
    final class UploadImageContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        UploadImageContinuation(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadImageContinuation(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            UploadImageClickListener uploadImageClickListener = UploadImageClickListener.this;
            continuation.getContext();
            kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            View view = uploadImageClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadImageClickListener.dialog, new Integer(2));
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Stops with the failure if the resume value carries one, before anything is
            // published.
            kotlin.ResultKt.throwOnFailure(obj);
            UploadImageClickListener uploadImageClickListener = UploadImageClickListener.this;
            View view = uploadImageClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadImageClickListener.dialog, new Integer(2));
            return kotlin.Unit.INSTANCE;
        }
    }

    public UploadImageClickListener(View view, boolean debounce, View targetView, long delayMillis, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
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
        // Dispatching on Dispatchers.Main with DEFAULT start runs the body in a later main-loop
        // message, after onClick has returned.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadImageContinuation(null));
        if (this.debounce) {
            // The view is re-enabled after delayMillis whether or not the coroutine has run; with
            // the dialog's 500, taps in that half second are ignored.
            view2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UploadImageClickListener.this.$this_onClick.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
