/*
 * Runs a voice or video call as a foreground service. It holds the RTC engine handle, tracks
 * whether the local and remote users are in the room, and drives the call's status, billing and UI
 * from engine events, IM messages and connection callbacks. Each side has an AtomicBoolean plus
 * matching LiveData, and both LiveData values feed bothInRoom. Its observer marks the call
 * connected, starting billing and a one-second UI tick, and once connected it treats a false value
 * as the end of the call. Ending paths converge on exitRoom, which the exited flag lets run once
 * per instance; endCallThenExit first reports a status to CallApi.
 */
package pub.fury.im.features.conversation.session.call.service

import app.debug.DebugFlags
import app.result.Result
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.bridge.BridgeHolder
import app.navigation.NavigationHost
import app.im.client.ConnectionCallback
import app.im.client.Channel.ConnectionState
import app.im.core.feature.chat.session.CallManagerDeps
import app.im.core.feature.chat.session.call.CallApi
import app.call.billing.CallManager
import app.call.billing.CallManager2
import app.im.core.feature.chat.session.call.getCallStatusText
import app.im.core.feature.chat.session.call.isLackOfCoins
import app.im.core.feature.chat.session.call.shouldNotifyCoinCharge
import app.im.core.feature.chat.session.call.trackCallEventAsync
import app.call.rtc.CallController
import app.im.core.feature.chat.session.call.rtc.CallControllerFactory
import app.call.rtc.CallEndReason
import app.call.rtc.CallEventListener
import app.im.core.feature.chat.session.call.state.AudioRoute
import app.call.state.CallState
import app.call.state.CallView
import app.call.state.CameraFacing
import app.call.state.DeviceState
import app.call.state.RtcStatus as RtcState
import app.chat.message.VibrationHelper
import app.im.request.Response
import com.garrerix.android.R
import com.blankj.utilcode.util.AppUtils as b0_2
import com.google.protobuf.MessageLite as s0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppUtils.getVibrator
import lib.kit.android.app.base.ext.callPrice
import app.message.util.combineLiveData
import lib.kit.android.app.base.ext.getCallInitiator
import lib.kit.android.app.base.ext.getCallStatus
import lib.kit.android.app.base.ext.getMessageSendUser
import lib.kit.android.app.base.ext.getRemoteUser
import lib.kit.android.app.base.ext.isReverseCallEntity
import lib.kit.android.app.base.ext.isVideoCall
import app.message.util.reportFailure
import app.message.util.showResToast
import app.message.util.showTip
import app.util.AppUtils.showToast
import lib.kit.android.app.base.ext.stopCallNotifications
import pb.Default
import pb.Session
import pub.fury.im.common.error.ApiFailure
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.features.conversation.session.call.BillingTask
import pub.fury.im.features.user.CallConsumeResp
import pub.fury.lib.meta.Failure
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Coroutines launched through runOnMain live in the MainScope this class delegates to, and
 * onDestroy cancels that scope.
 */
class RtcFGService : LifecycleService(), CallEventListener, ConnectionCallback, CoroutineScope by MainScope() {

    companion object {
        /**
         * Companion fields are process-wide and settable from outside; onCreate reads
         * notificationFactory, notificationChannel and contentIntent each time a service instance
         * is created.
         */
        var rtcProvider: CallControllerFactory? = null
        /**
         * Receives the channel in use; a null factory or a null result falls back to the built-in
         * ongoing-call notification.
         */
        var notificationFactory: ((NotificationChannelCompat) -> Notification?)? = null
        var notificationChannel: NotificationChannelCompat? = null
        var contentIntent: Intent? = null

        /** The RTC engine's factory: the one set here, else the RTC module's (AgoraModule). */
        val engineFactory: CallControllerFactory
            get() = rtcProvider ?: app.call.rtc.RtcModule.HOLDER.requireModule().engineFactory()
    }

    /**
     * Set to null by exitRoom after leaveRoom; while it is null, enterRoom queues its join action
     * instead of running it.
     */
    @JvmField var engine: CallController? = null
    /**
     * Created lazily by defaultCallState, replaced on every updateCallState, and restored into a
     * newly attached UI.
     */
    var callState: CallState? = null
    /**
     * Must be set before onCreate's observer or any callback fires, since nearly every handler
     * reads it and an unset lateinit throws.
     */
    lateinit var message: EMessage
    var callUi: CallView? = null
    /**
     * Epoch millis taken on the first connect; onCallDisconnect's duration is the current time
     * minus this value.
     */
    var connectedTime: Long? = null

