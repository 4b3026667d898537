/*
 * Drives the video match waiting screen: it shows scrolling loading images, a danmu feed and an
 * animated status line, and starts or stops background matching through BgMatchHolder.
 * onViewCreated builds the views, registers onMatchUpToLimit as the match callback and starts
 * matching unless the limit was already reached. onStart starts the animations and sets up the
 * pause/resume button, and onStop cancels what onStart started. BgMatchHolder state
 * (responseReceived, currentMatchType, onMatchCallback) is shared with the button handler and with
 * onBackPressed.
 */
package app.match.video

import app.navigation.base.BaseFragment2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import app.drawable.PaddingParams as PaddingRule
import app.message.util.applyWindowInsets
import app.message.util.applyWindowInsets as applyWindowInsets2
import app.util.AppUtils
import androidx.core.view.isInvisible
import com.garrerix.android.R
import com.bumptech.glide.Glide as GlideApp
import app.common.TTLayoutConfig
import app.login.LoginManager
import app.match.bgmatch.BgMatchHolder
import app.ui.dialog.ConfirmDialog
import com.garrerix.android.ui.startScroll
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.page_video_match.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VideoMatchPage : BaseFragment2() {

    private val layoutResId = R.layout.page_video_match

    /**
     * Holds the status-text animation so onStop can cancel it. onStart replaces it on each start.
     */
    private var loadingJob: Job? = null

    /**
     * Set by onMatchUpToLimit. It lives on the fragment, not the view, so a recreated view skips
     * startMatch once the limit has been hit.
     */
    var matchLimitReached = false
    override val layoutId: Int get() = layoutResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it fires once per fragment instance rather than on every onStart.
        TTLayoutConfig.getInstance().startRequest()
    }

    override fun onStart() {
        super.onStart()

        // 启动滚动图
        launch {
            matchLoadingImageView?.startScroll()
        }
        launch(DanmuLoadAction(this))

        // 启动文字动画
        loadingJob = launch {
            var i = 0
            // Cycles the dot count 1, 2, 3, 0 every 800 ms. For example, the text has one dot at
            // 800 ms, three dots at 2400 ms and none at 3200 ms.
            while (isActive) {
                delay(800)
                i = if (i >= 3) 0 else i + 1
                val sb = StringBuilder(getString(R.string.in_video_match))
                repeat(i) { sb.append(".") }
                matchStatus?.text = sb.toString()
            }
        }


        val bgMatchBtn = this.bgMatchBtn
        // Only female users get the background-match button. For other users it is GONE, but its
        // state and listener are still set up below.
        bgMatchBtn.setVisibility( if(LoginManager.isFemale) View.VISIBLE else View.GONE )


        // canResume is true only when no response has been received and the current match type is
        // 3. It is read once per onStart, and the click listener flips it on each tap, so the
        // next click takes the other branch.
        var canResume = if(BgMatchHolder.responseReceived.get() || BgMatchHolder.currentMatchType != 3) {
            false
        }else{
            true
        }
        // Example: if responseReceived is false and currentMatchType is 3, the button is enabled
        // and reads resume_match. Otherwise it is disabled and reads pause_background_match.
        bgMatchBtn.setEnabled(canResume)
        bgMatchBtn.setText(if(canResume) getString(R.string.resume_match) else getString(R.string.pause_background_match))

        bgMatchBtn.setOnClickListener { v->
            v as MaterialButton
            if(canResume) {
                v.isEnabled = false
                // Sets the callback before startMatch so a limit reached during this match still
                // reaches onMatchUpToLimit.
                BgMatchHolder.onMatchCallback = ::onMatchUpToLimit
                BgMatchHolder.startMatch(activity, 3)
                v.setText(getString(R.string.pause_background_match))
                canResume = false
            }else {
                v.isEnabled = false
                BgMatchHolder.onMatchCallback = null
                BgMatchHolder.stopMatch()
                v.setText(getString(R.string.resume_match))
                canResume = true
                v.isEnabled = true
            }
        }
    }

    override fun onBackPressed() {

        // For female users, a dialog decides whether matching continues in the background. Going
        // back waits for the dialog result, because super.onBackPressed runs inside the coroutine.
        if(LoginManager.isFemale){
            launch { val context = requireContext();
                val confirmed = ConfirmDialog.AppRouteConfig.create(
                    context.getString(R.string.tips),
                    context.getString(R.string.pause_dialog_tips),
                    showCancel = true,
                    showConfirm = true,
                    cancelable = false,
                    confirmText = context.getString(R.string.resume_match), // 弹窗确认文本
                    cancelText = context.getString(R.string.complete)  // 弹窗取消文本
                )
                // Confirm keeps the match running but clears the callback, so this page is no
                // longer notified. Any other result, including null, stops matching.
                if(confirmed == true){
                    BgMatchHolder.responseReceived.set(true)
                    BgMatchHolder.onMatchCallback = null
                }else {
                    BgMatchHolder.responseReceived.set(false)
                    BgMatchHolder.stopMatch()
                }
                super.onBackPressed()
            }
        }else {
            // Other users have no background option, so matching always stops on back.
            BgMatchHolder.stopMatch()
            super.onBackPressed()
        }
    }

    override fun onStop() {
        // Undoes what onStart started: the danmu queue and scrolling, the loading-image scroll job
        // and the text animation. onStart restarts all of them.
        danmuView?.apply {
            danmuQueue.items.clear()
        }
        danmuView?.apply {
            log("->> stopScroll")
            isScrolling = false
            updateScrollState()
        }

        danmuView?.isInvisible = true

        matchLoadingImageView?.apply {
            clearAnimation()
            scrollJob?.cancel()
            scrollJob = null
        }
        loadingJob?.cancel()
        loadingJob = null
        super.onStop()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ApplyPaddingInsets sets the top padding to 0 and keeps the other sides.
        videoMatchRootView.applyWindowInsets2(ApplyPaddingInsets)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.match_history -> {
                    navigator.navigateRoute("videoMatchHistory")
                    true
                }
                else -> false
            }
        }
        GlideApp.with(this).load(R.drawable.image_video_bg).centerCrop().into(videoMatchBgImage)

        val loadingImageView0 = ImageView(context)
        // Each image is one screen wide, and -1 is MATCH_PARENT height. Two copies let the loading
        // strip scroll without a gap.
        loadingImageView0.setLayoutParams(LinearLayout.LayoutParams(AppUtils.getScreenWidth(), -1))

        val loadingImageView1 = ImageView(context)
        loadingImageView1.setLayoutParams(LinearLayout.LayoutParams(AppUtils.getScreenWidth(), -1))

        GlideApp.with(this).load(R.drawable.image_video_match_loading).into(loadingImageView0)
        GlideApp.with(this).load(R.drawable.image_video_match_loading).into(loadingImageView1)

        matchLoadingImageView.setViewList(listOf(loadingImageView0, loadingImageView1))


        matchTips.text = if (LoginManager.isMale) "当前5000+位美女等你来撩" else "当前5000+位帅哥等你来撩"
        matchStatus.text = getString(R.string.in_video_match)

        danmuView.setCanRepeat(true)
        danmuView.setClearHasPlayedDanum(false)

        // Resets the failure count before the callback is registered and the match starts.
        BgMatchHolder.resetConsecutiveFails()

        BgMatchHolder.onMatchCallback = ::onMatchUpToLimit

        if (!matchLimitReached) {
            BgMatchHolder.startMatch(activity, 3)
        }
    }

    private fun onMatchUpToLimit() {
        matchLimitReached = true
        // launchWhenResumed holds the action until the fragment is resumed, so a limit reached
        // while the page is stopped runs when it returns.
        lifecycleScope.launchWhenResumed(MatchUpToLimitAction(this))
    }

    companion object {
        private object ApplyPaddingInsets: Function3<View, WindowInsetsCompat, PaddingRule, WindowInsetsCompat> {
            /**
             * Ignores the padding argument and returns the insets unchanged, so the insets are not
             * consumed here.
             */
            override fun invoke(v: View, insets: WindowInsetsCompat, padding: PaddingRule) : WindowInsetsCompat {
                v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
                return insets
            }
        }
    }
}
