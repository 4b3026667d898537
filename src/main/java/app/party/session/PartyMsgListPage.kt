/*
 * A fragment that shows a party room's chat messages in an Epoxy list, with pull-to-refresh and
 * load-more paging. Message rows get their click and long-click handlers from a
 * MessageModelBuilder, and those handlers open the gift, report, gallery, red-packet or profile
 * screens, or launch recall and menu jobs. The paging window is held in pagingState: refresh and
 * load-more hand it to partySessionVM, then read it again to enable each paging direction. The
 * custom layout manager reports scroll states to onMsgListScrollStateChange, which stores them in
 * finishJoin and shows or hides the scroll-to-bottom button. partySessionVM is lateinit and is
 * read in onActivityCreated, so it must be assigned before that call.
 */
package app.party.session

import app.login.LoginManager
import app.drawable.refresh.BaseRefreshListPage
import app.result.Result
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garrerix.android.features.session.party.MsgListLayoutManager
import com.garrerix.android.features.session.party.RedPacketInfo
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.garrerix.android.R
import app.account.AccountStore
import app.party.model.UserSession
import app.chat.dependency
import app.chat.message.ChatPageView
import app.chat.message.MessageKey
import app.chat.message.VoicePlayer
import app.chat.message3.MessageModelBuilder
import app.chat.message3.MessagesDeco
import app.im.client.ImChatPresenter
import app.im.timer.TimerJob
import app.message.util.combineLiveData
import app.message.util.debounce
import app.message.util.showTip
import app.message.util.getChatSendUser
import app.message.util.getMessageLabel
import app.message.util.isRecentTimestamp
import app.message.util.partySendRequest
import app.message.util.protoToUserInfo
import app.message.util.showResToast
import app.party.cache.PMsgPage
import app.party.cache.RevokeBuilderBlock
import app.profile.edit.UserViewModel
import app.util.displayName
import app.util.dp
import kotlinx.android.synthetic.main.page_party_message_list.*
import pb.Conversation
import pb.User
import pub.fury.im.features.conversation.session.message.MessageController

/**
 * Message list of a party room: paging, scroll-to-bottom button and the message / avatar menus.
 */
open class PartyMsgListPage : BaseRefreshListPage(), ChatPageView {
    override var count: Int = 0

    override val layoutId = R.layout.page_party_message_list
    /**
     * Read once from the fragment arguments; requireArguments throws if the page has none, and
     * Bundle.getLong gives 0 when the key is missing.
     */
    private val partyId by lazy { requireArguments().getLong("party_id") }
    /**
     * Assigned in onViewCreated before super.onViewCreated runs; getLayoutManager and the scroll
     * callback read it, so calling them earlier throws.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private val cvm by activityViewModels<ImChatPresenter>()
    lateinit var partySessionVM: PartySessionVM
    private val vm by activityViewModels<UserViewModel>()


    /**
     * While true, scrollToBottom does nothing.
     */
    @JvmField var loading = false
    @JvmField var mediaTarget: TimerJob? = null
    @JvmField var initialized = true
    @JvmField var fromUserDetail = false
    @JvmField var sourceTag: String? = null
    private var zoomAnimation: YoYo.YoYoString? = null
    /**
     * Last scroll state reported by the layout manager; scrollToBottom only scrolls while it is 0,
     * so a scroll in progress is never interrupted.
     */
    private var finishJoin: Int = 0
    /**
     * Starts as an empty window, so onActivityCreated skips pushing data on a first start.
     */
    @JvmField var pagingState: PMsgPage = PMsgPage(0L, LongRange.EMPTY, emptyList(), null)

    /**
     * Every callback leads back into this page's handlers; createController assigns the same
     * lambdas again, and onDestroyView clears them, because this lazy builder outlives the view.
     */
    open val useBuilder: MessageModelBuilder by lazy {
        MessageModelBuilder(true).apply {
            avatarClick = { context, userInfo -> onSenderProfile(context, userInfo) }
            avatarLongClick = { view, message -> showAvatarMenu(view, message) }
            imageClick = { context, message -> onChatMessageImage(context, message) }
            voiceClick = { message -> onVoiceClick(message) }
            doOnLongClick { view, message -> onMessageLongClick(view, message) }
            giftClick = { userInfo, _ -> onUserInfoClick(userInfo) }
            redPacketClick = { _, message -> onRedPacketClick(message) }
        }
    }

