package app.base.core.ui.detail.level

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.garrerix.android.R
import com.garrerix.android.features.detail.level.LevelView

/** One level of the level list (LevelController): the badge of [level] in the colours of [type]. */
open class LevelItemModel : EpoxyModel<View>() {
    @JvmField
    var level: Int = 0

    @JvmField
    var type: LevelKindType = LevelKindType.Wealth

    fun type(type: LevelKindType): LevelItemModel {
        this.type = type
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_level

    override fun bind(view: View) {
        view.findViewById<LevelView>(R.id.level).bind(level, type)
    }
}
