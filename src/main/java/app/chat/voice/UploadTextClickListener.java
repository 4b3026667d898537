/*
 * On a tap, optionally makes the tapped view unclickable. It launches a main-dispatcher coroutine
 * that passes the Integer 1 to UploadMsgTypeSelectionDialog.access$publishResult. When debounce is
 * set, it restores clickability after delayMillis. The nested continuation carries the body and
 * reads the dialog through the outer listener.
 */
package app.chat.voice;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class UploadTextClickListener implements View.OnClickListener {
    /**
     * Clickable is set to false on a tap and back to true after delayMillis, when debounce is set.
     */
    public final View $this_onClick;
    public final long delayMillis;
    public final boolean debounce;
    public final UploadMsgTypeSelectionDialog dialog;
    public final View targetView;

    /**
     * invoke and invokeSuspend share the same body, and each publishes 1 once.
     */
    final class UploadTextContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        UploadTextContinuation(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            // Binds a new instance to the completion and ignores obj.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadTextContinuation(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Direct path: checks the completion for null, then runs the body on this instance
            // without creating another.
            kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            UploadTextClickListener uploadTextClickListener = UploadTextClickListener.this;
            continuation.getContext();
            kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            View view = uploadTextClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadTextClickListener.dialog, new Integer(1));
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Throws the carried exception if the coroutine resumed with a failure, so nothing is
            // published in that case.
            kotlin.ResultKt.throwOnFailure(obj);
            UploadTextClickListener uploadTextClickListener = UploadTextClickListener.this;
            View view = uploadTextClickListener.targetView;
            UploadMsgTypeSelectionDialog.access$publishResult(uploadTextClickListener.dialog, new Integer(1));
            return kotlin.Unit.INSTANCE;
        }
    }

    public UploadTextClickListener(View view, boolean debounce, View targetView, long delayMillis, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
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
        // Uses a fresh scope on Dispatchers.Main; with DEFAULT start, the body is dispatched and
        // runs after onClick returns, not inside it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadTextContinuation(null));
        if (this.debounce) {
            // Example: the dialog passes debounce true and 500, so the text row ignores taps for
            // 500 ms after each handled one, even if the publish has already run.
            view2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UploadTextClickListener.this.$this_onClick.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
