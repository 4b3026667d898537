/*
 * Turns ChatMessage protos into Epoxy list models, and inserts time-divider entries into the
 * message list before they are rendered. setup must run first, because it fills the lateinit
 * controller, render host and context that every build path reads. filterMessages prepares the
 * list. accepts and canHandle then send each message through buildMessageModel. That method skips
 * messages without content and hidden ones, turns recalls and system text into tip models, and
 * dispatches other types by ordinal to the open build* extension functions. Each builder adds its
 * model to the controller and wires click lambdas that read the callback fields when clicked, so
 * clearCallbacks also silences models already built.
 */
package app.chat.message.contract

import app.debug.DebugFlags
import android.content.Context
import android.util.Log
import android.view.View
import app.chat.message.VoicePlayer
import app.chat.message.model.AskGiftMessageModel
import app.chat.message.model.GiftMessageModel2
import app.chat.message.model.TextMessageModel as HiMessageModel2
import app.chat.message.model.ImageMessageModel_ as ImageMessageModel
import app.chat.message.model.LocationModel
import app.chat.message.model.NameCardModel
import app.chat.message.model.SystemTipModel
import app.chat.message.model.TextMessageModel
import app.chat.message.model.TimeSliceMessageModel
import app.chat.message.model.VoiceCallMessageModel2
import app.chat.message.model.VoiceMessageModel_ as VoiceMessageModel2
import app.message.util.describeChatMessage
import com.garrerix.android.R.string as StringResources
import com.airbnb.epoxy.EpoxyController
import pb.Conversation.ChatCT_RequestGift
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageType
import pb.User.UserInfo
import pub.fury.platform.conf.GiftSpec

/**
 * The build* functions are open extensions on EpoxyController, so a subclass can replace the
 * rendering of one message type and keep the dispatch in buildMessageModel.
 */
open class ChatModelBuilder : MessageListDelegate<ChatMessage> {

    lateinit var controller: EpoxyController
    private lateinit var renderContext: ChatPanelHost<ChatMessage>
    /**
     * Holds an empty list until setup runs; buildMessageModel hands it to every gift model.
     */
    @JvmField
    protected var giftSpecs: List<GiftSpec> = emptyList()
    lateinit var context: Context
    @JvmField
    protected var messageFilter: ((message: ChatMessage) -> Boolean)? = null

    @JvmField
    var isVip = false
    @JvmField
    var onContextMessageClick: ((Context, ChatMessage) -> Unit)? = null
    @JvmField
    var onUserClick: ((Context, UserInfo) -> Unit)? = null
    @JvmField
    var onMessageClick: ((ChatMessage) -> Unit)? = null
    @JvmField
    var onMessageViewClick: ((View, ChatMessage) -> Unit)? = null
    @JvmField
    var onGiftRequestClick: ((ChatCT_RequestGift) -> Unit)? = null
    @JvmField
    var onUserInfoClick: ((UserInfo) -> Unit)? = null
    @JvmField
    var onMessageLongClick: ((View, ChatMessage) -> Boolean)? = null

    /**
     * This is not a pure check: it builds the model and adds it to the controller, so calling both
     * canHandle and accepts for one message adds its model twice.
     */
    override fun canHandle(message: ChatMessage) = accepts(message)

    @JvmField
    var callback: ((ChatMessage) -> Unit)? = null

    /**
     * The unchecked cast throws ClassCastException for any item that is not a ChatMessage.
     */
    override fun accepts(item: Any) =
        buildMessageModel(item as ChatMessage)

    override fun setup(
        controller: EpoxyController,
        renderContext: ChatPanelHost<ChatMessage>,
        giftSpecs: List<GiftSpec>,
        context: Context,
        messageFilter: ((message: ChatMessage) -> Boolean)?,
        clickListener: ((ChatMessage) -> Int)?
    ) {
        // Must run before accepts, canHandle or any build call, because those read lateinit
        // properties and would throw UninitializedPropertyAccessException.
        this.controller = controller
        this.renderContext = renderContext
        this.giftSpecs = giftSpecs
        this.context = context
        this.messageFilter = messageFilter
    }

    override fun refreshMessages(allMessages: List<ChatMessage>, isOrder: Boolean) {
    }

