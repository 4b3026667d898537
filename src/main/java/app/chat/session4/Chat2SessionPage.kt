/*
 * Hosts one chat session: it builds the message list fragment from the "chat" argument, wires the
 * toolbar, gift, call and extra-action buttons, and gates the input area on the conversation's
 * lock info. onViewCreated registers messageListener with the message repository, starts lock and
 * chat observation, and may start a free-call timer. onDestroyView removes the listener and clears
 * the double-hit controller's callbacks. Incoming gift messages are kept in lastGiftMessage so the
 * double-hit button can resend them through continueSendSameGift. Lock changes flow from
 * chatViewModel.lockInfo into setupFreeChatMask, which masks and disables input; unlockFreeChat
 * reverses that on success.
 */
package app.chat.session4

import app.debug.DebugFlags
import app.navigation.NavigationHost
import app.result.Result
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import kotlin.collections.mapOf as bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.PanelCallbacks
import com.garrerix.android.R
import app.api.sendGift
import app.api.unlockChat
import app.chat.account.UserAccount
import app.profile.edit.UserViewModel
import app.chat.session3.GiftDoubleHitController
import app.chat.message3.MessageActionListener
import app.chat.user.UserMorePopup
import app.chat.user.UserReportPage
import app.common.CompressUtil
import app.common.GlideApp
import app.util.checkAccess
import app.util.confirmBlock
import app.util.displayName
import app.util.dp
import app.util.isMine
import app.util.launchWithDelay
import app.util.logString
import app.util.logTag
import app.util.postSafely
import app.util.setGone
import app.util.setVisible
import app.message.util.reportFailure
import app.util.stateText
import app.util.targetUser
import app.util.toUserInfo
import app.util.AppUtils.showToastRes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlinx.android.synthetic.main.chat2_session_item.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.im.call.CallState
import app.chat.ChatRepoImpl
import app.chat.MessageRepoImpl
import app.im.AppContainer
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.LockInfo
import app.chat.model.Badge as LockType
import app.chat.model.MessageKind as MessageType
import app.chat.detail.ChatFragment
import pub.fury.im.input.InputFocusAction
import app.party.model.UserSession
import app.navigation.Refreshable
import pub.fury.platform.ui.theme.ThemeColors
import com.effective.android.panel.PanelSwitchHelper

/**
 * 聊天 2.0 会话页面
 */
class Chat2SessionPage : ChatFragment(), MessageActionListener<EMessage>, Refreshable {
    override val layoutId: Int = R.layout.chat2_session_item

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity;
     * unlockFreeChat refreshes it after a successful unlock.
     */
    private val viewModel: UserViewModel by activityViewModels()

    /**
     * Created in onViewCreated with three callbacks bound to this page, and nulled in
     * onDestroyView after those callbacks are cleared, so the controller keeps no reference to a
     * destroyed view.
     */
    var giftDoubleHitController: GiftDoubleHitController? = null
    /**
     * Read by setupFreeChatMask: while true, a lock of a type other than HIBack leaves the
     * waitForReply view as it is instead of hiding it.
     */
    var waitingForReply = false
    /**
     * Previous lock state, compared with each new LockInfo to detect a change from unlocked to
     * VIP-locked.
     */
    var lastLockInfo: LockInfo? = null
    /**
     * Kept only so onBackPressed can dismiss the more-menu popup.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Keeps at most one running FreeChatLockTask; setupFreeChatMask starts a new one only when
     * this is null or inactive.
     */
    var freeChatJob: Job? = null
    /**
     * Updated by messageListener on every gift message in this chat, and resent by the double-hit
     * button.
     */
    var lastGiftMessage: EMessage? = null
    /**
     * Set only when free calls are available (see onViewCreated); cancelled by stopAllAndClear.
     */
    var freeCallTimerJob: Job? = null

    /** 消息变更回调 */
    val messageListener: (EMessage) -> Unit = { message ->
        if (message.chatId == getSessionId()) {
            // The repository listener sees messages from every chat, so the enclosing check drops
            // any whose chatId is not this session's. A message from the other side also clears
            // the waiting-for-reply state.
            if (!message.isMine()) {
                // 对方已回复，隐藏等待回复提示
                waitingForReply = false
                waitForReply?.setGone(true)
            }
            // A gift effect plays only when the giftId is non-empty and UserSession knows a
            // matching gift spec; otherwise the message is still recorded for resending.
            if (message.type == MessageType.Gift) {
                lastGiftMessage = message
                if (DebugFlags.debug) {
                    Log.d("OKIM/CHAT2/GIFT", "update last gift message. $message")
                }
                val giftId = message.content.gift.giftId
                val giftNum = message.content.gift.giftNum
                if (!giftId.isNullOrEmpty()) {
                    val spec = UserSession.findGift(giftId)
                    if (spec != null) {
                        launch(block = GiftEffectTask(this, spec, giftNum, message))
                    }
                }
            }
        }
    }

