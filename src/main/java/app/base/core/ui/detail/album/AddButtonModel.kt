package app.base.core.ui.detail.album

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.garrerix.android.R

/** The add button at the end of the own album strip (UserAlbumController). */
open class AddButtonModel : EpoxyModel<View>() {
    @JvmField
    var onClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.item_album_add

    override fun bind(view: View) {
        view.setOnClickListener { onClick?.invoke() }
    }
}
