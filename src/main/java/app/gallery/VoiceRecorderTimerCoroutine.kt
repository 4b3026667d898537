/*
 * Counts recording time for a VoiceRecorderView: while the view reports it is recording, each pass
 * waits a second, adds one to the elapsed seconds and shows the total as minutes and seconds.
 */
package app.gallery

import android.view.View
import app.common.TextFormatUtils
import com.garrerix.android.widget.VoiceRecorderView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * 录音计时 Coroutine：录音期间每秒累加一次时长并刷新显示。
 */
internal class VoiceRecorderTimerCoroutine(
    private val view: VoiceRecorderView
) : suspend CoroutineScope.() -> Unit {
    constructor(view: VoiceRecorderView, completion: kotlin.coroutines.Continuation<*>?) : this(view)
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(receiver: CoroutineScope) {
        // The flag is checked only before each wait, so if recording stops during a wait, one more
        // second is still added.
        while (view.isRecording) {
            view.durationText.visibility = View.VISIBLE
            delay(1000)
            receiver.ensureActive()
            view.elapsedSeconds++
            view.durationText.text =
                TextFormatUtils.instance.formatMinuteSecond(view.elapsedSeconds)
        }
    }
}