    /**
     * Merges the page data with the user props and the voice player state, each source handled by
     * its own combiner, and observes it only while the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        partySessionVM.pageLiveData.combineLiveData(vm.distinctProps, CallSoundController(this))
            .combineLiveData(VoicePlayer.playerState, PlayerStateHandler(this))
            .observe(viewLifecycleOwner, RouteViewModel(this))

        // Data already held from an earlier view is put back at once and the list jumps to the
        // newest message, with no wait for a reload.
        if (pagingState.isNotEmpty()) {
            (useAdapter as MessageController<*>).setData(pagingState.data, fromUserDetail, sourceTag)
            scrollToBottom()
        }

        runOnList(ListReadyAction(this))
    }


    /**
     * Builds the controller from the party message types, the callback object and the shared
     * builder; init must run before the controller is returned to the base class.
     */
    override fun createController(context: Context): EpoxyController {
        val controller = MessageController(
            UserSession.messageTypes(), requireContext(), PartyMsgCallback(this),
            useBuilder.apply {
                avatarClick = { context, userInfo -> onSenderProfile(context, userInfo) }
                avatarLongClick = { view, message -> showAvatarMenu(view, message) }
                imageClick = { context, message -> onChatMessageImage(context, message) }
                voiceClick = { message -> onVoiceClick(message) }
                doOnLongClick { view, message -> onMessageLongClick(view, message) }
                giftClick = { userInfo, _ -> onUserInfoClick(userInfo) }
                redPacketClick = { _, message -> onRedPacketClick(message) }
            }
        )
        controller.init()
        return controller
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated so the base list setup can already use it through
        // getLayoutManager.
        layoutManager = MsgListLayoutManager(requireContext(), ::onMsgListScrollStateChange)
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        // 8dp at top and bottom only, with item spacing set to zero, so any gaps between rows come
        // from the item decoration.
        listView.setPadding(0, dp(8f), 0, dp(8f))
        listView.setItemSpacingPx(0)
        updateListRefreshState(ListRefreshSetup)
        refreshParent?.setTouchAction(RefreshParentTouchAction)
        scrollToBottom?.setOnClickListener(ScrollToBottomClick(this))
    }

    /**
     * Shows the scroll-to-bottom button while more than 20 items lie below the last visible one,
     * hides it otherwise.
     */
    private fun onMsgListScrollStateChange(state: Int) {
        // Stored on every state change, not only at idle, so scrollToBottom can see that a scroll
        // is in progress.
        finishJoin = state
        if (state == 0) {
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val itemCount = adapter?.itemCount ?: 0
            // Example: with 100 items and last visible position 75, 25 > 20 shows the button; at
            // position 80, 20 is not > 20, so it hides.
            if (itemCount - lastVisible > 20) {
                scrollToBottom?.let { button ->
                    zoomAnimation?.stop()
                    // Only a change in visibility is animated, so repeated idle states do not
                    // replay the zoom.
                    if (button.visibility == View.GONE) {
                        button.visibility = View.VISIBLE
                        zoomAnimation = YoYo.with(Techniques.ZoomIn).duration(100L).playOn(button)
                    }
                }
            } else {
                scrollToBottom?.let { button ->
                    zoomAnimation?.stop()
                    if (button.visibility == View.VISIBLE) {
                        // The button becomes GONE only when ZoomOut ends, so it stays visible
                        // while it shrinks.
                        zoomAnimation = YoYo.with(Techniques.ZoomOut).duration(100L)
                            .onEnd { button.visibility = View.GONE }
                            .playOn(button)
                    }
                }
            }
        }
    }

    override fun scrollToBottom() {
        // Ignored while a load is running or the list is moving; otherwise the scroll is sent
        // through debounce.
        if (!loading && finishJoin == 0) {
            debounce(Unit) { runOnList(ScrollToEndAction(this@PartyMsgListPage)) }
        }
    }

    /**
     * The stored animation and builder callbacks would otherwise keep this page referenced after
     * its view is gone.
     */
    override fun onDestroyView() {
        zoomAnimation?.stop(); zoomAnimation = null
        useBuilder.clearCallbacks()
        super.onDestroyView()
    }

