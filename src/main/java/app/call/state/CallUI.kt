/*
 * Runs the in-call screen for a voice or video call described by the message passed in the
 * fragment arguments. onCreate reads that message and builds the permission list, and onResume
 * checks the permissions on every resume. When they are granted, onPermissionGrant makes sure the
 * call service has an engine, creating it and draining its queued enter-room tasks if needed, and
 * then wires this fragment to the engine and the service. After that, showState and updateState
 * deliver CallState values: each stores the state and schedules handleState, which switches the
 * invite, dialing and connected panels and then calls updateViews. Once a connected state is first
 * seen, updateViews starts the duration timer and joins the room. The state, lastVideoOutput,
 * initialized and engine fields are shared by all of these steps, and devices.video decides which
 * view group serves as the local or the remote video container.
 */
package app.call.state

import app.navigation.StackMode
import app.debug.DebugFlags
import app.navigation.base.BaseFragment2
import app.result.Result
import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.garrerix.android.R
import app.call.billing.CallManager2
import app.call.billing.elapsedSince
import app.call.billing.trackCallEventAsync
import app.call.rtc.CallController
import app.call.service.InitEngineResultMapper
import app.chat.UserRepoImpl
import app.chat.model.Gender
import app.im.core.feature.chat.session.CallManagerDeps as SessionHolder
import app.im.AppContainer
import d.a.a.location.LocationPermissionHelper
import app.message.util.*
import app.task.TaskState
import app.task.TimerJob
import app.ui.ViewUtils
import app.message.util.applyWindowInsets
import app.ui.ext.isAttachedState
import app.message.util.launchTask
import app.ui.ext.runDelayed
import app.ui.ext.setInclusive
import app.message.util.showTip
import app.message.util.twoDigits
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.android.synthetic.main.fragment_call_ui.*
import kotlinx.coroutines.delay
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser
import pub.fury.im.features.conversation.session.call.service.RtcFGService
import pub.fury.im.features.conversation.session.call.ui.VideoMutedView

/**
 * Open so subclasses can override the show*, updateViews and button hooks. The CallView overrides
 * below are how state, the service and the engine reach the fragment from outside.
 */
open class CallUI : BaseFragment2(), CallView {

    /**
     * Reads the "message" parcelable from the arguments and asserts it is non-null, so a fragment
     * created without that argument throws on first access, which happens in onCreate.
     */
    private val messageLazy by lazy { requireArguments().getParcelable<EMessage>("message")!! }
    /**
     * Assigned in onCreate from the arguments and replaced by setService with the service's own
     * message. Every call-type and user lookup in this class reads it.
     */
    lateinit var message: EMessage
        private set
    /**
     * Set only by showState and updateState, or by outside code since the setter is public.
     * Reading it before either has run throws, so the container and mute-view getters check
     * isInitialized first.
     */
    lateinit var state: CallState
    /**
     * The video output that was in effect before the latest state arrived. updateViews compares it
     * with state.devices.video to detect a swap of the local and remote views.
     */
    private lateinit var lastVideoOutput: VideoOutput

    /**
     * Each read wraps the current state in a new CallViewState, so it also requires state to be
     * set.
     */
    val viewModel: CallViewState get() = getState()

    private var callService: RtcFGService? = null

    /**
     * Holds the running duration loop so that startTimer can cancel an older loop before it starts
     * a new one.
     */
    private var timerJob: TimerJob? = null

    /**
     * Becomes true the first time updateViews sees a connected state. It guards the one-time timer
     * start and room join, and onResume reads it.
     */
    private var initialized = false
    /**
     * Recorded when the auto-connect loading page is shown; showConnected measures the elapsed
     * time against it.
     */
    private var connectStartTime: Long = 0

    private lateinit var permissionHelper: LocationPermissionHelper

    /**
     * Null until setCallback receives an engine, which happens after a successful permission
     * grant. Every engine call in this class is null-guarded.
     */
    @JvmField protected var engine: CallController? = null

    /**
     * Filled once in onCreate and handed to the permission helper.
     */
    private val permissions = ArrayList<String>()

