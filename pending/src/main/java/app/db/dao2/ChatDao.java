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
    Object checkChatExists(long j, long j2, Continuation<? super Boolean> continuation);

    Object countChats(Continuation<? super Integer> continuation);

    Object deleteChat(long j, Continuation<? super Unit> continuation);

    Object getChat(Continuation<? super TChat> continuation);

    Object getChatById(long j, Continuation<? super TChat> continuation);

    Object getChatLocalStatus(long j, boolean z, Continuation<? super ChatLocalStatus> continuation);

    Object getChatOrNull(long j, Continuation<? super TChat> continuation);

    Object getChatsByIds(List<Long> list, Continuation<? super List<TChat>> continuation);

    Object getChatsByIdsLimit(List<Long> list, int i, Continuation<? super List<TChat>> continuation);

    Object getChatsPage(int i, int i2, Continuation<? super List<TChat>> continuation);

    /**
     * The outcome comes back as a LocalChange: Ignore, Insert or Update.
     */
    Object insertChat(ChatBasicInfo chatBasicInfo, Continuation<? super LocalChange> continuation);

    Object queryChats(List<Long> list, Continuation<? super List<TChat>> continuation);

    /**
     * Each saved chat's outcome is reported as a LocalChange of one of those three kinds.
     */
    Object saveChats(List<TChat> list, Continuation<? super List<? extends LocalChange>> continuation);

    Object setChatPinned(long j, boolean z, Continuation<? super Unit> continuation);

    Object updateChatMeta(long j, long j2, long j3, Continuation<? super Unit> continuation);
}