    /**
     * Returns a new list with CMT_Time entries added and leaves the input untouched; an empty
     * input is returned as the same instance.
     */
    override fun filterMessages(allMessages: List<ChatMessage>): List<ChatMessage> {
        if (allMessages.isNotEmpty()) {
            // Insertions go into this copy, so the original list keeps its positions for the
            // lookup of the previous message below.
            val allMessage = arrayListOf(*allMessages.toTypedArray()) as MutableList<ChatMessage>
            // Walking from the end means each insertion only shifts positions at or above the
            // current index, which have already been visited.
            for (index in allMessage.size - 1 downTo 0) {
                if (!(allMessage[index].isHide)) {
                    val msgTime = allMessage[index].sendTime
                    var preIndex = index - 1
                    // Steps back over hidden messages to the nearest visible one; preIndex ends at
                    // -1 when there is none.
                    while (preIndex >= 0 && preIndex < allMessage.size) {
                        if ((allMessage[preIndex].isHide)) {
                            preIndex--
                        } else {
                            break
                        }
                    }
                    val preMessage: ChatMessage? =
                        if (preIndex in 0 until allMessage.size) allMessages.getOrNull(preIndex) else null
                    // With no earlier visible message the gap is measured from 0, so the first
                    // visible message gets a divider whenever its sendTime is above 120.
                    val preMsgTime = preMessage?.run { sendTime } ?: 0
                    // a time divider goes before a message sent more than 120 after the previous visible one
                    if (msgTime - preMsgTime > 120) {
                        // Example: visible messages at 1000 and 1200 differ by 200, so an entry
                        // with sendTime 1200 goes right before the later one; 1000 and 1100 differ
                        // by 100 and get none.
                        val chatMessage = ChatMessage.newBuilder().apply {
                            type = ChatMessageType.CMT_Time
                            sendTime = msgTime
                        }.build()
                        // Inserting at index places the divider before the message and pushes the
                        // message to index + 1.
                        allMessage.add(index + 0, chatMessage)
                    }
                }
            }

            return allMessage
        }
        return allMessages
    }

    /**
     * Renders the answer text as a plain text bubble; unlike buildTextModel, it wires no
     * long-click handler.
     */
    open fun EpoxyController.buildAnswerModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        // In each builder that sets pending, it receives whether the sender is the current user.
        TextMessageModel()
            .withId(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .text(message.content.answer.answer)
            .also { add(it) }
    }

