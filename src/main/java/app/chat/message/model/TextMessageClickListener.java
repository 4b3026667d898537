/*
 * Handles a tap on a text message's avatar. It can make the clicked view non-clickable, then
 * starts a main-thread coroutine that passes the avatar to the model's onAvatarClick, and later
 * makes the view clickable again. AvatarClickLambda reads the fields through the outer instance,
 * so onAvatarClick is read when the coroutine runs.
 */
package app.chat.message.model;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public final class TextMessageClickListener implements View.OnClickListener {

    /**
     * avatar is cast to MessageAvatar when the callback runs, so it must be of that type.
     */
    public final View avatar;
    public final View clickView;
    public final TextMessageModel2 model;
    /**
     * How many milliseconds clickView stays non-clickable after a tap when debounce is on.
     */
    public final long delayMillis;
    public final boolean debounce;

    @Override
    final public void onClick(final View view) {
        // Clickability is cleared before the launch, so the view is disabled from the moment of
        // the tap until the delayed reset.
        if (debounce) {
            clickView.setClickable(false);
        }
        // invokeSuspend runs when the lambda is launched as a coroutine, and invoke when it is
        // called directly; both make the same null-checked call to onAvatarClick.
        @DebugMetadata(c = "pub.fury.im.features.conversation.session.message.epoxy.TextMessageModel$bind$$inlined$OnClick$1$1", f = "TextMessageModel.kt", l = {}, m = "invokeSuspend")
        final class AvatarClickLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                TextMessageClickListener listener = TextMessageClickListener.this;
                MessageAvatar view = (MessageAvatar) listener.avatar;
                Function1 callback = listener.model.onAvatarClick;
                if (callback != null) {
                    Unit result1 = (Unit) callback.invoke(view);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                Continuation continuation1 = (Continuation) continuation;
                Intrinsics.checkNotNullParameter(continuation1, "completion");
                TextMessageClickListener listener = TextMessageClickListener.this;
                continuation1.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                MessageAvatar view = (MessageAvatar) listener.avatar;
                Function1 callback = listener.model.onAvatarClick;
                if (callback != null) {
                    Unit result = (Unit) callback.invoke(view);
                }
                return Unit.INSTANCE;
            }

            AvatarClickLambda(Continuation completion) {
                super(2, completion);
            }

            // Launching builds the running instance through create; the scope value passed in is
            // not used.
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new AvatarClickLambda(completion);
            }
        }
        // A new scope on Dispatchers.Main with the default start, so the callback runs on the main
        // thread in a later turn, not inside onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickLambda(null));
        // The reset is posted on clickView; with 500 ms, a second tap within half a second finds
        // the view still non-clickable.
        if (debounce) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    TextMessageClickListener.this.clickView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public TextMessageClickListener(View view, boolean debounce, View avatar, long delayMillis, TextMessageModel2 model) {
        this.clickView = view;
        this.debounce = debounce;
        this.avatar = avatar;
        this.delayMillis = delayMillis;
        this.model = model;
    }
}
