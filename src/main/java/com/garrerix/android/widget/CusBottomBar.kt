/*
 * Builds a row of equal-width cells from [items], each a vertical stack of an optional SVGA icon
 * above a title, and indexes the cells by item id. Assigning [selectItem] recolours every title,
 * restarts that cell's SVGA icon and then calls [onItemSelected], so that callback must be set
 * before the first selection to receive it.
 */
package com.garrerix.android.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.gallery.MenuItemClickListener
import app.gallery.SvgaLoadCallback
import app.gallery.SvgaPlayCallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser

/**
 * The home page's bottom menu: one item per [CustomMenuItem] (its SVGA icon when it has one, and its title); a tap
 * selects the item and hands it to [onItemSelected].
 */
class CusBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField
    val logTag = "CusBottomBar"

    var onItemSelected: ((CustomMenuItem, View) -> Unit)? = null

    /**
     * Keyed by item id in insertion order; when two items share an id, both cells stay on screen
     * but only the later one is tracked.
     */
    private val itemViews = LinkedHashMap<String, View>()

    var items: List<CustomMenuItem> = emptyList()
        set(value) {
            field = value
            // Each assignment rebuilds the bar from empty; the current selection is kept but not
            // re-applied to the new cells.
            removeAllViews()
            itemViews.clear()
            value.forEach { addItem(it) }
        }

    var selectItem: CustomMenuItem? = null
        set(value) {
            field = value
            // Assigning null leaves every title in its old colour.
            if (value != null) {
                refresh()
                itemViews[value.id]?.let { view ->
                    (view.findViewWithTag<SVGAImageView>(SVGA_TAG))?.startAnimation()
                    onItemSelected?.invoke(value, view)
                }
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    private fun addItem(item: CustomMenuItem) {
        val cell = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            setPadding(0, 16, 0, 16)
            setOnClickListener(MenuItemClickListener(item, this@CusBottomBar))
        }
        if (item.hasSvgaAssertPath()) {
            val svga = SVGAImageView(context).apply { tag = SVGA_TAG; setCallback(SvgaPlayCallback(this@CusBottomBar)) }
            cell.addView(svga, LayoutParams(96, 96))
            SVGAParser.shareParser().decodeFromAssets(item.svgaAssertPath, SvgaLoadCallback(svga, item, this))
        }
        cell.addView(TextView(context).apply {
            text = item.title
            textSize = 12f
            gravity = Gravity.CENTER
        })
        itemViews[item.id] = cell
        // Width 0 with weight 1 splits the bar evenly: four items take a quarter each.
        addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun refresh() {
        // Relies on the title being each cell's last child, as addItem adds it after the optional
        // icon.
        itemViews.forEach { (id, view) ->
            val selected = id == selectItem?.id
            view.isSelected = selected
            ((view as LinearLayout).getChildAt(view.childCount - 1) as TextView).setTextColor(if (selected) SELECTED else NORMAL)
        }
    }

    /** The view of the item [id] (null: no such item). */
    fun findItemView(id: String): View? = itemViews[id]

    private companion object {
        const val SVGA_TAG = "svga"
        val SELECTED = Color.parseColor("#FF4F7B")
        val NORMAL = Color.parseColor("#666666")
    }
}
