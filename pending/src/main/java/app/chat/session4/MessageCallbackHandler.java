/*
 * Click callback that ignores the clicked view and, when the controller's onUserClick handler is
 * set, calls it with the controller's context and the sender info that ChatUtilsKt derives from
 * the captured message. It returns Unit whether or not a handler was set.
 */
package app.chat.session4;

import app.message.util.ChatUtilsKt;
import android.view.View;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

public final class MessageCallbackHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController holder;
    public final EMessage message;

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        ChatMessageController builder = holder;
        kotlin.jvm.functions.Function2 onUserClick = builder.onUserClick;
        if (onUserClick != null) {
            // The handler's result is cast to Unit and then discarded, so a handler that returns
            // anything else fails here.
            kotlin.Unit unit = (kotlin.Unit) onUserClick.invoke(builder.getContext(), app.message.util.ChatUtilsKt.getSenderInfo(message));
        }
        return kotlin.Unit.INSTANCE;
    }

    public MessageCallbackHandler(Session.Chat2CT_RedPacket packet, boolean flag, ChatMessageController holder, EMessage message) {
        super(1);
        this.holder = holder;
        this.message = message;
    }
}
