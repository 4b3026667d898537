/*
 * A chat-session screen that reads its chat from serialized arguments, builds a matching panel
 * fragment and hides the header controls it does not use. Text sends are throttled by disabling
 * the send button for 500 ms. The button is shown or hidden with animation as the input turns
 * non-empty or empty. Picked images are compressed before sending, and a toast is shown on
 * failure. The panel switcher gets an offset calculator built on this fragment, which can read the
 * shared panel height through getPanelHeight.
 */
package app.chat.session3

import com.garrerix.android.R
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.api.ViewIds
import app.chat.base.ChatSessionFragment
import app.common.CompressUtil
import app.message.util.createCoroutineScope
import app.message.util.launchCoroutine
import app.message.util.launchTask
import app.navigation.NavigationHost
import app.navigation.theme.ThemeColors
import app.resource.view.ViewUtils
import app.util.AppUtils
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import pb.Conversation

class ChatSessionCsFragment : ChatSessionFragment() {
    /** The page as its panel measurer (InputAreaOffsetCalculator) holds it. */
    class OuterRef(@JvmField val `this$0`: ChatSessionCsFragment)

    companion object Launcher {
        fun open(
            router: NavigationHost,
            chat: Conversation.Chat
        ) {
            // The chat travels as protobuf bytes under the "chat" key, the same key the lazy chat
            // property reads and createPanel writes.
            val path = "/home@chat/sessionCS"
            val args = mapOf(
                "chat" to chat.toByteArray()
            )
            router.showWithOptions(path, args)
        }

        /** The input panels' height (they share one). */
        @JvmStatic
        fun getPanelHeight(page: ChatSessionCsFragment) = page.findCachedView(ViewIds.emojiPanel)?.height ?: 0
    }

    /**
     * Parsed once, on first access; requireArguments throws if the fragment has no arguments.
     */
    private val chat: Conversation.Chat by lazy {
        val bytes = requireArguments().getByteArray("chat")
        Conversation.Chat.parseFrom(bytes)
    }

    override val layoutId: Int = R.layout.fragment_chat_session_cs

    override fun createPanel(session: Conversation.Chat): Fragment {
        return ChatSessionCsPanelFragment().apply {
            // Inside apply, arguments is the new panel's own bundle: it is reused if present,
            // otherwise a fresh Bundle is created, and the chat is written under the same key.
            arguments = (
                    arguments ?: Bundle()
                    ).apply {
                    putByteArray("chat", session.toByteArray())
                }
        }
    }

    override fun initSendMessageButton() {
        val button = view?.findViewById<MaterialButton?>(ViewIds.sendMessage)
        button?.setOnClickListener { it: View ->
            it.isClickable = false
            // Each tap creates its own main-dispatcher scope for the send.
            createCoroutineScope(Dispatchers.Main).launchCoroutine {
                sendTextMessage()
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
    }

    override fun loadSession(): Conversation.Chat? = chat

    override fun updateSendButtonVisibility(s: Editable?) {
        hideCs()
        // Null or empty text hides the send button, and any text shows it. Because of the state
        // checks, hiding only runs from visible and showing only from GONE, so repeated keystrokes
        // do not restart the animation.
        val button = if (s.isNullOrEmpty()) {
            true
        } else {
            false
        }
        if (button) {
            val view = this.view?.findViewById<MaterialButton?>(ViewIds.sendMessage)
            if (view?.isVisible == true) {
                this.view?.findViewById<MaterialButton?>(ViewIds.sendMessage)?.apply { ViewUtils.hide(view = this, animate = true) }
            }
        } else {
            val view = this.view?.findViewById<MaterialButton?>(ViewIds.sendMessage)
            if (view?.isGone == true) {
                this.view?.findViewById<MaterialButton?>(ViewIds.sendMessage)?.apply { ViewUtils.show(view = this, animate = true) }
            }
        }
    }

    override suspend fun onImageSelected(
        context: Context,
        fileUri: String
    ) {
        // A null or empty path means compression failed: the user gets a toast and nothing is
        // sent.
        val compressedPath = CompressUtil.instance.compressImage(context, fileUri)

        if (compressedPath.isNullOrEmpty()) {
            val toastMessage = context.getString(R.string.compressed_image_failed)
            AppUtils.showToast(context, toastMessage)
            return
        }
        viewModel.sendImage(context, compressedPath) {
            onMessageSent()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE keeps the nav action and call button's space in the header layout, while GONE
        // removes the status, avatar and more button entirely.
        view.findViewById<Button>(ViewIds.navAction).visibility = View.INVISIBLE
        view.findViewById<View>(ViewIds.sendCall).visibility = View.INVISIBLE
        view.findViewById<TextView>(ViewIds.state).visibility = View.GONE
        view.findViewById<ImageView>(ViewIds.titleAvatar).visibility = View.GONE
        view.findViewById<MaterialButton>(ViewIds.more).visibility = View.GONE
    }

    override fun openImagePicker() {
        // panelHelper is called only when it is non-null, before the gallery opens.
        panelHelper?.a()
        AppUtils.openGallerySelector(pickerHost(), requireContext()) { uri ->
            launchTask{
                onImageSelected(uri.context, uri.path)
            }
        }
    }

    override fun configurePanelBuilder(builder: com.effective.android.panel.PanelSwitchHelper.Builder) {
        // Passes an InputAreaOffsetCalculator built on this fragment, and the ChatClickListener
        // object, into the builder's a block.
        builder.a {
            c(InputAreaOffsetCalculator(this@ChatSessionCsFragment))
            d(ChatClickListener)
        }
    }

    /**
     * Both colors come from the same theme lookup and are resolved on every read, so reading them
     * needs an attached context.
     */
    override val defaultTextColor: Int
        get() = ThemeColors.resolveColor(requireContext())

    override val typingColor: Int
        get() = ThemeColors.resolveColor(requireContext())

}
