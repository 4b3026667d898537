/*
 * A one-argument click handler that sends the builder's context and the stored message's user to
 * the builder's onAvatarClick. The argument given to invoke is ignored, and the result is always
 * Unit.
 */
package app.chat.message3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;
import pb.User;

public final class UserClickHandler extends Lambda implements Function1 {
    public final MessageModelBuilder builder;
    public final Conversation.ChatMessage message;

    public UserClickHandler(boolean flag, MessageModelBuilder builder, Conversation.ChatMessage message) {
        super(1);
        this.builder = builder;
        this.message = message;
    }

    @Override
    public Object invoke(Object o) {
        Function2 onAvatarClick = this.builder.onAvatarClick;
        // When no avatar callback is set, the message's user is never read, so a message without a
        // user causes no error in that case.
        if (onAvatarClick != null) {
            Context context = this.builder.getContext();
            User.UserInfo user = this.message.getUser();
            // If the message has no user while a callback is set, this check throws before the
            // callback is invoked.
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            onAvatarClick.invoke(context, user);
        }
        return Unit.INSTANCE;
    }
}
