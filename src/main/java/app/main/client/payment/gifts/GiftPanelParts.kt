package app.main.client.payment.gifts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import app.party.gift.GiftApi
import com.garrerix.android.R
import com.garrerix.android.payment.gifts.GiftPanelView
import pub.fury.platform.conf.GiftSpec

/** A gift of the panel: its spec, whether it is the chosen one, how many the user owns (package gifts). */
open class GiftItem(@JvmField val spec: GiftSpec, @JvmField var selected: Boolean, @JvmField val count: Int)

/** The panel's gift pages, 8 gifts a page; a tap chooses one. */
class GiftPagerAdapter : PagerAdapter() {
    private var items: List<GiftItem> = emptyList()
    private val cells = ArrayList<TextView>()

    fun setItems(list: List<GiftItem>, context: Context) {
        items = list
        notifyDataSetChanged()
    }

    fun selectedItem(): GiftItem? = items.firstOrNull { it.selected }

    override fun getCount(): Int = (items.size + PAGE - 1) / PAGE

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val grid = GridLayout(container.context).apply { columnCount = 4 }
        items.drop(position * PAGE).take(PAGE).forEach { item ->
            val cell = TextView(container.context).apply {
                text = context.getString(R.string.gift_item_text, item.spec.name, item.spec.coins)
                gravity = android.view.Gravity.CENTER
                setBackgroundResource(R.drawable.bg_gift_item)
                isSelected = item.selected
                tag = item
                setOnClickListener { choose(item) }
            }
            cells.add(cell)
            grid.addView(cell, GridLayout.LayoutParams().apply { width = container.width / 4 })
        }
        container.addView(grid)
        return grid
    }

    private fun choose(item: GiftItem) {
        items.forEach { it.selected = it === item }
        cells.forEach { it.isSelected = it.tag === item }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as ViewGroup).children.forEach { cells.remove(it) }
        container.removeView(item as View)
    }

    private companion object {
        const val PAGE = 8
    }
}

/** The gift service (the party's GiftApi). */
object GiftService {
    suspend fun obtain(): GiftApi = GiftApi.get()
}

/** Sends package gifts: [chatId] the chat (0 none), [partyId] the party, to [userId]. */
fun GiftApi.sendPackageGift(sid: String, chatId: Long, partyId: Long?, userId: Long, giftId: String, count: Int) =
    sendGiftFromItems(sid, chatId, partyId, userId, giftId, count)

/** Binds the count popup's buttons (each sets the count). */
class CountPopupBinder(private val panel: GiftPanelView) : (View) -> Unit {
    override fun invoke(view: View) {
        val root = view as ViewGroup
        GiftPanelView.attachPopupItemClicks(panel, root.children.toList())
    }
}

/** The count popup closed: the arrow turns back. */
class CountPopupDismissListener(private val panel: GiftPanelView) : PopupWindow.OnDismissListener {
    override fun onDismiss() = GiftPanelView.rotateIndicator(panel)
}

/** The arrow turned up: the next tap closes the popup. */
class IndicatorExpandListener(private val panel: GiftPanelView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { panel.initialized = false }
}

/** The arrow turned back down: the next tap opens the popup. */
class IndicatorCollapseListener(private val panel: GiftPanelView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { panel.initialized = true }
}
