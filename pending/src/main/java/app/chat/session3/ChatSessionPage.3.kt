/*
 * Shows a chat with another user, built from a serialized "chat" argument: the title bar, call,
 * photo, gift, quick-reply and more-menu controls, with the text input gated by the chat's lock
 * state. onViewCreated and reload run the same setup chain: gift controls, input panel, a chat
 * refresh, the lock observer and a balance refresh. lockInfoLiveData feeds applyLockInfo, which
 * shows or hides the free-chat mask and enables or disables the input views. Views are found
 * through a per-instance id cache that onDestroyView clears. Incoming messages from this visit
 * clear the wait-for-reply hint and play gift effects, and the more-menu popup routes report,
 * blacklist, remark and pin actions by index.
 */
package app.chat.session3

import app.debug.DebugFlags
import app.result.Result
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Space
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.bumptech.glide.Glide
import com.garrerix.android.R
import com.garrerix.android.ext.isViewAlive
import com.garrerix.android.ext.launchUi
import com.garrerix.android.ext.navigate
import com.garrerix.android.ext.navigateForResult
import app.message.util.reportFailure
import app.util.AppUtils.showToast
import com.garrerix.android.ext.targetUser
import com.garrerix.android.ext.toUserInfo
import com.garrerix.android.features.account.UserHelper
import com.garrerix.android.features.main.MainViewModel
import com.garrerix.android.features.menu.MoreMenuPopup
import com.garrerix.android.features.menu.ReportDialog
import com.garrerix.android.features.session.messages.GiftMessageHandler
import app.chat.message.MessageListFragment
import com.garrerix.android.image.ImageCompressor
import com.garrerix.android.service.sendGift
import com.garrerix.android.service.unlockChat
import com.garrerix.android.widget.DoubleHitView
import com.garrerix.common.ext.cancelTopChat
import com.garrerix.common.ext.changeBlacklist
import com.garrerix.common.ext.checkAndRun
import com.garrerix.common.ext.displayName
import app.util.dp
import com.garrerix.common.ext.goneIf
import com.garrerix.common.ext.logTag
import com.garrerix.common.ext.pickPhotos
import com.garrerix.common.ext.setTopChat
import com.garrerix.common.ext.stateText
import com.garrerix.common.ext.throttleClick
import app.util.AppUtils.showToastRes
import com.garrerix.common.ext.visibleIf
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.effective.android.panel.PanelSwitchHelper
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.im.features.chat.base.ChatMessagesPage
import app.call.billing.CallManager
import pub.fury.im.features.user.UserInfo
import pub.fury.platform.conf.GiftSpec
import app.party.model.UserSession
import pub.fury.platform.ui.GiftPanelOpener
import pub.fury.platform.ui.theme.ThemeUtils
import java.util.HashMap

/**
 * Acts as the gift panel opener and as the gift message handler that message items call to resend
 * gifts. onMessageFragmentReady hands this instance to the MessageListFragment as its controller.
 */
