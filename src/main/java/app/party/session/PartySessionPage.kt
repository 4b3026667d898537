/*
 * Hosts the party chat screen on top of the shared session panel: it reads the party from the
 * arguments, builds the message list fragment and hands it the same view model, and sends text,
 * voice, image and red-packet messages through that view model. The activity reports party
 * broadcasts back here while the page is registered with it, and each broadcast is routed to one
 * of three bounded queues: pinned top messages, gift effects or VIP entries. The pinned and gift
 * panels scroll only between onResume and onPause. onViewCreated must create both adapters and the
 * VIP queue before onResume and onPause touch them.
 */
package app.party.session

import app.login.LoginManager
import app.party.model.ConfigHolder
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garrerix.android.R
import app.party.session.PartyPanel as SessionPanelPage
import app.result.Result as AsyncResult
import app.gift.GiftEffectAdapter
import app.gift.GiftRecord2
import app.gift.TopMessage
import app.gift.TopMessageAdapter
import app.home.BroadcastListener
import app.im.ImViewModel
import app.log.DebugLog
import app.message.util.emptyContentFailure
import app.util.AppUtils.getDisplayName
import app.message.util.pickImage
import app.message.util.toUserInfo
import app.payment.ChargeReason
import app.payment.PaymentManager
import app.payment.checkCharge
import app.util.dp
import app.util.hide
import app.util.launchDelayed
import app.message.util.reportFailure
import app.message.util.showTip
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.session.party.RedPacketInfo
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.android.synthetic.main.party_session_page.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pb.Default
import pb.Group
import pb.User
import pub.fury.im.features.user.UserInfo
import pub.fury.im.imsdk.impl.IMApiFailure
import pub.fury.im.imsdk.session.party.PartyInfo

class PartySessionPage : SessionPanelPage<PartyInfo>(), BroadcastListener {
    companion object ActionId {
        /**
         * Exposes the page's navigation host to callers that hold only the page instance.
         */
        @JvmStatic fun getChatContext(page: PartySessionPage) = page.navigationHost

    }

    override val layoutId: Int get() = R.layout.party_session_page

    /**
     * This view model is scoped to this fragment, and the same instance is given to the message
     * list page in onMessageFragmentReady.
     */
    private val sessionViewModel: PartySessionVM by viewModels()

    /**
     * Lazy, so the activity view model is read only after the fragment is attached.
     */
    private val messageCacheLazy = lazy { pageViewModel.messageBuilder }
    override fun updateMessage() {
        // creates the party message cache on first use
        messageCacheLazy.value
        if (DebugLog.enabled) {
            Log.e("IMVM/P", "todo shrink party message cache", null)
        }
    }

    /**
     * Kept so that onDestroyView can cancel the session coroutine started in onViewCreated.
     */
    private var sessionJob: Job? = null

    private lateinit var partyTopAdapter: TopMessageAdapter
    private lateinit var giftAdapter: GiftEffectAdapter
    /**
     * Set by the setTop switch; onSendTextMessage reads it to choose between the balance check and
     * a direct send.
     */
    private var sendAsTop = false

    private val pageViewModel: ImViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; onPause and onResume flip its isPaused flag, so both rely on that
     * assignment having happened.
     */
    lateinit var vipEnterQueue: VipEnterQueue


    override fun getSessionId(session: PartyInfo): Long {
        return session.partyId
    }

    override fun getTitleText(session: PartyInfo): String {
        return session.partyName
    }

    override fun loadSession(): PartyInfo {
        // The "party" parcelable is required: the non-null assertion throws if the arguments lack
        // it.
        return requireArguments().getParcelable<PartyInfo>("party")!!
    }

    override fun createSessionFragment(session: PartyInfo): Fragment {
        return PartyMsgListPage().also { page ->
            page.arguments = (page.arguments ?: Bundle()).apply {
                // The list page finds its party through "party_id", so this key must match what
                // that page reads.
                putLong("party_id", getSessionIdOf())
            }
        }
    }

