/*
 * Shows the progress of a call as a small card. CallState updates come in through showState or
 * updateState, and both go to applyState, which switches on the RTC status. Depending on the
 * status it recolours the card, starts or stops a shake animation, or starts or cancels a duration
 * timer coroutine. setup supplies the AppContext used for launches, UI posts and delayed actions,
 * and setService supplies the service whose message drives the incoming branch and charge notices.
 * If either is missing, those steps do nothing.
 */
package com.garrerix.android.features.session.call

import app.debug.DebugFlags
import app.navigation.base.AppContext
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.garrerix.android.R
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import app.navigation.theme.ThemeColors
import app.im.core.feature.chat.session.CallManagerDeps as SessionHolder
import app.call.billing.CallManager2 as CallManager
import app.call.billing.elapsedSince
import app.call.rtc.CallController
import app.call.billing.formatDuration
import app.call.state.CallState
import app.call.state.CallView
import app.call.state.RtcStatus
import app.call.state.status
import app.call.CallFabTimerCoroutine
import app.call.CallHelper
import app.message.util.fadeIn
import app.call.launchJob
import app.call.launchWith
import app.call.runDelayed
import app.message.util.getCallStatus
import app.message.util.getMessageSendUser
import app.call.inflateAndAttach
import app.call.isVideoCall
import app.call.postToUi
import app.message.util.remoteUser

import kotlinx.coroutines.Job

import pb.Session

import pub.fury.im.features.conversation.session.call.service.RtcFGService

class CallFab(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), CallView {
    private val statusText: TextView
    private val icon: ImageView
    private val card: CardView
    /**
     * Set by setup. Every launch, post and delay below goes through it, so they are all skipped
     * while it is null.
     */
    private var activity: AppContext? = null
    /**
     * Only one timer runs at a time: Connected cancels the old job before replacing it, hide
     * cancels it, and showWaitingState checks whether it is active.
     */
    private var timerJob: Job? = null
    /**
     * Kept so that Connected and onDisconnected can stop the shake started in the Initialing
     * branch.
     */
    private var fabAnimator: YoYo.YoYoString? = null
    /**
     * Null until setService is called; the Initialing branch and chargeNotify do nothing without
     * it.
     */
    private var service: RtcFGService? = null

    private val greenColor: Int by lazy {
        Color.parseColor("#06C026")
    }

    /**
     * The views are looked up only after the layout is inflated and attached to this frame, so
     * findViewById can find them.
     */
    init {
        inflateAndAttach(LayoutInflater.from(context), R.layout.view_call_fab_state, this)

        statusText = findViewById(R.id.status)
        icon = findViewById(R.id.icon)
        card = findViewById(R.id.card)
    }


    /** The label the call timer writes. */
    val durationText: TextView get() = statusText

    override fun setSize(width: Int, height: Int) {
    }

    fun setup(activity: AppContext) {
        this.activity = activity
    }

    /**
     * Visibility is written only when it changes, but the timer is cancelled in either case.
     */
    fun hide() {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
        timerJob?.cancel()
    }

