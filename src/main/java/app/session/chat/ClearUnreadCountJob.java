package app.session.chat;

import android.util.Log;

import app.debug.DebugFlags;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import pb.Conversation;

/**
 * Sets one chat's unreadTotal to 0 in the cache and refreshes the chat list. A chat id that is not
 * found does nothing.
 */
@DebugMetadata(c = "pub.fury.im.imsdk.session.chat.ChatVM$clearUnReadCount$1", f = "ChatVM.kt", l = {}, m = "invokeSuspend")
public final class ClearUnreadCountJob extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final long $chatId;
    public final ChatViewModel this$0;

    public ClearUnreadCountJob(ChatViewModel chatViewModel, long chatId, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.this$0 = chatViewModel;
        this.$chatId = chatId;
    }

    // Each call runs the body on a new job built with the given completion.
    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj;
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new ClearUnreadCountJob(this.this$0, this.$chatId, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Conversation.Chat t;
        kotlin.ResultKt.throwOnFailure(obj);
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
            Conversation.Chat.Builder builder = chat.toBuilder();
            builder.setUnreadTotal(0L);
            Conversation.Chat build = builder.build();
            ChatCache chatCache = this.this$0.cacheManager;
            Intrinsics.checkNotNullExpressionValue(build, "newChat");
            if (chatCache != null) {
                Intrinsics.checkNotNullParameter(build, "chatInfo");
                boolean containsKey = chatCache.chatPool.containsKey(build.getChatId());
                if (containsKey) {
                    chatCache.updateChat(build);
                }
                if (containsKey) {
                    this.this$0.updateChatList(0);
                    if (DebugFlags.enabled) {
                        String s = new StringBuilder().append('[').append(this.$chatId).append("] chat unread count clear").toString();
                        if (s != null) {
                            Log.i("IMVM/C", s.toString());
                        }
                    }
                }
            } else {
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
