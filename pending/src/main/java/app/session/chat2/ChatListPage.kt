/*
 * Shows the home tab's chat list from the activity-shared ChatViewModel, with pull-to-refresh,
 * floating buttons and banners chosen by VIP status and gender, and a row of top menu items whose
 * badges follow heartbeat counts. The page does not load items itself: LiveData observers push the
 * chat list, menu items and heartbeat data into the controller and views. isInThisPage, set by
 * onShow and onHide, gates broadcast loading from onResume and onLedBroadcast. Views collected in
 * svgaViews and the MainActivity callback added in onResume are released in onDestroyView. Pin,
 * unpin and delete start in toggleTop and end with a tip or a reported failure.
 */
package app.session.chat2

import app.message.util.showTip
import app.login.LoginManager
import app.drawable.refresh.BaseRefreshListPage
import app.result.Result
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.valueIterator
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.garrerix.android.R
import com.garrerix.android.core.ChatTopItem
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.session.chat.ChatListController
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.fragment_chat_list.*
import kotlinx.coroutines.delay
import pb.Conversation
import pb.Default
import pb.Group
import pub.fury.lib.meta.Failure
import app.broadcast.BroadcastObserver
import app.session.chat.ChatViewModel
import app.common.SvgaHelper
import app.common.TTLayoutConfig
import app.debug.DebugFlags
import app.home.HomeTabPage
import app.message.util.reportFailure
import app.util.AppUtils.showToastRes
import app.ui.dialog.confirm.ConfirmDialog
import app.user.UserProfile
import app.util.cancelChatTop
import app.util.AppUtils.createHeader
import app.util.dp
import app.util.AppUtils.getLogTag
import app.util.imageLoader
import app.util.AppUtils.parseColorOrDefault
import app.util.setChatTop
import app.widget.coroutine.broadcast.BroadcastAdapter

class ChatListPage : BaseRefreshListPage(), HomeTabPage, BroadcastObserver {
  private val viewModel by activityViewModels<ChatViewModel>()

  /**
   * True between onShow and onHide; doBroadcastStart and onLedBroadcast load broadcast items only
   * while it is set.
   */
  private var isInThisPage = false

  /**
   * Non-null only for users who are neither VIP nor male, because only that branch of
   * onViewCreated creates it. onLedBroadcast checks it to skip those users.
   */
  private var broadcastAdapter: BroadcastAdapter? = null

  /**
   * These two flags record which floating views onViewCreated made visible, so showFloatingViews
   * and hideFloatingViews animate only those views.
   */
  private var isFabVisible = false
  private var isQuickMatchVisible = false

  override val layoutId: Int = R.layout.fragment_chat_list

  /**
   * Keyed by view id, so registering the same view again replaces its entry. onDestroyView stops
   * every entry and clears the array.
   */
  private val svgaViews = SparseArray<SVGAImageView>()
  private var quickMatchAnimation: YoYo.YoYoString? = null

  /**
   * Kept on the fragment, so it outlives the view. A recreated view can be given the last
   * delivered list before the observer fires again; on first creation it is null.
   */
  private var chatList: List<Conversation.Chat>? = null

  override fun createRefreshFooter(): RefreshFooter = ClassicsFooter(requireContext())

  override fun createRefreshHeader(): RefreshHeader = createHeader(requireContext())

  /**
   * The cast holds because createController builds a ChatListController.
   */
  private fun getChatListController() = controller as ChatListController

