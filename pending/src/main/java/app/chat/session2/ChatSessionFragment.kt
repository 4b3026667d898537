/*
 * Specializes the session panel page for one-to-one chats. It binds a fragment-scoped view model
 * to the current chat and to the presenter shared across the activity. It then forwards text,
 * voice, image, location, call and video actions to that view model, passing refreshPanelFragment
 * so the list scrolls down after a send. The base page drives the timing: onViewCreated binds the
 * view model, initSession adds the online and friend observers, and each resume calls bindSession.
 * onHiding trims this chat's cached messages to 50 and republishes the list.
 */
package app.chat.session2

import app.result.Result
import com.garrerix.android.R
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.im.client.ImChatPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pb.Conversation.Chat
import pub.fury.lib.meta.Failure
import app.chat.session.SessionHolder

abstract class ChatSessionFragment : SessionPanelPage<Chat>() {
    /**
     * Scoped to this fragment, so each chat page gets its own instance; open so a subclass can
     * substitute a subtype.
     */
    open val viewModel by viewModels<ChatSessionVM>()
    /**
     * Scoped to the host activity, so every chat page in that activity shares one presenter
     * instance.
     */
    val imViewModel by activityViewModels<ImChatPresenter>()

    override val layoutId: Int = R.layout.fragment_session_base

    private val chatViewModel by lazy { imViewModel.chatViewModel }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, so the session from onCreate and the views already exist when
        // the view model is bound.
        viewModel.bind(viewLifecycleOwner, requireSession(), imViewModel)
    }

    open fun observeViewModel() {
        // Skipped once the fragment is destroyed. Observers use the view lifecycle owner, so
        // LiveData removes them when the view is destroyed.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // viewLifecycleOwner throws while the fragment has no view
            val owner: LifecycleOwner? = try {
                viewLifecycleOwner
            } catch (e: IllegalStateException) {
                null
            }
            if (owner != null) {
                // Example: online = true shows the badge; false sets GONE, so the badge takes no
                // layout space.
                viewModel.isOnline.observe(owner) { online ->
                    requireView().findViewById<TextView>(R.id.onlineState).apply {
                        visibility = if (online) View.VISIBLE else View.GONE
                    }
                }
                // The navigation action is disabled for users who are already friends and enabled
                // otherwise.
                viewModel.isFriend.observe(owner) { isUserFriend ->
                    requireView().findViewById<TextView>(R.id.navAction).apply {
                        isEnabled = !isUserFriend
                    }
                }
            }
        }
    }

    override fun observeSessionChange(session: Chat) {
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val owner: LifecycleOwner? = try {
                viewLifecycleOwner
            } catch (e: IllegalStateException) {
                null
            }
            if (owner != null) {
                // Every emission of the removed flag, whatever its value, closes the panel through
                // the panel host.
                viewModel.removedFlag.observe(owner, object : Observer<Unit?> {
                    override fun onChanged(value: Unit?) {
                        panelHost.hidePanel()
                    }
                })
            }
        }
    }

    override fun getSessionIdFor(session: Chat): Long {
        return getSession().chatId
    }

    override fun createMessageFragment(session: Chat): Fragment {
        return SessionHolder.dependency.createFragment(session)
    }

    override fun onVoiceRecorded(
        context: Context,
        audioFilePath: String,
        duration: Long
    ) {
        super.onVoiceRecorded(context, audioFilePath, duration)
        // GlobalScope ties this coroutine to no lifecycle, so it is not cancelled when the view or
        // fragment is destroyed.
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.sendVoice(context, audioFilePath, duration) {
                refreshPanelFragment()
            }
        }
    }

    override suspend fun onImageSelected(context: Context, imagePath: String) {
        viewModel.sendImage(context, imagePath) {
            refreshPanelFragment()
        }
    }

    override fun initSession(session: Chat) {
        super.initSession(session)
        observeViewModel()
    }

    override fun bindSession(session: Chat) {
        // Called from the base onResume, so chat details are fetched again on every resume.
        viewModel.refreshChatDetail(requireSession()) { refreshPanelFragment() }
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val owner: LifecycleOwner? = try {
                viewLifecycleOwner
            } catch (e: IllegalStateException) {
                null
            }
            if (owner != null) {
                viewModel.chatInfo.observe(owner) { refreshPanelFragment() }
            }
        }
    }

    override suspend fun onChatSend(session: Chat) {
        val sessionChat = requireSession()
        viewModel
            .runWithImViewModel {
                chatMasterUserAction(sessionChat)
            }
    }

    override fun getTitleText(session: Chat): String {
        return getSession().user.nickname
    }

    override fun onSendText(textContent: String) {
        val context = requireView().findViewById<EditText>(R.id.editMessage).context
        // If chat info hasn't arrived yet, nothing is sent, and the base sendTextMessage has
        // already cleared the input by then.
        val chat = viewModel.chatInfo.value
        if (chat != null) {
            viewModel
                .runWithImViewModel {
                    sendTextMessage(context, textContent, chat) { refreshPanelFragment() }
                }
        }
    }

    override fun onLocationSelected(context: Context, latitude: Double, longitude: Double) {
        // Receives coordinates from LocationResultHandler. As with voice, the send runs on the
        // main dispatcher in GlobalScope.
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.sendLocation(context, latitude, longitude) { refreshPanelFragment() }
        }
    }

    override fun onHiding() {
        val chatViewModel = imViewModel.chatViewModel
        val sessionId = getSessionId()
        val cacheManager = chatViewModel.cacheManager
        val chatId: Long? = sessionId
        val cache = if (chatId != null) {
            val messageMap = cacheManager.getMessageMap(chatId)
            val messages = cacheManager.toMessageList(messageMap)
            val size = messages.size
            // Keeps at most 50 messages. With 70 cached, takeLast(20) removes the last 20 in
            // toMessageList order, leaving 50. With 50 or fewer, the failure result is only
            // logged.
            if (size > 50) {
                for (record in messages.takeLast(size - 50)) {
                    messageMap.remove(record.messageId)
                    Log.v("IMVM/C", "remove message from mm cache: ${record.messageId}")
                }
                // The list is rebuilt from the trimmed map, so the published list matches the
                // cache.
                Result.Success(cacheManager.toMessageList(messageMap))
            } else {
                Result.Failure(Failure("no need to shrink message cache"))
            }
        } else {
            Result.Failure(Failure("chat id empty, abort"))
        }
        if (cache is Result.Success) {
            val messages = cache.value
            Log.i("IMVM/C", "shrink message from cache success. left: ${messages.size}")
            // Both the LiveData and the explicit notification receive the trimmed list, so
            // observers of either one see the same entries.
            chatViewModel.getMessageLiveData(sessionId).value = messages
            chatViewModel.notifyMessageListChanged(sessionId, messages)
        }
        if (cache is Result.Failure) {
            Log.i("IMVM/C", "shrink message from cache failed: ${cache.failure.message}")
        }
    }

    override fun onVideoClick(context: Context) {
        val router = mainRouter
        // viewModelScope is cancelled when the view model is cleared, not when the view is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.sendVideoCall(context, router)
        }
    }

    override fun onCallClick(context: Context) {
        val router = mainRouter
        viewModel.viewModelScope.launch {
            sendCallCoroutine(viewModel, context, router)
        }
    }
}