    /**
     * Holds the last value the bothInRoom observer saw, assigned at the end of each emission, so
     * the observer can tell a first connect from a later disconnect.
     */
    var connected = false
    /**
     * Started by onJoin on the initiator side; it is cancelled when the remote user joins or on
     * connect, and replaced if onJoin runs again.
     */
    var remoteJoinTimeoutJob: Job? = null
    var billingJob: Job? = null
    var callTimeoutJob: Job? = null
    /**
     * Engine callbacks read the Atomic flags, while the LiveData copies drive the main-thread
     * observer; each handler updates the two together.
     */
    @JvmField val localInRoom = AtomicBoolean(false)
    /**
     * Set by enterRoom and cleared only by onJoin, so a second enterRoom arriving before the join
     * completes is ignored.
     */
    val enteringRoom = AtomicBoolean(false)
    val localInRoomLiveData by lazy { MutableLiveData(false) }
    @JvmField val remoteInRoom = AtomicBoolean(false)
    val remoteInRoomLiveData by lazy { MutableLiveData(false) }

    // 本地和远端都已进入房间时，才认为通话就绪
    val bothInRoom: LiveData<Boolean> = combineLiveData(
        localInRoomLiveData.distinctUntilChanged(),
        remoteInRoomLiveData.distinctUntilChanged()
    ) { local: Boolean?, remote: Boolean? -> (local ?: false) && (remote ?: false) }

    /**
     * Tasks are added while synchronizing on the list itself.
     */
    val pendingEnterRoomTasks: ArrayList<CallController.() -> Unit> by lazy { ArrayList<CallController.() -> Unit>() }
    /**
     * Once true it stays true for this service instance; isExited, isReleased and
     * onRemoteVideoAvailable read it.
     */
    val exited = AtomicBoolean(false)

