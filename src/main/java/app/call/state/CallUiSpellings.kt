package app.call.state

import app.call.billing.CallManager2
import app.call.rtc.CallController
import app.navigation.NavigationHost

// The call state and the call screen's listeners under the names the call screen (CallUI) uses.

typealias AudioOutput = AudioRoute

typealias CancelCallClickListener = ThrottledCallClickListenerA
typealias ToggleFabClickListener = ThrottledCallClickListenerB
typealias VoiceCancelClickListener = ThrottledCallClickListenerC

/** The screen states of a call: the RTC status of its state. */
object VisualStatus {
    @JvmField val inviting = RtcStatus.INIT
    @JvmField val connecting = RtcStatus.CONNECTING
    @JvmField val connected = RtcStatus.CONNECTED
    @JvmField val disconnected = RtcStatus.DISCONNECT
    @JvmField val invalidated = RtcStatus.TIMEOUT
}

val RtcState.status: RtcStatus get() = state

/** Camera off (the video muted). */
val MuteState.camera: Boolean get() = video

/** Microphone off (the voice muted). */
val MuteState.speaker: Boolean get() = voice

/** The call's state as the screen's buttons read it: the local mute flags and the devices. */
class CallViewState(private val state: CallState) {
    val muteState: MuteState get() = state.local
    val mute: MuteState get() = state.local
    val device: DeviceState get() = state.devices
}

/** A room task queued before the engine existed, run on it. */
fun (CallController.() -> Unit).execute(engine: CallController?) {
    if (engine != null) this(engine)
}

/** Answers an auto-entered call on the invited side. */
class AutoConnectTask(private val host: NavigationHost) : () -> Unit {
    override fun invoke() = CallManager2.answerCall(host)
}
