package app.chat.base

import android.content.Context
import androidx.fragment.app.Fragment
import app.chat.session2.SessionPanelPage
import app.message.sender.sendImageMessage
import app.message.sender.sendTextMessage
import app.message.util.toEUser
import app.result.Result
import pb.Conversation
import pb.User
import pub.fury.im.domain.entity.EChat

/**
 * The chat page on the first version's pb chat (the customer-service chat, sessionCS): the built chat's panel page,
 * whose messages go through the built chat's senders and list (the IM data layer) with the chat as an [EChat].
 */
abstract class ChatSessionFragment : SessionPanelPage<Conversation.Chat>() {
    /** The page sends its messages itself (its subclasses' spelling `viewModel.sendImage`). */
    val viewModel get() = this
    val panelHelper get() = panelSwitchHelper

    /** The message list of [session]. */
    abstract fun createPanel(session: Conversation.Chat): Fragment
    override fun createMessageFragment(session: Conversation.Chat) = createPanel(session)
    override fun getSessionId(session: Conversation.Chat) = session.chatId
    override fun getTitle(session: Conversation.Chat): String = session.user.nickname

    /** Empty or blank text sends nothing (as in the built chat). */
    override fun onSendText(textContent: String) {
        if (textContent.isNotBlank()) launch { sendTextMessage(textContent, session.toEChat()) { onMessageSent() } }
    }

    /** [onDone] runs once the image is sent. */
    fun sendImage(context: Context, path: String, onDone: () -> Unit) =
        launch { sendImageMessage(path, session.toEChat(), context) { if (it is Result.Success) onDone() } }

    fun onMessageSent() = refreshPanelFragment()
    /** The throttled edit action of a text change. */
    fun hideCs() = onEditAction()
    fun pickerHost() = navigationHost
}

/** The pb chat as the IM data layer's chat. */
fun Conversation.Chat.toEChat() = EChat(chatId, user.toEUser(0L))

/** The IM data layer's chat as a pb chat (its id and user), the form sessionCS takes. */
fun EChat.toPbChat(): Conversation.Chat = Conversation.Chat.newBuilder().setChatId(chatId).setUser(
    User.UserInfo.newBuilder().setUserId(user.id).setNickname(user.nickname).setAvatarUrl(user.avatarUrl)).build()
