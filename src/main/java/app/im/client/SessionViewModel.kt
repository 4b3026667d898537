package app.im.client

import androidx.lifecycle.ViewModel
import app.party.cache.PartyVM
import app.session.chat.ChatViewModel

/** The IM session view models of the main activity: one-to-one chats and party rooms. */
class SessionViewModel : ViewModel() {
    @JvmField
    var chatVM: ChatViewModel? = null

    @JvmField
    var partyVM: PartyVM? = null
}
