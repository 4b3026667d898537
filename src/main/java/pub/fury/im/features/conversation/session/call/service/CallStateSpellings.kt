package pub.fury.im.features.conversation.session.call.service

import app.call.state.AudioRoute
import app.call.state.CallState
import app.call.state.CameraFacing
import app.call.state.DeviceState
import app.call.state.MuteState
import app.call.state.RtcState
import app.call.state.RtcStatus
import app.call.state.VideoOutput
import pub.fury.im.features.conversation.session.call.BillingTask
import java.util.concurrent.atomic.AtomicBoolean

// The call state (app.call.state) in the forms the call service writes it.

/** A call's first state: its devices, not connected yet, nothing muted. */
fun CallState(devices: DeviceState) = CallState(devices, RtcState(RtcStatus.INIT, 0L), MuteState(false, false), MuteState(false, false))

fun DeviceState(camera: CameraFacing, speaker: AudioRoute) = DeviceState(camera, speaker, VideoOutput.Default)

/** When the call connected (0 before). */
val RtcState.connectedAt: Long get() = startTime

fun RtcState.copy(state: RtcStatus = this.state, connectedAt: Long = startTime) = RtcState(state, connectedAt)

/** The remote video as the call screen shows it: hidden while the remote camera is off. */
class RemoteVideo(val hidden: Boolean) {
    fun copy(hidden: Boolean = this.hidden) = RemoteVideo(hidden)
}

val CallState.remoteVideo: RemoteVideo get() = RemoteVideo(remote.video)

fun CallState.copy(rtc: RtcState = this.rtc, remoteVideo: RemoteVideo = this.remoteVideo) =
    CallState(devices, rtc, local, MuteState(remoteVideo.hidden, remote.voice))

fun AtomicBoolean.setValue(value: Boolean) = set(value)

val BillingTask.BillingDuplicatedFailure.taskId: Int get() = index
