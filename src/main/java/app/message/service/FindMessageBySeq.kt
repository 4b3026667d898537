package app.message.service

import pub.fury.im.domain.entity.EMessage

/** The message of a chat at a sequence number, as a suspend block (the call-message handler runs it). */
fun FindMessageBySeqContinuation(service: MessageService, chatId: Long, seq: Long): suspend () -> EMessage? =
    { findMessageBySeq(service, chatId, seq) }
