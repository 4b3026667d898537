/*
 * Maps a chat message to the page's fromUserDetail flag. The message is only null-checked and
 * plays no part in the result. The flag is read at call time, so it reflects the last value the
 * page stored.
 */
package app.party.session;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;

public final class MessageFlagMapper extends Lambda implements Function1 {
    public final PartyMsgListPage page;

    public MessageFlagMapper(PartyMsgListPage page) {
        super(1);
        this.page = page;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Conversation.ChatMessage) obj, "$receiver");
        return Boolean.valueOf(this.page.fromUserDetail);
    }
}