  override fun createController(context: Context) = ChatListController(context).apply {
    setOnItemPressed(ChatClickListener(this@ChatListPage))
    setOnItemLongPressed(ChatLongPressListener(this@ChatListPage))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Load-more is turned off, so the list only updates through pull-to-refresh and LiveData.
    configureRefresh {
      setEnableLoadMore(false)
      setEnableAutoLoadMore(false)
    }
    configureRecyclerView {
      addOnScrollListener(ChatListScrollListener(this@ChatListPage))
    }
    viewModel.chatListLiveData.observe(viewLifecycleOwner, Observer { list ->
      chatList = list
      getChatListController().setData(chatList)
      updateHeader(list.isEmpty())
    })
    // Hands the controller the cached list right away instead of waiting for the observer's next
    // delivery.
    getChatListController().setData(chatList)
    // There are four cases. Male VIP gets the fab. Male non-VIP gets the quick-charge VIP banner.
    // Non-male VIP gets neither quick match nor the female container. Non-male non-VIP gets the
    // quick match fab.
    if (UserProfile.isMale) {
      if (LoginManager.isVip) {
        fabView.isVisible = true
        isFabVisible = true
        TTLayoutConfig.layoutLiveData.observe(viewLifecycleOwner, FabLayoutObserver(this))
      }else{
        fabView.isVisible = false
        isFabVisible = false
      }

      if (LoginManager.isVip) {
        quickChargeVipContainer.isVisible = false
      }else if(UserProfile.isMale &&  !UserProfile.isFemale ){
        quickChargeVipContainer.isVisible = true

        // The SVGA view is registered in svgaViews so lifecycle callbacks can stop its animation.
        quickChargeVipTag?.let {
          with(SvgaHelper) { it.loadAsset("vip_packet_effect.svga") }
        }
        quickChargeVipTag?.let {
          svgaViews.put(
            it.id, it
          )
        }

        quickChargeVipTag?.let {
          it.setOnClickListener(QuickChargeClickListener(it, true, it, 500L, this))
        }

        closeVipChargeTag?.let {
          it.setOnClickListener(CloseVipChargeClickListener(it, true, it, 500L, this))
        }
      }else {
        quickChargeVipContainer.isVisible = false
      }
    }else if (LoginManager.isVip) {
      quickMatchFabView.isVisible = false
      isQuickMatchVisible = false
      femaleUserContainer.isVisible = false
    }else{
      isQuickMatchVisible = true
      femaleUserContainer.isVisible = false
      quickMatchFabView.isVisible = true
      isQuickMatchVisible = true
      quickMatchFabView?.let {
        it.setOnClickListener(QuickMatchClickListener(it, true, it, 500L, this))
      }
    }

    // The broadcast banner exists only for users who are neither VIP nor male. A new view has a
    // new stub, so it is inflated once per view creation.
    if (!LoginManager.isVip && !UserProfile.isMale) {
      val stub = this.view!!.findViewById<ViewStub>(R.id.broadcastViewStub)
      val inflated: View = stub.inflate()
      val flowerDanceSvgaView: SVGAImageView? = inflated.findViewById<SVGAImageView>(R.id.flowerDanceSvga)
      if (flowerDanceSvgaView != null) {
        with(SvgaHelper) { flowerDanceSvgaView.loadAsset("flower_dance.svga") }
        svgaViews.put(
          flowerDanceSvgaView.id, flowerDanceSvgaView
        )
      }

      // The adapter is stored before it is attached; doBroadcastStart and onLedBroadcast treat a
      // null adapter as "no banner".
      val adapter = BroadcastAdapter()
      adapter.itemRenderer = BroadcastTextUpdater
      adapter.onItemClick = BroadcastListener(this)
      adapter.onItemAction = BroadcastRestartAction(this)
      broadcastAdapter = adapter
      val broadcastListView = broadcastView
      if (broadcastListView != null) {
        broadcastView.setAdapter(broadcastAdapter)
        broadcastListView.setNoticeBlock(BroadcastNoticeBlock(broadcastListView))
        broadcastListView.setOnNoDataBlock(BroadcastNoDataBlock(broadcastListView))
      }
    }
    // This is the initial load; its failure, possibly null, is handed to FinishRefreshBlock to end
    // the refresh state.
    launch {
      viewModel.loadChatList { failure: Failure? ->
        configureRefresh(FinishRefreshBlock(failure))
      }
    }

    // Every emission rebuilds the whole menu row. A null list hides the container but keeps the
    // old children. An empty list hides the container and removes them.
    TTLayoutConfig.chatTopItems.observe(viewLifecycleOwner, Observer { items: List<ChatTopItem>? ->
      chatTopMenusContainer.isVisible = !items.isNullOrEmpty()
      if (items != null) {
        chatTopMenusContainer.removeAllViews()
        for (item in items) {
          val inflater = LayoutInflater.from(requireContext())
          val childView: View = inflater.inflate(
              R.layout.item_chat_top_menu, chatTopMenusContainer, false
            )
          val icon: ImageView = childView.findViewById(com.garrerix.android.R.id.icon)
          val badge: TextView = childView.findViewById(R.id.badge)
          val tag: TextView = childView.findViewById(R.id.tag)
          val title: TextView = childView.findViewById(com.garrerix.android.R.id.title)


          imageLoader(icon)
            .load(item.iconUrl)
            .into(icon)

          tag.visibility = View.GONE
          title.text = item.title
          title.setTextColor(
            parseColorOrDefault(item.titleTextColor, "#000000")
          )
          childView.setOnClickListener(ChatTopClickListener(childView, true, childView, 500L, item, this))

          // The tag is the item's sn, and findMenuBadge matches the heartbeat keys against it, so
          // a badge updates only if an item's sn equals one of those keys.
          childView.tag = item.sn // 用于后续查找
          // A weight of 1 with MATCH_PARENT makes the items share the row's width equally.
          val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1f
          )
          layoutParams.setMargins(dp(4f), dp(8f), dp(4f), dp(8f))
          childView.layoutParams = layoutParams
          chatTopMenusContainer.addView(childView)
        }
      }
    })

