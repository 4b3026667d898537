package app.call.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import app.debug.DebugFlags
import app.im.core.feature.chat.session.call.CallApi
import app.navigation.RouterHolder
import app.navigation.StackMode
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.Session
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.features.conversation.session.call.service.RtcFGService
import java.util.concurrent.atomic.AtomicBoolean

/** What CallManager hands a finished call to: the call-message filters (CallNotifyFilter). */
typealias OnCallFinish = CallNotifyFilter

/** The call session as CallManager names it: CallManager2. */
typealias CallSession = CallManager2

/**
 * The call in progress: its message, the call service (RtcFGService) bound for it and the route of its screen.
 * startCall binds the service and opens the screen; the screen's buttons answer, refuse or end the call through here;
 * the service ends it (stopCall) when the room is left.
 */
object CallManager2 {
    @JvmField
    val instance = this

    @JvmField
    @Volatile
    var pendingMessage: EMessage? = null

    /** The call's message as the call-message handler last saw it. */
    @JvmField
    @Volatile
    var currentMessage: EMessage? = null

    /** The route the call screen was opened under. */
    @JvmField
    @Volatile
    var pendingCall: String? = null

    @JvmField
    @Volatile
    var service: RtcFGService? = null

    var callService: RtcFGService?
        get() = service
        set(value) {
            service = value
        }

    @get:JvmName("callActiveFlag")
    val isCallActive = AtomicBoolean(false)

    @JvmField
    val isServiceBound = AtomicBoolean(false)

    /** Server ids of the calls that ended on this device. */
    private val endedCalls: MutableSet<Long> = java.util.Collections.synchronizedSet(HashSet())

    fun isCallActive(): Boolean = isCallActive.get()

    fun isActive(): Boolean = isCallActive.get()

    @JvmField
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val svc = (binder as? RtcFGService.LocalBinder)?.service ?: return
            val message = pendingMessage ?: return
            isServiceBound.set(true)
            svc.message = message
            service = svc
            // The one who called enters the room first and waits there for the other (the service's join timeout).
            if (app.message.util.getCallInitiator(message).id == app.message.util.getProviderValue()) svc.enterRoom()
            if (DebugFlags.callLog) Log.i("OKIM/CALL", "call service bound, open ${pendingCall} for ${message.messageId}")
            RouterHolder.instance?.navigate(pendingCall ?: "call", mapOf("message" to message))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceBound.set(false)
            service = null
        }
    }

    /**
     * Starts the call of [message] on the screen of [route] ("call", "ttCall", "ttCallUIFu"): binds the call service,
     * which opens the screen. False when a call is running already.
     */
    fun startCall(message: EMessage, route: String): Boolean {
        // A call that ended here does not ring again when a late status of it arrives.
        if (message.messageId in endedCalls) return false
        if (!isCallActive.compareAndSet(false, true)) return false
        pendingMessage = message
        currentMessage = message
        pendingCall = route
        val context: Context = Utils.getApp()
        if (context.bindService(Intent(context, RtcFGService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)) {
            isServiceBound.set(true)
        }
        return true
    }

    /** The invited side answers: the service joins the room (topping up coins first when short). */
    fun answerCall(callType: Any?) {
        val svc = service ?: return
        val host = RouterHolder.instance ?: return
        svc.launch { svc.tryConnectCall(host) }
    }

    /** The invited side refuses the call. */
    fun refuseCall() = endCall(Session.Chat2CallStatus.Chat2CallStatus_Refused, "CLICK_REFUSE")

    /** The caller cancels, or either side hangs up a connected call. */
    fun cancelCall() = endCall(Session.Chat2CallStatus.Chat2CallStatus_Cancel, "CLICK_CANCEL")

    private fun endCall(status: Session.Chat2CallStatus, reason: String) {
        val svc = service
        if (svc != null && !svc.isExited()) {
            svc.endCallThenExit(status, reason)
        } else {
            val message = pendingMessage
            if (message != null) CoroutineScope(Dispatchers.Main).launch { CallApi.updateCallStatus(message.id, status, reason) }
            stopCall()
        }
    }

    /** The floating call button (MainActivity's): the call's view while its screen is closed. */
    @JvmField
    var fab: app.call.state.CallView? = null

    /** Leaves the call screen for the floating call button; the call goes on. */
    fun switchToFabUi() {
        val route = pendingCall ?: return
        RouterHolder.instance?.addRouteHandler(route, StackMode.Inclusive)
        val fab = fab ?: return
        (fab as? android.view.View)?.visibility = android.view.View.VISIBLE
        service?.attachUi(fab)
    }

    fun setVideoMuted(muted: Boolean) {
        val svc = service ?: return
        svc.updateCallState { app.call.state.CallState(devices, rtc, app.call.state.MuteState(muted, local.voice), remote) }
    }

    fun setVoiceMuted(muted: Boolean) {
        val svc = service ?: return
        svc.engine?.setMuted(muted)
        svc.updateCallState { app.call.state.CallState(devices, rtc, app.call.state.MuteState(local.video, muted), remote) }
    }

    /** Ends the call in progress: the screen closes, the service is unbound (logout, a new login, the room left). */
    fun stopCall() {
        val route = pendingCall
        (currentMessage ?: pendingMessage)?.let { endedCalls.add(it.messageId) }
        pendingMessage = null
        currentMessage = null
        pendingCall = null
        if (isServiceBound.compareAndSet(true, false)) {
            runCatching { Utils.getApp().unbindService(serviceConnection) }
        }
        service = null
        isCallActive.set(false)
        if (route != null) RouterHolder.instance?.let { host -> if (host.isRegistered(route)) host.addRouteHandler(route, StackMode.Inclusive) }
    }
}
