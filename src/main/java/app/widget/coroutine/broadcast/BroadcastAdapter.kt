package app.widget.coroutine.broadcast

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrerix.android.R

/**
 * Feeds the LED broadcast strip (BroadcastListView): where its lines come from ([itemMapper]), and what a tap on a
 * keyword ([onUserClick]: its index and keyword) or on the sender's picture ([onItemClick]: its route) does.
 */
class BroadcastAdapter {
    /** The lines to show, read at each turn of the strip. */
    var itemMapper: (() -> Any?)? = null
    var onItemClick: ((String?) -> Any?)? = null
    var onUserClick: ((Int, KeywordsModel) -> Any?)? = null

    // The local tab's spellings: the view type of a line, how a line is bound, and a tap on a line.
    var viewTypeBlock: ((BroadcastItem) -> Int)? = null
    var bindBlock: ((View, BroadcastItem) -> Unit)? = null
    var clickBlock: ((BroadcastItem) -> Unit)? = null

    /** The lines now in the broadcast list. */
    val itemsProvider: () -> List<BroadcastItem> = {
        @Suppress("UNCHECKED_CAST")
        (itemMapper?.invoke() as? List<BroadcastItem>).orEmpty().toList()
    }

    /** The lines whose seconds are not used up. */
    private fun liveItems() = itemsProvider().filter { it.remainingCount >= 0 }

    /** The line the strip shows now: the first one whose seconds are not used up. */
    fun currentItem(): BroadcastItem? = liveItems().firstOrNull()

    /** Shows line [position] of the lines whose seconds are not used up in [view] (a child of the strip); nothing when there is none. */
    fun bindView(position: Int, view: View?) {
        view ?: return
        val item = liveItems().getOrNull(position)
        val text = view.findViewById<TextView>(R.id.broadcast_item_content)
        val image = view.findViewById<ImageView>(R.id.broadcast_item_header)
        if (item == null) {
            text?.text = ""
            view.findViewById<TextView>(R.id.broadcast_item_lock_text)?.text = ""
            return
        }
        bindBlock?.let { it(view, item); return }
        if (text != null) {
            val span = SpannableString(item.content)
            item.keywords.forEachIndexed { index, keyword ->
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onUserClick?.invoke(index, keyword)
                    }
                }, keyword.start, keyword.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = runCatching { Color.parseColor(keyword.color) }.getOrNull()
                if (color != null) {
                    span.setSpan(ForegroundColorSpan(color), keyword.start, keyword.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            text.text = span
            text.movementMethod = LinkMovementMethod.getInstance()
        }
        if (image != null) {
            if (item.headerImageUrl.isNotEmpty()) Glide.with(image).load(item.headerImageUrl).into(image)
            image.setOnClickListener {
                clickBlock?.invoke(item)
                onItemClick?.invoke(item.headerImageRouter)
            }
        }
    }
}