    /**
     * Calling super keeps LifecycleService's lifecycle handling; the returned LocalBinder hands
     * the bound client this instance directly.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered first in onDestroy, so connection callbacks such as
        // onTokenError and onClosed reach only a living service.
        ConnectionCallback.register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel set in the companion is used as is; otherwise one is built starting at
            // IMPORTANCE_DEFAULT, raised by setImportance to IMPORTANCE_HIGH before build, and
            // created with the system.
            var channel = notificationChannel
            if (channel == null) {
                channel = NotificationChannelCompat.Builder("${b0_2.getAppPackageName()}.call", NotificationManagerCompat.IMPORTANCE_DEFAULT).apply {
                    setName("Call Notice")
                    setLightColor(Color.BLUE)
                    setVibrationEnabled(false)
                    setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
                    setShowBadge(true)
                }.build()
                NotificationManagerCompat.from(this).createNotificationChannel(channel)
            }
            val notification = notificationFactory?.invoke(channel) ?: run {
                val intent = contentIntent ?: Intent(applicationContext, com.garrerix.android.features.home.MainActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                NotificationCompat.Builder(this, channel.id)
                    .setOngoing(true)
                    .setSmallIcon(b0_2.getAppIconId())
                    .setContentTitle("正在进行的通话")
                    .setPriority(3)
                    .setCategory("call")
                    .setSilent(true)
                    .setContentIntent(pendingIntent)
                    .build()
            }
            // From Q the phone-call foreground service type is passed; earlier releases use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(-2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
            }
            else {
                startForeground(-2, notification)
            }
        }
        else {
            // Below O no channel is used, so an empty Notification is posted under a different id.
            startForeground(1, Notification())
        }

        // 连接真正就绪时，先取消超时 Job，再取消通知，最后开始扣费
        bothInRoom.distinctUntilChanged().observe(this) { connect ->
            if (DebugFlags.info) Log.i("OKIM/CALL", "on connection status changed: $connect")
            // Only the first true emission after a non-connected state does work; a repeated true
            // falls straight through to the final assignment.
            if (connect) {
                if (!connected){
                    // The short one-second vibration is skipped while VibrationHelper is already
                    // playing, so the two don't overlap.
                    if (!VibrationHelper.playing.get()){
                        val pattern = longArrayOf(0, 1000)
                        getVibrator()?.vibrate(pattern, -1)
                    }

                    // Both timeout jobs are cancelled first so neither can end a call that has
                    // just connected.
                    callTimeoutJob?.cancel()
                    remoteJoinTimeoutJob?.cancel()
                    stopCallNotifications()
                    connectedTime = System.currentTimeMillis()
                    if (DebugFlags.verbose) Log.v("OKIM/CALL", "on call connected, stop notify, start time: ${connectedTime}")
                    // updateRtcState stamps connectedAt in the CallState the first time CONNECTED
                    // arrives.
                    updateRtcState(RtcState.CONNECTED)
                    if (DebugFlags.verbose) Log.v("OKIM/CALL", "notify call ui on connected")

                    message.trackCallEventAsync("onCallConnect")

                    // The billing flags are set and the task started under the CallManager lock,
                    // the same lock onDestroy takes when it resets them.
                    synchronized(CallManager) {
                        CallManager.billingRunning.set(true)
                        CallManager.billingPaused.set(false)
                        CallManager.billingStopped.setValue(false)
                        // onBilling receives each charge response; onBillingFailed's Boolean tells
                        // whether it ended the call.
                        CallManager.startBillingTask(
                            this.message,
                            { resp: CallConsumeResp -> onBilling(resp) },
                            { failure: Failure -> onBillingFailed(failure) }
                        )
                    }

                    billingJob?.cancel()
                    // Every second it pushes the unchanged state to the UI again, until exitRoom
                    // cancels the job or the scope is cancelled.
                    billingJob = runOnMain {
                        while (true) {
                            delay(1000L)
                            updateCallState { this }
                        }
                    }
                }
            }
            else {
                // A false value ends the call only after a connect; before that, false from either
                // side, such as the initial values, is ignored.
                if (connected) {
                    if (DebugFlags.verbose) Log.v("OKIM/CALL", "on disconnect exit room. local:$localInRoom remote:$remoteInRoom coins:${CallManagerDeps.dependency.coins} price:${callPrice(message)}")
                    message.trackCallEventAsync("onCallDisconnect") {
                        put("duration", System.currentTimeMillis() - (connectedTime ?: 0L))
                    }

                    // exitRoom returns at once if another path has already exited.
                    exitRoom(RtcState.DISCONNECT)
                }
            }
            connected = connect
        }
    }

    override fun onDestroy() {
        ConnectionCallback.unregister(this)
        if (DebugFlags.info) Log.i("OKIM/CALL", "on call service destroy, stop foreground")
        stopForeground(true)

        // Clears CallManager2's references to this service and call; the billing flags are reset
        // to stopped under the same lock the observer uses to start them.
        CallManager2.callService = null
        synchronized(CallManager) {
            CallManager.billingRunning.set(false)
            CallManager.billingPaused.set(false)
            CallManager.billingStopped.setValue(true)
            CallManager.billingTask?.cancel()
            CallManager.billingTask = null
            Log.i("OKIM/CALL", "billing job stopped")
        }
        CallManager2.isCallActive.set(false)
        CallManager2.pendingMessage = null
        CallManager2.pendingCall = null

        // connected is still true only if the observer never saw a disconnect; exitRoom does
        // nothing anyway once exited is set.
        if (connected) {
            exitRoom(RtcState.DISCONNECT)
        }

        // Cancels the MainScope, which stops billingJob, the timeout jobs and any pending
        // runOnMain block; jobs launched after this do not run.
        cancel()

        super.onDestroy()
    }

    /**
     * Lets a bound client reach the service instance, for example to call attachUi or
     * tryConnectCall.
     */
    inner class LocalBinder : Binder() { val service: RtcFGService get() = this@RtcFGService }

    /**
     * Records the token, or an empty string if it is null, and exits on the main thread without
     * reporting a call status.
     */
    override fun onTokenError(token: String?) {
        if (DebugFlags.enabled) Log.e("OKIM/CALL", "on token invalid, disconnect", null)
        message.trackCallEventAsync("onTokenError") {
            put("token", token ?: "")
        }
        runOnMain { exitRoom(RtcState.DISCONNECT) }
    }

