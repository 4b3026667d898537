package app.chat.message2

import pub.fury.im.domain.entity.EMessage

/**
 * Orders messages by id, highest id first.
 */
class MessageIdDescComparator<T> : Comparator<T> {
    /**
     * Every argument must be an EMessage at runtime, otherwise the cast throws.
     */
    override fun compare(p1: T, p2: T): Int {
        return compareValues((p2 as EMessage).id, (p1 as EMessage).id)
    }
}
