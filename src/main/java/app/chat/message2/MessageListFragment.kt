/*
 * Shows one conversation's messages as a pull-to-refresh list and turns taps and long presses on
 * rows into navigation, calls, playback and message actions. onCreate reads the "chat" argument,
 * gives its id to MessageListViewModel, registers the view model as a forever observer of that
 * conversation's message LiveData and queues a Create refresh; onDestroy removes the observer
 * under the same id. The rows come from a MessageController built in createController with a
 * MessageModelBuilder whose handlers setupCallbacks fills and onDestroyView clears. Older pages
 * arrive through onRefresh, which toggles the refresh layout from the load result.
 */
package app.chat.message2

import app.debug.DebugFlags
import app.drawable.refresh.BaseRefreshListPage
import app.result.Result
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.bridge.BridgeHolder
import app.call.billing.CallManager
import app.im.AppContainer
import com.garrerix.android.R
import app.chat.session.MessageTargetArgs
import app.chat.model.MessageKind
import app.chat.model.ChatScene
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.chat.message.MessageKey as VoiceMessage
import app.chat.message.ChatPageView as VoicePlaybackHost
import app.chat.message.VoicePlayer
import app.message.util.ChatUtils
import app.message.util.MessageModels
import app.util.dp
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser
import pub.fury.im.features.conversation.session.message.MessageController
import pub.fury.im.features.conversation.session.message.TouchObFrameLayout
import pub.fury.im.vm.reSendMessage
import app.message.util.describeMessage
import app.message.util.isMe
import app.message.util.isRevokable
import app.message.util.isVideoCall
import app.message.util.remoteUser
import app.message.util.showResToast
import app.message.util.getMessageSendUser

/**
 * Every handler is open, so a subclass can change a row action by overriding it; setupCallbacks
 * binds through member references, so the overrides are the ones called.
 */
open class MessageListFragment : BaseRefreshListPage(), VoicePlaybackHost {

    companion object

    private val viewModelLazy: MessageListViewModel by viewModels()
    /**
     * Assigned in onCreate from the required arguments; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chat: EChat

    fun viewModel(): MessageListViewModel = viewModelLazy

    override val count: Int get() = loadState

    private var loadState: Int = 0

    private var firstLoad: Boolean = true

    /**
     * Built on the first callbacks() call; this one builder is both handed to the controller and
     * wiped in onDestroyView.
     */
    private val callbacksLazy by lazy { MessageModelBuilder() }

    open fun callbacks(): MessageModelBuilder = callbacksLazy

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer goes away with the view; both helpers
        // get this fragment and work through its public members below.
        viewModel().getViewState().observe(viewLifecycleOwner, PageStateObserver<Any>(this))