    /**
     * Adopts the service and its message; onPermissionGrant calls it once the engine exists.
     */
    override fun setService(service: RtcFGService) {
        callService = service
        message = service.message
    }

    override val layoutId: Int get() = R.layout.fragment_call_ui

    /**
     * Returns quietly when the fragment has no context or no service is set. The work runs inside
     * launchTask and is skipped if the fragment manager has already saved state, so nothing
     * reaches navigationHost after state saving.
     */
    override fun chargeNotify(type: Int, coins: Int) {
        val ctx = context ?: return
        val svc = callService ?: return
        launchTask {
            if (fragmentManager?.isStateSaved == true) {
                return@launchTask
            }

            SessionHolder.dependency.sendVoiceMessage(
                ctx,
                navigationHost,
                isVideoCall(svc.message),
                coins,
                remoteUser(message).id
            )
        }
    }

    /**
     * Drops the update when the fragment is not resumed. The state is still stored by showState or
     * updateState, but its panels are not redrawn until a later update arrives while resumed.
     */
    fun handleState(state: CallState) {
        if (!isResumed) return

        // Only inviting builds panels here. connecting and connected delegate to overridable
        // hooks, disconnected and invalidated only log, and updateViews runs afterwards for every
        // status.
        when (state.rtc.status) {
            VisualStatus.inviting -> {

                if (isVideoCall(message)) {
                    // show call actions
                    videoActions.visibility = View.VISIBLE
                    voiceActions.visibility = View.GONE

                    // mask control
                    videoUIMask.setOnClickListener(
                        VideoUiHideListener(this)
                    )

                    // Connected controls stay hidden until setupButtons shows them from
                    // showConnected.
                    videoConnectedBtns.visibility = View.GONE

                    // A reverse call entity always gets the answer/refuse panel. Otherwise the
                    // sender is compared with the local user: if the local user sent the invite,
                    // the cancel and camera buttons appear, and if it came from the other side,
                    // the answer/refuse buttons appear.
                    if (!isReverseCallEntity(message)) {
                        val sender = getMessageSendUser(message)
                        val localUser = localUser(message)
                        if (sender == localUser) {
                            showVideoInviterButtons()
                        } else {
                            showVideoInvitedButtons()
                        }
                    } else {
                        showVideoInvitedButtons()
                    }
                } else {
                    showVoiceActions()

                    // Same inviter/invitee choice as the video branch, with the reverse check
                    // tested first. The voice inviter panel is bound inline with only a cancel
                    // button.
                    if (isReverseCallEntity(message)) {
                        showVoiceInvitedButtons()
                    } else {
                        val sender = getMessageSendUser(message)
                        val localUser = localUser(message)
                        if (sender == localUser) {
                            voiceInviterBtns.visibility = View.VISIBLE
                            // set cancel for inviter
                            voiceInviterBtns.findViewById<View>(R.id.inviterCancel)?.let {
                                it.setOnClickListener(VoiceActionClickListener(it, true, it, 500L))
                            }
                        } else {
                            showVoiceInvitedButtons()
                        }
                    }
                }

                /// when auto enter mode enabled, auto enter if invited
                if (isAutoEnter(message)) {
                    // Auto-enter only applies on the receiving side; the inviter never sees the
                    // loading page.
                    val fromUser = getMessageSendUser(message)
                    if (fromUser != localUser(message)) {
                        val host = navigationHost
                        // Marks when the non-cancelable loading page appeared, for the
                        // minimum-display check in showConnected.
                        connectStartTime = System.currentTimeMillis()
                        host.navigate("loading", mapOf(
                            "msg" to getString(R.string.auto_connecting_call_message),
                            "cancelable" to false
                        ))
                        // The connect task is scheduled with zero delay rather than run inline,
                        // after the loading page has been requested.
                        runDelayed(0L, AutoConnectTask(host))
                    }
                }

            }
            VisualStatus.connecting -> {
                showDialing()
            }
            VisualStatus.connected -> {
                showConnected()
            }
            VisualStatus.disconnected -> {
                if (DebugFlags.verbose) {
                    Log.v("OKIM/CALL", "state update to disconnect".toString())
                }
            }
            VisualStatus.invalidated -> {
                if (DebugFlags.verbose) {
                    Log.v("OKIM/CALL", "state update to timeout".toString())
                }
            }
            else -> {}
        }
        // Runs for every status, including disconnected and invalidated, so the video views keep
        // tracking the latest state.
        updateViews(state)
    }