    override fun onMessageFragmentReady(fragment: Fragment) {
        super.onMessageFragmentReady(fragment)
        // The cast throws if the base class ever passes a different fragment type, and the
        // assignment makes both pages share one view model.
        fragment as PartyMsgListPage
        fragment.sessionViewModel = sessionViewModel
    }

    /**
     * Holds -1 until read from the arguments; Bundle.getLong returns 0 when the "message_id" key
     * is absent. The value is later passed to sessionViewModel.init.
     */
    private var messageId = -1L

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears mentions left from an earlier view, so no stale user ids are sent with the next
        // message.
        atUsers.clear()
        messageId = requireArguments().getLong("message_id")
    }

    override fun onPause() {
        partyTopView?.scrolling = false
        giftView?.scrolling = false
        // Pausing the VIP queue keeps entries collected while the page is hidden and lets them
        // play after onResume clears the flag.
        vipEnterQueue.isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).addCallback(this)

        partyTopView?.startScrolling()
        giftView?.startScrolling()

        val partyTopAdapter = partyTopAdapter
        var chatTopShowed = partyTopAdapter.messages.size > 0
        if (chatTopShowed) {
            val first = partyTopAdapter.messages.firstOrNull()
            // Only the head is checked. For example, with [A(ticks 0), B(ticks 5)] A is dropped
            // and the panel is shown for B. With [A(0)] alone the list ends up empty and the panel
            // stays hidden.
            if ((first?.remainingTicks ?: 0) <= 0) {
                // 删除不再显示的消息
                partyTopAdapter.messages.removeAt(0)
                chatTopShowed = partyTopAdapter.messages.size > 0
            }
        }
        if (chatTopShowed) {
            showPartyTopPanel()
        }
        // The gift panel reappears only if an effect is still pending and the adapter has not
        // finished.
        if (giftAdapter.peekCurrent() != null && !giftAdapter.isFinished) {
            showGiftPanel()
        }
        vipEnterQueue.isPaused = false
    }

    override fun onDestroyView() {
        partyTopView?.let {
            it.scrolling = false
        }
        giftView?.let {
            it.scrolling = false
        }
        // Cancels the session job before the page unregisters, so session work stops with the
        // view.
        sessionJob?.cancel()

        (activity as MainActivity).removeCallback(this)
        super.onDestroyView()
    }

    override fun updateMoreItemState(session: PartyInfo) {
        // Every emission counts as a successful send, for example an entry that the view model
        // produced by itself.
        sessionViewModel.messageEntryLiveData.observe(viewLifecycleOwner, Observer {
            onSendSucceeded()
        })
        // The view model's event leaves the page by passing a back press to the activity.
        sessionViewModel.setEventHandler {
            activity?.onBackPressed()
        }
        launch {
            sessionViewModel.refreshParty()
        }
    }

    @JvmField val atUsers = mutableListOf<User.UserInfo>()

    override fun initActions() {
        super.initActions()
        sendRedPacket?.let { button ->
            // the button stays disabled for 500 ms after a tap
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // The red-packet charge check runs first. Only on success does the page open
                    // the send screen, and a red packet is sent only when that screen returns
                    // non-null info.
                    val result = checkCharge(navigationHost, ChargeReason.PARTY_RED_PACKET, button.context)
                    if (result is AsyncResult.Success) {
                        navigationHost.navigateForResult("sendRedPacket") { info: RedPacketInfo? ->
                            if (info != null) {
                                launch {
                                    sessionViewModel.sendRedPacket(info)
                                }
                            }
                        }
                    }
                    if (result is AsyncResult.Failure) {
                        reportFailure(result.failure, true)
                    }
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTop.setOnCheckedChangeListener { _, isOpen ->
            sendAsTop = isOpen
            if (isOpen) {
                // The hint shows the configured price for a pinned message, or 20 when no
                // permission config has loaded.
                editMessage.hint = getString(R.string.tip_msg_top,
                    ConfigHolder.Default.permissions?.permissionInfo?.amount ?: 20)
            } else {
                editMessage.hint = getString(R.string.tip_msg)
            }
        }
        editMessage.addTextChangedListener(DiffTextWatcher { text ->
            if (text.removedText == " ") {
                // When a single space is deleted, this is the text before the deleted character.
                // For example, deleting the trailing space of "hi @Ann " gives "hi @Ann", where
                // the last '@' is at index 3 and the keyword is "@Ann".
                val select = text.oldText.toString().substring(0, text.removedRange.first)
                if (select.isNotEmpty()) {
                    var atIndex = select.indexOfLast { it == '@' }
                    if (atIndex != -1) {
                        val keyword = select.substring(atIndex)
                        val user = atUsers.find { user ->
                            keyword == "@${user.getDisplayName()}"
                        }
                        // When the keyword matches a tracked mention, the whole mention is removed
                        // as one unit. In the example, range 3 to 7 is cut from "hi @Ann", leaving
                        // "hi " with the cursor at 3, and Ann is dropped from atUsers so her id is
                        // not sent.
                        if (user != null) {
                            editMessage?.run {
                                setText((text.newText as CharSequence)
                                    .replaceRange(atIndex, select.length, "").toString())
                                setSelection(atIndex)
                            }
                            atUsers.removeAt(atUsers.indexOf(user))
                        }
                    }
                }
            }
        })

        // 排行
        rank?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // The rank list returns the chosen user, and a non-null choice opens that
                    // user's profile.
                    navigationHost.navigateForResult("rankListContainer",
                        mapOf("partyId" to getSessionIdOf())) { info: UserInfo? ->
                        if (info != null) {
                            navigationHost.navigate("user", mapOf("userInfo" to info))
                        }
                    }
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
        // 成员
        member?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // The member list returns the chosen user, and a non-null choice opens the
                    // gift screen aimed at that user in this party.
                    navigationHost.navigateForResult("memberContainer",
                        mapOf("partyId" to getSessionIdOf())) { info: UserInfo? ->
                        if (info != null) {
                            navigationHost.navigate("partyGift",
                                mapOf("userInfo" to info, "partyId" to getSessionIdOf()))
                        }
                    }
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }

        // 送礼
        floatGiftButton.let { button ->
            button.visibility = if (!LoginManager.isVip) View.VISIBLE else View.GONE
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    navigationHost.navigate("partyGift",
                        mapOf("partyId" to getSessionIdOf()))
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }

        // Starts the view model with the lifecycle owner, the current session, the shared activity
        // view model and the requested message id.
        launch {
            sessionViewModel.init(viewLifecycleOwner,
                requireSession() as PartyInfo, pageViewModel, messageId)
        }

        partyTopAdapter = TopMessageAdapter().apply {
            // The adapter calls this to hide the pinned panel; showPartyTopPanel makes it visible
            // again.
            showCallback = {
                partyTopView?.visibility = View.GONE
            }
        }
        partyTopView.setAdapter(partyTopAdapter)
        // 礼物动画
        giftAdapter = GiftEffectAdapter().apply {
            showCallback = {
                giftView?.visibility = View.GONE
            }
        }
        // Sets each gift scroll step to 72 dp, converted to pixels for this device.
        giftView.scrollHeight = dp(72)
        giftView.setAdapter(giftAdapter)

        vipEnterQueue = VipEnterQueue()
        // The VIP queue must be created before this coroutine starts, because the coroutine
        // receives the whole page.
        launch { VipEnterAnimationCoroutine(this@PartySessionPage)() }

        sessionJob = launch {
            sessionViewModel.onSessionJob(this)
        }

        val partyInfoOd = Observer<PartyInfo> { party ->
            setSession(party)
        }

        // Each new party value from the view model replaces the session shown by the base panel.
        sessionViewModel.partyLiveData.observe(viewLifecycleOwner, partyInfoOd)
    }

    override fun initSendMessageButton() {
        sendMessage?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    sendButtonClicked()
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
    }

    override fun updateSendButtonVisibility(editable: Editable?) {
        // A null editable counts as empty. Each branch acts only when the button is in the
        // opposite state, so typing does not replay the animation, and INVISIBLE matches neither
        // branch.
        if (editable?.length ?: 0 == 0) {
            if (sendMessage?.visibility == View.VISIBLE) {
                sendMessage?.hide(true)
            }
        } else {
            if (sendMessage?.visibility == View.GONE) {
                sendMessage?.show(true)
            }
        }
    }

    override fun onCustomPanelChanged() {
        // do nothing.
    }

    override fun onSendTextMessage(textContent: String) {
        super.onSendTextMessage(textContent)
        val top = sendAsTop
        if (top) {
            launch {
                // A pinned message needs a balance check first. On failure the typed text goes
                // back into the input box so the user does not lose it.
                val result = PaymentManager.checkBalance(this, navigationHost)
                if (result is AsyncResult.Success) {
                    sendMessageContent(textContent, top)
                }
                if (result is AsyncResult.Failure) {
                    editMessage?.setText(textContent)
                    reportFailure(result.failure, true)
                }
            }
        } else {
            sendMessageContent(textContent, top)
        }
    }

    private fun sendMessageContent(text: String, sendAsTop: Boolean) {
        val viewModel = sessionViewModel
        // The mentioned ids are copied before the asynchronous send, so edits to atUsers during
        // the send do not change this message.
        val atUserIds = atUsers.map { it.userId }
        val callback: (AsyncResult<Group.PartyMessageSendResponse>) -> Unit = {
            if (it is AsyncResult.Success) {
                // Mentions are cleared only after a successful send; on failure they stay, along
                // with the restored text.
                atUsers.clear()
                onSendSucceeded()
            }
            if (it is AsyncResult.Failure) {
                val failure = it.failure
                // Failure code 60041 also shows a tip. Every failure then restores the sent text
                // and puts the cursor at its end.
                if (failure is IMApiFailure && failure.code == 60041) {
                    showTip("金币不足，请稍后再试")
                }
                editMessage?.run {
                    setText(text)
                    setSelection(text.length)
                }
            }
            if (sendAsTop) {
                launch {
                    LoginManager.refreshProps()
                }
            }
        }
        if (text.isEmpty()) {
            // Empty text takes the same failure path without a network call, so the restore logic
            // runs for it as well.
            callback(emptyContentFailure())
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                callback(viewModel.sendTextMessage(text, sendAsTop, atUserIds))
            }
        }
    }

    override fun onSendVoiceMessage(context: Context, audioFilePath: String, duration: Long) {
        super.onSendVoiceMessage(context, audioFilePath, duration)
        launch {
            when (val result = sessionViewModel.sendVoice(context, audioFilePath, duration)) {
                is AsyncResult.Success -> {
                    onSendSucceeded()
                }
                is AsyncResult.Failure -> {
                    result.failure.reportFailure(true)
                }
            }
        }
    }

    override suspend fun onImageSelected(context: Context, imagePath: String) {
        super.onImageSelected(context, imagePath)
        launch {
            when (val result = sessionViewModel.sendImage(context, imagePath)) {
                is AsyncResult.Success -> {
                    onSendSucceeded()
                }
                is AsyncResult.Failure -> {
                    result.failure.reportFailure(true)
                }
            }
        }
    }

    override fun onSendPhotoClick() {
        launch {
            // The image charge check happens before the picker opens, so the picker never appears
            // when the check fails.
            val result = checkCharge(navigationHost, ChargeReason.PARTY_IMAGE, this)
            if (result is AsyncResult.Success) {
                pickImage(navigationHost, context) { image ->
                    launchDelayed {
                        // The picked image is handed on in a delayed coroutine, with a fresh
                        // context taken at that time.
                        onImageSelected(requireContext(), image.path)
                    }
                }
            }
            if (result is AsyncResult.Failure) {
                reportFailure(result.failure, true)
            }
        }
    }

    override fun onPartyBroadcast(broadcast: Group.PartyBroadcast?) {
        if (broadcast == null) {
            return
        }
        val broadcastType = broadcast.broadcastType ?: return
        // Uses the ordinal of broadcastType. Ordinals 1, 2 and 3 are handled, and any other type,
        // 0 included, is ignored.
        when (broadcastType.ordinal) {
            // top message
            1 -> {
                val userInfo = broadcast.userInfo.toUserInfo()
                val top = broadcast.topContent ?: ""
                val topMessage = TopMessage(userInfo.avatarThumb ?: "",
                    userInfo.nickname ?: "",
                    userInfo.sex,
                    userInfo.exp,
                    broadcast.broadcastTime,
                    top)
                // A value of -1 means the message has no lifetime of its own, so the adapter's
                // default lifetime is used.
                if (topMessage.remainingTicks == -1) {
                    topMessage.remainingTicks = partyTopAdapter.defaultTicks
                }
                // The queue is bounded and drops the oldest message. For example, with a maxSize
                // of 3 and three stored messages, index 0 is removed before the new one is added.
                if (partyTopAdapter.messages.size < partyTopAdapter.maxSize) {
                    partyTopAdapter.messages.add(topMessage)
                } else {
                    partyTopAdapter.messages.removeAt(0)
                    partyTopAdapter.messages.add(topMessage)
                }

                // While the page is paused, the message is only stored, and onResume shows it
                // later.
                if (isResumed) {
                    partyTopView?.startScrolling()
                    showPartyTopPanel()
                }
            }
            // gift
            2 -> {
                val sender = broadcast.userInfo.toUserInfo()
                val receiver = broadcast.giftReceiverInfo.toUserInfo()
                val giftUser = sender.nickname ?: ""
                // The adapter's first record argument takes the sender's avatar thumbnail.
                val giftDesc = sender.avatarThumb ?: ""
                val giftReceiver = receiver.userName ?: ""
                val giftCount = broadcast.giftNum.toInt()
                val giftSn = broadcast.giftSn
                giftAdapter.addData(GiftRecord2(
                    giftDesc, giftUser, giftReceiver, giftCount, giftSn))

                if (isResumed) {
                    giftView?.startScrolling()
                    showGiftPanel()
                }
            }
            // VIP entering
            3 -> {
                // VIP entries use the same drop-oldest bound as pinned messages and wait for the
                // animation coroutine started in onViewCreated.
                if (vipEnterQueue.items.size < vipEnterQueue.maxSize) {
                    vipEnterQueue.items.add(broadcast)
                } else {
                    vipEnterQueue.items.removeFirst()
                    vipEnterQueue.items.add(broadcast)
                }
            }
        }
    }

    // 送礼
    private fun showGiftPanel() {
        // An already visible panel returns early so the fade does not replay over a running
        // display.
        if (giftView?.visibility == View.VISIBLE) {
            return
        }
        giftView?.let { view ->
            YoYo.with(Techniques.FadeInRight)
                .repeat(0)
                .duration(200L)
                .onStart { view.visibility = View.VISIBLE }
                .onEnd { view.visibility = View.VISIBLE }
                .playOn(view)
        }
    }

    // 置顶消息
    private fun showPartyTopPanel() {
        // An early return on a visible panel keeps a burst of pinned messages from restarting the
        // fade each time.
        if (partyTopView?.visibility == View.VISIBLE) {
            return
        }
        partyTopView?.let { view ->
            YoYo.with(Techniques.FadeInDown)
                .repeat(0)
                .duration(200L)
                .onStart { view.visibility = View.VISIBLE }
                .onEnd { view.visibility = View.VISIBLE }
                .playOn(view)
        }
    }

    override fun onLedBroadcast(message: Default.LedBroadcastMessage) {
        // nothing to do, for now.
    }
}