    /**
     * 页面入参：会话信息
     */
    val chat: EChat
        get() = requireArguments().getParcelable<EChat>("chat")!!

    /**
     * Reuses any bundle the fragment already has and adds the session under "chat", the same key
     * the chat getter reads.
     */
    override fun createMessageFragment(session: EChat): Fragment {
        val fragment = Chat2MessageFragment()
        val arguments = fragment.arguments ?: Bundle()
        arguments.putParcelable("chat", session)
        fragment.arguments = arguments
        return fragment
    }

    /**
     * 返回对方用户的显示名称。
     */
    override fun getTitle(chat: EChat): String {
        // The name comes from currentData.user; the chat parameter is not used.
        return currentData.user.displayName()
    }

    /**
     * Any exception from the superclass lookup falls back to the id of the "chat" argument, so the
     * id is available even before the session is loaded.
     */
    override fun getSessionId(): Long {
        return try {
            super.getSessionId()
        } catch (e: Exception) {
            chat.id
        }
    }

    /**
     * Teardown order: cancel the free-chat job, detach and drop the gift controller, unregister
     * messageListener, stop the free-call timer, drop the panel helper, then let the superclass
     * destroy the view.
     */
    override fun onDestroyView() {
        freeChatJob?.cancel()
        freeChatJob = null
        giftDoubleHitController?.callback = null
        giftDoubleHitController?.stateListener = null
        giftDoubleHitController?.hitCallback = null
        giftDoubleHitController = null

        // 解绑消息回调
        (AppContainer.messageRepository() as MessageRepoImpl).removeListener(messageListener)
        stopAllAndClear()
        panelSwitchHelper = null
        super.onDestroyView()
    }

    override fun openGiftPanel() {
        // Reuses the float button's click handler, so the same 500 ms debounce and gift-modal
        // navigation apply; does nothing when the button is null.
        floatGiftButton?.performClick()
    }

    /**
     * Closes the more-menu popup and stops the free-call timer before the superclass handles the
     * back press.
     */
    override fun onBackPressed() {
        popupWindow?.dismiss()
        stopAllAndClear()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        hidePanel()
        // The controller is paused from a coroutine launched in this page's scope, after the panel
        // is hidden.
        launch {
            giftDoubleHitController?.pause()
        }
    }

    override fun initBackButton(back: View) {
        stopAllAndClear()
        super.initBackButton(back)
    }

    /**
     * With fromItems true it opens the gift modal instead of resending. Otherwise it resends only
     * a Gift message whose spec is known and whose count is positive: a message with giftNum 3
     * calls sendGift with count 3 for the message's target user and chat.
     */
    override fun continueSendSameGift(message: EMessage, fromItems: Boolean) {
        if (fromItems) {
            navigationHost.navigate(
                "giftModal",
                bundleOf(
                    "userInfo" to currentSession.user.toUserInfo(),
                    "chat_id" to chat.id,
                    "panel_type" to "Session"
                )
            )
            return
        }
        launch {
            val context = requireContext()
            if (message.type != MessageType.Gift) return@launch Unit
            val msgGift = message.content.gift
            val spec = UserSession.findGift(msgGift.giftId) ?: return@launch Unit
            val targetId = message.targetUser().id
            val count = message.content.gift.giftNum.toInt()
            // A giftNum of 0 or less sends nothing.
            if (count <= 0) return@launch Unit
            val result = sendGift(targetId, spec, count, message.chatId, 0L, null, router, context) { }
            // The block given to handle shows a success toast with the gift title, logs the gift
            // id and refreshes the account balance.
            result.handle {
                val string = context.getString(R.string.send_gift_success, spec.title)
                this@Chat2SessionPage.context.toast(string)
                Log.i("Gift", "Send Gift ${spec.id} success!!")
                UserAccount.refreshBalance()
            }
        }
    }

    override fun onGiftSendBack() = openGiftPanel()

    /**
     * The continued flag is passed on as fromItems, so a continued action opens the gift modal.
     */
    override fun onMessageAction(message: EMessage, continued: Boolean) = continueSendSameGift(message, continued)