    override fun onUserJoined(userId: String) {
        Log.i("OKIM/CALL", "on remote user $userId enter room")
        // Both flags are set first so that bothInRoom can turn true.
        remoteInRoom.set(true)
        remoteInRoomLiveData.setValue(true)
        message.trackCallEventAsync("onRemoteJoinRoom")
        val sendUser = getMessageSendUser(message)
        // When the message's sender is the remote user, the local side enters only now that the
        // remote user has joined; otherwise it only cancels the wait that onJoin started.
        if (sendUser == getRemoteUser(message)) {
            if (DebugFlags.info) Log.i("OKIM/CALL", "enter room because remote user [$userId] entered")
            enterRoom()
        }
        else {
            if (DebugFlags.verbose) Log.v("OKIM/CALL", "cancel wait remote user join timeout job")
            remoteJoinTimeoutJob?.cancel()
        }
    }

    /**
     * Clears only the local flags; if the call was connected, the false LiveData value turns
     * bothInRoom false and the observer exits the room.
     */
    override fun onErrorCode(errorMsg: Int) {
        if (DebugFlags.info) Log.i("OKIM/CALL", "on local user exited room")
        localInRoom.set(false)
        localInRoomLiveData.setValue(false)
        message.trackCallEventAsync("onLeaveRoom")
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        if (DebugFlags.enabled) Log.e("OKIM/CALL", "on engine ${engine?.javaClass?.simpleName} error:$errorCode msg:$errorMsg", null)
        message.trackCallEventAsync("onRtcEngineError") {
            put("errMsg", errorMsg ?: "")
            put("errCore", errorCode)
        }
        // Reports NetworkError with reason ENGINE_ERROR, then shows the engine's message as a
        // toast.
        endCallThenExit(Session.Chat2CallStatus.Chat2CallStatus_NetworkError, "ENGINE_ERROR")
        showToast(errorMsg, true)
    }

    override fun onMessage(response: Response<s0>) {}

    override fun onJoin(result: Long) {
        if (DebugFlags.debug) Log.d("OKIM/CALL", "on local user entered room, result: $result")
        // Clearing enteringRoom here is what lets enterRoom run again after a later leave.
        enteringRoom.set(false)
        localInRoom.set(true)
        localInRoomLiveData.setValue(true)
        message.trackCallEventAsync("onJoinRoom")
        // Only the initiator waits for the remote user: 35000 ms for a reverse call when logged
        // in, 10000 ms for other calls when logged in, and 20000 ms when not logged in.
        if (getMessageSendUser(message) == getCallInitiator(message)) {
            remoteJoinTimeoutJob?.cancel()
            remoteJoinTimeoutJob = runOnMain {
                if (DebugFlags.debug) Log.d("OKIM/CALL", "waite remote user enter room...")
                val timeout = if (BridgeHolder.bridge.isLogin()) {
                    if (message.isReverseCallEntity()) 35000L else 10000L
                }
                else {
                    20000L
                }
                // 每 50ms 检查一次远端是否已进入房间
                for (i in 0..timeout / 50L) {
                    // The range 0..timeout/50 has timeout/50 + 1 steps; for 10000 ms that is 201
                    // checks of 50 ms, about 10.05 s, before the call ends.
                    delay(50L)
                    if (remoteInRoom.get()) {
                        // Returning here ends the job without sending any timeout status.
                        return@runOnMain
                    }
                }
                if (DebugFlags.warn) Log.w("OKIM/CALL", "After ${timeout}s waiting for remote user enter room failed")
                if (DebugFlags.debug) Log.d("OKIM/CALL", "notify ui connect timeout, update call status to timeout, exit room")
                showResToast(R.string.call_status_msg_remote_join_timeout)
                // Reports Timeout, which endCallThenExit maps to RtcState.TIMEOUT.
                endCallThenExit(Session.Chat2CallStatus.Chat2CallStatus_Timeout, "REMOTE_JOIN_TIMEOUT")
            }
        }
    }

    override fun onFailure(failure: Failure) {}

