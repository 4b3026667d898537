/*
 * Click handler that resolves the sender of the captured message through
 * ChatUtilsKt.getMessageSendUser and passes it, with the page's context, to the onSenderClick
 * callback.
 */
package app.chat.session4;

import android.view.View;

import app.chat.message2.MessageModelBuilder;
import app.message.util.ChatUtilsKt;
import pub.fury.im.domain.entity.EMessage;

public final class MessageAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        // ChatMessageController is assignable to MessageModelBuilder, which is where onSenderClick
        // and getContext are read from.
        MessageModelBuilder builder = page;
        kotlin.jvm.functions.Function2 callback = builder.onSenderClick;
        // A null callback turns the click into a no-op.
        if (callback != null) {
            kotlin.Unit result = (kotlin.Unit) callback.invoke(builder.getContext(), ChatUtilsKt.getMessageSendUser(message));
        }
        return kotlin.Unit.INSTANCE;
    }

    public MessageAction2(boolean flag, ChatMessageController chatMessageController, EMessage msg) {
        super(1);
        page = chatMessageController;
        message = msg;
    }
}
