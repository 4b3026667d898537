/*
 * Turns chat messages into Epoxy list models and adds them to the controller they are rendering
 * into. The host calls setup first, then filterMessages to insert time markers between visible
 * messages, then canHandle for each message. canHandle dispatches on revoke state and message kind
 * to one open add method per kind. Each add method reads the shared controller, context and
 * callback fields, so assigning or clearing a callback changes what every model built after that
 * does on click.
 */
package app.chat.message2

import android.content.Context
import android.util.Log
import android.view.View
import app.chat.message.VoicePlayer
import app.chat.message.contract.ChatPanelHost
import app.chat.message.contract.MessageListDelegate
import app.chat.message.model.AskGiftMessageModel_
import app.chat.message.model.GiftMessageModel2_
import app.chat.message.model.ImageMessageModel_
import app.chat.message.model.LocationModel_
import app.chat.message.model.NameCardModel_
import app.chat.message.model.SystemTipModel_
import app.chat.message.model.TextMessageModel_
import app.chat.message.model.TimeSliceMessageModel_
import app.chat.message.model.VoiceCallMessageModel2_
import app.chat.message.model.VoiceMessageModel_
import app.chat.model.MessageKind
import app.chat.model.SendStatus
import app.debug.DebugFlags
import app.message.util.dumpMessage
import app.message.util.getMessageSendUser
import app.message.util.isMe
import app.message.util.remoteUser
import com.garrerix.android.R.string as StringResources
import com.airbnb.epoxy.EpoxyController
import pb.Session
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser
import pub.fury.platform.conf.GiftSpec

open class MessageModelBuilder : MessageListDelegate<EMessage> {

    /**
     * Set by setup. addMessage reads it before building anything, so calling canHandle before
     * setup throws Kotlin's uninitialized-property error.
     */
    lateinit var controller: EpoxyController
    lateinit var context: Context

    /**
     * Supplies the VIP flag and the id of the voice message that is playing; set only by setup.
     */
    private lateinit var renderContext: ChatPanelHost<EMessage>
    /**
     * Passed whole to each gift model, which gets the gift id separately.
     */
    private lateinit var giftSpecs: List<GiftSpec>

    /**
     * Decides per message whether its model shows a time; when null, every model is built with
     * showTime false.
     */
    var messageFilter: ((EMessage) -> Boolean)? = null
    var onUserClick: ((Context, EUser) -> Unit)? = null
    var onMessageClick: ((EMessage) -> Unit)? = null
    var onCallClick: ((View, EMessage) -> Unit)? = null
    var onGiftClick: ((String) -> Unit)? = null
    var onNameCardClick: ((EUser) -> Unit)? = null
    /**
     * Returns Boolean, unlike the other handlers; the result goes back to the model's long-click
     * hook.
     */
    var onItemLongClick: ((View, EMessage) -> Boolean)? = null
    var onResendClick: ((Context, EMessage) -> Unit)? = null

    // The message list's names for the handlers above
    var onAvatarPressed by this::onUserClick
    /**
     * Each alias is a Kotlin property delegated to the field named after by, so reads and writes
     * go straight to that field and clearCallbacks empties the aliases too.
     */
    var onChatVoiceClick by this::onMessageClick
    var onRequestGiftAgreeClick by this::onGiftClick
    var onMessageLongPressed by this::onItemLongClick
    var onMessageSendFailClick by this::onResendClick

    /**
     * Only models built after this call lose their handlers. Models already added keep the
     * lambdas, but those read the fields when clicked, so they find null and do nothing.
     */
    open fun clearCallbacks() {
        onUserClick = null
        onMessageClick = null
        onCallClick = null
        onGiftClick = null
        onNameCardClick = null
        onItemLongClick = null
        onResendClick = null
    }

    // ========================================================
    // === 接口实现 ===
    // ========================================================

    override fun canHandle(message: EMessage): Boolean {
        // 尝试添加，如果成功则处理
        return addMessage(message)
    }

