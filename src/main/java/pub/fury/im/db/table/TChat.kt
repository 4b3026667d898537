package pub.fury.im.db.table

import androidx.annotation.Keep
import app.chat.model.ChatType

/**
 * One row of the `chats` table; columns in the order of ChatDaoImpl's adapters.
 */
@Keep
data class TChat(
    val chatId: Long,
    val userId: Long = 0L,
    val type: ChatType? = ChatType.WithUser,
    val lastMessageId: Long = 0L,
    val firstMsgId: Long = 0L,
    val updateTime: Long = 0L,
    val unreadCount: Int = 0,
    val isPin: Boolean = false,
    val isHide: Boolean = false,
    val lockInfo: TLockInfo? = null,
    val extraInfo: String? = null,
    // 一些基本标记位
    val flag1: Int = 0,
    val flag2: Int = 0,
    val flag3: Int = 0,
    val flag4: Int = 0,
    val flag5: Int = 0,
    // 一些可能扩展的值
    val value1: String? = null,
    val value2: String? = null,
    val value3: String? = null,
    val value4: String? = null,
    val value5: String? = null
)
