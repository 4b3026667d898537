/*
 * A one-argument click handler that sends the builder's context and the stored message's sender to
 * the builder's onAvatarClick. The argument given to invoke is ignored, as are the packet and flag
 * given to the constructor.
 */
package app.chat.message3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;
import pb.User;

public final class ProfileClickHandler extends Lambda implements Function1 {
    public final MessageModelBuilder builder;
    public final Conversation.ChatMessage message;

    public ProfileClickHandler(Conversation.ChatCT_RedPacket packet, boolean flag, MessageModelBuilder builder, Conversation.ChatMessage message) {
        super(1);
        this.builder = builder;
        this.message = message;
    }

    @Override
    public Object invoke(Object o) {
        Function2 onAvatarClick = this.builder.onAvatarClick;
        if (onAvatarClick != null) {
            Context context = this.builder.getContext();
            // The user is read from the message at click time. If getUser() returns null, the
            // check below throws before the callback runs.
            User.UserInfo user = this.message.getUser();
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            onAvatarClick.invoke(context, user);
        }
        return Unit.INSTANCE;
    }
}
