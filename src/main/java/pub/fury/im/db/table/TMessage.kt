package pub.fury.im.db.table

import androidx.annotation.Keep
import app.chat.model.ChatType
import app.chat.model.MessageKind
import app.chat.model.SendStatus
import java.util.Date

/**
 * One row of the `messages` table; columns in the order of MessageDaoImpl's adapters. primaryId 0
 * means not stored yet (the insert binds it through nullif).
 */
@Keep
data class TMessage(
    val messageId: Long,
    val chatId: Long,
    val seq: Long,
    val rawContent: ByteArray?,
    val type: MessageKind?,
    val chatType: ChatType?,
    val sendTime: Date?,
    val senderId: Long,
    val receiverId: Long,
    val isRevoke: Boolean = false,
    val isDelete: Boolean = false,
    val isRead: Boolean = false,
    val state: SendStatus? = SendStatus.INIT,
    val extraInfo: String? = null,
    val flag1: Int = 0,
    val flag2: Int = 0,
    val flag3: Int = 0,
    val flag4: Int = 0,
    val flag5: Int = 0,
    val value1: String? = null,
    val value2: String? = null,
    val value3: String? = null,
    val value4: String? = null,
    val value5: String? = null,
    val primaryId: Long = 0L
)
