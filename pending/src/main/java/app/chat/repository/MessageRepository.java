package app.chat.repository;

import app.result.Result;
import app.chat.model.MessageKind;

import h0.Unit;
import h0.q.Continuation;

import java.util.List;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

/**
 * Each call takes a Continuation typed by its Result, except clearMessages, which returns nothing.
 */
public interface MessageRepository {
    /**
     * Here isGroup is a long, while ChatRepository passes a boolean.
     */
    Object getMessagesInRange(long chatId, long isGroup, int tid, Continuation<? super Result<List<EMessage>>> continuation);
    Object insertMessage(EMessage message, Continuation<? super Result<EMessage>> continuation);
    Object resendMessage(EMessage message, Continuation<? super Result<EMessage>> continuation);
    Object recallMessage(EMessage message, Continuation<? super Result<EMessage>> continuation);
    Object getMessage(long chatId, Continuation<? super Result<EMessage>> continuation);
    Object deleteMessage(long chatId, Continuation<? super Result<EMessage>> continuation);
    Object updateMessage(EMessage message, Continuation<? super Result<EMessage>> continuation);
    Object markMessageRead(long chatId, long messageId, Continuation<? super Result<EMessage>> continuation);
    void clearMessages(long chatId);
    Object getMessagesPage(long chatId, int page, int size, Continuation<? super Result<List<EMessage>>> continuation);
    Object getMessagesByKind(long chatId, MessageKind msgKind, int scene, Continuation<? super Result<List<EMessage>>> continuation);
    /**
     * Takes the call status from Session.Chat2CallStatus along with gid, yielding the updated
     * message.
     */
    Object updateCallStatus(EMessage message, Session.Chat2CallStatus callStatus, String gid, Continuation<? super Result<EMessage>> continuation);
    /**
     * Yields Unit, whereas recallMessage yields the message.
     */
    Object revokeMessage(EMessage message, Continuation<? super Result<Unit>> continuation);
    Object getMessagesAfter(long chatId, long messageId, int within, Continuation<? super Result<List<EMessage>>> continuation);
}
