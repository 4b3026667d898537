/*
 * Handles clicks on a reply-image row's content area. A click can first disable the view, then it
 * launches a coroutine on the main dispatcher that calls the model's onContentClick unless the
 * model is auditing. Clicking is re-enabled after debounceTime milliseconds. The inner coroutine
 * reads the outer listener's fields and the model's flags when it runs.
 */
package app.chat.voice;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class ContentClickListener implements View.OnClickListener {
    /**
     * View whose clickable flag is switched off and back on; bind passes the same view as
     * clickTarget.
     */
    public final View $this_clickWithDebounce;
    public final boolean debounceEnabled;
    public final View clickTarget;
    public final long debounceTime;
    public final BaseReplyImageModel this$0;

    public ContentClickListener(View view, boolean debounce, View target, long delayMillis, BaseReplyImageModel baseReplyImageModel) {
        this.$this_clickWithDebounce = view;
        this.debounceEnabled = debounce;
        this.clickTarget = target;
        this.debounceTime = delayMillis;
        this.this$0 = baseReplyImageModel;
    }

    @Override
    public final void onClick(View v) {
        if (this.debounceEnabled) {
            // Turned off before the launch so repeat taps inside the window are not delivered as
            // clicks.
            $this_clickWithDebounce.setClickable(false);
        }
        // Each click gets a fresh scope on Dispatchers.Main, so the body is dispatched to the main
        // thread rather than run inside onClick. The null continuation is replaced when the
        // coroutine machinery calls create.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContentClickCoroutine(null));
        if (this.debounceEnabled) {
            // Re-enables the view after debounceTime. With bind's 500 ms, a second tap 200 ms
            // after the first is ignored.
            $this_clickWithDebounce.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    $this_clickWithDebounce.setClickable(true);
                }
            }, this.debounceTime);
        }
    }

    /**
     * Suspend lambda of arity 2 with no suspension points. create builds a copy bound to the given
     * completion, and invokeSuspend does the work.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.setting.msgass.ReplyImageItemModel$$special$$inlined$OnClick$2$1", f = "SayHiReplyEditPage.kt", l = {}, m = "invokeSuspend")
    final class ContentClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public ContentClickCoroutine (kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ContentClickCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke repeats the invokeSuspend body directly instead of going through create.
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            completion.getContext();
            kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            View this_root = clickTarget;
            // While the model is auditing the content click is swallowed; otherwise a null
            // callback is also skipped.
            if (!this$0.auditing) {
                kotlin.jvm.functions.Function0<kotlin.Unit> onContentClick = this$0.onContentClick;
                if (onContentClick != null) {
                    onContentClick.invoke();
                }
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            kotlin.ResultKt.throwOnFailure($result);
            View this_root = clickTarget;
            if (!this$0.auditing) {
                kotlin.jvm.functions.Function0<kotlin.Unit> onContentClick = this$0.onContentClick;
                if (onContentClick != null) {
                    onContentClick.invoke();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