    override fun onMessage(event: EMessage) {
        val call = event.content.call
        // When the message's sender is the remote user, Normal is ignored, Received enters the
        // room unless the local user is already in, and any other status shows its text and exits.
        if (getRemoteUser(event) == getMessageSendUser(event)) {
            when (call.status) {
                Session.Chat2CallStatus.Chat2CallStatus_Normal -> {
                    return
                }
                Session.Chat2CallStatus.Chat2CallStatus_Received -> {
                    if (!localInRoom.get()) {
                        if (DebugFlags.info) Log.i("OKIM/CALL", "on send call status update to received, enter room now")
                        enterRoom()
                    }
                    return
                }
                else -> {}
            }
            if (DebugFlags.warn) Log.w("OKIM/CALL", "unexpected call status in call send, ${getCallStatus(event)}, exit room")
            showTip(getCallStatusText(this, call.status))
            exitRoom(RtcState.DISCONNECT)
        }
        else {
            // In the other branch, Normal and a Received while already in the room are ignored. A
            // Received while not in the room enters only for a reverse call with a logged-in user.
            // Every other status exits without a tip.
            if (getCallStatus(event) == Session.Chat2CallStatus.Chat2CallStatus_Normal) {
                return
            }
            if (getCallStatus(event) == Session.Chat2CallStatus.Chat2CallStatus_Received && localInRoom.get()) {
                return
            }
            if (getCallStatus(event) == Session.Chat2CallStatus.Chat2CallStatus_Received) {
                if (!localInRoom.get()){
                    if (event.isReverseCallEntity()){
                        if (BridgeHolder.bridge.isLogin()) {
                            if (DebugFlags.info) Log.i("OKIM/CALL", "call status change to receive, but local user not in room! enter room")
                            enterRoom()
                        }
                    }
                }
                else {
                    if (DebugFlags.warn) Log.w("OKIM/CALL", "call status change to receive, but local user already in room")
                }
                return
            }
            if (DebugFlags.warn) Log.w("OKIM/CALL", "unexpected call status in call receive, ${getCallStatus(event)}, exit room")
            exitRoom(RtcState.DISCONNECT)
        }
    }

    override fun onStateChanged(state: ConnectionState) {}

    override fun onRemoteVideoAvailable(userId: String, available: Boolean) {
        // Events arriving after exit are dropped, so a late callback cannot touch a detached UI or
        // an engine already set to null.
        if (isExited()) {
            return
        }
        if (DebugFlags.debug) Log.d("OKIM/CALL", "on remote [$userId] video status ${if (available) "" else "not "}available")

        if (available) {
            if (DebugFlags.info) Log.i("OKIM/CALL", "preview remote $userId video")
            runOnMain {
                // The third setRoomConfig argument is the negation of the state's isVideoDefault.
                val state = callState ?: defaultCallState()
                engine?.setRoomConfig(userId, callUi, !state.isVideoDefault())
                updateCallState { copy(remoteVideo = remoteVideo.copy(hidden = false)) }
            }
        }
        else {
            runOnMain {
                if (DebugFlags.info) Log.i("OKIM/CALL", "remove remote video preview")
                // The engine drops the user's view and the container is emptied before the state
                // marks remote video as hidden.
                engine?.removeUser(userId)
                callUi?.getVideoContainer()?.removeAllViews()
                updateCallState { copy(remoteVideo = remoteVideo.copy(hidden = true)) }
            }
        }
    }

    override fun onStatistics(stats: String) {}

    override fun onRemoteLeave(userId: String, reason: CallEndReason) {
        // Clearing the remote flag also turns bothInRoom false, so a connected call exits through
        // the observer even when the reason matches no branch below; exitRoom's gate drops the
        // second exit.
        remoteInRoom.set(false)
        remoteInRoomLiveData.setValue(false)
        Log.i("OKIM/CALL", "on remote user $userId leave room reason=$reason")
        message.trackCallEventAsync("onRemoteLeaveRoom") {
            put("reason", reason.name)
        }
        when(reason){
            // HANGUP exits without reporting a status, while DROP and CANCEL first report
            // NetworkError and Cancel.
            CallEndReason.HANGUP->{
                runOnMain { exitRoom(RtcState.DISCONNECT) }
            }
            CallEndReason.DROP->{
                runOnMain { endCallThenExit(Session.Chat2CallStatus.Chat2CallStatus_NetworkError, "REMOTE_TIMEOUT_LEAVE") }
            }
            CallEndReason.CANCEL->{
                runOnMain { endCallThenExit(Session.Chat2CallStatus.Chat2CallStatus_Cancel, "REMOTE_LEAVE") }
            }
            else -> {}
        }
    }

    override fun onHeartBeat(heartbeat: Default.HeartBeatResponse) {}

    override fun onVideoChanged(userId: String, available: Boolean) {
        if (DebugFlags.debug) Log.d("OKIM/CALL", "on remote [$userId] voice status ${if (available) "" else "not "}available")
    }

