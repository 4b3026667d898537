package app.chat.session2

import android.text.Editable
import android.text.TextWatcher
import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The names SessionPanelPage gives the panel and input callbacks written beside it under other names.
val KeyboardChangeCallback = KeyboardChangeLogger.INSTANCE
val FocusChangeCallback = NoOpViewChangeListener.INSTANCE
val ClickBeforeCallback = NoOpViewClickListener.INSTANCE
fun PanelChangeConfig(page: SessionPanelPage<*>): OnPanelChangeListenerBuilder.() -> Unit = { PanelListenerInstaller(page).invoke(this) }
val MessageContainerGetter: MessageContainerGetter = app.chat.session2.MessageContainerGetter.INSTANCE
typealias EditorActionHandler = EditorActionListener
typealias EmojiClickCallback = InsertTextHandler
typealias EmojiDeleteCallback = DeleteKeyHandler

/** The page's restore of the title 3 s after the peer's typing state. */
fun RemoteTypingCoroutine(page: SessionPanelPage<*>): suspend CoroutineScope.() -> Unit = { page.onRemoteTyping() }

/** A picked image goes to the page's send (ChatFragment sends images through sendVoiceMessage). */
fun SessionPanelPage<*>.SendImageCoroutine(scope: CoroutineScope, path: String): suspend CoroutineScope.() -> Unit =
    { onImageSelected(requireContext(), path) }

/** Each edit of the input updates the send button (and runs the throttled edit action). */
class MessageTextWatcher(val page: SessionPanelPage<*>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = page.updateSendButtonVisibility(s)
}

/** The message list is the content that makes room for a panel; its distance is the panel's height less the page's offset. */
object PanelMeasurers {
    val content = ContentScrollMeasurerBuilder().apply { d(MessageContainerGetter) }
    val panel = ContentScrollMeasurerBuilder()
}

/** The page whose offset the content scroll distance leaves out. */
class OffsetHolder(@JvmField val owner: SessionPanelPage<*>)

/**
 * The suspend form of [SessionPanelPage.sendVoiceMessage], which is declared in its JVM form (Continuation last) so that
 * ChatFragment (Java) overrides it in a way Kotlin subclasses of ChatFragment see as one member.
 */
suspend fun SessionPanelPage<*>.sendVoiceMessage(context: Context, path: String) {
    suspendCoroutineUninterceptedOrReturn<Any?> { sendVoiceMessage(context, path, it) }
}
