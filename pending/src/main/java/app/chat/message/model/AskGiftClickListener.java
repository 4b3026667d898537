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
     * The work runs in m: it hands clickedView to the model's onAvatarClick.
     */
    @h0.q.k.a.e_2(c = "pub.fury.im.features.conversation.session.message.epoxy.AskGiftMessageModel$$special$$inlined$OnClick$1$1", f = "AskGiftMessageModel.kt", l = {}, m = "invokeSuspend")
    public final class AskGiftClickCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

        AskGiftClickCoroutine(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> completion) {
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new AskGiftClickCoroutine(completion);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            return ((AskGiftClickCoroutine) k(obj, (h0.q.d_2) obj2)).m(h0.m.a);
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            // clickedView must be a MessageAvatar or this cast throws. A null onAvatarClick makes
            // the run a no-op.
            MessageAvatar messageAvatar = (MessageAvatar) clickedView;
            h0.t.c.l<? super View, h0.m> onAvatarClick = model.onAvatarClick;
            if (onAvatarClick != null) {
                onAvatarClick.i(messageAvatar);
            }
            return h0.m.a;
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
        // The view is locked before the callback is launched, so a tap arriving meanwhile is not
        // handled again.
        if (this.clickable) {
            this.target.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskGiftClickCoroutine(null));
        // The lock lifts after delayMillis, for example 500 ms from the ask-gift avatar. With
        // clickable false the view is never locked, and every tap launches the callback.
        if (this.clickable) {
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AskGiftClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
