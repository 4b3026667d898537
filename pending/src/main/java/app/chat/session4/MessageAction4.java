/*
 * Click handler that looks up the captured message's sender with ChatUtilsKt.getMessageSendUser
 * and sends it, with the page's context, to onSenderClick.
 */
package app.chat.session4;

import android.view.View;

import app.chat.message2.MessageModelBuilder;
import app.message.util.ChatUtilsKt;
import pub.fury.im.domain.entity.EMessage;

public final class MessageAction4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        // The controller is read through its MessageModelBuilder type, where the onSenderClick
        // field lives.
        MessageModelBuilder builder = page;
        kotlin.jvm.functions.Function2 callback = builder.onSenderClick;
        // When no sender callback is set the click has no effect.
        if (callback != null) {
            kotlin.Unit result = (kotlin.Unit) callback.invoke(builder.getContext(), ChatUtilsKt.getMessageSendUser(message));
        }
        return kotlin.Unit.INSTANCE;
    }

    public MessageAction4(boolean flag, ChatMessageController chatMessageController, EMessage msg) {
        super(1);
        page = chatMessageController;
        message = msg;
    }
}
