package app.chat.message.model;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import i0.a.q0;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

/**
 * Runs the model's onAvatarClick in a coroutine. When throttle is set, it ignores further taps
 * until delayMillis has passed.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean throttle;
    public final View avatarView;
    public final long delayMillis;
    public final BaseImageMessageModel model;

    @Override
    public final void onClick(View view) {
        // The view stays disabled until the delay has passed.
        if (this.throttle) {
            this.clickView.setClickable(false);
        }
        // Runs the avatar click listener in a coroutine.
        @h0.q.k.a.e_2(c = "pub.fury.im.features.conversation.session.message.epoxy.ImageMessageModel$bind$$inlined$OnClick$1$1", f = "ImageMessageModel.kt", l = {}, m = "invokeSuspend")
        final class AvatarClickBlock extends h0.q.k.a.h_2 implements h0.t.c.p {
            // m and y both make the same avatar call.
            @Override
            public final Object m(Object result) {
                ResultKt.throwOnFailure(result);
                DebouncedClickListener listener = DebouncedClickListener.this;
                // avatarView must be a MessageAvatar, or this cast throws.
                MessageAvatar avatar = (MessageAvatar) listener.avatarView;
                // Read when the block runs, so a null callback skips the call.
                h0.t.c.l onAvatarClick = listener.model.onAvatarClick;
                if (onAvatarClick != null) {
                    onAvatarClick.i(avatar);
                }
                return h0.m.a;
            }

            @Override
            public final Object y(Object scope, Object continuation) {
                h0.q.d_2 completion = (h0.q.d_2) continuation;
                DebouncedClickListener listener = DebouncedClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                MessageAvatar avatar = (MessageAvatar) listener.avatarView;
                h0.t.c.l onAvatarClick = listener.model.onAvatarClick;
                if (onAvatarClick != null) {
                    onAvatarClick.i(avatar);
                }
                return h0.m.a;
            }

            public AvatarClickBlock(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new AvatarClickBlock(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickBlock(null));
        if (this.throttle) {
            // Re-enabling is posted from the tap, not from the block, so the delay counts from the
            // tap however long the callback takes.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DebouncedClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    /**
     * BaseImageMessageModel passes the same avatar view as both clickView and avatarView.
     */
    public DebouncedClickListener(View clickView, boolean throttle, View avatarView, long delayMillis, BaseImageMessageModel model) {
        this.clickView = clickView;
        this.throttle = throttle;
        this.avatarView = avatarView;
        this.delayMillis = delayMillis;
        this.model = model;
    }
}