    /**
     * Empty hook for subclasses; handleState calls it on the connecting status.
     */
    open fun showDialing() {}

    /**
     * Runs on the connected status: it swaps in the connected buttons, binds the partner info and
     * hides the per-minute price.
     */
    open fun showConnected() {
        /// show follow buttons
        setupButtons()

        if (isVideoCall(message)) {
            showVideoPartner(message)
        } else {
            showVoicePartner(message)
        }

        hidePrice()

        // For an auto-entered incoming call, delta is the time since the loading page appeared.
        // When it is under 1000 ms, a second removal is posted at the 1000 ms mark; for example, a
        // connect after 300 ms posts it 700 ms later.
        val fromUser = getMessageSendUser(message)
        if (fromUser != localUser(message)) {
            if (isAutoEnter(message) && navigationHost.hasRoute("loading")) {
                val delta = System.currentTimeMillis() - connectStartTime
                if (delta < 1000) {
                    postDelayed(1000 - delta) {
                        navigationHost.addRouteHandler("loading", StackMode.Inclusive)
                    }
                }
            }
        }

        // discard loading page
        navigationHost.addRouteHandler("loading", StackMode.Inclusive)
    }

    /**
     * Called from onViewCreated, either directly or after the remote user has been fetched. The
     * waiting text differs depending on whether isMe(message) holds.
     */
    open fun showWaitingStatus(remoteUser: EUser, localUser: EUser) {
        if (isVideoCall(message)) {
            videoRemoteUser?.let { remoteUserLayout ->
                bindUserInfo(remoteUserLayout, remoteUser)
                remoteUserLayout.findViewById<View>(R.id.authStatus)?.visibility = View.GONE
                remoteUserLayout.findViewById<TextView>(R.id.videoStatus)?.let {
                    it.visibility = View.VISIBLE
                    it.text = getString(
                        if (isMe(message))
                            R.string.waiting_other_to_response else R.string.waiting_to_response
                    )
                }
                remoteUserLayout.findViewById<TextView>(R.id.videoDuration)
            }
        } else {
            voicePartner?.let {
                ViewUtils.showView(it, true)
            }
            voiceRemoteBig?.let {
                it.visibility = View.VISIBLE
                bindUserInfo(it, remoteUser)
                it.findViewById<TextView>(R.id.status)?.let { status ->
                    status.visibility = View.VISIBLE
                    status.text = getString(
                        if (isMe(message))
                            R.string.waiting_other_to_response else R.string.waiting_to_response
                    )
                }
            }
        }
    }

    /**
     * Reads state.local.camera, so it needs state to be set; handleState calls it only after
     * showState has stored one.
     */
    open fun showVideoInvitedButtons() {
        videoInvitedBtns.visibility = View.VISIBLE
        videoInvitedBtns.findViewById<View>(R.id.videoRefuse)?.let {
            it.setOnClickListener(InvitedVideoClickListener(it, true, it, 500L))
        }

        // bind camera mute action
        videoInvitedBtns.findViewById<View>(R.id.muteVideo)?.let {
            // The selected look mirrors the local camera flag at the time the panel is built.
            it.isSelected = state.local.camera
            it.setOnClickListener(ToggleFlagClickListener(it, true, it, 500L, this))
        }

        videoInvitedBtns.findViewById<View>(R.id.videoAnswer)?.let {
            // The answer button is forced clickable and enabled each time this panel is shown.
            it.isClickable = true
            it.isEnabled = true
            it.setOnClickListener(RemoteVideoConnectingClickListener(it, true, it, 500L, this))
        }
    }

