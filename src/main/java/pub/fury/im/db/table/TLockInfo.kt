package pub.fury.im.db.table

import androidx.annotation.Keep
import app.chat.model.Badge

/**
 * The lock columns of a chat row (is_lock, lock_type, lock_msg), embedded in TChat.
 */
@Keep
data class TLockInfo(
    val isLock: Boolean,
    val lockType: Badge?,
    val lockMessage: String?
)
