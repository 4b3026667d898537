package app.call

import app.call.state.CallUI
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The call screen of the "ttCall" route (what the incoming-call handler opens): the call page (CallUI) under the
 * name the route table and CallUiFragment (ttCallUIFu) give it.
 */
open class CallFragment : CallUI() {
    /** Set once a video of the screen is prepared to play (VideoPreparedListener). */
    @JvmField
    val videoPlaying = AtomicBoolean(false)

    val logTag: String get() = javaClass.simpleName
}
