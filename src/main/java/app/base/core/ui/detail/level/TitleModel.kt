/*
 * An Epoxy model for a heading row: the text set through title() is written into the row's
 * TextView on every bind.
 */
package app.base.core.ui.detail.level

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.garrerix.android.R

/** The heading row of the level list (LevelController). */
open class TitleModel : EpoxyModel<TextView>() {
    @JvmField
    var title: String = ""

    /**
     * Returns this model, so the setter can chain with other model calls.
     */
    fun title(title: String): TitleModel {
        this.title = title
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_level_title

    override fun bind(view: TextView) {
        view.text = title
    }
}
