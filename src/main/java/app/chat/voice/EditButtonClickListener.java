/*
 * Handles clicks on a reply-image row's edit button, with the same debounce as the content
 * listener. The view is made non-clickable, a main-dispatcher coroutine calls the model's
 * onEditClick if it is set, and clicking is restored after debounceTime. Unlike content clicks,
 * edit clicks are not blocked while the model is auditing.
 */
package app.chat.voice;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.Dispatchers;

public final class EditButtonClickListener implements View.OnClickListener {
    /**
     * The debounced view; bind passes the edit ImageView here and also as clickTarget.
     */
    public final View $this_clickWithDebounce;
    public final boolean debounceEnabled;
    public final View clickTarget;
    public final long debounceTime;
    public final BaseReplyImageModel this$0;

    public EditButtonClickListener(View view, boolean debounce, View target, long delayMillis, BaseReplyImageModel baseReplyImageModel) {
        this.$this_clickWithDebounce = view;
        this.debounceEnabled = debounce;
        this.clickTarget = target;
        this.debounceTime = delayMillis;
        this.this$0 = baseReplyImageModel;
    }

    @Override
    public final void onClick(View v) {
        if(debounceEnabled) {
            // Taps are ignored while the view is not clickable, which lasts debounceTime
            // milliseconds from this click.
            $this_clickWithDebounce.setClickable(false);
        }
        // Launched in a new main-thread scope, so onEditClick runs on the main thread after
        // onClick returns.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditButtonClickCoroutine(null));
        if (debounceEnabled) {
            $this_clickWithDebounce.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    $this_clickWithDebounce.setClickable(true);
                }
            }, debounceTime);
        }
    }

    /**
     * Coroutine body with no suspension points. create makes a new instance tied to the
     * completion, and invokeSuspend calls the callback.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.setting.msgass.ReplyImageItemModel$$special$$inlined$OnClick$1$1", f = "SayHiReplyEditPage.kt", l = {}, m = "invokeSuspend")
    final class EditButtonClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public EditButtonClickCoroutine (kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EditButtonClickCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            completion.getContext();
            kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            // The cast holds for bind's edit ImageView; a target of another type would throw
            // ClassCastException here.
            ImageView editButton = (ImageView) clickTarget;
            kotlin.jvm.functions.Function0<kotlin.Unit> onEditClick;
            // onEditClick is read when the coroutine runs, so a callback set on the model after
            // bind is still used.
            if ((onEditClick = this$0.onEditClick) != null) {
                onEditClick.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            kotlin.ResultKt.throwOnFailure($result);
            ImageView editButton = (ImageView) clickTarget;
            kotlin.jvm.functions.Function0<kotlin.Unit> onEditClick;
            if ((onEditClick = this$0.onEditClick) != null) {
                onEditClick.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
