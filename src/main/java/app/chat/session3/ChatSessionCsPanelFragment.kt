package app.chat.session3

import android.os.Bundle
import app.chat.base.toEChat
import app.chat.message2.MessageListFragment
import app.chat.session2.MessageContainerGetter
import pb.Conversation

/** The customer-service chat's message list: the built chat's list of the pb chat its page hands in ("chat" bytes). */
class ChatSessionCsPanelFragment : MessageListFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        requireArguments().getByteArray("chat")?.let { requireArguments().putParcelable("chat", Conversation.Chat.parseFrom(it).toEChat()) }
        super.onCreate(savedInstanceState)
    }
}

/** The view the customer-service chat scrolls for a panel: its message list's. */
val ChatClickListener = MessageContainerGetter