        requireView()
            .findViewById<EpoxyRecyclerView>(R.id.recyclerView)
            .addOnScrollListener(ScrollOffsetListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the "chat" parcelable is missing; it must be read before conversationId is
        // set, because every later step keys on that id.
        chat = requireArguments().getParcelable("chat")!!
        viewModel().conversationId = chat.chatId

        viewModel().run {
            // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed; its result is not used here.
            lifecycleScope.launch { AppContainer.chatRepository().fetchChatForScene(conversationId, false, ChatScene.SingleScene.INSTANCE) }
            // observeForever is not tied to any lifecycle, so the matching removeObserver in
            // onDestroy is the only thing that detaches the view model.
            AppContainer.messageRepository().getChatMessageLiveData(conversationId).observeForever(this)

            // trySend does not suspend; if the channel cannot take the action it is dropped and no
            // error is raised here.
            eventChannel.trySend(ListAction.UiDriven(ListAction.UiDriven.RefreshType.Create))
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context)
                .apply { orientation = RecyclerView.VERTICAL }

    override fun scrollToBottom() {
        if (DebugFlags.enabled) Log.d("SCROLL", "scroll to bottom")
        // Waits 50 ms before scrolling, then runs ScrollToPositionAction on the list through
        // recyclerAction.
        postDelayed(50) {
            recyclerAction(ScrollToPositionAction(this))
        }
    }

    override fun onDestroy() {

        viewModel().run {
            // Must use the same conversationId as onCreate, or the forever observer stays
            // registered after the fragment is gone.
            AppContainer.messageRepository().getChatMessageLiveData(conversationId).removeObserver(this)
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the builder's references to this fragment's handlers when the view goes;
        // setupCallbacks sets them again whenever createController builds a new controller.
        callbacks().clearCallbacks()
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only a Success result toggles the refresh layout, using its value, while finishRefresh
        // runs for every result, so the spinner also stops after a failure.
        viewModel().loadMore {

            if (it is Result.Success) {

                val value = it.value

                applyBlock(RefreshLayoutToggle(value))

            }
            finishRefresh()
        }
    }

    override fun createController(context: Context): MessageController<*> {
        // setupCallbacks runs inside also, so the handlers are in place before the controller
        // receives the builder; the lambda reads each message sender's isVip.
        return MessageController(
            MessageModels.all(),
            requireContext(),
            { it.getMessageSendUser().isVip },
            callbacks().also { setupCallbacks() }
        ).apply { init() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)

        // 16 dp converted to pixels is used on all four sides, with 8 dp between rows.
        val padding = dp(16)
        listView.setPadding(padding, padding, padding, padding)

        listView.setItemSpacingDp(8)
        applyBlock(RefreshLayoutSetup.INSTANCE)

        // The layout may not contain refreshParent, in which case no touch action is installed.
        val touchView: TouchObFrameLayout? = view.findViewById(R.id.refreshParent)

        if (touchView != null) {

            touchView.setTouchAction { ListTouchListener(this).invoke() }

        }

    }

    open fun setupCallbacks() {

        val mr = callbacks()

        mr.onAvatarPressed = ::onAvatarPressed

        mr.onChatVoiceClick = ::onChatVoiceClick

        mr.onCallClick = ::onCallClick

        // Each gift-agree tap launches its own GiftAgreeCoroutine carrying the tapped request id.
        mr.onRequestGiftAgreeClick = { requestId ->
            launch(GiftAgreeCoroutine(this, requestId))
        }

        // Waits 500 ms before UserInfoSender runs for the tapped card.
        mr.onNameCardClick = { userInfo ->
            postDelayed(500) { UserInfoSender(this, userInfo).invoke() }
        }

        mr.onMessageLongPressed = ::onMessageLongPressed

        mr.onMessageSendFailClick = ::onMessageSendFailClick

    }

    open fun onAvatarPressed(context: Context, userInfo: EUser) {

        // Pressing one's own avatar does nothing; any other user is converted to the proto form
        // and back before going to the "user" destination.
        if (userInfo.id != BridgeHolder.bridge.userId) {
            navigationHost.navigate(
                "user",
                mapOf(
                    "userInfo" to
                            userInfo.let(ChatUtils::toUserInfoProto).let(ChatUtils::protoToUserInfo)
                )
            )
        }
    }

    open fun onCallClick(view: View, message: EMessage) {

        val seq = message.seq
        val chatId = message.chatId
        val receiverId = message.remoteUser().id

        // Tracks the message's seq, chat id and remote user's id before the call is placed.
        EventTracker.track("click_call_message", MessageTargetArgs(seq, chatId, receiverId))

        // Uses the fragment's chat rather than the message's, passes CallManager::checkCall as the
        // check, and picks video or voice from the pressed message; results are only logged.
        sendCallMessage(
            view.context,
            chat,
            CallManager::checkCall,
            isVideoCall(message)
        ) {
            if (it is Result.Success) {
                if (DebugFlags.verbose) Log.v("MESSAGE/C2", "send call done. " + it.value)
            }

            if (it is Result.Failure) {
                if (DebugFlags.verbose) Log.v("MESSAGE/C2", "send call failed. " + message)
            }
        }

    }

    open fun onChatImageClick(context: Context, message: EMessage) {

        // open a gallery with all images of chat
        val chatList = synchronized(viewModel().messagesById) {

            viewModel().messagesById
                .filterValues { it.type == MessageKind.Image }
                .values.toList()
                .sortedWith(MessageTimeComparator())
                .filter {
                    !it.content().image.url.isNullOrEmpty() ||
                        !it.content().image.fullUrl.isNullOrEmpty() ||
                        !it.content().image.thumbnailUrl.isNullOrEmpty()
                }
        }

        val imgUrls =
                chatList
                    .map {
                        // Prefers url, then fullUrl, then thumbnailUrl.
                        when {
                            it.content().image.url.isNullOrEmpty() ->
                                when {

                                    it.content().image.fullUrl.isNullOrEmpty() ->
                                        it.content().image.thumbnailUrl

                                    else -> it.content().image.fullUrl
                                }

                            else ->
                                it.content().image.url
                        }
                    }
                    .filterTo(ArrayList()) { !it.isNullOrEmpty() }

        // Passed to the gallery empty.
        val imgThumbnailUrls = arrayListOf<String>()

        // Gives -1 when the pressed message is not among the image messages with a URL.
        val clickIndex = chatList.indexOfFirst {
            it.id == message.id
        }

        navigationHost.navigate(
            "gallery", mapOf(
            "urls" to imgUrls,
            "thumbnails" to imgThumbnailUrls,
            "index" to clickIndex,
            "fromUserDetail" to false,
            "userId" to 0
        )
        )
    }

    open fun onChatVoiceClick(message: EMessage) {

        // Plays the voice through VoicePlayer, keyed by chat id and message id, with the message's
        // voice URL.
        VoicePlayer.play(
            requireContext(),
            VoiceMessage(message.chatId, message.id, message.content().voice.url)
        )
    }

    open fun onMessageLongPressed(view: View, message: EMessage): Boolean {

        val popupMenu = PopupMenu(view.context, view)

        with(popupMenu) {

            setOnMenuItemClickListener { onMenuItemSelected(it, view, message) }

            // Own message inside the revoke window: text gets revoke and copy, others revoke only;
            // own message past the window gets delete; someone else's text gets copy, anything
            // else delete.
            val menuRes =
                when {

                    //check menu items for me
                    isMe(message) ->
                        when {

                            isRevokable(message.sendTime) ->
                                when (message.type) {

                                    //for text message
                                    MessageKind.Text -> R.menu.menu_message_revoke_copy
                                    else -> R.menu.menu_message_revoke
                                }

                            else -> R.menu.menu_message_delete
                        }

                    //check menu items for not me
                    else ->
                        when (message.type) {

                            //for text message
                            MessageKind.Text ->
                                R.menu.menu_message_copy

                            else -> R.menu.menu_message_delete
                        }
                }

            menuInflater.inflate(menuRes, menu)

            // Forces the delete item visible only when the inflated menu has one.
            menu.findItem(R.id.mlp_delete)?.run {

                isVisible = true

            }

            //show popup menu
            show()
        }

        // Returning true marks the long press as consumed.
        return true
    }

    open fun onMessageSendFailClick(context: Context, message: EMessage){

        // Launched in viewModelScope rather than the fragment's scope; either outcome is only
        // logged under the verbose flag.
        viewModel().viewModelScope.reSendMessage(message) {
            if (it is Result.Success) {
                if (DebugFlags.verbose) {
                    Log.v("MESSAGE/C2", "message ${it.value.describeMessage()} re-send done")
                }
            }

            if (it is Result.Failure) {
                if (DebugFlags.verbose) {
                    Log.v("MESSAGE/C2", "message ${message.describeMessage()} re-send failed. " + message)
                }
            }
        }
    }

    open fun onMenuItemSelected(menuItem: MenuItem, view: View, message: EMessage): Boolean {
        when (menuItem.itemId) {
            R.id.mlp_copy -> {

                val context = view.context
                // The safe cast gives null if the service is not a ClipboardManager, which skips
                // the copy and toast but still returns true.
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

                clipboardManager?.run {

                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText("message", message.describeMessage())
                    )

                    //show copy done
                    showResToast(res = R.string.message_copy_done)
                }

                return true
            }

            R.id.mlp_delete -> {

                val context = view.context

                // Deleting and recalling go to the view model; RecalledMessageHandler receives the
                // recall result.
                viewModel().deleteMessage(
                    message
                )

                return true
            }

            R.id.mlp_recall -> {

                val context = view.context

                viewModel().recallMessage(
                    message,
                    RecalledMessageHandler.INSTANCE
                )

                return true
            }
        }

        // Unknown item ids return false, so the click is not consumed.
        return false
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun createRefreshFooter(): RefreshFooter? = null

    override fun createRefreshHeader(): RefreshHeader? = null

    /**
     * Left empty; older messages are loaded through onRefresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }


    // Members the list's helpers (PageStateObserver, ScrollOffsetListener, NearEndChecker) use
    /** Set to scroll to the newest message when the next page state arrives. */
    @JvmField
    var pendingScrollToBottom = false

    /** The gap (px) between the last row and the list's bottom, kept by ScrollOffsetListener. */
    @JvmField
    var bottomGap = 0

    /**
     * Looked up from the cached view on each read; null when no RecyclerView is cached under that
     * id.
     */
    val adapter: RecyclerView.Adapter<*>? get() = (findCachedView(R.id.recyclerView) as? RecyclerView)?.adapter

    /**
     * Throws ClassCastException if the base page's controller is not a MessageController.
     */
    fun getMessageController(): MessageController<*> = controller as MessageController<*>

    fun withRecyclerView(block: (RecyclerView) -> Any?) = runOnRecycler { block(it) }

    /**
     * Same behaviour as withRecyclerView; both just pass the block to runOnRecycler.
     */
    fun recyclerAction(block: (RecyclerView) -> Any?) = runOnRecycler { block(it) }

    /** A page of older messages arrived; when it was empty there is nothing older to pull. */
    fun onHistoryLoaded(empty: Boolean) {
        // Uses the same toggle as a successful onRefresh, driven by whether the page was empty.
        applyBlock(RefreshLayoutToggle(empty))
    }
}
