/*
 * Throttled avatar click handler for image messages. A tap makes the view non-clickable, launches
 * a coroutine on the main dispatcher that hands the avatar view to the model's onAvatarClick, and
 * makes the view clickable again after delayMillis. BaseImageMessageModel builds one on each bind,
 * with the avatar as both the click view and the avatar view and a 500 ms delay. The callback is
 * read from the model when the coroutine body runs, not when the listener is built, so the latest
 * onAvatarClick is used.
 */
package app.chat.message.model;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public final class ImageAvatarClickListener implements View.OnClickListener {
    /**
     * The view that is made non-clickable during the throttle window.
     */
    public final View clickView;
    public final boolean throttle;
    /**
     * Passed to onAvatarClick after a cast to MessageAvatar, so it must be one.
     */
    public final View avatarView;
    public final long delayMillis;
    public final BaseImageMessageModel model;

    @Override
    public final void onClick(View view) {
        // The view stays disabled until the delay has passed.
        if (this.throttle) {
            // This is done before launching, so a second tap while the coroutine is being
            // dispatched is already blocked.
            this.clickView.setClickable(false);
        }
        // Runs the avatar click listener in a coroutine.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.features.conversation.session.message.epoxy.ImageMessageModel$bind$$inlined$OnClick$1$1", f = "ImageMessageModel.kt", l = {}, m = "invokeSuspend")
        final class AvatarClickBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before the callback runs.
                kotlin.ResultKt.throwOnFailure(result);
                ImageAvatarClickListener listener = ImageAvatarClickListener.this;
                MessageAvatar avatar = (MessageAvatar) listener.avatarView;
                kotlin.jvm.functions.Function1 onAvatarClick = listener.model.onAvatarClick;
                if (onAvatarClick != null) {
                    onAvatarClick.invoke(avatar);
                }
                return kotlin.Unit.INSTANCE;
            }

            // Runs the same body directly, without going through create and invokeSuspend.
            @Override
            public final Object invoke(Object scope, Object continuation) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                ImageAvatarClickListener listener = ImageAvatarClickListener.this;
                completion.getContext();
                kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                MessageAvatar avatar = (MessageAvatar) listener.avatarView;
                kotlin.jvm.functions.Function1 onAvatarClick = listener.model.onAvatarClick;
                if (onAvatarClick != null) {
                    onAvatarClick.invoke(avatar);
                }
                return kotlin.Unit.INSTANCE;
            }

            public AvatarClickBlock(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                // Builds a fresh block each time the coroutine starts; the value argument is
                // ignored.
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AvatarClickBlock(completion);
            }
        }
        // The coroutine runs in a new scope on the main dispatcher, so the callback runs on a
        // later main-thread turn rather than inside onClick.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AvatarClickBlock(null));
        if (this.throttle) {
            // Posted on the view's handler to run after delayMillis. With throttle false the view
            // was never disabled, so nothing is posted.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ImageAvatarClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    public ImageAvatarClickListener(View clickView, boolean throttle, View avatarView, long delayMillis, BaseImageMessageModel model) {
        this.clickView = clickView;
        this.throttle = throttle;
        this.avatarView = avatarView;
        this.delayMillis = delayMillis;
        this.model = model;
    }
}
