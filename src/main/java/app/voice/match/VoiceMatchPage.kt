/*
 * Shows the voice match screen with radar and danmu animations, the user's avatar, a toolbar with
 * a history entry, and background matching through BgMatchHolder. onViewCreated loads the images,
 * writes location into the view model, registers the limit callback and starts a type 1 match
 * unless the limit was reached. onStart launches the radar and danmu tasks and sets up the
 * background match button. onStop tears these down so the next onStart can restart them. For
 * female users, back navigation first asks whether to keep background matching.
 */
package app.voice.match

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.api.ViewIds
import app.login.LoginManager
import app.match.bgmatch.BgMatchHolder
import app.message.util.applyWindowInsets
import app.navigation.base.BaseFragment2
import app.navigation.base.ThemeMode
import app.ui.dialog.ConfirmDialog
import app.util.AppUtils
import com.garrerix.android.R
import com.garrerix.android.widget.RadarView
import com.garrerix.android.widget.VoiceMatchUserContainer
import com.garrerix.android.widget.danmu.DanmuLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import d.a.a.location.LocationFetcher
import kotlinx.coroutines.Job
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class VoiceMatchPage : BaseFragment2() {
    /**
     * Fragment-scoped view model; the location callback below fills its searchKey and cityName.
     */
    val viewModel: VoiceMatchViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.page_voice_match

    override val themeMode = ThemeMode.Dark

    var radarJob : Job? = null

    /**
     * Once true, stays true for this fragment instance, so a recreated view no longer starts a
     * match.
     */
    var matchedUpToLimit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Both are started on every onStart because onStop tears them down.
        launch(RadarStarter(this))
        launch(DanmuLoader(this))

        // 背景匹配状态按钮，仅女性可见
        val btn = view?.findViewById<MaterialButton>(ViewIds.bgMatchBtn)
        if (btn != null) {
            // True while no response has arrived for a type 1 match, the type this page starts.
            // The button is then enabled with the matching label; otherwise it is disabled with
            // the "on" label.
            val matchingOnCallPage =
                !BgMatchHolder.responseReceived.get() && BgMatchHolder.currentMatchType == 1
            btn.visibility = if (LoginManager.isFemale) View.VISIBLE else View.GONE
            btn.isEnabled = matchingOnCallPage
            btn.text = getString(if (matchingOnCallPage) R.string.bg_match_btn_matching else R.string.bg_match_btn_on)
            btn.setOnClickListener(BgMatchButtonClickListener(btn, true, btn, 500L, this))
        }
    }

    override fun onBackPressed() {
        if (LoginManager.isFemale) {
            // 询问是否保持背景匹配
            launch { val ctx = requireContext();
                val ok = ConfirmDialog.confirmDialog(
                    title = ctx.getString(R.string.dialog_tips_title),
                    msg = ctx.getString(R.string.bg_match_keep_on_message),
                    showCancelBtn = true,
                    cancelable = true,
                    canceledOnTouchOutside = false,
                    confirmBtnLabel = ctx.getString(R.string.bg_match_btn_matching),
                    cancelBtnLabel = ctx.getString(R.string.text_ok),
                )
                // Any result other than true, including null, falls to the else branch and stops
                // background matching.
                if (ok == true) {
                    // Matching stays alive, but the callback is cleared so onMatchUpToLimit no
                    // longer reaches this page once it is popped.
                    BgMatchHolder.responseReceived.set(true)
                    BgMatchHolder.onMatchCallback = null
                } else {
                    // 关闭背景匹配
                    BgMatchHolder.responseReceived.set(false)
                    BgMatchHolder.stopMatch()
                }
                // The page is popped only after the dialog has been answered, whichever choice was
                // made.
                callSuperOnPop()
            }
        } else {
            BgMatchHolder.stopMatch()
            super.onBackPressed()
        }
    }

    private fun callSuperOnPop() {
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // remove animation
        view?.findViewById<RadarView>(ViewIds.radarView)?.clearAnimation()
        // The job is cancelled and reset; the next onStart launches RadarStarter again.
        radarJob?.cancel()
        radarJob = null
        view?.findViewById<VoiceMatchUserContainer>(ViewIds.randomContainer)?.let {
            // The channel is closed, cancelled and dropped and started is reset, so a later start
            // does not see the old channel.
            it.userChannel?.close()
            it.userChannel?.cancel()
            it.started.set(false)
            it.userChannel = null
        }
        // Queued danmu are discarded, scrolling stops and the layout is hidden; onStart relaunches
        // DanmuLoader.
        view?.findViewById<DanmuLayout>(ViewIds.danmuView)?.danmuQueue?.items?.clear()
        view?.findViewById<DanmuLayout>(ViewIds.danmuView)?.let {
            it.log("->> stopScroll")
            it.scrolling = false
            it.updateScrollState()
        }
        view?.findViewById<DanmuLayout>(ViewIds.danmuView)?.isInvisible = true
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = requireView().findViewById<FrameLayout>(ViewIds.matchRoot)
        // Applies the left inset as padding and forces top padding to 0, keeping the current right
        // and bottom padding.
        rootView.applyWindowInsets { v, insets, padding ->
            v.setPadding(
                padding.left,
                0,
                v.paddingRight,
                v.paddingBottom
            )
            insets
        }
        AppUtils.getGlideRequestManager(this).load(R.drawable.image_voice_bg).centerCrop()
            .into(requireView().findViewById<ImageView>(ViewIds.voiceBgImage))

        val currentUser = LoginManager.userInfo
        val currentUserAvatar = currentUser?.avatarUrl
        AppUtils.getGlideRequestManager(this).load(currentUserAvatar)
            .transform(CenterCrop(), CircleCrop())
            .into(requireView().findViewById<ImageView>(ViewIds.centerAvatar))
        //返回按钮
        val toolbar = requireView().findViewById<MaterialToolbar>(ViewIds.toolBar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_history) {
                // 跳转页面
                navigationHost.navigate("voiceMatchHistory")
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        // Longitude goes into searchKey and latitude into cityName as strings, with a fallback
        // when the location is null.
        LocationFetcher.getLocation(view.context, "", viewLifecycleOwner) { loc: Location? ->
            viewModel.searchKey = loc?.longitude?.toString() ?: ""
            viewModel.cityName = loc?.latitude?.toString() ?: ""
        }
        // 重置计数并注册回调
        BgMatchHolder.resetConsecutiveFails()
        // BgMatchHolder calls onMatchUpToLimit when the limit is reached; onBackPressed later
        // either clears this callback or stops matching.
        BgMatchHolder.onMatchCallback = ::onMatchUpToLimit

        // 已达匹配上限时不再主动匹配
        if (!matchedUpToLimit)
            BgMatchHolder.startMatch(activity, matchType = 1)
    }


    // 匹配达到上限时回调
    private fun onMatchUpToLimit() {
        matchedUpToLimit = true   // 避免重复匹配
        // launchWhenResumed holds MatchLimitPrompt until the fragment is resumed, so a limit
        // reached while the page is stopped is shown when the user returns.
        lifecycleScope.launchWhenResumed(MatchLimitPrompt(this))
    }
}