    /**
     * On success it finishes the footer and enables each direction from pagingState as read after
     * the view-model call; on failure it shows the message and finishes unsuccessfully; any other
     * Result leaves the layout untouched.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        launch {
            when (val result = partySessionVM.onMessageListUILoadMore(partyId, pagingState)) {
                is Result.Success<*> -> {
                    updateListRefreshState {
                        finishLoadMore(true)
                        setEnableRefresh(pagingState.hasMoreBefore())
                        setEnableLoadMore(pagingState.hasMoreAfter())
                    }
                }
                is Result.Failure -> {
                    showTip(result.msg)
                    updateListRefreshState { finishLoadMore(false) }
                }
                else -> {}
            }
        }
    }

    /**
     * Mirrors onLoadMore for the header, except that failure stops refreshing directly instead of
     * through updateListRefreshState.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        launch {
            when (val result = partySessionVM.onMessageListUIRefresh(partyId, pagingState)) {
                is Result.Success<*> -> {
                    updateListRefreshState {
                        this@PartyMsgListPage.setRefreshingState(false)
                        setEnableRefresh(pagingState.hasMoreBefore())
                        setEnableLoadMore(pagingState.hasMoreAfter())
                    }
                }
                is Result.Failure -> {
                    showTip(result.msg)
                    setRefreshingState(false)
                }
                else -> {}
            }
        }
    }

    /**
     * The key combines chat id, message id and voice URL to identify the clip in VoicePlayer.
     */
    open fun onVoiceClick(message: Conversation.ChatMessage) {
        VoicePlayer.playVoiceMessage(
            requireContext(),
            MessageKey(message.chatId, message.messageId, message.content.voice.url)
        )
    }

    private fun onUserInfoClick(userInfo: User.UserInfo) {
        // The gift screen gets the converted user info together with this room's id.
        router().navigate("partyGift", mapOf("userInfo" to userInfo.protoToUserInfo(), "partyId" to partyId))
    }

    private fun showAvatarMenu(view: View, message: Conversation.ChatMessage) {
        // Non-VIP users get no avatar menu, so the long click does nothing.
        if (LoginManager.isVip) {
            val popup = PopupMenu(view.context, view)
            popup.setOnMenuItemClickListener { onAvatarMenuItemClick(it, message) }
            popup.menuInflater.inflate(R.menu.menu_party_avatar, popup.menu)
            popup.show()
        }
    }

    /**
     * Both handled items launch a job with the sender's user id and return true; any other item
     * returns false and is not consumed.
     */
    private fun onAvatarMenuItemClick(item: MenuItem?, message: Conversation.ChatMessage): Boolean {
        val userId = message.user.userId
        when (item?.itemId) {
            R.id.cpAvatarMenuPrimary -> launch(AvatarPrimaryActionJob(this, userId, null))
            R.id.cpAvatarMenuSecondary -> launch(AvatarSecondaryActionJob(this, userId, null))
            else -> return false
        }
        return true
    }