    /**
     * Only records a Cancel/AUTH_ERROR event; unlike endCallThenExit, it sends no status to
     * CallApi before exiting.
     */
    override fun onClosed() {
        message.trackCallEventAsync("updateCallStatus") {
            put("new_status", Session.Chat2CallStatus.Chat2CallStatus_Cancel.name)
            put("reason", "AUTH_ERROR")
        }
        exitRoom(RtcState.DISCONNECT)
    }

    override fun onPing(intervalSeconds: Long) {}

    /**
     * The minutes figure is coins divided by callPrice, so 120 coins at a price of 40 gives 3; the
     * UI hears of it only when shouldNotifyCoinCharge agrees.
     */
    private fun onBilling(resp: CallConsumeResp) {
        val coins = resp.coins
        if (message.shouldNotifyCoinCharge(resp)) {
            val minutes = coins / callPrice(message)
            if (DebugFlags.warn) Log.w("OKIM/CALL", "coin left $coins, time left \$$minutes min, notify coin charge")
            callUi?.notifyCoinCharge(coins, minutes)
        }
    }

    // 返回 true 表示已结束通话
    private fun onBillingFailed(failure: Failure): Boolean {
        // Checks run in order. Code 60041 ends the call with Arrears and 60106 with Cancel. A
        // BillingInitFailure ends it with NetworkError. For a priced call, any other failure ends
        // it with Cancel if it is an API failure, or NetworkError otherwise.
        val isApiFailure = failure is ApiFailure
        var handled = true
        if (isApiFailure && (failure as ApiFailure).code == 60041) {
            if (DebugFlags.enabled) Log.e("OKIM/CALL", "on billing failed: ${failure.message}, update call status to arrears，exit room", null)
            showResToast(R.string.call_billing_arrears)
            endCallThenExit(Session.Chat2CallStatus.Chat2CallStatus_Arrears, "BILLING_FAILED")
        }
        else if (isApiFailure && (failure as ApiFailure).code == 60106) {
            if (DebugFlags.enabled) Log.e("OKIM/CALL", "on billing failed: ${failure.message}, update call status to closed，exit room", null)
            showResToast(R.string.call_billing_closed)
            endCallThenExit(Session.Chat2CallStatus.Chat2CallStatus_Cancel, "SERVER_CLOSE")
        }
        else if (failure is BillingTask.BillingInitFailure) {
            if (DebugFlags.enabled) Log.e("OKIM/CALL", "first billing failed. close call now.", null)
            // The toast depends on price: a free call shows local_user_disconnect instead of
            // call_billing_failed.
            showResToast(if (callPrice(message) > 0) R.string.call_billing_failed else R.string.local_user_disconnect)
            endCallThenExit(Session.Chat2CallStatus.Chat2CallStatus_NetworkError, "BILLING_INIT_FAIL")
        }
        else if (callPrice(message) > 0) {
            val status = if (isApiFailure) {
                failure.reportFailure()
                Session.Chat2CallStatus.Chat2CallStatus_Cancel
            }
            else {
                showResToast(R.string.call_billing_failed)
                Session.Chat2CallStatus.Chat2CallStatus_NetworkError
            }
            if (DebugFlags.enabled) Log.e("OKIM/CALL", "on billing failed: ${failure.message} ${failure.javaClass.simpleName}, exit room", null)
            endCallThenExit(status, "BILLING_FAILED")
        }
        else {
            // For a free call, other failures don't end the call; a duplicated-billing failure is
            // only logged, and false is returned.
            if (failure is BillingTask.BillingDuplicatedFailure && DebugFlags.enabled) {
                Log.e("OKIM/CALL", "billing duplicated in task: ${failure.taskId}", null)
            }
            handled = false
        }
        return handled
    }