    /**
     * Voice counterpart of the invited panel, with refuse and answer buttons and no camera toggle.
     */
    open fun showVoiceInvitedButtons() {
        voiceInvitedBtns.visibility = View.VISIBLE

        voiceInvitedBtns.visibility = View.VISIBLE
        voiceInvitedBtns.findViewById<View>(R.id.voiceRefuse)?.let {
            it.setOnClickListener(InvitedVoiceClickListener(it, true, it, 500L))
        }

        voiceInvitedBtns.findViewById<View>(R.id.voiceAnswer)?.let {
            it.isClickable = true
            it.isEnabled = true
            it.setOnClickListener(RemoteVoiceConnectingClickListener(it, true, it, 500L, this))
        }
    }

    open fun showVideoPartner(message: EMessage) {
        voicePartner.visibility = View.VISIBLE
        voiceRemoteBig.visibility = View.GONE

        bindUserInfo(videoRemoteUser, remoteUser(message))
    }

    /**
     * Shows the two-avatar voice layout and binds the local and remote users, replacing the single
     * large waiting view.
     */
    open fun showVoicePartner(message: EMessage) {
        voicePartner.visibility = View.VISIBLE
        voiceRemoteBig.visibility = View.GONE

        bindUserInfo(voiceLocalUser, localUser(message))

        bindUserInfo(voiceRemoteUser, remoteUser(message))
    }

    /**
     * Shows the inviter's cancel and camera buttons; the camera button's selected state mirrors
     * state.local.camera.
     */
    open fun showVideoInviterButtons() {
        videoInviterBtns.visibility = View.VISIBLE

        videoInviterBtns.findViewById<View>(R.id.inviterCancel)?.let {
            it.setOnClickListener(InviterVideoClickListener(it, true, it, 500L))
        }

        videoInviterBtns.findViewById<View>(R.id.inviterMuteVideo)?.let {
            it.isSelected = state.local.camera
            it.setOnClickListener(ToggleFlagAltClickListener(it, true, it, 500L, this))
        }
    }

    /**
     * Switches to the voice panels and hides the video mask and the connected voice buttons until
     * the call connects.
     */
    open fun showVoiceActions() {
        videoActions.visibility = View.GONE
        voiceActions.visibility = View.VISIBLE

        videoUIMask.visibility = View.GONE
        voiceConnectedBtns.visibility = View.GONE
    }

