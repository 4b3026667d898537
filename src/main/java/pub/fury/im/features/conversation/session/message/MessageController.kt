package pub.fury.im.features.conversation.session.message

import android.content.Context
import app.chat.message.contract.ChatPanelHost
import app.chat.message.contract.MessageListDelegate
import com.airbnb.epoxy.Typed3EpoxyController
import pub.fury.platform.conf.GiftSpec

/**
 * The Epoxy controller of a chat's message list: it hands each message, oldest first, to the row builder
 * ([MessageListDelegate]) it was made with, and answers the builder's questions about the page (VIP, playing voice).
 * Data: the messages, whether the current user is VIP, the id of the voice message now playing.
 */
class MessageController<T>(
    private val giftSpecs: List<GiftSpec>,
    private val context: Context,
    private val messageFilter: (T) -> Boolean,
    private val delegate: MessageListDelegate<T>
) : Typed3EpoxyController<List<T>, Boolean, String?>(), ChatPanelHost<T> {

    private var vip = false
    private var playingId: String? = null

    /** Hands the builder this controller, the page state and the gift specs; call once before the first data. */
    fun init() {
        delegate.setup(this, this, giftSpecs, context, { messageFilter(it) }, null)
    }

    override fun buildModels(messages: List<T>?, isVip: Boolean?, playingVoiceId: String?) {
        vip = isVip ?: false
        playingId = playingVoiceId
        val list = messages ?: return
        for (message in delegate.filterMessages(list)) {
            delegate.canHandle(message)
        }
    }

    override fun isVip(): Boolean = vip

    override fun getPlayingVoiceId(): String? = playingId
}
