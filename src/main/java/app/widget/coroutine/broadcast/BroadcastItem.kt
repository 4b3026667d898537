package app.widget.coroutine.broadcast

import pb.Default

/** A keyword of a broadcast line (its characters [start] to [end] of the text, in [color]): tapping it opens [path]. */
class KeywordsModel(@JvmField val keyword: String, @JvmField val path: String, @JvmField val start: Int, @JvmField val end: Int, @JvmField val color: String)

/**
 * One LED broadcast line of the strip (chat list, local tab): its text, the sender's picture and where tapping it leads,
 * and how many seconds it stays on screen ([remainingCount], counted down while it shows).
 */
class BroadcastItem(
    @JvmField val content: String,
    @JvmField val headerImageUrl: String,
    @JvmField val headerImageRouter: String,
    @JvmField val lockSeconds: Int,
    @JvmField val keywords: List<KeywordsModel>
) {
    @JvmField var remainingCount: Int = lockSeconds

    /** The seconds left on screen. */
    val countDown: Int get() = remainingCount

    companion object {
        @JvmStatic
        fun from(message: Default.LedBroadcastMessage) = BroadcastItem(
            message.content, message.headerImageUrl, message.headerImageRouter, message.lockTime.toInt(),
            message.keywordListList.map {
                val start = it.startIndex.toInt().coerceIn(0, message.content.length)
                val end = it.endIndex.toInt().coerceIn(start, message.content.length)
                KeywordsModel(message.content.substring(start, end), it.router, start, end, it.color)
            }
        )
    }
}
