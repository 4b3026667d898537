/*
 * Debounced click handler for the avatar of an ask-gift row. When clickable is set, a click first
 * disables the target view. It then launches a coroutine on the main dispatcher whose body hands
 * clickedView to the model's onAvatarClick, and schedules the target to become clickable again
 * after delayMillis. The inner coroutine reads clickedView and model from its enclosing listener,
 * so it can only be created through a listener instance.
 */
package app.chat.message.model;

import android.view.View;

import kotlinx.coroutines.Dispatchers;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

/**
 * Avatar click listener: runs the model's avatar callback on a coroutine and, when enabled,
 * blocks further clicks on the target view for the given delay.
 */
public final class AskGiftClickListener implements View.OnClickListener {
    public final boolean clickable;
    public final long delayMillis;
    public final AskGiftMessageModelBase model;
    public final View target;
    public final View clickedView;

    /**
     * The work runs in invokeSuspend: it hands clickedView to the model's onAvatarClick.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.features.conversation.session.message.epoxy.AskGiftMessageModel$$special$$inlined$OnClick$1$1", f = "AskGiftMessageModel.kt", l = {}, m = "invokeSuspend")
    public final class AskGiftClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        AskGiftClickCoroutine(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AskGiftClickCoroutine(completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((AskGiftClickCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.ResultKt.throwOnFailure(obj);
            // clickedView must be a MessageAvatar; any other view makes this cast throw inside the
            // coroutine.
            MessageAvatar messageAvatar = (MessageAvatar) clickedView;
            // The callback is read when the coroutine runs, not when the listener was built, so it
            // reflects the model's current value. A null callback makes the click do nothing
            // beyond the debounce.
            kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onAvatarClick = model.onAvatarClick;
            if (onAvatarClick != null) {
                onAvatarClick.invoke(messageAvatar);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public AskGiftClickListener(View target, boolean clickable, View clickedView, long delayMillis, AskGiftMessageModelBase model, AskGiftMessageModelBase.AskGiftHolder holder) {
        this.target = target;
        this.clickable = clickable;
        this.clickedView = clickedView;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (this.clickable) {
            this.target.setClickable(false);
        }
        // With the default start on the main dispatcher, the callback is dispatched to the UI
        // thread instead of running inside onClick.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AskGiftClickCoroutine(null));
        if (this.clickable) {
            // Example: with delayMillis 500, a second tap 200 ms after the first reaches a
            // non-clickable view and produces no click; at 500 ms the view is clickable again.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AskGiftClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