    /**
     * The price view is looked up inside the video or the voice layout depending on the call type;
     * a missing view is ignored.
     */
    open fun hidePrice() {
        val priceLayout = if (isVideoCall(message)) {
            videoUI
        } else {
            voiceUI
        }
        priceLayout?.findViewById<TextView>(R.id.price)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Fills the per-minute price from callPrice(message); onViewCreated calls this only when the
     * price is above zero.
     */
    open fun showPrice() {
        val priceLayout = if (isVideoCall(message)) {
            videoUI
        } else {
            voiceUI
        }
        priceLayout?.findViewById<TextView>(R.id.price)?.let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.call_price_per_min, callPrice(message))
        }
    }

    /**
     * On the first connected state, it starts the timer from rtc.startTime and then updates the
     * connection and joins the room named by the remote user's id. The third argument is the
     * negation of isVideoDefault. The initialized flag keeps later states from repeating this.
     */
    open fun updateViews(state: CallState) {
        if (!initialized && state.isConnected()) {
            initialized = true
            startTimer(state.rtc.startTime)
            engine?.let { ee ->
                ee.updateConnection(this, state.isVideoDefault())
                ee.joinRoom(remoteUser(message).id.toString(), this, !state.isVideoDefault())
            }
        }

        // Video only: the listeners and mute overlays are rebound on every state, so they always
        // reflect the current flags and the current container mapping.
        if (isVideoCall(message)) {
            localVideo?.let {
                it.setOnClickListener(VideoOutputClickListener(it, true, it, 500L, this))
            }

            remote?.let {
                it.setOnClickListener(
                    VideoUiShowListener(this)
                )
            }

            remoteMuteView?.setMuteText("对方摄像头关闭")
            localMuteView?.setMuteText("摄像头关闭")

            val localCamera = this.state.local.camera
            localMuteView?.let {
                ViewUtils.setVisibilityFlag(it, localCamera)
            }

            val remoteCamera = this.state.remote.camera
            remoteMuteView?.let {
                ViewUtils.setVisibilityFlag(it, remoteCamera)
            }

            // Each container's activated state follows its side's camera flag, where the local
            // flag goes to videoContainer and the remote flag to voiceContainer.
            videoContainer?.let {
                ViewUtils.setActivatedState(it, this.state.local.camera)
            }

            voiceContainer?.let {
                ViewUtils.setActivatedState(it, this.state.remote.camera)
            }

            // if video display changed. clear all view
            if (lastVideoOutput != this.state.devices.video) {
                if (DebugFlags.info) {
                    Log.i(
                        "OKIM/CALL", "handle video output switch. ${lastVideoOutput} -> ${this.state.devices.video}".toString()
                    )
                }
                // updateState copies the previous output into lastVideoOutput before storing the
                // new state, so this runs only when an update changes devices.video. showState
                // sets both from one state, so it never triggers here. Both containers are emptied
                // because their roles swap.
                videoContainer?.removeAllViews()
                voiceContainer?.removeAllViews()

                // After a swap, the engine re-renders when the call is connected, or before
                // connecting when the local user is female, matching the preview in showState. The
                // room is rejoined only once connected.
                engine?.let { ee ->
                    if (this.state.isConnected()
                        || localUser(message).gender == Gender.FEMALE
                    ) {
                        ee.updateConnection(this, this.state.isVideoDefault())
                    }

                    if (this.state.isConnected()) {
                        ee.joinRoom(
                            remoteUser(message).id.toString(),
                            this,
                            !this.state.isVideoDefault()
                        )
                    }
                }
            }
        } else {
            // A voice call has no video switching and only ensures that both containers are shown.
            videoContainer?.let {
                ViewUtils.showView(it, true)
            }
            voiceContainer?.let {
                ViewUtils.showView(it, true)
            }
        }
    }

    /**
     * First state delivery: lastVideoOutput is set from the same state, so no swap is detected.
     * Rendering is deferred through runDelayed.
     */
    override fun showState(state: CallState) {
        this@CallUI.state = state
        this@CallUI.lastVideoOutput = state.devices.video

        runDelayed {
            handleState(state)

            // preview local video if video mode.
            if (localUser(message).gender == Gender.FEMALE && isVideoCall(message)) {
                videoContainer?.let {
                    ViewUtils.setVisibilityFlag(it, true)
                }
                localMuteView?.let {
                    ViewUtils.showView(it, true)
                }
                if (DebugFlags.info) {
                    Log.i(
                        "OKIM/CALL", "preview local video on call ui attach".toString()
                    )
                }
                engine?.updateConnection(this, state.isVideoDefault())
            }
        }
    }

    /**
     * The order matters: the old output is read from the current state before it is replaced. This
     * needs an earlier showState, because reading this.state before any assignment throws.
     */
    override fun updateState(state: CallState) {
        this@CallUI.lastVideoOutput = this@CallUI.state.devices.video
        this@CallUI.state = state
        runDelayed {
            handleState(state)
        }
    }

    @OptIn(ExperimentalTime::class)
    open fun startTimer(startTime: Long) {
        voiceDuration.visibility = View.VISIBLE
        videoDuration.visibility = View.VISIBLE
        videoStatus.visibility = View.GONE

        timerJob?.cancel()
        timerJob = launchTask {
            // update text field every second
            while (isAttachedState() && isAdded && isResumed
                && task.status.state.get() == TaskState.RUNNING
            ) {
                delay(1000)

                val durationMs = elapsedSince(startTime)
                val res = durationMs.toDuration(TimeUnit.MILLISECONDS)
                    .toComponents { hours, minutes, seconds, _ ->
                        "${twoDigits(hours)}:${twoDigits(minutes)}:${twoDigits(seconds)}"
                    }
                voiceDuration?.text = res
                videoDuration?.text = res
            }
        }
    }

    /**
     * With the Default output, local video renders in localVideo; any other output swaps it into
     * remoteVideo. Before any state arrives, it behaves as Default.
     */
    @get:JvmName("videoContainerOf") val videoContainer: ViewGroup?
        get() = if (!::state.isInitialized) {
            localVideo
        } else {
            if (state.devices.video == VideoOutput.Default) {
                localVideo
            } else {
                remoteVideo
            }
        }

    /**
     * Always the opposite view group to videoContainer; detach and the swap logic use it as the
     * remote render target.
     */
    @get:JvmName("voiceContainerOf") val voiceContainer: ViewGroup?
        get() = if (!::state.isInitialized) {
            remoteVideo
        } else {
            if (state.devices.video == VideoOutput.Default) {
                remoteVideo
            } else {
                localVideo
            }
        }

    /**
     * Follows the same swap rule as videoContainer, so each mute overlay stays with its video.
     */
    val localMuteView: VideoMutedView?
        get() = if (!::state.isInitialized) {
            localVideoMute
        } else {
            if (state.devices.video == VideoOutput.Default) {
                localVideoMute
            } else {
                remoteVideoMute
            }
        }

    /**
     * Mirror of localMuteView: remoteVideoMute for the Default output, localVideoMute otherwise.
     */
    val remoteMuteView: VideoMutedView?
        get() = if (!::state.isInitialized) {
            remoteVideoMute
        } else {
            if (state.devices.video == VideoOutput.Default) {
                remoteVideoMute
            } else {
                localVideoMute
            }
        }

    /**
     * Hides both invite panels and shows the connected panel for the call type. The icons and
     * selected states are taken from the state at the time of the call, and the listeners get this
     * fragment where they need its state.
     */
    open fun setupButtons() {
        val isVideo = isVideoCall(message)
        if (isVideo) {
            videoInvitedBtns.visibility = View.GONE
            videoInviterBtns.visibility = View.GONE
            videoConnectedBtns.visibility = View.VISIBLE

            // bind listener on connected panel
            val group = videoConnectedBtns

            group.findViewById<ImageView>(R.id.muteVideo)?.let {
                // A true camera flag shows the muted-camera icon, and a false one shows the normal
                // camera icon.
                if (state.local.camera) {
                    it.setImageResource(R.drawable.ic_muted_camera_tiny)
                } else {
                    it.setImageResource(R.drawable.ic_mute_camera_tiny)
                }

                it.setOnClickListener(
                    ToggleVideoClickListener(it, true, it, 500L, this)
                )
            }

            group.findViewById<View>(R.id.cancel)?.let {
                it.setOnClickListener(CancelCallClickListener(it, true, it, 500L))
            }

            group.findViewById<ImageView>(R.id.muteVoice)?.let {
                // The microphone icon is chosen from state.local.speaker.
                if (state.local.speaker) {
                    it.setImageResource(R.drawable.ic_mic_disable_tiny)
                } else {
                    it.setImageResource(R.drawable.ic_mic_tiny)
                }

                it.setOnClickListener(
                    ToggleVideoImageClickListener(it, true, it, 500L, this)
                )
            }

            group.findViewById<View>(R.id.toggleFab)?.let {
                it.setOnClickListener(ToggleFabClickListener(it, true, it, 500L))
            }

            group.findViewById<View>(R.id.switchCamera)?.let {
                it.setOnClickListener(SwitchCameraClickListener(it, true, it, 500L, this))
            }
        } else {
            voiceInvitedBtns.visibility = View.GONE
            voiceInviterBtns.visibility = View.GONE
            voiceConnectedBtns.visibility = View.VISIBLE

            voiceConnectedBtns.findViewById<View>(R.id.voiceMute)?.let {
                it.isSelected = state.local.speaker
                it.setOnClickListener(ToggleAudioClickListener(it, true, it, 500L, this))
            }

            voiceConnectedBtns.findViewById<View>(R.id.voiceCancel)?.let {
                it.setOnClickListener(VoiceCancelClickListener(it, true, it, 500L))
            }

            voiceConnectedBtns.findViewById<View>(R.id.voiceHandsfree)
                ?.let {
                    // Hands-free shows as selected only when the audio route is Speaker.
                    it.isSelected = state.devices.speaker == AudioRoute.Speaker
                    it.isEnabled = true
                    it.setOnClickListener(
                        SwitchAudioOutputClickListener(it, true, it, 500L, this)
                    )
                }
        }
    }

    /**
     * The message must be readable here, because the permission list and the rest of the fragment
     * depend on its call type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = messageLazy
        // Audio and storage permissions are requested for every call, and the camera permission is
        // added only for video calls.
        permissions.addAll(
            listOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )

        if (isVideoCall(message)) {
            permissions.add(Manifest.permission.CAMERA)
        }

        // The helper reports back through the two function references: a grant starts engine
        // setup, and insufficient permissions end the call.
        permissionHelper = LocationPermissionHelper(
            this,
            requireContext(),
            getString(R.string.permission_req_make_a_call),
            permissions,
            ::onPermissionGrant,
            ::onPermissionInsufficient
        )

        if (DebugFlags.info) {
            Log.i("OKIM/CALL", "on call ui create".toString())
        }
    }

    /**
     * Passes the system result to the helper, which then calls onPermissionGrant or
     * onPermissionInsufficient.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionHelper.handleResult(requestCode, permissions, grantResults)
    }

    /**
     * Does nothing unless a call is active and a call service exists. An engine is created only
     * when the service has none and the fragment still has an activity, so repeated grants reuse
     * the existing engine.
     */
    private fun onPermissionGrant() {
        val manager = CallManager2.instance
        val activity = activity
        if (!manager.isCallActive()) {
            return
        }

        val service = CallManager2.callService
        if (null != service) {
            // try register engine
            if (null == service.engine && activity != null) {
                var newEngine: CallController?
                try {
                    newEngine = RtcFGService.engineFactory.create(service)

                    if (DebugFlags.info) {
                        Log.i("OKIM/CALL", "create engine...".toString())
                    }
                    newEngine.initialize(
                        activity,
                        isVideoCall(service.message)
                    )
                    newEngine.setEventListener(service)
                    if (DebugFlags.info) {
                        Log.i("OKIM/CALL", "init engine...".toString())
                    }
                    // run the enter room tasks queued before the engine was created
                    synchronized(service.enterRoomTasks) {
                        while (service.enterRoomTasks.isNotEmpty()) {
                            service.enterRoomTasks.removeFirst().execute(newEngine)
                        }
                    }
                } catch (e: Exception) {
                    if (DebugFlags.error) {
                        Log.e(
                            "OKIM/CALL", "init engine failed : ${e.message}", null
                        )
                    }
                    // Any exception during creation, initialization or draining leaves the engine
                    // null, and the call is then cancelled below.
                    newEngine = null
                }
                service.engine = newEngine
                // The init result is tracked for both outcomes, after service.engine has been
                // assigned.
                trackCallEventAsync(service.message, "initEngine", InitEngineResultMapper(service))
            }

            val engine = service.engine
            // Without an engine the user sees a tip and the call is cancelled. With one, this
            // fragment gets the engine and the service, the service resets its call state, and
            // then attaches this UI.
            if (null == engine) {
                showTip("engine init failed")
                manager.cancelCall()
            } else {
                setCallback(engine)
                setService(service)
                service.defaultCallState()
                service.attachUi(this)
            }
        }
    }

    override fun setCallback(engine: CallController) {
        this.engine = engine
    }

    /**
     * Ends the call 1000 ms after the permissions are found insufficient, instead of immediately.
     */
    private fun onPermissionInsufficient() {
        postDelayed(1000L) {
            CallManager2.instance.cancelCall()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the grant path can repeat; it is idempotent for the engine
        // because of the null check on service.engine.
        permissionHelper.checkPermissions()

        // The duration loop stops while paused, so it is started again for a connected call.
        if (initialized && state.isConnected()) {
            // initialized being true implies that a connected state was stored, so state can be
            // read safely here.
            startTimer(state.rtc.startTime)
        }
    }

    /**
     * Picks the video or voice layout, applies window insets, shows or hides the price, and fills
     * the waiting view with the remote user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isVideoCall(message)) {
            videoUI.visibility = View.VISIBLE
            voiceUI.visibility = View.GONE
            // INVISIBLE keeps the mute overlay's space in the video layout, while GONE removes it
            // from the voice layout.
            localVideoMute.visibility = View.INVISIBLE
            videoUIContainer.visibility = View.VISIBLE
        } else {
            videoUI.visibility = View.GONE
            voiceUI.visibility = View.VISIBLE
            localVideoMute.visibility = View.GONE
            videoUIContainer.visibility = View.GONE
        }

        callRoot.applyWindowInsets(InsetsPaddingListener(this))
        voiceToggleFab?.let {
            it.setOnClickListener(BasicClickListener(it, true, it, 500L))
        }

        if (callPrice(message) > 0) {
            showPrice()
        } else {
            hidePrice()
        }

        // query remote user info when it is not known yet
        if (remoteUser(message).isUnknown()) {
            // Fetches the unknown remote user by id; on success the waiting view is bound with the
            // fetched user, and a failure is only logged, leaving that view unbound.
            launchTask {
                when (val result =
                    (AppContainer.userRepository() as UserRepoImpl).getUserById(remoteUser(message).id)
                    ) {
                    is Result.Success -> {
                        val user = result.data as EUser
                        showWaitingStatus(user, localUser(message))
                    }
                    is Result.Failure -> {
                        if (DebugFlags.verbose) {
                            Log.v(
                                "OKIM/CALL", "query user info for call ui failed, ${result.failure.message}".toString()
                            )
                        }
                    }
                }
            }
        } else {
            showWaitingStatus(remoteUser(message), localUser(message))
        }
    }

    /**
     * Unknown users are skipped, leaving the view as it is. Otherwise the avatar and nickname
     * views are expected to exist inside the given view; the avatar is loaded circle-cropped with
     * Glide.
     */
    open fun bindUserInfo(view: View, userInfo: EUser) {
        if (userInfo.isUnknown()) {
            return
        }
        val avatar =
            view.findViewById<ImageView>(R.id.avatar)
        val nickName =
            view.findViewById<TextView>(R.id.nickname)

        // load image via glide.
        Glide
            .with(avatar)
            .load(userInfo.avatarUrl)
            .circleCrop()
            .into(avatar)

        nickName.text = userInfo.nickname
    }

    /**
     * Only video calls do work here, and it is deferred. The room is left only if the remote
     * container has child views, and both containers are emptied afterwards.
     */
    override fun detach() {
        if (isVideoCall(message)) {
            runDelayed {
                val engine = engine
                if (engine != null) {
                    engine.stopFgService()
                    if ((voiceContainer?.childCount ?: 0) > 0) {
                        engine.leaveRoom(remoteUser(message).id.toString())
                    }
                }
                voiceContainer?.removeAllViews()
                videoContainer?.removeAllViews()
            }
        }
    }

    /**
     * Intentionally empty; nothing is released here.
     */
    override fun onCallEnd() {}

    /**
     * Returns the container chosen by the current output mapping, so the engine renders into the
     * swapped view after a switch.
     */
    override fun getVideoContainer(): ViewGroup? = videoContainer

    override fun getVoiceContainer(): ViewGroup? = voiceContainer

    /**
     * Size changes are ignored; the containers keep their layout sizes.
     */
    override fun setSize(width: Int, height: Int) {}

    /** The call's state as the buttons read it (mute flags, devices). */
    @JvmName("viewStateOf")
    fun getState(): CallViewState = CallViewState(state)

    /** The call's state object (Java listeners). */
    @JvmName("getCallState")
    fun callState(): CallState = state

    /** Video or voice, as the answer buttons pass it on. */
    fun getCallType(): Int = if (isVideoCall(message)) 1 else 0
}