    /**
     * Suspends because chargeCoins may wait on the charge flow shown through the host.
     */
    suspend fun tryConnectCall(host: NavigationHost) {
        // The answer path cancels the call timeout and sends Received with reason CLICK_ANSWER on
        // the main thread. It then records the event, moves the RTC state to CONNECTING and enters
        // the room.
        val callback: () -> Unit = {
            if (DebugFlags.info) Log.i("OKIM/CALL", "on user answered, cancel timeout job")
            callTimeoutJob?.cancel()
            if (DebugFlags.info) Log.i("OKIM/CALL", "update call status to received, enter room")
            val status = Session.Chat2CallStatus.Chat2CallStatus_Received
            if (DebugFlags.warn) Log.w("OKIM/CALL", "updateCallStatus #1")
            runOnMain { CallApi.updateCallStatus(message.id, status, "CLICK_ANSWER") }
            message.trackCallEventAsync("updateCallStatus") {
                put("new_status", status.name)
                put("reason", "CLICK_ANSWER")
            }
            updateRtcState(RtcState.CONNECTING)
            enterRoom()
        }
        // With enough coins the call is answered at once.
        if (!message.isLackOfCoins()) {
            callback.invoke()
            return
        }
        if (DebugFlags.info) Log.i("OKIM/CALL", "coins not enough, charge required")
        val result = CallManagerDeps.dependency.chargeCoins(this, host, message)
        // After a successful charge the coins are checked again, and the call is answered only if
        // they now suffice; otherwise nothing further happens here.
        if (result is Result.Success) {
            if (!message.isLackOfCoins()) {
                callback.invoke()
            }
        }
        if (result is Result.Failure) {
            // On failure the unchanged state is pushed again so the UI can refresh.
            result.failure.reportFailure()
            updateCallState { this }
        }
    }

    fun enterRoom() {
        // Ignores the request while the local user is in the room or a join is already under way.
        if (!localInRoom.get() && !enteringRoom.get()) {
            enteringRoom.set(true)

            if (engine == null && DebugFlags.warn) {
                Log.w("OKIM/CALL", "enter room failed, because engine is null, may be permission not fully granted")
            }

            message.trackCallEventAsync("enterRoom")

            // The join action reads the message when it runs, not when it is queued. It uses the
            // sender sig when the message's sender is the remote user and the receiver sig
            // otherwise. Differing sigs are only logged.
            val task: CallController.() -> Unit = {
                val call = message.content.call
                val sender = call.senderUserSig
                val receiver = call.receiverUserSig
                if (sender != receiver && DebugFlags.enabled) {
                    Log.e("OKIM/CALL/AG", "sig error, sender sig and receiver sig differ", null)
                }
                val localSig = if (getRemoteUser(message) == getMessageSendUser(message)) sender else receiver
                val userId = getRemoteUser(message).id
                val roomId = message.content.call.roomId
                joinRoom(CallController.ChannelConfig(localSig, roomId, userId), callUi)
            }

            // Copied into a local val so the null check and the call use the same reference.
            val engine = engine
            if (engine == null) {
                // 引擎为空时先加入待执行队列
                synchronized(pendingEnterRoomTasks) {
                    pendingEnterRoomTasks.add(task)
                }
            }
            else {
                // Runs the join synchronously on the calling thread.
                engine.task()
            }
            return
        }
        // Also reached while a join is still in progress.
        Log.e("OKIM/CALL", "currentUserInRoom == true, ignore enter room request")
    }

    fun endCallThenExit(status: Session.Chat2CallStatus, reason: String) {
        // Only the Timeout status maps to RtcState.TIMEOUT; every other status maps to DISCONNECT.
        val state = if (status == Session.Chat2CallStatus.Chat2CallStatus_Timeout) RtcState.TIMEOUT else RtcState.DISCONNECT

        // The status update, the event record and the exit run in order inside one main-thread
        // coroutine, so exitRoom comes after the status call returns.
        runOnMain {
            CallApi.updateCallStatus(message.id, status, reason)
            message.trackCallEventAsync("updateCallStatus") {
                put("new_status", status.name)
                put("reason", reason)
            }
            exitRoom(state)
        }
    }

    fun exitRoom(state: RtcState) {
        // Only the first call proceeds; at DebugFlags.verbose the stack of the ignored caller is logged.
        if (exited.get()) {
            if (DebugFlags.verbose) Log.v("OKIM/CALL", "abort exit room request for ${state.name}")
            if (DebugFlags.verbose) {
                val stacks = Thread.currentThread().stackTrace
                    .joinToString("\n") { "on ${it.className}.${it.methodName}() at ${it.lineNumber}" }
                Log.v("OKIM/CALL", stacks)
            }
            return
        }
        // The flag is set before any teardown, so exits re-entered from the callbacks triggered
        // below are dropped.
        exited.set(true)

        if (DebugFlags.verbose) Log.v("OKIM/CALL", "stop call notify")
        stopCallNotifications()

        if (DebugFlags.verbose) Log.v("OKIM/CALL", "notify call ui, room exit event")
        callTimeoutJob?.cancel()
        billingJob?.cancel()
        // The final state reaches the UI before detachUi drops it, so the screen sees the exit.
        updateRtcState(state)
        detachUi()

        // leaveRoom receives the message; dropping the engine reference makes any later enterRoom
        // queue instead of joining.
        engine?.leaveRoom(message)
        engine = null

        if (DebugFlags.info) Log.i("OKIM/CALL", "rtc service self stop")

        // The rest of the shutdown is handed to CallManager2.stopCall.
        CallManager2.stopCall()

        message.trackCallEventAsync("exitRoom")
    }