    // A null response makes every count 0, which hides all five badges.
    viewModel.heartBeatLiveData.observe(viewLifecycleOwner, Observer { resp: Default.HeartBeatResponse? ->
      val notice = resp?.noticeNum ?: 0L
      val her = resp?.newLikeTotal ?: 0L
      val myDynamic = resp?.newFeedLikeTotal ?: 0L
      val online = resp?.newOnlineNoticeTotal ?: 0L
      val my = resp?.newVisitorTotal ?: 0L

      setBadgeCount(findMenuBadge(
        "notice"
      ), notice.toInt())

      setBadgeCount(findMenuBadge(
        "wholikeme"
      ), her.toInt())

      setBadgeCount(findMenuBadge(
        "feedsThumbup"
      ), myDynamic.toInt())

      setBadgeCount(findMenuBadge(
        "newUserOnline"
      ), online.toInt())

      setBadgeCount(findMenuBadge(
        "whoseeme"
      ), my.toInt())
    })

  }

  /**
   * Returns null when no menu item carries the tag, or the container is gone; setBadgeCount then
   * does nothing.
   */
  private fun findMenuBadge(tag: String): TextView? {
    val item = chatTopMenusContainer?.findViewWithTag<View>(tag)
    return item?.findViewById<TextView>(R.id.badge)
  }

  private fun setBadgeCount(
    badge: TextView?,
    count: Int
  ) {
    // A count of 150 shows "99+", a count of 7 shows "7", and 0 or a negative count hides the
    // badge.
    if (count > 99) {
      badge?.isVisible = true
      badge?.text = "99+"
    } else if (count > 0) {
      badge?.isVisible = true
      badge?.text = count.toString()
    } else {
      badge?.isVisible = false
      badge?.text = "0"
    }
  }

  /**
   * The isAdded guard skips broadcast and animation work when the page is shown before the
   * fragment is attached.
   */
  override fun onShow() {
    val logTag = getLogTag(this)
    if (DebugFlags.isDebug) {
      Log.d(logTag, "onShow ->")
    }
    isInThisPage = true
    if (isAdded) {
      doBroadcastStart()
      for (svgaView in svgaViews.valueIterator()) {
        SvgaHelper.stopAnimation(svgaView)
      }
    }
  }

  override fun onHide() {
    val logTag = getLogTag(this)
    if (DebugFlags.isDebug) {
      Log.d(logTag, "onHide ->")
    }
    isInThisPage = false
    broadcastView?.stopLoading()
  }


  /**
   * The page registers itself with the hosting MainActivity on each resume and is removed in
   * onDestroyView. The cast fails under any other activity.
   */
  override fun onResume() {
    super.onResume()
    val logTag = getLogTag(this)
    if (DebugFlags.isDebug) {
      Log.d(logTag, "${hashCode()} onResume isInThisPage -> $isInThisPage")
    }
    (activity as MainActivity).addCallback(this)
    if (isInThisPage) {
      doBroadcastStart()
      for (svgaView in svgaViews.valueIterator()) {
        SvgaHelper.stopAnimation(svgaView)
      }
    }
  }

  /**
   * Broadcast loading stops while paused; onResume restarts it only if the page is still shown.
   */
  override fun onPause() {
    super.onPause()
    broadcastView?.stopLoading()
  }

  /**
   * Clearing the controller's listeners drops the click and long-press handlers, which hold a
   * reference to this page.
   */
  override fun onDestroyView() {

    getChatListController().setOnItemLongPressed(null)
    getChatListController().setOnItemPressed(null)

    quickMatchAnimation?.stop()
    quickMatchAnimation = null

    val logTag = getLogTag(this)
    if (DebugFlags.isDebug) {
      Log.d(logTag, "${hashCode()} onDestroyView")
    }

    (activity as MainActivity).removeCallback(this)

    broadcastView?.stopLoading()

    for (svgaView in svgaViews.valueIterator()) {
      svgaView?.stopAnimation()
    }
    svgaViews.clear()

    val chatListController = getChatListController()
    chatListController.setOnItemPressed(null)
    chatListController.setOnItemLongPressed(null)
    super.onDestroyView()
  }

  /**
   * The second argument is passed as 0L here and in setTop.
   */
  suspend fun cancelTop(chat: Conversation.Chat): Result<Unit> {
    return cancelChatTop(chat.chatId, 0L)
  }

  /**
   * The start time lets RefreshFailureCallback keep the refresh indicator up for about one second
   * in total.
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {
    val timestamp = System.currentTimeMillis()
    viewModel.loadChatList(
      RefreshFailureCallback(timestamp, refreshLayout)
    )
  }

  /**
   * The checks run inside the coroutine, so a page hidden or detached before it runs loads
   * nothing.
   */
  fun doBroadcastStart() {
    launch {
      if (isAdded) {
        if (isInThisPage && broadcastAdapter != null) {
          broadcastView?.loadItems()
        }
      }
    }

  }

  /**
   * Each LED broadcast reloads the banner, but only for users who have a banner and only while the
   * page is shown and attached.
   */
  override fun onLedBroadcast(message: Default.LedBroadcastMessage) {
    if (broadcastAdapter != null) {
      val logTag = getLogTag(this)
      if (DebugFlags.isDebug) {
        Log.d(logTag, "${hashCode()} onBroadcast come isInThisPage -> $isInThisPage")
      }
      if (isAdded && isInThisPage) {
        doBroadcastStart()
      }
    }
  }

  suspend fun setTop(chat: Conversation.Chat): Result<Unit> {
    return setChatTop(chat.chatId, 0L)
  }

  /**
   * Party broadcasts are ignored on this page.
   */
  override fun onPartyBroadcast(broadcast: Group.PartyBroadcast) {}

  /**
   * The opposite of the chat's current top state is passed to the chatAction page. Its Int result
   * picks the branch: 3 asks before deleting, 1 pins and 2 unpins. A null or any other value does
   * nothing.
   */
  suspend fun toggleTop(chat: Conversation.Chat) {
    val isTop = !chat.isTop
    val action = navigator.navigateForResult(
        "chatAction", arguments = ChatActionArguments(chat, isTop)
    ) as Int?
    when (action) {
      3 -> {
        delay(100)
        val confirmed = ConfirmDialog.show(
            title = getString(
                R.string.voice_tip
            ),
            message = "是否要删除此聊天",
            cancelable = true,
            confirmHighlighted = true,
            cancelHighlighted = false,
            confirmText = getString(
                R.string.yes
            ),
            cancelText = getString(
                R.string.no
            ))
        // A dismissed dialog returns null, which counts as not confirmed.
        if (confirmed ?: false) {
          // The first lambda reports a failed delete. The second reloads the chat list after the
          // delete, reporting any reload failure.
          viewModel.deleteChat(chat.chatId, { failure ->
            failure.reportFailure()
          }, {
            viewModel.loadChatList { failure: Failure? -> failure?.reportFailure() }
          })
        }
      }
      1 -> {
        val result = setTop(chat)
        if (result is Result.Success) {
          showTip("置顶成功")
        }
        if (result is Result.Failure) {
          result.failure.reportFailure()
        }
      }
      2 -> {
        val result = cancelTop(chat)
        if (result is Result.Success) {
          showTip("取消置顶")
        }
        if (result is Result.Failure) {
          result.failure.reportFailure()
        }
      }
    }
  }

  /**
   * It is called with null on success and with a Failure otherwise. Either way it finishes the
   * refresh after the remainder of one second: if loading took 300 ms, the finish is delayed by
   * 700 ms.
   */
  private class RefreshFailureCallback(private val timestamp: Long, private val refreshLayout: RefreshLayout) : (Failure?) -> Unit {
    override fun invoke(failure: Failure?) {
      failure?.reportFailure()
      val elapsed = System.currentTimeMillis() - timestamp
      val delay = 1000 - elapsed
      (refreshLayout as SmartRefreshLayout).finishRefresh(
        delay.toInt(), true, false
      )

    }

  }

  /**
   * Any running quick-match animation is stopped first so a show and a hide never overlap. The
   * fade plays once and lasts 200 ms.
   */
  fun showFloatingViews() {
    if (isFabVisible) {
      fabView?.slideInFab()
    }
    if (isQuickMatchVisible) {
      quickMatchAnimation?.stop()
      val layout = quickMatchFabView
      if (layout != null) {
        quickMatchAnimation = YoYo.with(Techniques.FadeInRight)
          .onStart(ShowAnimatorCallback(layout))
          .repeat(0)
          .duration(200)
          .playOn(layout)
      }
    }
  }

  /**
   * This mirrors showFloatingViews. HideAnimatorCallback runs when the fade-out ends.
   */
  fun hideFloatingViews() {
    if (isFabVisible) {
      fabView?.slideOutFab()
    }
    if (isQuickMatchVisible) {
      quickMatchAnimation?.stop()
      val layout = quickMatchFabView
      if (layout != null) {
        quickMatchAnimation = YoYo.with(Techniques.FadeOutRight)
          .onEnd(HideAnimatorCallback(layout))
          .repeat(0)
          .duration(200)
          .playOn(layout)
      }
    }
  }

}