    /**
     * Assigns every lateinit field the renderer needs and replaces any messageFilter set earlier.
     * onMessageDelegateClick is not stored.
     */
    override fun setup(
        controller: EpoxyController,
        renderContext: ChatPanelHost<EMessage>,
        giftSpecs: List<GiftSpec>,
        context: Context,
        messageFilter: ((EMessage) -> Boolean)?,
        onMessageDelegateClick: ((EMessage) -> Int)?
    ) {
        this.controller = controller
        this.renderContext = renderContext
        this.giftSpecs = giftSpecs
        this.context = context
        this.messageFilter = messageFilter
    }

    override fun refreshMessages(data: List<EMessage>, isVipUser: Boolean) {
        // 无需处理
    }

    /**
     * Returns a new list with Time messages inserted; data itself is left unchanged. An empty list
     * is returned as it is.
     */
    override fun filterMessages(data: List<EMessage>): List<EMessage> {
        // 预处理：插入时间时间戳
        return if (data.isNotEmpty()) {
            // The loop reads positions from data and inserts into this copy, so inserts never move
            // the entries it still has to read.
            var clone: ArrayList<EMessage> = arrayListOf(*data.toTypedArray())
            // Going from the end matters: an insert at i only shifts clone entries at i and above,
            // so every index below i still lines up with data.
            for (i in clone.size - 1 downTo 0) {
                val msg = data[i]
                if (msg.isHide) {
                    continue
                }

                // Steps back over hidden messages to the nearest earlier visible one. The n <
                // data.size check always holds, since n starts below i.
                var n = i - 1
                var prevMsg: EMessage? = null
                while (n < data.size && n >= 0) {
                    if (data[n].isHide) {
                        n--
                    } else {
                        prevMsg = data[n]
                        break
                    }
                }
                // With no earlier visible message the gap is measured from 0, so the first visible
                // message gets a marker whenever its sendTime is over 120.
                val prevTime = prevMsg?.sendTime ?: 0L
                val timeElapseSecond = (msg.sendTime - prevTime)
                // Example with sendTimes 1000, 1050, 1300: 1300 minus 1050 is 250, so a marker
                // goes before 1300. 1050 minus 1000 is 50, so none goes before 1050. 1000 minus 0
                // gives a marker first, which yields T, 1000, 1050, T, 1300.
                if (timeElapseSecond > 120) {
                    // The marker takes the following message's sendTime, so addTimeSliceModel
                    // shows the time of the message below it.
                    val timeMsg = msg.createOutgoing(
                        0L,
                        MessageKind.Time,
                        currentTimestamp = msg.sendTime
                    )
                    // Inserted at i, just before the message and after any hidden messages that
                    // precede it.
                    clone.add(i, timeMsg)
                }
            }
            clone as List<EMessage>
        } else {
            data
        }
    }

    // ========================================================
    // === 渲染方法 ===
    // ========================================================

    private fun addMessage(message: EMessage): Boolean {
        val isVipUser = renderContext.isVip()
        val controller = this.controller

        // Hidden messages return false, so canHandle reports them as not handled and they produce
        // no model.
        if (message.isHide) {
            return false
        }

        // Revoke is checked before the kind. A recalled message of any kind becomes a system tip:
        // one wording for the current user, another naming the remote user's nickname.
        if (message.isRevoke) {
            val revoketip = if (message.isMe)
                context.getString(StringResources.message_recalled_by_current_user)
            else
                context.getString(
                    StringResources.message_recalled_by_user,
                    message.remoteUser.nickname
                )
            SystemTipModel_()
                .id(message.id)
                .text(revoketip)
                .also { controller.add(it) }
            return true
        }
        when (message.type) {
            MessageKind.Text -> {
                addTextModel(controller, message)
            }

            MessageKind.Image -> {
                addImageModel(controller, message)
            }

            MessageKind.Voice -> {
                addVoiceModel(controller, message, renderContext.playingVoiceId)
            }

            MessageKind.Call -> {
                addVoiceCallModel(controller, message)
            }

            MessageKind.Location -> {
                addLocationModel(controller, message)
            }

            MessageKind.Gift -> {
                addGiftModel(controller, message, giftSpecs)
            }

            MessageKind.RequestGift -> {
                addAskGiftModel(controller, message)
            }

            MessageKind.NameCard -> {
                addNameCardModel(controller, message)
            }

            MessageKind.Time -> {
                addTimeSliceModel(controller, message)
            }

            // A system message flagged hide adds no model but still falls through to return true.
            MessageKind.System -> {
                if (!message.content.system.hide) {
                    SystemTipModel_()
                        .id(message.id)
                        .text(message.content.system.text)
                        .also { controller.add(it) }
                }
            }

            else -> {
                // Only kinds missing from this when return false. The warning is logged only when
                // DebugFlags is on.
                if (DebugFlags.enabled) Log.w(
                    "IM/UI",
                    "Unknown type msg item: ${message.type} ${message.dumpMessage()}"
                )
                return false
            }
        }
        return true
    }