class ChatSessionPage : ChatMessagesPage<Conversation.Chat>(),
    GiftPanelOpener,
    GiftMessageHandler<Conversation.ChatMessage> {
    /**
     * Created in onViewCreated with load, read and refresh callbacks, and flushed in onPause. It
     * is null until the view is created, so calls on it go through a safe call.
     */
    private var sessionController: SessionController? = null
    /**
     * Wall-clock millis set in onViewCreated. The newMessage observer compares scaled message send
     * times against it, so only messages from this visit play gift effects.
     */
    private var pageEnterTime = 0L
    /**
     * While true, applyLockInfo leaves the wait-for-reply text alone for non-HIBack lock types.
     * Messages from the other user reset it to false.
     */
    private var waitingForReply = false

    /**
     * Kept so onBackPressed can dismiss the menu if it is still showing. It is replaced each time
     * showMoreMenu runs.
     */
    private var morePopup: PopupWindow? = null

    /**
     * Returned by getLayoutId for the base page to inflate.
     */
    private val layoutId = 2131558593

    /**
     * Scoped to the host activity through activityViewModels, so it outlives this fragment's view.
     */
    private val viewModel2 by activityViewModels<MainViewModel>()

    /**
     * Built on first access from the chat LiveData and emits the lockInfo of every chat update, so
     * repeated refreshes deliver equal values. initLockObserver compares each value against
     * lockInfo to detect changes.
     */
    private val lockInfoLiveData: LiveData<Conversation.ChatLockInfo> by lazy {
        chatViewModel().chat.map { it.lockInfo }
    }
    /**
     * Last lock state the observer saw, or null when the chat had no lock info. It is used to
     * detect an unlocked-to-locked change.
     */
    private var lockInfo: Conversation.ChatLockInfo? = null

    /**
     * Holds the refresh started when a locked state is applied. applyLockInfo starts a new one
     * only when this is null or no longer active, so repeated lock updates do not stack refreshes.
     */
    private var lockJob: Job? = null
    /**
     * Set only when free call minutes are available. stopFreeCallTimer cancels it and hides the
     * duration view.
     */
    private var freeCallJob: Job? = null

    /**
     * Id-to-view map filled by findCachedViewById. It is created on the first lookup and cleared
     * after the view is destroyed, since the cached views belong to that layout.
     */
    private var viewCache7: HashMap<Int, View?>? = null

    /**
     * The title is the other user's display name, taken from the chat's session.
     */
    override fun Conversation.Chat.getTitle(): String {
        val user = session.user
        return user.displayName()
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Observers are bound to viewLifecycleOwner, so they go away with the view. A refresh event
     * reruns onSessionLoaded, and a close event exits only for true; false or null is ignored.
     */
    override fun observeViewModel() {
        val owner = viewLifecycleOwner
        chatViewModel().tipEvent.observe(owner, Observer<String> {
            context.toast(it)
        })
        chatViewModel().refreshEvent.observe(owner, Observer<Conversation.Chat> {
            onSessionLoaded(it)
        })
        chatViewModel().closeEvent.observe(owner, Observer<Boolean> {
            if (it == true) exitPage()
        })
    }

    /**
     * A cached null counts as a miss, so ids that were not found are looked up again on every
     * call. It returns null without caching when the fragment has no view.
     */
    override fun findCachedViewById(id: Int): View? {
        val cache = viewCache7 ?: HashMap<Int, View?>().also { viewCache7 = it }
        var cached = cache[id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            cache[id] = cached
        }
        return cached
    }

    /**
     * Unchecked cast: T must match the real view type at that id, or a ClassCastException surfaces
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> vc(@IdRes res: Int): T? {
        return findCachedViewById(res) as T?
    }

    /**
     * The timer, the lock refresh and the panel helper are released before the base class tears
     * down the view. The cache is cleared after super so it no longer holds views of the destroyed
     * layout.
     */
    override fun onDestroyView() {
        stopFreeCallTimer()
        panelSwitchHelper = null
        lockJob?.cancel()
        lockJob = null
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Simulates a tap on the floating gift button, so it goes through the same throttled handler
     * set in initGift. It does nothing when the button is absent.
     */
    override fun openGiftPanel() {
        vc<Button>(R.id.floatGiftButton)?.performClick()
    }

    /**
     * Dismisses the more menu and stops the free call timer before the base class handles back.
     */
    override fun onBackPressed() {
        morePopup?.dismiss()
        stopFreeCallTimer()
        super.onBackPressed()
    }

    /**
     * Marks the chat read on every pause, then flushes the session controller in a coroutine. If
     * no controller exists yet, the flush is skipped.
     */
    override fun onPause() {
        super.onPause()
        conversationViewModel.markRead(chatId())
        startCoroutine {
            sessionController?.flush()
        }
    }

    /**
     * Only a MessageListFragment gets this page as its controller; other fragment types are
     * ignored.
     */
    override fun onMessageFragmentReady(fragment: Fragment) {
        (fragment as? MessageListFragment)?.let { it.controllerLazy = this }
    }

    /**
     * Stops the free call countdown and hides its view before the base back button is set up.
     */
    override fun initBackButton(view: View) {
        stopFreeCallTimer()
        super.initBackButton(view)
    }

    /**
     * Taps pass through throttleClick with a 500 ms window before sendInputMessage runs.
     */
    override fun initSendMessageButton() {
        vc<MaterialButton>(R.id.sendMessage)?.throttleClick(500L) {
            sendInputMessage()
        }
    }

    /**
     * With showPanel true it opens the gift modal for the chat's user and returns without sending.
     * Otherwise it resends the same gift id and count to the message's target user, toasts and
     * refreshes the balance on success, and reports any failure.
     */
    override fun continueSendSameGift(chatMessage: Conversation.ChatMessage, showPanel: Boolean) {
        if (showPanel) {
            val userInfo: UserInfo = session().user.toUserInfo()
            requireNavigator().navigate(
                "giftModal",
                bundleOf(
                    "userInfo" to userInfo,
                    "chat_id" to chatSession.chatId,
                    "panel_type" to "Session"
                )
            )
            return
        }
        startCoroutine {
            // Resending needs a gift message whose gift is known to UserSession and whose count
            // is positive. Otherwise it does nothing.
            if (chatMessage.type != Conversation.ChatMessageType.CMT_Gift) {
                return@startCoroutine
            }
            val msgGift = chatMessage.content.gift
            val spec: GiftSpec = UserSession.findGift(msgGift.giftId) ?: return@startCoroutine
            val userId = chatMessage.targetUser().userId
            // The count comes from the message itself, so the resend repeats the original
            // quantity.
            val giftNum = chatMessage.content.gift.giftNum.toInt()
            if (giftNum <= 0) {
                return@startCoroutine
            }
            val result = sendGift(
                userId, spec, giftNum, chatMessage.chatId, 0L, null,
                requireNavigator(), this, {}
            )
            // The result is handled as Success or Failure by the two checks that follow.
            if (result is Result.Success) {
                val message = getString(R.string.send_gift_success, spec.title)
                this@ChatSessionPage.context.toast(message)
                Log.i("Gift", "Send Gift ${spec.id} success!!")
                UserHelper.refreshBalance()
            }
            if (result is Result.Failure) {
                result.failure.reportFailure()
            }
        }
    }

    /**
     * Always consumes the back press. A locked chat stays open; any other chat exits the page.
     */
    override fun consumeBackPress(): Boolean {
        val chat = session()
        if (chat.hasLockInfo() && chat.lockInfo.lock) {
            return true
        }
        exitPage()
        return true
    }

    override fun loadSession(): Any? = chatSession

    /**
     * Touches the same five views as enableInput, so lock toggles change the same set in both
     * directions.
     */
    private fun disableInput() {
        vc<LinearLayout>(R.id.inputContainer)?.isEnabled = false
        vc<ImageView>(R.id.sendEmoji)?.isEnabled = false
        vc<MaterialButton>(R.id.sendMessage)?.isEnabled = false
        vc<EditText>(R.id.editMessage)?.isEnabled = false
        vc<ImageView>(R.id.quickReply)?.isEnabled = false
    }

    private fun enableInput() {
        vc<LinearLayout>(R.id.inputContainer)?.isEnabled = true
        vc<ImageView>(R.id.sendEmoji)?.isEnabled = true
        vc<MaterialButton>(R.id.sendMessage)?.isEnabled = true
        vc<EditText>(R.id.editMessage)?.isEnabled = true
        vc<ImageView>(R.id.quickReply)?.isEnabled = true
    }

    /**
     * Parsed anew from the "chat" argument bytes on every access, so it reflects the arguments,
     * not later refreshes. requireArguments throws when the fragment has no arguments.
     */
    val chatSession: Conversation.Chat
        get() = Conversation.Chat.parseFrom(requireArguments().getByteArray("chat"))

    /**
     * A null job is skipped, and the duration view is hidden either way.
     */
    private fun stopFreeCallTimer() {
        freeCallJob?.cancel()
        vc<View>(R.id.freeCallDurationView)?.visibleIf(false)
    }

    /**
     * Empty input sets the send button to GONE, and any text makes it visible. Each branch changes
     * it only from the opposite state, so a button that is INVISIBLE is left as it is.
     */
    override fun updateSendButtonVisibility(editable: Editable?) {
        onInputChanged()

        val length = editable?.length ?: 0
        if (length == 0) {
            if (vc<MaterialButton>(R.id.sendMessage)?.visibility == View.VISIBLE) {
                vc<MaterialButton>(R.id.sendMessage)?.goneIf(true)
            }
        } else {
            if (vc<MaterialButton>(R.id.sendMessage)?.visibility == View.GONE) {
                vc<MaterialButton>(R.id.sendMessage)?.visibleIf(true)
            }
        }
    }

    /**
     * Called from onViewCreated and reload, so the listeners and the shake loop are set up again
     * each time.
     */
    fun initGift() {
        vc<Button>(R.id.floatGiftButton)?.throttleClick(500L) {
            requireNavigator().navigate(
                "giftModal",
                bundleOf(
                    "userInfo" to session().user.toUserInfo(),
                    "chat_id" to chatId(),
                    "panel_type" to "Session"
                )
            )
        }
        // Shake the gift button every two seconds while the page is shown
        startCoroutine {
            // Checked before each round, so the loop ends once the view is gone or the fragment is
            // not resumed. Only another initGift call starts it again.
            while (this@ChatSessionPage.isViewAlive() && isResumed) {
                delay(1000L)
                if (vc<Button>(R.id.floatGiftButton) != null) {
                    YoYo.with(Techniques.Tada).duration(1000L)
                        .playOn(vc<Button>(R.id.floatGiftButton))
                }
                delay(1000L)
            }
        }
        // The empty listener makes the effect container clickable, so taps on it do not reach
        // views underneath.
        vc<FrameLayout>(R.id.giftEffectContainer)!!.setOnClickListener { }
        // Each tap calls hit on the tapped double-hit view.
        vc<DoubleHitView>(R.id.doubleHitFab)?.throttleClick(500L) {
            it.hit()
        }
    }

    /**
     * Compression runs first, and a null or empty result shows a failure toast and sends nothing.
     * On success the image is sent, and its callback hides the input panel.
     */
    override suspend fun onImageSelected(context: Context, path: String) {
        val compressed = ImageCompressor.compress(context, path)
        if (compressed.isNullOrEmpty()) {
            val string = context.getString(R.string.compressed_image_failed)
            context.toast(string)
            return
        }
        chatViewModel().sendImage(context, compressed) {
            hideInputPanel()
        }
    }

    /**
     * Starts from a locked look, with input hidden and disabled, and applyLockInfo reopens it if
     * the current info is unlocked. An automatic unlock runs only on a change from a known
     * unlocked state to a VIP lock. For example, previous lock=false followed by lock=true and
     * CLN_VIP starts unlockFreeChat, while a first lock seen with no previous state does not.
     */
    fun initLockObserver() {
        hideInputPanel()
        disableInput()
        // Applied even when hasLockInfo is false, in which case protobuf returns the default
        // message with lock false, so the input is enabled.
        applyLockInfo(session().lockInfo)
        lockInfo = if (session().hasLockInfo()) session().lockInfo else null
        lockInfoLiveData.observe(viewLifecycleOwner, Observer { info ->
            if (info != null) {
                applyLockInfo(info)
                val previous = lockInfo
                if (previous != null && !previous.lock && info.lock
                    && info.type == Conversation.ChatLockNecessity.CLN_VIP
                ) {
                    startCoroutine {
                        unlockFreeChat(this, info)
                    }
                }
                // Updated after the comparison, so the next emission is compared with this one.
                lockInfo = info
            }
        })
    }

    /**
     * Fills the title bar: the avatar is cropped to a circle with a 2 dp surface-colored border,
     * and a blank state text hides its view. Name, VIP flag and state come from session(), while
     * the avatar URL comes from the session argument.
     */
    override fun onSessionLoaded(session: Conversation.Chat) {
        super.onSessionLoaded(session)

        val userInfo: UserInfo = session().user.toUserInfo()
        val titleAvatar = vc<ImageView>(R.id.titleAvatar)!!
        titleAvatar.setOnClickListener {
            requireNavigator().navigate("userDetail", bundleOf("userInfo" to userInfo))
        }
        val requests = Glide.with(titleAvatar)
        val request = requests.load(session.user.avatarUrl)
        val borderSize = dp(2)
        val borderColor = ThemeUtils.surfaceColor(titleAvatar.context)
        request.transform(CropCircleWithBorderTransformation(borderSize, borderColor))
            .into(titleAvatar)
        vc<TextView>(R.id.title)!!.text = userInfo.nickname
        vc<ImageView>(R.id.vipTag)!!.visibility = if (userInfo.isVip) View.VISIBLE
        else View.GONE

        val userState = userInfo.stateText()
        vc<TextView>(R.id.state)!!.apply {
            text = userState
            visibility = if (userState.isEmpty()) View.GONE
            else View.VISIBLE
        }
        vc<MaterialButton>(R.id.more)?.throttleClick(500L) {
            showMoreMenu()
        }
    }

    /**
     * False when the chat LiveData has no value yet.
     */
    private fun isChatTop(): Boolean {
        val chat = chatViewModel().chat.value
        return chat?.isTop ?: false
    }

    /**
     * Returns early when detached. isTop is passed as a function, so the menu reads the pin state
     * itself, and item taps run onPopWindowClick in a coroutine.
     */
    private fun showMoreMenu() {
        val context = context ?: return
        val popup = MoreMenuPopup().create(
            context, false,
            isTop = { isChatTop() },
            onItemClick = { index -> startCoroutine { onPopWindowClick(index) } }
        )
        morePopup = popup
        // Anchored below the more button, shifted 8 dp left and 4 dp down.
        popup.showAsDropDown(vc<MaterialButton>(R.id.more), -dp(8), dp(4), Gravity.BOTTOM)
    }

    override fun setupCallButtons(session: Conversation.Chat) {
        super.setupCallButtons(session)
        vc<Button>(R.id.callFab)?.throttleClick(500L) {
            startVoiceCall(it.context)
        }
        // distinctUntilChanged keeps repeated values from toggling the call button again; it is
        // hidden while calling is true.
        CallManager.callingLive.distinctUntilChanged()
            .observe(viewLifecycleOwner, Observer<Boolean> {
                vc<Button>(R.id.callFab)?.isVisible = !it
            })
        vc<ImageView>(R.id.sendPhoto)!!.setOnClickListener {
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
            // Picked paths are handled one at a time, and each onImageSelected finishes
            // compressing and sending before the next starts.
            pickPhotos(requireNavigator(), context) {
                launchUi {
                    for (path in paths) {
                        onImageSelected(requireContext(), path)
                    }
                }
            }
        }
        vc<Button>(R.id.wxFab)?.throttleClick(500L) {
            requireNavigator().navigate("exchangeWeChat", bundleOf("chat_id" to chatId()))
        }
        // wxFab is only ever hidden here, so it keeps its layout visibility when hideGift is
        // false.
        if (UserSession.hideGift()) {
            vc<Button>(R.id.wxFab)!!.visibility = View.GONE
        }
        startCoroutine {
            UserHelper.refreshBalance()
        }
        vc<ImageView>(R.id.exWeChat)?.throttleClick(500L) { }

        // exLocation and its spacer are always hidden, while exWeChat, quickReply and their
        // spacers follow hideGift.
        val hideGift = UserSession.hideGift()
        vc<ImageView>(R.id.exWeChat)!!.visibility = if (hideGift) View.GONE else View.VISIBLE
        vc<Space>(R.id.exWeChatSpace)!!.visibility = if (hideGift) View.GONE else View.VISIBLE
        vc<ImageView>(R.id.exLocation)!!.visibility = View.GONE
        vc<Space>(R.id.exLocationSpace)!!.visibility = View.GONE
        vc<ImageView>(R.id.exLocation)?.throttleClick(500L) {
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        }
        vc<ImageView>(R.id.quickReply)!!.visibility = if (!hideGift) View.VISIBLE else View.GONE
        vc<Space>(R.id.quickReplySpace)!!.visibility = if (!hideGift) View.VISIBLE else View.GONE
        vc<ImageView>(R.id.quickReply)?.throttleClick(500L) {
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
            // A null result sends nothing; any returned text is sent as a message.
            requireNavigator().navigateForResult("quickReply", bundleOf(), onResult = { text: String? ->
                if (text != null) sendText(text)
            })
        }
    }

    /**
     * Index 1 reports through checkAndRun, 2 and 3 call changeBlacklist with false and true, and 4
     * edits the remark and shows it as the title. 7 and 8 pin and unpin the chat and refresh it on
     * success, and any other index does nothing.
     */
    suspend fun onPopWindowClick(index: Int) {
        val name = session().user.displayName()
        val userId = session().user.userId
        when (index) {
            1 -> checkAndRun(activity, 38, action = {
                ReportDialog.show(requireNavigator(), name, userId)
            })
            2 -> changeBlacklist(requireNavigator(), false, userId, name)
            3 -> changeBlacklist(requireNavigator(), true, userId, name)
            4 -> {
                val userInfo = session.user
                requireNavigator().navigateForResult(
                    "modifyUserRemark",
                    bundleOf(
                        "set_to_user_id" to userInfo.userId,
                        "current_user_remark" to (userInfo.comment ?: "")
                    ),
                    onResult = { remark: String? ->
                        if (remark != null) {
                            context.toast(2131886630)
                            vc<TextView>(R.id.title)?.text = remark
                        }
                    }
                )
            }
            7 -> launchUi {
                val result = setTopChat(chatId(), 0L)
                if (result is Result.Success) {
                    chatViewModel().refreshChat(session(), null)
                    showToast("\u7f6e\u9876\u6210\u529f")
                }
                if (result is Result.Failure) {
                    result.failure.reportFailure()
                }
            }
            8 -> launchUi {
                val result = cancelTopChat(chatId(), 0L)
                if (result is Result.Success) {
                    chatViewModel().refreshChat(session(), null)
                    showToast("\u53d6\u6d88\u7f6e\u9876")
                }
                if (result is Result.Failure) {
                    result.failure.reportFailure()
                }
            }
        }
    }

    /**
     * Skipped when the fragment is not added or has no view, since every step reads views. A lock
     * shows the mask, hides and disables the input, and starts at most one refresh through
     * lockJob. An unlock hides the mask and enables the input, and the container is made visible
     * in both cases.
     */
    fun applyLockInfo(info: Conversation.ChatLockInfo) {
        if (isAdded && view != null) {
            vc<LinearLayout>(R.id.inputContainer)!!.visibility = View.VISIBLE
            val freeChatMask = vc<FrameLayout>(R.id.freeChatMask)!!
            freeChatMask.visibility = if (info.lock) {
                hideInputPanel()
                disableInput()
                View.VISIBLE
            } else {
                enableInput()
                View.GONE
            }
            if (info.lock) {
                val job = lockJob
                if (job == null || !job.isActive) {
                    lockJob = launch {
                        chatViewModel().refreshChat(session(), null)
                    }
                }
            }
            // HIBack locks always show the wait text; other types hide it only when
            // waitingForReply is false.
            if (info.type == Conversation.ChatLockNecessity.CLN_HIBack) {
                vc<TextView>(R.id.waitForReply)!!.visibility = View.VISIBLE
            } else if (!waitingForReply) {
                vc<TextView>(R.id.waitForReply)!!.visibility = View.GONE
            }
            vc<ImageView>(R.id.freeChatMaskBgBlur)!!.setOnClickListener {
                val tag = logTag()
                if (DebugFlags.enabled) {
                    Log.d(tag, "blur view clicked")
                }
            }
            // The first string is picked only when gifts are shown and the user has not recharged,
            // and the second in every other case.
            vc<MaterialButton>(R.id.freeChatMaskTip)!!.text =
                if (!UserSession.hideGift() && !UserHelper.isRecharged()) getString(2131886889)
                else getString(2131887205)
            // The unlock uses the info captured by this call of applyLockInfo.
            vc<MaterialButton>(R.id.freeChatMaskTip)?.throttleClick(500L) {
                startCoroutine {
                    unlockFreeChat(this, info)
                }
            }
            // The empty handler makes taps on the mask itself do nothing.
            vc<FrameLayout>(R.id.freeChatMask)?.throttleClick(500L) { }
        }
    }

    /**
     * Failures are reported. On success the chat is refreshed, so updated lock info can reach
     * lockInfoLiveData.
     */
    suspend fun unlockFreeChat(context: Context, info: Conversation.ChatLockInfo) {
        val navigator = requireNavigator()
        val userId = session().user.userId
        val result = unlockChat(info, context, navigator, userId)
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
        result.onSuccess {
            chatViewModel().refreshChat(session(), null)
        }
    }

    /**
     * Setup order: gift controls, session controller, input panel, chat refresh, then the lock
     * observer, which keeps input disabled until the lock info says otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initGift()

        sessionController = SessionController().also {
            it.loadAction = {
                chatViewModel().refreshChat(session(), null)
            }
            it.readAction = {
                conversationViewModel.markRead(chatId())
            }
            it.refreshAction = {
                onSessionLoaded(session())
            }
        }
        initInputPanel()

        startCoroutine {
            chatViewModel().refreshChat(session(), null)
        }

        initLockObserver()

        startCoroutine {
            UserHelper.refreshBalance()
        }

        // The free call view is shown only with free minutes left, gifts not hidden and a verified
        // user.
        if (UserHelper.freeDurationInMinutes() > 0 && !UserSession.hideGift()
            && UserHelper.isVerified()
        ) {
            freeCallJob = lifecycleScope.i {
                vc<View>(R.id.freeCallDurationView)?.visibleIf(true)
            }
        }
        // Recorded before the message observer is attached, so earlier messages fail the time
        // check.
        pageEnterTime = System.currentTimeMillis()

        chatViewModel().newMessage.observe(viewLifecycleOwner, Observer<Conversation.ChatMessage> { message ->
            if (message.sendTime * 1000L >= pageEnterTime) {
                if (!message.isMe) {
                    waitingForReply = false
                    vc<TextView>(R.id.waitForReply)!!.visibility = View.GONE
                }
                if (message.type == Conversation.ChatMessageType.CMT_Gift) {
                    val giftId: String? = message.content.gift.giftId
                    val count = message.content.gift.giftNum
                    // Gift messages with an empty id or an id not found in UserSession play no
                    // effect.
                    if (!giftId.isNullOrEmpty()) {
                        val gift = UserSession.findGift(giftId)
                        if (gift != null) {
                            startCoroutine {
                                handleGift(gift, count, message)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun PanelSwitchHelper.Builder.panelBuilderConfig() {
        this.b { }
        this.a {
            c { onInputChanged() }
            d { }
        }
    }

    /**
     * Falls back to the chat id from the arguments when the base lookup throws.
     */
    override fun chatId(): Long {
        return try {
            super.chatId()
        } catch (e: Exception) {
            chatSession.chatId
        }
    }

    /**
     * The status bar and navigation bar both use the theme background color.
     */
    override fun statusBarColor(): Int {
        return ThemeUtils.backgroundColor(requireContext())
    }

    override fun navigationBarColor(): Int {
        return ThemeUtils.backgroundColor(requireContext())
    }

    /**
     * Rebuilds from the argument chat: it rebinds the view model, removes the old message list by
     * its "messageList" tag and reruns setup. Observers are added again on the same
     * viewLifecycleOwner, so those from onViewCreated or an earlier reload stay attached beside
     * the new ones.
     */
    override fun reload() {
        session = chatSession
        initViews(requireContext())
        chatViewModel().bind(viewLifecycleOwner, session(), isHistory())
        val manager = childFragmentManager
        manager.commit {
            val fragment = manager.findFragmentByTag("messageList")
            if (fragment != null) {
                remove(fragment)
            }
        }
        setupCallButtons(session)
        initGift()
        initInputPanel()
        startCoroutine {
            chatViewModel().refreshChat(session(), null)
        }
        initLockObserver()
        startCoroutine {
            UserHelper.refreshBalance()
        }
        // This observer has no time filter and plays no gift effects; it only clears the wait hint
        // for messages from the other user.
        chatViewModel().newMessage.observe(viewLifecycleOwner, Observer<Conversation.ChatMessage> { message ->
            if (!message.isMe) {
                waitingForReply = false
                vc<TextView>(R.id.waitForReply)!!.visibility = View.GONE
            }
        })
        bindSession(session())
        onSessionLoaded(session())
        // onSessionLoaded runs once right away with current data, and again from the refresh
        // callback.
        chatViewModel().refreshChat(session()) {
            onSessionLoaded(session())
        }
    }

    /**
     * Drops the cached views but keeps the map for reuse.
     */
    override fun clearViewCache() {
        viewCache7?.clear()
    }
}