    /**
     * The menu is picked in order: an own recent text gets the "me" menu, other own recent
     * messages get the revoke menu, any other text gets the plain menu, and VIP users get the VIP
     * menu. Example: a non-VIP long-pressing someone else's image gets no menu and false.
     */
    open fun onMessageLongClick(item: View, message: Conversation.ChatMessage): Boolean {
        val popup = PopupMenu(item.context, item)
        val popupView = item
        val popupMessage = message
        popup.setOnMenuItemClickListener {
            val view = popupView
            val message = popupMessage
            when (it.itemId) {
                // Copies the message's display label; the toast only appears if the clipboard
                // service was obtained.
                R.id.cpMenuCopy -> {
                    (view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { manager ->
                        manager.setPrimaryClip(
                            ClipData.newPlainText("message", message.getMessageLabel(view.context))
                        )
                        showResToast(R.string.copied)
                    }
                }
                // Builds a revoke-type party request for this message's party and launches
                // MessageRecall with it.
                R.id.cpItemMenuWithdraw -> {
                    val request = partySendRequest(
                        message.partyId, Conversation.ChatMessageType.CMT_Revoke,
                        dependency.source, RevokeBuilderBlock(message)
                    )
                    launch(MessageRecall(this@PartyMsgListPage, request, message, null))
                }
                R.id.cpMenuReport -> {
                    // Both fields come from the message's sending user, not from message.user.
                    val displayName = message.getChatSendUser().displayName
                    val userId = message.getChatSendUser().userId
                    router().navigate("report", mapOf("nickname" to displayName, "userId" to userId))
                }
                R.id.cpMenuRevoke -> launch(PartyMsgMenuClickJob(this, message, null))

                else -> return@setOnMenuItemClickListener false
            }
            // Consumes every item handled above.
            true
        }
        val res = when {
            message.isMe && message.sendTime.isRecentTimestamp() -> when (message.type) {
                Conversation.ChatMessageType.CMT_Text -> R.menu.menu_party_long_click_me
                else -> R.menu.menu_party_long_click_revoke
            }
            message.type == Conversation.ChatMessageType.CMT_Text -> R.menu.menu_party_long_click
            LoginManager.isVip -> R.menu.menu_party_long_click_vip
            else -> return false
        }
        popup.menuInflater.inflate(res, popup.menu)
        if (LoginManager.isVip)
            // For VIP users, makes the revoke item visible in whichever menu was inflated, if that
            // menu has one.
            popup.menu.findItem(R.id.cpMenuRevoke)?.run { isVisible = true }
        popup.show()
        return true
    }

    private fun onRedPacketClick(message: Conversation.ChatMessage) {
        // Messages without red packet content open nothing.
        message.content.redPacket?.let { p ->
            router().navigate("grabRedPacket", mapOf(
                "red_packet_info" to RedPacketInfo(p.text, p.amount, p.total.toInt(), p.redPacketId),
                "user_info" to message.getChatSendUser().protoToUserInfo()
            ))
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = layoutManager

    override fun createItemDecoration(): RecyclerView.ItemDecoration = MessagesDeco(0, 1)

    /**
     * A tap on your own avatar opens your own page; another user opens partyUserEx through the
     * parent's router, but only when the parent is a PartySessionPage, and otherwise nothing
     * happens.
     */
    open fun onSenderProfile(context: Context, userInfo: User.UserInfo) {
        val userId = userInfo.userId
        val uid = AccountStore.uid
        if (uid != null && userId == uid) {
            router().navigate("myUserPage")
        } else {
            val parent = parentFragment ?: return
            if (parent is PartySessionPage) {
                val info = userInfo.protoToUserInfo()
                parent.router().navigateForResult(
                    "partyUserEx", mapOf("userInfo" to info),
                    onResult = PartyUserExCallback(parent, info, userInfo, context)
                )
            }
        }
    }

    open fun onChatMessageImage(context: Context, message: Conversation.ChatMessage) {
        // Keeps only image messages with at least one non-empty URL, so the URL picked below is
        // never empty and the second filter removes nothing; urls and images stay the same length
        // and the index below lines up. If the tapped message is not among them, indexOfFirst
        // gives -1.
        val images = cvm.getChatViewModel().imageMessages(message)
            .filter { it.content.image.run { !url.isNullOrEmpty() || !fullUrl.isNullOrEmpty() || !thumbnailUrl.isNullOrEmpty() } }
        // Prefer the regular url, then the full-size one, then the thumbnail.
        val urls = ArrayList(images.map {
            val image = it.content.image
            when {
                !image.url.isNullOrEmpty() -> image.url
                !image.fullUrl.isNullOrEmpty() -> image.fullUrl
                else -> image.thumbnailUrl
            }
        }.filter { !it.isNullOrEmpty() })
        router().navigate("gallery", mapOf(
            "urls" to urls,
            "thumbnails" to ArrayList<String>(),
            "index" to images.indexOfFirst { it.messageId == message.messageId },
            "fromUserDetail" to false,
            "userId" to 0
        ))
    }

    // The parts of the list (app/party/session) read and call these; Java reaches the private ones through the statics.
    @JvmField var unreadCount = 0
    /**
     * Exposes the lazily read party id to the collaborating classes.
     */
    fun partyIdOf() = partyId
    fun updateEmptyState(empty: Boolean) = if (empty) showEmptyView() else hideEmptyView()
    /**
     * Launches a coroutine that waits delayMs and then runs block, and returns it wrapped in a
     * TimerJob.
     */
    fun scheduleDelayed(delayMs: Long, block: () -> Unit) = TimerJob(launch { kotlinx.coroutines.delay(delayMs); block() })
    fun checkVisibleItems(block: (RecyclerView) -> Unit) = runOnRecycler(block)

    /**
     * Static forms of the instance helpers, for Java callers that need the protected or private
     * members.
     */
    companion object {
        @JvmStatic fun applyBlock(page: PartyMsgListPage, block: (RecyclerView) -> Unit) = page.runOnRecycler(block)
        @JvmStatic fun adapterOf(page: PartyMsgListPage) = page.adapter
        @JvmStatic fun partyIdOf(page: PartyMsgListPage) = page.partyId
    }
}
