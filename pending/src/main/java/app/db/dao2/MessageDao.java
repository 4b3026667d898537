package app.db.dao2;

import app.chat.model.MessageKind;
import app.chat.model.SendStatus;
import app.db.model.LocalChange;
import app.db.model.MessageLocalStatus;
import kotlin.coroutines.Continuation;

import java.util.List;

import pub.fury.im.db.table.TMessage;

/**
 * Each method suspends and delivers its result through the continuation. The returned Object is
 * either that result or the suspension marker. Ids: primary id (the row), message id (the
 * server's, unique in a chat), seq (order in a chat).
 */
public interface MessageDao {
    /** Marks the row deleted; returns the changed row count. */
    Object deleteMessage(long id, Continuation<? super Integer> continuation);

    Object deleteMessagesInChat(long chatId, Continuation<? super Integer> continuation);

    /** The message with this primary id. */
    Object getLatestMessage(long id, Continuation<? super TMessage> continuation);

    /** The newest message of a chat. */
    Object getMessageById(long chatId, Continuation<? super TMessage> continuation);

    Object getMessageByIds(long messageId, long chatId, Continuation<? super TMessage> continuation);

    Object getMessageBySeq(long chatId, long seq, Continuation<? super TMessage> continuation);

    Object findMessageBySeq(long chatId, long seq, Continuation<? super TMessage> continuation);

    /** The status comes back as a MessageLocalStatus, whose sendState is never null. */
    Object findLocalStatus(long messageId, long chatId, Continuation<? super MessageLocalStatus> continuation);

    /** Only messages of the given MessageKind are returned, newest first. */
    Object getMessagesByType(long chatId, MessageKind messageKind, int limit, Continuation<? super List<? extends TMessage>> continuation);

    /** Messages of a chat after seq, oldest first. */
    Object getMessagesPage(long chatId, long seq, int limit, Continuation<? super List<? extends TMessage>> continuation);

    /** Messages of a chat before seq, newest first. */
    Object getMessagesBefore(long chatId, long seq, int limit, Continuation<? super List<? extends TMessage>> continuation);

    /** The newest messages of a chat, skipping the first start. */
    Object getMessagesFrom(long chatId, int start, int limit, Continuation<? super List<? extends TMessage>> continuation);

    /** The newest read messages of senderId in a chat, up to the message id. */
    Object getRemoteReadMessages(long chatId, long messageId, long senderId, int limit, Continuation<? super List<? extends TMessage>> continuation);

    /** The outcome is reported as a LocalChange: Ignore, Insert or Update. */
    Object insertMessage(TMessage tMessage, Continuation<? super LocalChange> continuation);

    /** Marks read the messages of senderId in a chat up to the message id; returns the count. */
    Object markReadBySeq(long chatId, long senderId, long messageId, Continuation<? super Integer> continuation);

    Object updateSendState(long id, SendStatus sendStatus, Continuation<? super Integer> continuation);

    Object updateStatus(long chatId, long seq, SendStatus sendStatus, Continuation<? super Integer> continuation);
}