    override fun onMessageFragmentReady(fragment: Fragment) {
        (fragment as? Chat2MessageFragment)?.listener = this
    }

    /**
     * Disables the five input controls; each call is null-safe, so missing views are skipped.
     * enableInput is the exact mirror.
     */
    fun disableInput() {
        inputContainer?.isEnabled = false
        sendEmoji?.isEnabled = false
        getSendButton()?.isEnabled = false
        editMessage?.isEnabled = false
        quickReply?.isEnabled = false
    }

    /** 停止免费通话计时并隐藏计时视图 */
    fun stopAllAndClear() {
        // Also called from back handling, initBackButton and onDestroyView.
        freeCallTimerJob?.cancel()
        freeCallDurationView?.setVisible(false)
    }

    /**
     * 加载会话信息
     */
    override fun loadSession(): Any {
        // Returns the "chat" argument as it is, without fetching anything.
        return chat
    }

    fun enableInput() {
        inputContainer?.isEnabled = true
        sendEmoji?.isEnabled = true
        getSendButton()?.isEnabled = true
        editMessage?.isEnabled = true
        quickReply?.isEnabled = true
    }

    /**
     * Called from onViewCreated and refresh; each call sets the click listeners again and starts
     * another shake loop.
     */
    fun initGift() {
        floatGiftButton?.let { button ->
            button.setOnClickListener {
                // Debounce: the button ignores clicks for 500 ms while navigation is posted on the
                // main thread.
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    navigationHost.navigate(
                        "giftModal",
                        bundleOf(
                            "userInfo" to currentSession.user.toUserInfo(),
                            "chat_id" to currentSession.id,
                            "panel_type" to "Session"
                        )
                    )
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
        launch {
            // 页面处于活动状态时，礼物按钮每两秒抖动一次
            while (this@Chat2SessionPage.isActive && isResumed) {
                // The loop exits once the fragment is no longer resumed or the scope is cancelled;
                // each pass waits one second, shakes for one second, then waits another second.
                delay(1000L)
                if (floatGiftButton != null) {
                    YoYo.with(Techniques.Tada).duration(1000L).playOn(floatGiftButton)
                }
                delay(1000L)
            }
        }
        // An empty listener makes the effect container consume taps, so they do not reach views
        // behind it.
        giftEffectContainer.setOnClickListener { }
        doubleHitFab?.let { fab ->
            fab.setOnClickListener {
                fab.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    val message = lastGiftMessage
                    if (message != null) {
                        if (DebugFlags.debug) {
                            Log.d("OKIM/CHAT2/GIFT", "re-send last gift $message")
                        }
                        val gift = message.content.gift
                        // Gifts whose source is "items" go to the gift modal; all others are
                        // resent directly.
                        continueSendSameGift(message, gift.source == "items")
                    }
                }
                fab.postDelayed({ fab.isClickable = true }, 500L)
            }
        }
    }

    override fun onSessionReady(session: EChat) {
        super.onSessionReady(session)
        // Call and extra-action buttons use the same 500 ms debounced listener pattern as the
        // other buttons.
        callFab?.let { it.setOnClickListener(CallFabClickListener(it, true, it, 500L, this)) }
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            var owner: LifecycleOwner? = null
            try {
                // viewLifecycleOwner throws IllegalStateException when no view exists; call-state
                // observation is then skipped.
                owner = viewLifecycleOwner
            } catch (e: IllegalStateException) {
                // 视图尚未创建时没有 viewLifecycleOwner
            }
            if (owner != null) {
                // distinctUntilChanged means the observer runs only when the call status actually
                // changes.
                CallState.status.distinctUntilChanged().observe(owner, CallStateObserver(this))
            }
        }
        initToolbar(session)
        sendPhoto.setOnClickListener(SendPhotoClickListener(this))
        wxFab?.let { it.setOnClickListener(WxFabClickListener(it, true, it, 500L, this)) }
        val auditMode = UserSession.isAuditMode()
        // The wxFab status task runs only outside audit mode and when hiding is off; otherwise the
        // button is hidden.
        if (!auditMode && !UserSession.isWechatHidden()) {
            launchWithDelay(block = WxFabStatusTask(this))
        } else {
            wxFab.visibility = View.GONE
        }
        exWeChat?.let { it.setOnClickListener(ExWeChatClickListener(it, true, it, 500L, this)) }
        val hideExtras = UserSession.isAuditMode()
        // exWeChat and its spacer follow the same audit and hiding rule as wxFab, while exLocation
        // and its spacer are always hidden even though a listener is set.
        exWeChat.visibility = if (!hideExtras && !UserSession.isWechatHidden()) View.VISIBLE else View.GONE
        exWeChatSpace.visibility = if (!hideExtras && !UserSession.isWechatHidden()) View.VISIBLE else View.GONE
        exLocation.visibility = View.GONE
        exLocationSpace.visibility = View.GONE
        exLocation?.let { it.setOnClickListener(ExLocationClickListener(it, true, it, 500L)) }
        // Quick reply and its spacer are hidden in audit mode.
        quickReply.visibility = if (!hideExtras) View.VISIBLE else View.GONE
        quickReplySpace.visibility = if (!hideExtras) View.VISIBLE else View.GONE
        quickReply?.let { it.setOnClickListener(QuickReplyClickListener(it, true, it, 500L, this)) }
    }

