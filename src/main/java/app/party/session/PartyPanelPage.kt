package app.party.session

import android.content.Context
import androidx.fragment.app.Fragment
import app.chat.session2.SessionPanelPage
import kotlinx.android.synthetic.main.fragment_session_base.*
import pub.fury.im.imsdk.session.party.PartyInfo

/** The chat panel base under the form the party room page is written against (its type argument is the party). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias PartyPanel<S> = PartyPanelPage

/**
 * The party room's hooks on the chat panel base: each is called where the base calls its own
 * (message fragment, session bind, actions, sent text/voice, the photo button).
 */
abstract class PartyPanelPage : SessionPanelPage<PartyInfo>() {
    abstract fun createSessionFragment(session: PartyInfo): Fragment
    override fun createMessageFragment(session: PartyInfo) = createSessionFragment(session)
    fun getSessionIdOf() = getSessionId()
    fun getPartyId() = getSessionId()

    open fun updateMessage() {}
    open fun updateMoreItemState(session: PartyInfo) {}
    override fun bindSession(session: PartyInfo) {
        updateMessage()
        updateMoreItemState(session)
    }

    open fun initActions() {}
    override fun bindActions() {
        super.bindActions()
        sendPhoto?.setOnClickListener { onSendPhotoClick() }
        initActions()
    }

    open fun onCustomPanelChanged() {}
    open fun onSendTextMessage(textContent: String) {}
    override fun onSendText(textContent: String) = onSendTextMessage(textContent)
    open fun onSendVoiceMessage(context: Context, audioFilePath: String, duration: Long) {}
    override fun onVoiceRecorded(context: Context, audioFilePath: String, audioLength: Long) =
        onSendVoiceMessage(context, audioFilePath, audioLength)
    override suspend fun onImageSelected(context: Context, imagePath: String) {}
    open fun onSendPhotoClick() = openImagePicker()
    fun sendButtonClicked() = sendTextMessage()
    /** A message went out: the list shows its newest message. */
    fun onSendSucceeded() = refreshPanelFragment()
}
