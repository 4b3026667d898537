package app.session.chat;

import kotlin.ResultKt;
import android.util.Log;

import app.debug.DebugFlags;

import h0.q.k.a.e_2;
import h0.q.k.a.h_2;
import h0.t.d.k;

import java.util.Iterator;

import pb.Conversation;

/**
 * Sets one chat's unreadTotal to 0 in the cache and refreshes the chat list. A chat id that is not
 * found does nothing.
 */
@e_2(c = "pub.fury.im.imsdk.session.chat.ChatVM$clearUnReadCount$1", f = "ChatVM.kt", l = {}, m = "invokeSuspend")
public final class ClearUnreadCountJob extends h_2 implements h0.t.c.l {
    public final long $chatId;
    public final ChatViewModel this$0;

    public ClearUnreadCountJob(ChatViewModel chatViewModel, long chatId, h0.q.d_2 continuation) {
        super(1, continuation);
        this.this$0 = chatViewModel;
        this.$chatId = chatId;
    }

    // Each call runs the body on a new job built with the given completion.
    @Override
    public final Object i(Object obj) {
        h0.q.d_2 completion = (h0.q.d_2) obj;
        k.e(completion, "completion");
        return new ClearUnreadCountJob(this.this$0, this.$chatId, completion).m(h0.m.a);
    }

    @Override
    public final Object m(Object obj) {
        Conversation.Chat t;
        ResultKt.throwOnFailure(obj);
        // The chat is looked up in chatList, the sorted copy. It is written back only while
        // chatPool still holds its id, so a chat already dropped from the pool is not put back.
        Iterator<Conversation.Chat> it = this.this$0.cacheManager.chatList.iterator();
        while (true) {
            if (!it.hasNext()) {
                t = null;
                break;
            }
            t = it.next();
            if (Boolean.valueOf(t.getChatId() == this.$chatId)) {
                break;
            }
        }
        Conversation.Chat chat = t;
        if (chat != null) {
            Conversation.Chat.Builder builder = (Conversation.Chat.Builder) chat.toBuilder();
            builder.setUnreadTotal(0L);
            Conversation.Chat build = builder.build();
            ChatCache chatCache = this.this$0.cacheManager;
            k.d(build, "newChat");
            if (chatCache != null) {
                k.e(build, "chatInfo");
                boolean containsKey = chatCache.chatPool.containsKey(build.getChatId());
                if (containsKey) {
                    chatCache.updateChat(build);
                }
                if (containsKey) {
                    ChatViewModel.updateChatList$default(this.this$0, 0, 1);
                    if (DebugFlags.enabled) {
                        String s = e.d.a.a.a.v(e.d.a.a.a.E('['), this.$chatId, "] chat unread count clear");
                        if (s != null) {
                            Log.i("IMVM/C", s.toString());
                        }
                    }
                }
            } else {
                throw null;
            }
        }
        return h0.m.a;
    }
}
