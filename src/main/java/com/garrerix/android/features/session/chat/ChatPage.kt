/*
 * Hosts a two-tab chat screen: tab 0 is the message list and tab 1 the friend list, both created
 * by TabsAdapter inside a ViewPagerFixed linked to a TabLayout. onViewCreated builds the adapter
 * and wires the pager, tabs, call-record button and ad observer; the adapter reference is cleared
 * when the view lifecycle is destroyed, so navigateTo and the ad code only work while a view
 * exists. Visibility events (onShow, onHide, page changes) all go through tellChatListPage, which
 * shows the list page only while tab 0 is current. onShow may also open a prompt to enable
 * notifications, at most once per 24 hours per logged-in user.
 */
package com.garrerix.android.features.session.chat

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerFixed
import app.debug.DebugFlags
import app.login.LoginManager
import app.message.util.openPage
import app.message.util.openPageForResult
import app.navigation.Route
import app.navigation.base.BaseFragment2
import app.navigation.page.Navigable
import app.session.chat2.AdClickListener
import app.session.chat2.ChatFriendPage
import app.chat.session4.ChatListPage
import app.chat.session4.ChatListPage as MessagesPage
import app.session.chat.ChatStorage
import app.util.AppUtils.getLogTag
import com.bumptech.glide.Glide
import com.garrerix.android.R
import com.garrerix.android.core.AdsItem
import com.garrerix.android.widget.DraggableImageView
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatPage : BaseFragment2(), Navigable.VisibilityAware, Navigable {

    override val layoutId: Int = R.layout.chat_page

    /**
     * Set in onViewCreated and nulled on view ON_DESTROY; navigateTo reads its currentFragment to
     * forward the rest of a route.
     */
    private var pagerAdapter: TabsAdapter? = null
    /**
     * The tada animation on the ad image; it is stopped before a new one starts and in
     * onDestroyView, so it does not run past the view.
     */
    private var fabAnimation: YoYo.YoYoString? = null

    override fun onDestroyView() {
        this.fabAnimation?.stop()
        this.fabAnimation = null
        super.onDestroyView()
    }

    class TabsAdapter(context: Context, fm: FragmentManager) : app.common.TabPagerAdapter(context, fm) {
        /**
         * Title order must match getItem: index 0 is recent activity and gives MessagesPage, index
         * 1 is contacts and gives ChatFriendPage.
         */
        override fun getTitleResIds(): Array<Int> = arrayOf(
            R.string.recent_activity,
            R.string.contacts,
        )

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                MessagesPage()
            } else {
                ChatFriendPage()
            }
        }
    }

    /**
     * Consumes one route level. For example, ["messages", X] selects tab 0 and passes [X] to the
     * current child if it is Navigable. An unknown path throws, and requireView throws if there is
     * no view.
     */
    override fun navigateTo(stacks: List<Route<*>>) {
        if (stacks.isEmpty()) return
        val node = stacks.first()
        val pageId = when(node.path) {
            "messages" -> 0
            "relation" -> 1
            else -> throw IllegalArgumentException("unknown path ${node.path} for chat page")
        }
        this.requireView().findViewById<ViewPagerFixed>(R.id.chatContent).currentItem = pageId
        // For a one-element stack this is an empty list.
        val nextStacks = stacks.subList(1, stacks.size)
        launch {
            val currentFragment = pagerAdapter?.currentFragment
            if (currentFragment is Navigable) {
                currentFragment.navigateTo(nextStacks)
            }
        }
    }


    /**
     * With selected true, the list page gets onShow only when the pager exists and shows tab 0; in
     * every other case it gets onHide. If no ChatListPage child exists yet, nothing happens.
     */
    fun tellChatListPage(selected: Boolean) {
        launch {
            val fragment = this@ChatPage.childFragmentManager.fragments.firstOrNull {
                it is ChatListPage
            } as? Navigable.VisibilityAware
            if (fragment != null) {
                if (selected) {
                    // the list page is only shown while the first tab is current
                    val page = this@ChatPage.view?.findViewById<ViewPagerFixed>(R.id.chatContent)
                    if (page != null && page.currentItem == 0) {
                        fragment.onShow()
                    } else {
                        fragment.onHide()
                    }
                } else {
                    fragment.onHide()
                }
            }

        }
    }

    /**
     * A page change counts as selected only when position 0 is chosen, so switching to contacts
     * hides the list page.
     */
    private fun onPageSelected(selected: Boolean) {
        tellChatListPage(selected)
    }

    override fun onResume() {
        super.onResume()
        val tag = getLogTag(this)
        if (DebugFlags.enabled) {
            Log.d(tag, "-> onResume")
        }
    }


    override fun onHide() {
        val tag = getLogTag(this)
        if (DebugFlags.enabled) {
            Log.d(tag, "-> onHide")
        }
        tellChatListPage(false)
    }

    override fun onShow() {
        val tag = getLogTag(this)
        if (DebugFlags.enabled) {
            Log.d(tag, "-> onShow")
        }
        // The block waits until the fragment is resumed and then another 200 ms before checking
        // whether to show the notification prompt.
        lifecycleScope.launchWhenResumed {
            delay(200)
            maybeShowOpenNotice()
        }
        tellChatListPage(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = this.requireContext()
        val adapter = TabsAdapter(context, childFragmentManager)
        this.pagerAdapter = adapter

        this.requireView().findViewById<TabLayout>(R.id.chatTabs)
            .setupWithViewPager(
                this.requireView().findViewById<ViewPagerFixed>(R.id.chatContent)
            )

        // This is the same ViewPagerFixed the TabLayout was linked to; it gets the adapter created
        // above.
        val pagerFixed: ViewPager = this.requireView().findViewById<ViewPagerFixed>(R.id.chatContent)
        pagerFixed.apply {
            this.adapter = adapter
        }

        // Drops the adapter and its current fragment when the view is destroyed, so later calls
        // see null instead of pages from a dead view.
        this.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    adapter.currentFragment = null
                    this@ChatPage.pagerAdapter = null
                }
            }
        })

        pagerFixed.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                this@ChatPage.onPageSelected(position == 0)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The nullable lookup skips wiring when the layout has no call-record button.
        this.requireView().findViewById<MaterialButton?>(R.id.callRecordBtn)?.apply {
            // Opens the call-record page and blocks further clicks for 500 ms.
            this.setOnClickListener(DelayedClickListener(this, true, this, 500, this@ChatPage))
        }

        // Tied to viewLifecycleOwner, so ad updates stop when the view is destroyed.
        app.common.TTLayoutConfig.chatAd.observe(this.viewLifecycleOwner, ChatPage.AdObserver(this))

    }

    class AdObserver(val chatPage: ChatPage): Observer<AdsItem?> {
        val page: ChatPage get() = chatPage
        override fun onChanged(value: AdsItem?) {
            // A null item or a blank image URL leaves the ad view as it is.
            val adItem = value ?: return
            if (adItem.imageUrl.isNullOrBlank()) return

            // inflate if we have config
            this.chatPage.requireView().findViewById<ViewStub?>(R.id.adFabViewStub)?.inflate()


            val imageView = this.chatPage.view
                ?.findViewById<DraggableImageView>(R.id.commonAdFabImage)
                ?: return
            Glide.with(imageView).load(adItem.imageUrl).into(imageView)

            // Stops any running animation before replacing it, so repeated ad updates never leave
            // two animations running.
            this.chatPage.fabAnimation?.stop()
            this.chatPage.fabAnimation = null

            this.chatPage.fabAnimation = app.common.TTLayoutConfig.playTada(imageView)

            imageView.setOnClickListener(
                AdClickListener(imageView, true, imageView, 500, this, adItem)
            )
        }
    }

    /**
     * Returns early if notifications are already enabled or no uid is logged in. The prompt is
     * also skipped if it was stamped within 86,400,000 ms. For example, a stamp 3 hours old gives
     * 10,800,000, which is below the limit, so it is skipped. A stored value of 0 means the prompt
     * has never been stamped, so it is shown.
     */
    private fun maybeShowOpenNotice() {
        val context = this.requireContext()
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

        if (enabled) return

        val skip = LoginManager.uid.let {item ->
            if (item == null) true
            else {
                val lastUpdated = ChatStorage.prefsFor(item).getLong("open_notice", 0L)
                val today = System.currentTimeMillis() - lastUpdated
                val skipIt = (lastUpdated > 0 && today < 86400000L)
                skipIt
            }
        }
        if (skip) return


        val sessionHost = this.sessionHost

        // The timestamp is written only in the result callback, so a prompt that never reports
        // back does not start the 24-hour wait.
        sessionHost.openPageForResult("openNotice", onUpdated = {
            val ts = System.currentTimeMillis()
            LoginManager.uid?.let {item ->
                ChatStorage.prefsFor(item).edit().putLong("open_notice", ts).apply()
            }
            app.session.chat2.ChatPageStateLambda(this).invoke(it)
        })

    }


    class DelayedClickListener(
        private val button: View,
        private val disableButton: Boolean,
        private val targetView: View,
        private val detainMS: Long,
        private val chatPage: ChatPage
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            if (disableButton) {
                // Makes the button unclickable right away so a quick second tap cannot open the
                // page twice.
                button.isClickable = false
            }
            // Each click starts a new main-thread scope to open the page.
            CoroutineScope(Dispatchers.Main).launch {
                val mButton = this@DelayedClickListener.targetView as MaterialButton
                chatPage.sessionHost.openPage("callRecord")
            }


            if (disableButton) {
                // Makes the button clickable again after detainMS, which is 500 ms for the
                // call-record button.
                button.postDelayed({
                    run {
                        button.isClickable = true
                    }
                }, detainMS)
            }
        }
    }
}
