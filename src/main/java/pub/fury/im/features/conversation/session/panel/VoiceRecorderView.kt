package pub.fury.im.features.conversation.session.panel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.effective.android.panel.view.panel.PanelView

/**
 * The chat's hold-to-talk panel: pressing it starts a recording ([onRecordStart]), lifting the finger on it ends it
 * ([onRecordDone]), lifting it outside or a cancelled touch drops it ([onRecordCancel]).
 */
class VoiceRecorderView(context: Context, attrs: AttributeSet?) : PanelView(context, attrs) {
    var onRecordStart: ((View) -> Unit)? = null
    var onRecordCancel: ((View) -> Unit)? = null
    var onRecordDone: ((View) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onRecordStart?.invoke(this)
            MotionEvent.ACTION_UP ->
                if (event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()) onRecordDone?.invoke(this)
                else onRecordCancel?.invoke(this)
            MotionEvent.ACTION_CANCEL -> onRecordCancel?.invoke(this)
        }
        return true
    }
}