    fun observeLockInfo() {
        // The input is disabled and the current lock applied first, and lastLockInfo is seeded
        // before observing, so the first emission is compared with the session's own lock state.
        hidePanel()
        disableInput()
        setupFreeChatMask(currentSession.lockInfo)
        lastLockInfo = currentSession.lockInfo
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            var owner: LifecycleOwner? = null
            try {
                owner = viewLifecycleOwner
            } catch (e: IllegalStateException) {
                // 视图尚未创建时没有 viewLifecycleOwner
            }
            if (owner != null) {
                chatViewModel.lockInfo.distinctUntilChanged().observe(owner, Observer { info: LockInfo? ->
                    if (DebugFlags.verbose) {
                        Log.v("OKIM/CHAT2", "on chat ${currentData.logString()} lock info change")
                    }
                    if (info != null) {
                        setupFreeChatMask(info)
                        val last = lastLockInfo
                        // Example: last has lock false and info has lock true with type VIP, so
                        // VipLockTask runs. If last was already locked, or there is no previous
                        // value, no task runs.
                        if (last != null && !last.lock && info.lock && info.type == LockType.VIP) {
                            launch(VipLockTask(this))
                        }
                        lastLockInfo = info
                    }
                })
            }
        }
    }

    override fun initToolbar(session: EChat) {
        super.initToolbar(session)
        // userInfo is captured once here, so the avatar click opens the profile as it was when the
        // toolbar was built.
        val userInfo = currentSession.user.toUserInfo()
        titleAvatar.setOnClickListener {
            navigationHost.navigate("user", bundleOf("userInfo" to userInfo))
        }
        GlideApp.with(titleAvatar)
            .load(session.user.avatar)
            .transform(CropCircleWithBorderTransformation(dp(2), ThemeColors.outline(titleAvatar.context)))
            .into(titleAvatar)
        title.text = userInfo.nickname
        vipTag.visibility = if (userInfo.vip) View.VISIBLE else View.GONE
        val onlineState = stateText(userInfo)
        state.apply {
            text = onlineState
            // The online-state view is hidden whenever stateText returns an empty string.
            visibility = if (onlineState.length > 0) View.VISIBLE else View.GONE
        }
        more?.let { button ->
            button.setOnClickListener {
                // Same 500 ms debounce as the other buttons; the popup is shown from a main-thread
                // coroutine.
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    showMorePopup()
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
    }

    private fun showMorePopup() {
        // Returns silently when the fragment is not attached. The popup is stored so back handling
        // can dismiss it, and it is anchored under the more button, offset -8 dp horizontally and
        // 4 dp down.
        val context = context ?: return
        val popup = UserMorePopup().show(
            context,
            false,
            onDismiss = MorePopupDismissListener,
            onItemClick = MorePopupClickListener(this)
        )
        popupWindow = popup
        popup.showAsDropDown(more, -dp(8), dp(4), Gravity.BOTTOM)
    }

    /**
     * 输入框设置消息发送状态样式切换
     */
    override fun updateSendButtonVisibility(editable: Editable?) {
        onInputChanged()
        // A null editable counts as empty. The button is hidden when the text is empty and shown
        // when it is not, and visibility changes only when it differs from the current state.
        if ((editable?.length ?: 0) == 0) {
            val sendBtn = getSendButton()
            if (sendBtn != null && sendBtn.visibility == View.VISIBLE) {
                getSendButton()?.setGone(true)
            }
        } else {
            val sendBtn = getSendButton()
            if (sendBtn != null && sendBtn.visibility == View.GONE) {
                getSendButton()?.setVisible(true)
            }
        }
    }

    suspend fun onPopWindowClick(index: Int) {
        val name = currentSession.user.displayName()
        val userId = currentSession.user.id
        // Menu indices: 1 opens the report page after checkAccess, 2 and 3 call confirmBlock with
        // false and true, 4 edits the remark; any other index does nothing.
        when (index) {
            1 -> checkAccess(activity, 38) {
                UserReportPage.open(router, name, userId)
            }
            2 -> confirmBlock(router, false, userId, name)
            3 -> confirmBlock(router, true, userId, name)
            4 -> {
                val user = currentData.user
                navigationHost.navigateForResult(
                    "modifyUserRemark",
                    bundleOf(
                        "set_to_user_id" to user.id,
                        "current_user_remark" to (user.remark ?: "")
                    )
                ) { remark: String? ->
                    var newTitle = remark
                    // A null or empty remark restores the user's display name as the title.
                    if (newTitle.isNullOrEmpty()) {
                        newTitle = currentSession.user.displayName()
                    }
                    context.toast(2131886630)
                    title?.text = newTitle
                }
            }
        }
    }

    override fun consumeBackPress(): Boolean {
        // Always reports the back press as consumed; only when the session is unlocked does it
        // also bring back the input container.
        val lockInfo = currentSession.lockInfo
        if (lockInfo != null && lockInfo.lock) {
            return true
        }
        showInputContainer()
        return true
    }

    /**
     * 根据锁定信息设置免费聊天遮罩和输入区状态。
     */
    fun setupFreeChatMask(info: LockInfo?) {
        // Does nothing when the fragment is detached, has no view, or info is null.
        if (isAdded && view != null && info != null) {
            inputContainer.visibility = View.VISIBLE
            val mask = freeChatMask
            var maskVisibility = View.VISIBLE
            if (info.lock) {
                hidePanel()
                disableInput()
            } else {
                enableInput()
                maskVisibility = View.GONE
            }
            mask.visibility = maskVisibility
            // While locked, the blur coroutine is launched on every call, but FreeChatLockTask is
            // started only when no freeChatJob is active.
            if (info.lock) {
                launch(block = MaskBlurCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
                val job = freeChatJob
                if (job == null || !job.isActive) {
                    freeChatJob = launch(block = FreeChatLockTask(this))
                }
            }
            // A HIBack lock shows the waiting-for-reply view; any other type hides it unless
            // waitingForReply is set.
            if (info.type == LockType.HIBack) {
                waitForReply?.setVisible(true)
            } else if (!waitingForReply) {
                waitForReply?.setGone(true)
            }
            freeChatMaskBgBlur.setOnClickListener {
                val tag = this@Chat2SessionPage.logTag
                if (DebugFlags.debug) {
                    Log.d(tag, "blur view clicked")
                }
            }
            // The tip text depends on audit mode and whether the account has a privilege.
            freeChatMaskTip.text =
                if (!UserSession.isAuditMode() && !UserAccount.hasPrivilege()) getString(2131886889) else getString(2131887205)
            freeChatMaskTip?.let { tip ->
                tip.setOnClickListener {
                    tip.isClickable = false
                    CoroutineScope(Dispatchers.Main).launch {
                        unlockFreeChat(tip.context, info)
                    }
                    tip.postDelayed({ tip.isClickable = true }, 500L)
                }
            }
            freeChatMask?.let { maskView ->
                maskView.setOnClickListener {
                    maskView.isClickable = false
                    CoroutineScope(Dispatchers.Main).launch { }
                    maskView.postDelayed({ maskView.isClickable = true }, 500L)
                }
            }
        }
    }

    override suspend fun onImageSelected(context: Context, path: String) {
        // 先压缩图片，失败时提示
        val compressed = CompressUtil.compress(context, path)
        if (compressed.isNullOrEmpty()) {
            val errorMessage = context.getString(R.string.compressed_image_failed)
            context.toast(errorMessage)
            return
        }
        super.onImageSelected(context, compressed)
    }

    /**
     * 解锁免费聊天，成功后隐藏遮罩并恢复输入。
     */
    suspend fun unlockFreeChat(context: Context, freeInfo: LockInfo) {
        // Converts the domain LockInfo into the protobuf ChatLockInfo, sending the type as its
        // numeric code.
        val pbLockInfo = Conversation.ChatLockInfo.newBuilder()
            .setLock(freeInfo.lock)
            .setMsg(freeInfo.msg)
            .setTypeValue(freeInfo.type.code)
            .build()
        val result = unlockChat(pbLockInfo, context, router, currentSession.user.id)
        // A failure is reported. On success the mask is hidden, input re-enabled, a focus action
        // posted, and the shared view model refreshed if the fragment is still added.
        if (result is Result.Failure<*>) {
            result.failure.reportFailure(true)
        }
        result.onSuccess {
            freeChatMask?.visibility = View.GONE
            enableInput()
            postSafely(action = InputFocusAction(this@Chat2SessionPage, true))
            if (isAdded) {
                viewModel.refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup order: gift UI, double-hit controller and its callbacks, panel, session init task,
        // lock observation, chat state task, optional free-call timer, then the repository
        // listener and chat observer.
        super.onViewCreated(view, savedInstanceState)
        initGift()
        val controller = GiftDoubleHitController()
        controller.hitCallback = GiftHitCallback(null, this)
        controller.stateListener = GiftHitStateListener(this)
        controller.callback = GiftHitFinishCallback(this)
        giftDoubleHitController = controller
        setupPanel()
        launch(SessionInitTask())
        observeLockInfo()
        launch(ChatStateTask(this))
        // The timer starts only with a positive free-call count, outside audit mode and with free
        // calls enabled. It runs in the fragment's lifecycleScope, not the view's.
        if (UserAccount.freeCallCount() > 0 && !UserSession.isAuditMode() && UserAccount.isFreeCallEnabled()) {
            freeCallTimerJob = lifecycleScope.launch(block = FreeCallTimerTask(this))
        }
        (AppContainer.messageRepository() as MessageRepoImpl).addListener(messageListener)
        (AppContainer.chatRepository() as ChatRepoImpl).observeChat(chat.id)
            .observe(viewLifecycleOwner, Observer { updatedChat: EChat -> updateChat(updatedChat) })
    }

    /**
     * PanelCallbacks.keyboardChange and panelChange go into the first block; PanelStateHandler
     * bound to this page and PanelNoneHandler go into the second.
     */
    override fun PanelSwitchHelper.Builder.panelBuilderConfig() {
        b {
            e(PanelCallbacks.keyboardChange)
            d(PanelCallbacks.panelChange)
        }
        a {
            c(PanelStateHandler(this@Chat2SessionPage))
            d(PanelNoneHandler)
        }
    }

    /**
     * 获取发送按钮
     */
    override fun getSendButton(): View? {
        return sendMessage
    }

    override fun sendVideoCall(context: Context) {
        // The call starts only after a delayed launch and a passed checkAccess; video and voice
        // differ only in the flag given to chatViewModel.startCall.
        launchWithDelay {
            checkAccess(activity, 19) {
                startVideoCall(context)
            }
        }
    }

    override fun sendVoiceCall(context: Context) {
        launchWithDelay {
            checkAccess(activity, 18) {
                startVoiceCall(context)
            }
        }
    }

    private fun startVideoCall(context: Context) {
        chatViewModel.startCall(context, true)
    }

    private fun startVoiceCall(context: Context) {
        chatViewModel.startCall(context, false)
    }

    /**
     * The input bar and the panel both use the theme surface color.
     */
    override fun inputBarColor(): Int {
        return ThemeColors.surface(requireContext())
    }

    override fun panelColor(): Int {
        return ThemeColors.surface(requireContext())
    }

    override fun refresh() {
        // Re-runs the gift, session, lock and chat-state setup and rebuilds the toolbar from the
        // current session. The controller, panel, timer and repository listener are not recreated.
        super.refresh()
        initGift()
        launch(SessionInitTask())
        observeLockInfo()
        launch(ChatStateTask(this))
        initToolbar(currentSession)
    }

    companion object {
        /** The page's panel switch helper (null before the view is made). */
        @JvmStatic
        fun getPanelBuilder(page: Chat2SessionPage) = page.panelSwitchHelper

        /** A quick reply picked in its sheet is sent as a text message. */
        @JvmStatic
        fun handleStringAction(page: Chat2SessionPage, text: String) = page.onSendText(text)

        /** 打开聊天会话页 */
        @JvmStatic
        fun start(router: NavigationHost, chat: EChat) {
            // Passes the chat under "chat", the key the chat getter reads back.
            router.navigate("/home@chat/session2", bundleOf("chat" to chat))
        }
    }
}
