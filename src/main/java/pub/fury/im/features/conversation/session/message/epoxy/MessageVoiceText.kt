package pub.fury.im.features.conversation.session.message.epoxy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The bubble of a voice message: its length in seconds, on the side of its sender, and whether it was played
 * ([played]) or now plays ([playing]). Set the fields, then [refresh].
 */
class MessageVoiceText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /** 1: the current user's own message (right side), 0: the peer's. */
    @JvmField var mine: Int = 0
    @JvmField var totalSec: Int = 0
    @JvmField var played: Boolean = false
    @JvmField var playing: Boolean = false

    // The other row family's names for the same fields
    var direction: Int
        get() = mine
        set(value) { mine = value }
    var duration: Int
        get() = totalSec
        set(value) { totalSec = value }

    fun refresh() {
        text = if (playing) "▶ $totalSec″" else "$totalSec″"
        gravity = (if (mine == 1) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        setTextColor(if (mine == 1) Color.WHITE else if (played) Color.DKGRAY else Color.BLACK)
    }
}
