/*
 * Records a read mark for userId in a conversation at msgSeq by handing the call straight to
 * markReadBySeq.
 */
package app.message.service

suspend fun userMessageRead(service: MessageService, conversationId: Long, userId: Long, msgSeq: Long) =
    service.dao.markReadBySeq(conversationId, userId, msgSeq)
