package pub.fury.im.features.conversation.session.message.epoxy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The sender's avatar beside a message row: the picture at an URL, round, with a gold ring when the sender is VIP.
 * The rows call its setters under several names (setAvatarUrl / setImage / setSender / loadAvatar; setVip / setShowTime).
 */
class MessageAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var url: String? = null

    fun setAvatarUrl(url: String?) {
        if (url == this.url && drawable != null) return
        this.url = url
        if (url.isNullOrEmpty()) {
            Glide.with(this).clear(this)
            setImageDrawable(GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.LTGRAY) })
        } else {
            Glide.with(this).load(url).transform(CircleCrop()).into(this)
        }
    }

    fun setImage(url: String?) = setAvatarUrl(url)

    fun setSender(url: String?) = setAvatarUrl(url)

    fun loadAvatar(url: String?) = setAvatarUrl(url)

    /** A VIP sender's avatar has a gold ring. */
    fun setVip(vip: Boolean) {
        val ring = (4 * resources.displayMetrics.density).toInt()
        if (vip) {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.parseColor("#FFC107")) }
            setPadding(ring, ring, ring, ring)
        } else {
            background = null
            setPadding(0, 0, 0, 0)
        }
    }

    fun setShowTime(vip: Boolean) = setVip(vip)
}