    /**
     * A tap on the request is forwarded only for requests from other users, so the current user
     * cannot act on their own request.
     */
    open fun EpoxyController.buildAskGiftModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        AskGiftMessageModel()
            .withId(message.messageId)
            .header(message.user.avatarUrl)
            .pending(isOwnMessage)
            .giftId(message.content.requestGift.giftId)
            .giftNum(message.content.requestGift.giftNum)
            .desc(message.content.requestGift.desc)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .onGiftRequestClick { if (!message.isMe) onGiftRequestClick?.invoke(message.content.requestGift) }
            .also { add(it) }
    }

    /**
     * The gift specs come in as a parameter; buildMessageModel passes the giftSpecs field set in
     * setup.
     */
    open fun EpoxyController.buildGiftModel(message: ChatMessage, specs: List<GiftSpec>) {
        val isMe = message.isMe
        GiftMessageModel2()
            .id(message.messageId)
            .giftConfig(specs)
            .pending(isMe)
            .header(message.user.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .giftId(message.content.gift.giftId)
            .desc(message.content.gift.desc)
            .also { add(it) }
    }

    /**
     * Uses the hi text if present, otherwise the hiBack text, and falls back to the literal "Hi"
     * when the content has neither.
     */
    open fun EpoxyController.buildHiModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        HiMessageModel2()
            .withId(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .nickname(message.user.nickname)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .hint(
                when {
                    message.content.hasHi() -> message.content.hi.text
                    message.content.hasHiBack() -> message.content.hiBack.text
                    else -> "Hi"
                }
            )
            .also { add(it) }
    }

    /**
     * Taps on the image go to NoOpViewListener and do nothing; long presses go to
     * onMessageLongClick. The proto width and height are converted with toInt.
     */
    open fun EpoxyController.buildImageModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        ImageMessageModel()
            .withId(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .imageUrl(message.content.image.thumbnailUrl)
            .height(message.content.image.height.toInt())
            .width(message.content.image.width.toInt())
            .onContentClick(NoOpViewListener)
            .onContentLongClick { onMessageLongClick?.invoke(it, message) }
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .also { add(it) }
    }

    /**
     * Taps on the map content do nothing through NoOpAction; long presses are forwarded like text
     * and image messages.
     */
    open fun EpoxyController.buildLocationModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        LocationModel()
            .withId(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .address(message.content.location.desc)
            .imageUrl(message.content.location.mapImageUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .onContentLongClick { onMessageLongClick?.invoke(it, message) }
            .onContentClick(NoOpAction)
            .also { add(it) }
    }

    /**
     * Sets no pending flag. A tap on the card body sends the message's sender (message.user) to
     * onUserInfoClick.
     */
    open fun EpoxyController.buildNameCardModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        NameCardModel()
            .withId(message.messageId)
            .avatarUrl(message.user.avatarUrl)
            .nickname(message.content.nameCard.desc)
            .comment(message.content.nameCard.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .onBodyClick { onUserInfoClick?.invoke(message.user) }
            .also { add(it) }
    }

    /**
     * Renders the question text as a plain text bubble with no long-click handler.
     */
    open fun EpoxyController.buildQuestionModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        TextMessageModel()
            .withId(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .text(message.content.question.text)
            .also { add(it) }
    }

    /**
     * The only text-style builder that forwards long presses on the content.
     */
    open fun EpoxyController.buildTextModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        TextMessageModel()
            .withId(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            .onContentLongClick { onMessageLongClick?.invoke(it, message) }
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .text(message.content.text.text)
            .also { add(it) }
    }

    /**
     * Uses sendTime as the id, because the divider entries built in filterMessages carry no
     * messageId.
     */
    open fun EpoxyController.buildTimeSliceModel(message: ChatMessage) {
      TimeSliceMessageModel()
          .withId(message.sendTime)
          .timeStamp(message.sendTime)
          .also { add(it) }
    }

    /**
     * Shows the call outcome and the call kind as localized strings; a content tap goes to
     * onMessageViewClick together with the clicked view.
     */
    open fun EpoxyController.buildVoiceCallModel(message: ChatMessage) {
        val isOwnMessage = message.isMe
        VoiceCallMessageModel2()
            .id(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .showTime(messageFilter?.invoke(message) ?: false)
            // the call status is matched by its ordinal
            .hint(context.getString(when (message.content.call.status?.ordinal) {
              2 -> StringResources.call_status_received
              3 -> StringResources.call_status_rejected
              7 -> StringResources.call_status_arrears
              8 -> StringResources.call_status_network_error
              else -> StringResources.call_status_timeout
            }))
            .callType(context.getString(if (message.content.call.isVideo) {
              StringResources.video_call
            } else {
              StringResources.voice_call
            }))
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .onContentClick { onMessageViewClick?.invoke(it, message) }
            .also { add(it) }
    }

    /**
     * playingId is the id of the voice message currently playing, as supplied by buildMessageModel
     * from the render host.
     */
    open fun EpoxyController.buildVoiceModel(message: ChatMessage, playingId: String?) {
        val isOwnMessage = message.isMe
        VoiceMessageModel2()
            .withId(message.messageId)
            .pending(isOwnMessage)
            .header(message.user.avatarUrl)
            .duration(message.content.voice.duration.toInt())
            .showTime(messageFilter?.invoke(message) ?: false)
            .onUserClick { _ -> onUserClick?.invoke(context, message.user) }
            .onContentLongClick { onMessageLongClick?.invoke(it, message) }
            .voiceIsPlayed(VoicePlayer.instance.isVoicePlayed(context, message.messageId.toString(), message.chatId))
            .voiceIsPlaying(playingId?.let { it == message.messageId.toString() } ?: false)
            .onContentClick { onMessageClick?.invoke(message) }
            .also { add(it) }
    }

    /**
     * The click lambdas on built models read these fields when clicked, so after this call taps on
     * existing models invoke nothing.
     */
    open fun clearCallbacks() {
        onContextMessageClick = null
        onUserClick = null
        onMessageClick = null
        onMessageViewClick = null
        onGiftRequestClick = null
        onUserInfoClick = null
        onMessageLongClick = null
    }

    /**
     * Returns true when the message was handled, even if no model was added (hidden system text).
     * Returns false for messages without content, hidden messages and unknown types.
     */
    open fun buildMessageModel(message: ChatMessage): Boolean {
        // The VIP state is refreshed from the render host on every call.
        isVip = renderContext.isVip
        val controller = controller
        // Skipping messages without content keeps builders from reading default content fields.
        if (!message.hasContent()) {
            return false
        }
        if (message.isHide) {
            return false
        }
        // A recall is checked before the type, so a recalled message of any type becomes a tip
        // naming who recalled it.
        if (message.isRevoke) {
            val text = if (message.isMe) {
                context.getString(StringResources.message_recalled_by_current_user)
            } else {
                context.getString(StringResources.message_recalled_by_user, message.user.nickname)
            }
            val tipModel = SystemTipModel()
            tipModel.withId(message.messageId)
            tipModel.text(text)
            controller.add(tipModel)
            return true
        }
        // the message type is matched by its ordinal
        when (message.type?.ordinal) {
            1 -> controller.buildTextModel(message)
            25 -> controller.buildTimeSliceModel(message)
            // The playing voice id is read from the host at build time, so a change in playback
            // shows only after a rebuild.
            3 -> controller.buildVoiceModel(message, renderContext.playingVoiceId)
            4 -> controller.buildImageModel(message)
            5 -> controller.buildLocationModel(message)
            8, 15 -> controller.buildHiModel(message)
            16 -> {
                // Hidden system text returns true without adding a model, so callers treat it as
                // handled.
                if (message.content.system.hide) {
                    return true
                }
                val tipModel = SystemTipModel()
                tipModel.withId(message.messageId)
                tipModel.text(message.content.system.text)
                controller.add(tipModel)
            }
            7 -> controller.buildGiftModel(message, giftSpecs)
            9 -> controller.buildQuestionModel(message)
            10 -> controller.buildAnswerModel(message)
            11 -> controller.buildAskGiftModel(message)
            12 -> controller.buildNameCardModel(message)
            13 -> controller.buildVoiceCallModel(message)
            else -> {
                // Unknown types are logged only in debug builds; either way the message adds no
                // model and the method returns false.
                if (DebugFlags.isDebug) {
                    Log.w("IM/UI", "Unknown type msg item: ${message.type} ${describeChatMessage(message)}")
                }
                return false
            }
        }
        return true
    }

}
