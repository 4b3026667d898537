package app.db.dao2;

import app.db.model.ChatLocalStatus;
import app.db.model.LocalChange;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import pub.fury.im.db.model.ChatBasicInfo;
import pub.fury.im.db.table.TChat;

/**
 * Every method suspends, and its result arrives through the continuation. The returned Object is
 * either that result or the suspension marker.
 */
public interface ChatDao {
    Object deleteChat(long chatId, Continuation<? super Unit> continuation);

    /** The newest updated chat that has unread messages. */
    Object getLatestChat(Continuation<? super TChat> continuation);

    Object getChatLocalStatus(long chatId, Continuation<? super ChatLocalStatus> continuation);

    Object getChatByUserId(long userId, Continuation<? super TChat> continuation);

    Object getChatsByIds(List<Long> chatIds, Continuation<? super List<TChat>> continuation);

    /** Visible chats except the given ones, newest first. */
    Object getChatsNotIn(List<Long> excludedIds, int limit, Continuation<? super List<TChat>> continuation);

    /** Visible chats, pinned first, then the newest. */
    Object getChatsPage(int offset, int limit, Continuation<? super List<TChat>> continuation);

    /**
     * The outcome comes back as a LocalChange: Ignore, Insert or Update.
     */
    Object insertChat(ChatBasicInfo chatBasicInfo, Continuation<? super LocalChange> continuation);

    Object setChatPinned(long chatId, boolean pinned, Continuation<? super Unit> continuation);

    /** The chat's last message and update time (ms); unreadDelta is added to its unread count. */
    Object updateChatMeta(long chatId, long lastMessageId, long updateTime, int unreadDelta, Continuation<? super Unit> continuation);

    Object clearUnread(long chatId, Continuation<? super Unit> continuation);
}
