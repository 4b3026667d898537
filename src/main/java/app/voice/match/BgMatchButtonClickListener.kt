package app.voice.match

import android.view.View
import app.match.bgmatch.BgMatchHolder

/**
 * The voice match page's background-match button (shown to women while a voice match runs): matching goes on in
 * the background and the page closes, like the video page's; repeat taps within [delayMillis] are ignored.
 */
class BgMatchButtonClickListener(
    private val view: View,
    private val disableOnClick: Boolean,
    private val button: View,
    private val delayMillis: Long,
    private val page: VoiceMatchPage
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableOnClick) {
            view.isClickable = false
            view.postDelayed({ view.isClickable = true }, delayMillis)
        }
        BgMatchHolder.responseReceived.set(true)
        BgMatchHolder.onMatchCallback = null
        page.navigateBack()
    }
}
