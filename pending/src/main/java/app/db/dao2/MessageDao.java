package app.db.dao2;

import app.chat.model.MessageKind;
import app.chat.model.SendStatus;
import app.db.model.LocalChange;
import app.db.model.MessageLocalStatus;
import kotlin.coroutines.Continuation;

import java.util.List;

import pub.fury.im.db.table.TMessage;

/**
 * As in ChatDao, each method suspends and delivers its result through the continuation. The
 * returned Object is either that result or the suspension marker.
 */
public interface MessageDao {
    Object countByChatId(long j, Continuation<? super Integer> continuation);

    Object countMessages(long j, long j2, Continuation<? super Integer> continuation);

    Object countMessagesInRange(long j, long j2, long j3, Continuation<? super Integer> continuation);

    Object deleteMessage(long j, Continuation<? super Integer> continuation);

    Object getLatestMessage(long j, Continuation<? super TMessage> continuation);

    Object getMessageById(long j, Continuation<? super TMessage> continuation);

    Object getMessageByClientId(long j, long j2, Continuation<? super TMessage> continuation);

    Object getMessageBySeq(long j, long j2, Continuation<? super TMessage> continuation);

    /**
     * The status comes back as a MessageLocalStatus, whose sendState is never null.
     */
    Object getMessageLocalStatus(long j, long j2, Continuation<? super MessageLocalStatus> continuation);

    Object getMessagesBefore(long j, long j2, int i, Continuation<? super List<? extends TMessage>> continuation);

    /**
     * Only messages of the given MessageKind are returned.
     */
    Object getMessagesByType(long j, MessageKind messageKind, int i, Continuation<? super List<? extends TMessage>> continuation);

    Object getMessagesInRange(long j, long j2, long j3, int i, Continuation<? super List<? extends TMessage>> continuation);

    Object getMessagesPage(long j, long j2, int i, Continuation<? super List<? extends TMessage>> continuation);

    Object getRecentMessages(long j, int i, int i2, Continuation<? super List<? extends TMessage>> continuation);

    /**
     * The outcome is reported as a LocalChange: Ignore, Insert or Update.
     */
    Object insertMessage(TMessage tMessage, Continuation<? super LocalChange> continuation);

    Object markAsRead(long j, long j2, Continuation<? super Integer> continuation);

    Object updateSendState(long j, SendStatus sendStatus, Continuation<? super Integer> continuation);

    Object updateStatus(long j, long j2, SendStatus sendStatus, Continuation<? super Integer> continuation);
}