    fun applyState(state: CallState) {
        when (state.rtc.status) {
            RtcStatus.Initialing -> {
                if (DebugFlags.enabled) {
                    Log.v("CALL/FAB", "on call init")
                }
                // The waiting label needs a service; the green card and shake below apply only
                // when the message's remote user equals its sender.
                service?.let {
                    val message = it.message
                    showWaitingState()

                    if (message.remoteUser == message.getMessageSendUser()) {
                        if (DebugFlags.enabled) {
                            Log.v("CALL/FAB", "start fab anim")
                        }
                        card.setCardBackgroundColor(greenColor)
                        statusText.setTextColor(ThemeColors.themeColor(context))
                        icon.imageTintList =
                            ColorStateList.valueOf(ThemeColors.themeColor(context))
                        // Each shake pass lasts 1000 ms and repeats 60 times, unless Connected or
                        // a disconnect stops it first.
                        fabAnimator = YoYo.with(Techniques.Shake)
                            .duration(1000)
                            .repeat(60)
                            .repeatMode(-1)
                            .playOn(card)
                    }
                }
            }
            RtcStatus.Connected -> {
                val startTime = state.rtc.startTime

                if (DebugFlags.enabled) {
                    Log.v("CALL/FAB", "on call connected")
                }
                // 通话接通后不再需要动画
                if (DebugFlags.enabled) {
                    Log.v("CALL/FAB", "stop fab anim")
                }
                // The colours are swapped from Initialing: a theme-coloured card with a green
                // label and icon.
                fabAnimator?.stop()
                card.setCardBackgroundColor(ThemeColors.themeColor(context))
                statusText.setTextColor(greenColor)
                icon.imageTintList = ColorStateList.valueOf(greenColor)
                showWaitingState()
                // Replaces the label written by showWaitingState with the time elapsed since
                // startTime, so it shows a duration right away instead of waiting for the timer's
                // first update.
                statusText.text = formatDuration(startTime.elapsedSince())
                timerJob?.cancel()
                // The timer starts only if setup supplied an activity; otherwise the label stays
                // at the value written just above.
                timerJob = activity?.let { it.launchJob(CallFabTimerCoroutine(this, it, startTime, null)) }
                // 记录 CallHelper 的当前通话消息与开始时间
                CallHelper.currentMessage = CallManager.pendingMessage
                CallHelper.startMillis = System.currentTimeMillis()

            }

            // Only a full disconnect asks CallHelper to refresh the duration; a call that passes
            // through both Disconnecting and Disconnected runs onDisconnected once for each.
            RtcStatus.Disconnected -> {
                onDisconnected()
                CallHelper.instance.refreshDuration()
            }

            RtcStatus.Disconnecting -> {
                onDisconnected()
            }

            else -> {
            }
        }

    }

    override fun setCallback(engine: CallController) {
    }

    override fun setService(service: RtcFGService) {
        this.service = service

        if (DebugFlags.enabled) {
            Log.v("CALL/FAB", "call fab ui init")
        }
    }

    override fun showState(state: CallState) {
        applyState(state)
    }

    override fun updateState(state: CallState) {
        applyState(state)
    }


    override fun getVideoContainer(): ViewGroup? {
        return null
    }

    override fun getVoiceContainer(): ViewGroup? {
        return null
    }

    override fun detach() {
    }

    /**
     * code is not read; amount, the message's video flag and its remote user id are passed to
     * sendVoiceMessage.
     */
    override fun chargeNotify(code: Int, amount: Int) {

        service?.let {
            val message = it.message
            activity?.launchWith {
                val activity = target
                // Nothing is sent once the host's fragment manager has saved its state or been
                // destroyed.
                if (activity.supportFragmentManager.isStateSaved) return@launchWith
                if (activity.supportFragmentManager.isDestroyed) return@launchWith
                SessionHolder.dependency.sendVoiceMessage(activity, activity.navigationHost, message.isVideoCall, amount, message.remoteUser.id)
            }

        }
    }

    private fun onDisconnected() {
        if (DebugFlags.enabled) {
            Log.v("CALL/FAB", "on call disconnect")
        }
        fabAnimator?.stop()
        // The animation stops at once, but the final label and hide run through the activity; with
        // no activity the card stays visible and the timer keeps running.
        activity?.postToUi {
            statusText.text = "已结束"
            hide()
        }

    }

    private fun showWaitingState() {
        val message = CallManager.pendingMessage
        // With no pending message the status counts as normal, which selects the first label.
        val status = message?.getCallStatus() ?: Session.Chat2CallStatus.Chat2CallStatus_Normal
        val h = timerJob
        statusText.text = when {
            status == Session.Chat2CallStatus.Chat2CallStatus_Normal -> "待接听"
            // The second label needs both a non-normal status and a running timer; for example, a
            // non-normal status with a null or cancelled job falls back to the first label.
            h != null && h.isActive -> "已接听"

            else -> "待接听"
        }

        // 淡入期间暂不可点击，1 秒后恢复
        card.fadeIn(100)
        // Clicks are blocked during the 100 ms fade-in and allowed again after 1000 ms; with no
        // activity the card stays unclickable.
        this.isClickable = false
        activity?.runDelayed(1000) {
            isClickable = true
        }
    }
}
