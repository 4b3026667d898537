/*
 * Turns a tap on an avatar into a call to onAvatarClick on an ItemAvatarModel. onClick can disable
 * clickView, then launches a coroutine on the main dispatcher that casts avatar to MessageAvatar
 * and hands it to the callback if one is set, then posts a runnable that restores clickability
 * after debounceDelay milliseconds. ItemAvatarModel.bindHolder creates it with the avatar as both
 * clickView and avatar and a 500 ms delay.
 */
package app.chat.message.item;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public final class ItemAvatarClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean debounce;
    public final long debounceDelay;
    public final View avatar;
    public final MessageHolder holder;
    public final ItemAvatarModel controller;

    public ItemAvatarClickListener(View view, boolean debounce, View avatar, long debounceDelay, MessageHolder messageHolder, ItemAvatarModel baseAvatarMessageModel) {
        this.clickView = view;
        this.debounce = debounce;
        this.avatar = avatar;
        this.debounceDelay = debounceDelay;
        this.holder = messageHolder;
        this.controller = baseAvatarMessageModel;
    }

    @Override
    public final void onClick(View view) {
        // Disabling the view first drops further taps until the delayed runnable runs; with 500
        // ms, a tap 100 ms after the first is ignored.
        if (this.debounce) {
            this.clickView.setClickable(false);
        }
        // A new main-dispatcher scope per tap means the callback runs as its own dispatched task
        // after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickCoroutine(null));
        // Restoring is timed from the tap, not from when the callback finishes.
        if (this.debounce) {
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ItemAvatarClickListener.this.clickView.setClickable(true);
                }
            }, this.debounceDelay);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.session.msg.ttui.TTItemAvatarUILC$$special$$inlined$OnClick$1$1", f = "TTItemUILC.kt", l = {}, m = "invokeSuspend")
    final class OnClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        OnClickCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            // avatar must be a MessageAvatar, otherwise this cast throws inside the coroutine.
            MessageAvatar messageAvatar = (MessageAvatar) avatar;
            // Forward the avatar click to the model's callback, if one is set
            Function1 onAvatarClick = controller.onAvatarClick;
            if (onAvatarClick != null) {
                onAvatarClick.invoke(messageAvatar);
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // create ignores its first argument and wraps only the completion continuation.
            return new ItemAvatarClickListener.OnClickCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // launch starts the body through invoke: a fresh instance runs invokeSuspend once with
            // Unit, since the body never suspends.
            return ((ItemAvatarClickListener.OnClickCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
