/*
 * Fills a map, given as the lambda's receiver, with two entries taken from a chat: the chat user's
 * nickname under "nickname" and the pinned flag passed in at construction under "top".
 */
package app.session.chat2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;
import pb.User;

public final class ChatInfoMapLambda extends Lambda implements Function1 {
    public final Conversation.Chat chat;
    public final boolean top;

    @Override
    public Object invoke(Object p1) {
        Map<String, Object> params = (Map) p1;

        // The "$receiver" label marks the map as the receiver of the lambda, and a null map fails
        // here before anything is written.
        Intrinsics.checkNotNullParameter(params, "$receiver");
        User.UserInfo user = this.chat.getUser();
        // If the user or the nickname is null, a check throws before any put, so the map gets
        // either both entries or neither.
        Intrinsics.checkNotNullExpressionValue(user, "chat.user");
        String nickname = user.getNickname();
        Intrinsics.checkNotNullExpressionValue(nickname, "chat.user.nickname");
        params.put("nickname", nickname);
        // The primitive flag is boxed to a Boolean as it goes into the Object-valued map.
        params.put("top", this.top);
        return Unit.INSTANCE;
    }

    // Chat Conversation.Chat; 第二个参数top
    public ChatInfoMapLambda(Conversation.Chat chat, boolean top) {
        super(1);
        this.chat = chat;
        this.top = top;
    }
}