    /**
     * The failed-send marker and retry appear only for the current user's messages in the FAILED
     * state. Retry and avatar clicks go through the fields when clicked, not when built.
     */
    open fun addTextModel(controller: EpoxyController, message: EMessage) {
        val isMe = message.isMe
        TextMessageModel_()
            .withId(message.id)
            .pending(isMe)
            .avatarUrl(message.getMessageSendUser().avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onLongClick {
                onItemLongClick?.invoke(it, message)
            }
            .sendFailVisible(isMe && message.sendState == SendStatus.FAILED)
            .onRetry {
                onResendClick?.invoke(context, message)
            }
            .onAvatarClick { _ ->
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .text(message.content.text.text)
            .also { controller.add(it) }
    }

    open fun addLocationModel(controller: EpoxyController, message: EMessage) {
        val isMe = message.isMe
        LocationModel_()
            .withId(message.id)
            .pending(isMe)
            .avatarUrl(message.getMessageSendUser().avatarUrl)
            .desc(message.content.location.desc)
            .mapImageUrl(message.content.location.mapImageUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onAvatarClick { _ ->
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .onLongClick {
                onItemLongClick?.invoke(it, message)
            }
            .sendFailVisible(isMe && message.sendState == SendStatus.FAILED)
            .onRetry {
                onResendClick?.invoke(context, message)
            }
            .onMessageClick {

            }
            .also { controller.add(it) }
    }

    /**
     * No message id is set here; the model is keyed through withTime by the send time.
     */
    open fun addTimeSliceModel(controller: EpoxyController, message: EMessage) {
        TimeSliceMessageModel_()
            .withTime(message.sendTime)
            .timestamp(message.sendTime)
            .also { controller.add(it) }
    }


    /**
     * Shows the thumbnail URL, with the stored height and width converted to Int for the model's
     * size.
     */
    open fun addImageModel(controller: EpoxyController, message: EMessage) {
        val isMe = message.isMe
        ImageMessageModel_()
            .withId(message.id)
            .pending(isMe)
            .avatarUrl(message.getMessageSendUser().avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .imageUrl(message.content.image.thumbnailUrl)
            .imageHeight(message.content.image.height.toInt())
            .imageWidth(message.content.image.width.toInt())
            .onLongClick {
                onItemLongClick?.invoke(it, message)
            }
            .sendFailVisible(isMe && message.sendState == SendStatus.FAILED)
            .onRetry {
                onResendClick?.invoke(context, message)
            }
            .onAvatarClick { _ ->
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .onContentClickListener { }
            .also { controller.add(it) }
    }

    /**
     * playingId comes from renderContext.playingVoiceId. A null value never equals the id string,
     * so no item shows as playing. The played flag is looked up in VoicePlayer by the id string
     * and the chat id.
     */
    open fun addVoiceModel(
        controller: EpoxyController,
        message: EMessage,
        playingId: String?
    ) {
        val isMe = message.isMe
        VoiceMessageModel_()
            .withId(message.id)
            .pending(isMe)
            .avatarUrl(message.getMessageSendUser().avatarUrl)
            .durationSeconds(message.content.voice.duration.toInt())
            .showTime(messageFilter?.invoke(message) ?: false)
            .onAvatarClick { _ ->
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .onLongClick {
                onItemLongClick?.invoke(it, message)
            }
            .sendFailVisible(isMe && message.sendState == SendStatus.FAILED)
            .onRetry {
                onResendClick?.invoke(context, message)
            }
            .played(VoicePlayer.instance.isVoicePlayed(context, message.id.toString(), message.chatId))
            .playing(playingId == message.id.toString())
            .onMessageClick {
                // The same field is also reachable as onChatVoiceClick.
                onMessageClick?.invoke(message)
            }
            .also { controller.add(it) }
    }

    /**
     * The avatar shown is the card's own avatar, not the sender's. A body click sends the sender
     * to onUserClick, an avatar click sends the sender to onNameCardClick. This model has no retry
     * or long-press handling.
     */
    open fun addNameCardModel(controller: EpoxyController, message: EMessage) {
        val isMe = message.isMe
        NameCardModel_()
            .withId(message.id)
            .senderId(message.getMessageSendUser().id)
            .desc(message.content.nameCard.desc)
            .avatarUrl(message.content.nameCard.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onMessageClick {
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .onAvatarClick {
                onNameCardClick?.invoke(message.getMessageSendUser())
            }
            .also { controller.add(it) }
    }

    open fun addAskGiftModel(controller: EpoxyController, message: EMessage) {
        val isMe = message.isMe
        AskGiftMessageModel_()
            .withId(message.id)
            .image(message.getMessageSendUser().avatarUrl)
            .pending(isMe)
            .giftId(message.content.requestGift.giftId)
            .count(message.content.requestGift.giftNum)
            .askGiftDesc(message.content.requestGift.desc)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onAvatarClick {
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .agreeCallback {
                // Agreeing works only on requests from the other user; on the current user's own
                // request the callback does nothing.
                if (!message.isMe) {
                    onGiftClick?.invoke(message.content.requestGift.giftId)
                }
            }
            .also { controller.add(it) }
    }

    /**
     * Uses id rather than withId, and shows the failed-send marker and retry on the same terms as
     * text messages.
     */
    open fun addGiftModel(
        controller: EpoxyController,
        message: EMessage,
        giftSpecs: List<GiftSpec>
    ) {
        val isMe = message.isMe
        GiftMessageModel2_()
            .id(message.id)
            .gifts(giftSpecs)
            .pending(isMe)
            .senderName(message.getMessageSendUser().avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onAvatarClick {
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .sendFailVisible(isMe && message.sendState == SendStatus.FAILED)
            .onRetry {
                onResendClick?.invoke(context, message)
            }
            .giftId(message.content.gift.giftId)
            .giftTitle(message.content.gift.desc)
            .also { controller.add(it) }
    }

    open fun addVoiceCallModel(controller: EpoxyController, message: EMessage) {
        val isMe = message.isMe
        VoiceCallMessageModel2_()
            .withId(message.id)
            .pending(isMe)
            .senderName(message.getMessageSendUser().avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .callStateText(
                context.getString(
                    when (message.content.call.status) {
                        // Maps each known call status to a label string. Any other status,
                        // including one added later to Session, gets the timeout label.
                        Session.Chat2CallStatus.Chat2CallStatus_Received -> StringResources.call_status_received
                        Session.Chat2CallStatus.Chat2CallStatus_Refused -> StringResources.call_status_rejected
                        Session.Chat2CallStatus.Chat2CallStatus_Timeout -> StringResources.call_status_timeout
                        Session.Chat2CallStatus.Chat2CallStatus_Arrears -> StringResources.call_status_arrears
                        Session.Chat2CallStatus.Chat2CallStatus_NetworkError -> StringResources.call_status_network_error
                        else -> {
                            StringResources.call_status_timeout
                        }
                    }
                )
            )
            .titleText(
                context.getString(
                    if (message.content.call.isVideo)
                        StringResources.video_call else StringResources.voice_call
                )
            )
            .onAvatarClick { _ ->
                onUserClick?.invoke(context, message.getMessageSendUser())
            }
            .onCallClick {
                // The clicked view is passed along with the message, so the handler can anchor UI
                // to it.
                onCallClick?.invoke(it, message)
            }
            .also { controller.add(it) }
    }


}
