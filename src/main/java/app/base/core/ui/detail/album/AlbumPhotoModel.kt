package app.base.core.ui.detail.album

import android.view.View
import android.widget.ImageView
import app.util.AppUtils
import com.airbnb.epoxy.EpoxyModel
import com.garrerix.android.R

/** One photo of the album strip (UserAlbumController): the photo, framed when it is the one shown above. */
open class AlbumPhotoModel : EpoxyModel<View>() {
    @JvmField
    var url: String? = null

    @JvmField
    var selected: Boolean = false

    @JvmField
    var onClick: (() -> Unit)? = null

    fun url(url: String?): AlbumPhotoModel {
        this.url = url
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_album_photo

    override fun bind(view: View) {
        view.isSelected = selected
        val image = view.findViewById<ImageView>(R.id.image)
        AppUtils.getGlideRequestManager(image).load(url).centerCrop().into(image)
        view.setOnClickListener { onClick?.invoke() }
    }
}