    /**
     * Returns the cached state, or creates, caches and returns one with the front camera and the
     * speaker for video or the earpiece for voice.
     */
    fun defaultCallState(): CallState {
        val current = callState
        if (current != null) {
            return current
        }
        val speaker = if (message.isVideoCall()) AudioRoute.Speaker else AudioRoute.Earpiece
        val state = CallState(DeviceState(CameraFacing.Front, speaker))
        callState = state
        return state
    }

    /**
     * Same result as isExited.
     */
    fun isReleased(): Boolean = isExited()

    /** A command of the call screen: the video output switch. */
    fun send(command: app.call.service.VideoOutputCommand) = updateCallState(app.call.service.StatusUpdater(command.output))

    /** The join actions waiting for the engine (the call screen runs them once it created it). */
    val enterRoomTasks: ArrayList<CallController.() -> Unit> get() = pendingEnterRoomTasks

    /** A newer state of the call's message (CallStatusHandler). */
    fun onMessageUpdate(event: EMessage) = onMessage(event)

    // Engine events the service follows through its own handlers (onUserJoined, onRemoteLeave, onDuration: the timer
    // runs from connectedAt).
    override fun onStreamAdded(userId: String) {}

    override fun onUserLeft(userId: String) {}

    override fun onMuteChanged(userId: String, muted: Boolean) {}

    /**
     * Routes call-ended events into the same remote-leave handling.
     */
    override fun onCallEnded(userId: String, reason: CallEndReason) = onRemoteLeave(userId, reason)

    override fun onDuration(timeMillis: Long) {}

    fun isExited(): Boolean {
        return exited.get()
    }

    /**
     * Every RTC state change goes through updateCallState, so it is both stored and pushed to the
     * attached UI.
     */
    fun updateRtcState(newState: RtcState) {
        if (DebugFlags.verbose) Log.v("OKIM/CALL", "update rtc state to ${newState.name} ")
        updateCallState {
            // connectedAt gets the current time only on a CONNECTED update while it is 0; every
            // other update keeps it.
            val startTime = if (newState == RtcState.CONNECTED && rtc.connectedAt == 0L) System.currentTimeMillis() else rtc.connectedAt
            copy(rtc = rtc.copy(state = newState, connectedAt = startTime))
        }
    }

    /**
     * Launches in the service's MainScope on the main dispatcher with the service as the Context
     * receiver; the returned Job lets callers cancel it.
     */
    fun runOnMain(block: suspend Context.() -> Unit): Job {
        return launch(Dispatchers.Main) {
            block(this@RtcFGService)
        }
    }

    /**
     * The block receives the current state, or the default one if none exists yet; a block
     * returning this sends the same state again.
     */
    fun updateCallState(block: CallState.() -> CallState) {
        val newState = block(callState ?: defaultCallState())
        callState = newState
        callUi?.updateState(newState)
    }

    /**
     * A newly attached UI gets the latest state at once; if no state exists yet, it gets nothing
     * until the next update.
     */
    fun attachUi(ui: CallView) {
        if (DebugFlags.info) Log.i("OKIM/CALL", "attach call ui[${ui.javaClass.simpleName}:${ui.hashCode()}] with service")
        callUi = ui
        val state = callState
        if (state != null) {
            ui.restoreState(state)
        }
    }

    /**
     * The old UI is told through detach before the reference is cleared.
     */
    fun detachUi() {
        val ui = callUi
        if (ui != null) {
            ui.detach()
            if (DebugFlags.info) Log.i("OKIM/CALL", "detached call ui ${ui.javaClass.simpleName}:${ui.hashCode()} with service")
        }
        callUi = null
    }
}
