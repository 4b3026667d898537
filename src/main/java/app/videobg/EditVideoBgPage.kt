/*
 * A page for choosing, previewing and submitting a video background for review. onViewCreated
 * reads the logged-in user's video background URL and audit status and picks one of three starting
 * layouts. It then wires up the add, change and submit buttons. Picking a video through the
 * "selectVideo" route stores it in selectedVideo and shows a local thumbnail. Only the submit
 * button copies that choice into pendingVideo, uploads it with uploadVideo and sends the uploaded
 * URL to VideoBgApi.submit, then refreshes login info and leaves the page. Each tap on a button
 * turns off its clickability for 500 ms.
 */
package app.videobg

import app.debug.DebugFlags
import app.navigation.base.BaseFragment2
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrerix.android.R
import app.api.ViewIds
import app.base.highlightTextColor
import app.base.normalTextColor
import app.ext.callWithToken
import app.ext.finishPage
import app.message.util.reportFailure
import app.ext.showDialog
import app.message.util.showTip
import app.login.LoginManager
import app.ui.dialog.confirm.RouterAction
import app.party.model.CallBgTab
import app.party.model.ClientHost
import app.party.model.uploadVideoFile
import app.result.Result
import app.util.cancel
import app.util.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garrerix.android.features.me.videobg.LocalVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.fury.platform.conf.UploadResp

class EditVideoBgPage : BaseFragment2() {
    /**
     * The video last returned by the picker. It is null until the user picks one, and it is read
     * only when submit is tapped.
     */
    private var selectedVideo: LocalVideo? = null
    /**
     * Filled from selectedVideo at submit time and read by uploadVideo. The picker callbacks clear
     * it when the returned video's videoId differs from it, which includes a null result while it
     * is set.
     */
    private var pendingVideo: LocalVideo? = null
    override val layoutId: Int get() = R.layout.page_edit_video_bg

    private fun onVideoSelected(video: LocalVideo) {
        // 不立即上传，只在本地预览；点击提交时才真正上传
        selectedVideo = video

        // The choice is kept even when the page is not resumed. Only the layout refresh is
        // skipped, because requireView would throw without a view.
        if (!isAdded || !isResumed) return
        val v = requireView()

        val statusTv = v.findViewById<TextView>(ViewIds.status)
        statusTv.text = "点击\"提交审核\"按钮提交审核"
        val changeBtn = v.findViewById<android.widget.Button>(ViewIds.change).also {
            it.visibility = View.VISIBLE; it.isEnabled = true
        }
        // Enabling submit here is the only shown path that turns it on, since onViewCreated always
        // starts it disabled.
        val submitBtn = v.findViewById<android.widget.Button>(ViewIds.submit).also { it.isEnabled = true }
        val thumb = v.findViewById<ImageView>(ViewIds.videoThumb).also { it.visibility = View.VISIBLE }
        val playBtn = v.findViewById<ImageView>(ViewIds.playIcon).also { it.visibility = View.VISIBLE }
        v.findViewById<ImageView>(ViewIds.add).visibility = View.GONE
        // The thumbnail comes from the local content URI, center-cropped with 8dp rounded corners.
        Glide.with(thumb).load(video.contentUri)
            .transform(CenterCrop(), RoundedCorners(dp(8))).into(thumb)
        // The preview dialog gets the file path with "confirm" set to false. Clickability comes
        // back after 500 ms so a double tap opens one dialog.
        playBtn.setOnClickListener {
            playBtn.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                router.showDialog(
                    "videoSelectPreview",
                    mapOf("url" to video.path, "confirm" to false)
                )
            }
            playBtn.postDelayed({ playBtn.isClickable = true }, 500)
        }
    }

    /** 显示已上传的背景视频缩略图，点击播放图标可预览 */
    private fun displayVideoBgThumbnail(url: String) {
        val v = requireView()

        v.findViewById<android.widget.Button>(ViewIds.change).also {
            it.visibility = View.VISIBLE; it.isEnabled = true
        }
        // The video shown here is already on the server, so submit stays off until a new local
        // pick enables it.
        v.findViewById<android.widget.Button>(ViewIds.submit).isEnabled = false
        val thumb = v.findViewById<ImageView>(ViewIds.videoThumb).also { it.visibility = View.VISIBLE }
        val playBtn = v.findViewById<ImageView>(ViewIds.playIcon).also { it.visibility = View.VISIBLE }
        v.findViewById<ImageView>(ViewIds.add).visibility = View.GONE
        Glide.with(thumb).load(url)
            .transform(CenterCrop(), RoundedCorners(dp(8))).into(thumb)
        // Same preview flow as for a local pick, but it plays the remote URL.
        playBtn.setOnClickListener {
            playBtn.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                router.showDialog(
                    "videoSelectPreview",
                    mapOf("url" to url, "confirm" to false)
                )
            }
            playBtn.postDelayed({ playBtn.isClickable = true }, 500)
        }
    }

    /** 上传待提交的视频，上传期间显示加载对话框 */
    private suspend fun uploadVideo(): Result<UploadResp> {
        // With nothing pending or no context, the cancel() result is returned and no loading
        // dialog is shown.
        val video = pendingVideo ?: return cancel()
        val ctx = context ?: return cancel()
        // The message literal is not empty, so the dialog always gets the map with the message and
        // cancelable set to false.
        router.showDialog(
            "loading",
            if (("上传中，请稍后..." as CharSequence).isEmpty()) null
            else mapOf("msg" to "上传中，请稍后...", "cancelable" to false)
        )
        val startAt = System.currentTimeMillis()
        // The upload uses the current session id and the CallBgTab tab, with the display name as
        // the file name.
        val result = uploadVideoFile(
            sessionId = LoginManager.sessionId,
            tab = CallBgTab,
            context = ctx,
            uri = video.contentUri,
            fileName = video.displayName,
        )

        // Both branches dismiss the loading dialog, and logging in each depends on its DebugFlags
        // switch. The Result is returned unchanged so the caller can chain on it.
        when (result) {
            is Result.Success -> {
                if (DebugFlags.logUploadSuccess) {
                    Log.d("VIDEO", buildString {
                        append("upload video success. ")
                        append(result.value.url)
                    })
                }
                navigationHost.dismiss(RouterAction.Loading)
            }

            is Result.Failure -> {
                if (DebugFlags.logUploadFailure) {
                    Log.w("VIDEO", buildString {
                        append("upload video failed. ")
                        append(result.value.message)
                    })
                }
                navigationHost.dismiss(RouterAction.Loading)
            }
        }
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar 返回按钮
        view.findViewById<com.google.android.material.appbar.MaterialToolbar>(ViewIds.toolBar)
            .setNavigationOnClickListener { navigationHost.attachFragment(this, null) }

        val user = LoginManager.userInfo
        val videoBgUrl = user?.videoBackgroundUrl
        val videoStatusInfo = LoginManager.profile?.auditStatusInfo?.videoBackgroundAuth
        // No audit info, or status -2 or -1, counts as submittable. For example, status -1 takes
        // the first branch, which hides the change button.
        val showSubmitableBg = videoStatusInfo == null
                || videoStatusInfo.status == -2
                || videoStatusInfo.status == -1
        val isCheckPending = videoStatusInfo != null && videoStatusInfo.isPending()
        val isCheckPass = videoStatusInfo != null && videoStatusInfo.status == 1

        val v = requireView()
        // The first matching branch wins. If the status is 1 but videoBgUrl is null or empty, no
        // branch runs and the layout keeps its XML defaults.
        when {
            showSubmitableBg -> {
                v.findViewById<TextView>(ViewIds.status).also {
                    it.text = "点击加号上传背景视频"
                    it.alpha = 0.6f
                    it.setTextColor(requireContext().normalTextColor())
                }
                v.findViewById<android.widget.Button>(ViewIds.change).visibility = View.GONE
            }

            isCheckPending -> {
                v.findViewById<TextView>(ViewIds.status).also {
                    it.alpha = 1.0f
                    it.setTextColor(requireContext().highlightTextColor())
                    it.text = "视频背景正在火速审核中..."
                }
                v.findViewById<android.widget.Button>(ViewIds.change).also {
                    it.visibility = View.VISIBLE; it.isEnabled = false
                }
                // The thumbnail URL is contentHost + "/" + videoPath, so a path "a.mp4" gives
                // host/a.mp4. displayVideoBgThumbnail sets change back to enabled, so it stays
                // disabled only when there is no path.
                videoStatusInfo?.contentData?.value?.videoPath?.let { videoPath ->
                    if (videoPath.isNotEmpty()) displayVideoBgThumbnail(ClientHost.contentHost + "/" + videoPath)
                }
            }

            isCheckPass && !videoBgUrl.isNullOrEmpty() -> {
                v.findViewById<TextView>(ViewIds.status).also {
                    it.text = "视频背景审核通过！快去拨打语音电话吧～"
                    it.alpha = 0.6f
                    it.setTextColor(requireContext().normalTextColor())
                }
                v.findViewById<android.widget.Button>(ViewIds.change).also {
                    it.visibility = View.VISIBLE; it.isEnabled = true
                }
                // isNullOrEmpty in the branch condition lets videoBgUrl pass here as a non-null
                // String.
                displayVideoBgThumbnail(videoBgUrl)
            }
        }

        v.findViewById<android.widget.Button>(ViewIds.submit).also {
            it.isEnabled = false
            it.setOnClickListener {
                it.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // The selection is read at tap time, so a later pick before the next tap
                    // replaces it.
                    val video = selectedVideo
                    if (video == null) {
                        showTip("请选择视频后再提交")
                        return@launch
                    }
                    pendingVideo = video
                    // 上传成功后提交视频背景审核
                    val submitResult = uploadVideo().andThen { uploadResp ->
                        callWithToken { token ->
                            VideoBgApi.get().submit(
                                token,
                                uploadResp.url,
                                video.duration.toInt(),
                                video.width.toInt(),
                                video.height.toInt()
                            )
                        }
                    }
                    if (submitResult is Result.Success) showTip("已提交审核")
                    // A failure from upload or submit is carried forward as is. A success triggers
                    // a fresh getLoginInfo, whose own result decides what comes next.
                    val profileResult = when (submitResult) {
                        is Result.Failure -> submitResult
                        is Result.Success -> LoginManager.getLoginInfo()
                        else -> throw RuntimeException("unknown Result type $submitResult")
                    }
                    if (profileResult is Result.Success) {
                        // After a 500 ms pause the page leaves only if it is still resumed and
                        // added. A failure at any stage goes to reportFailure instead.
                        delay(500)
                        if (isResumed && isAdded) navigationHost.attachFragment(this@EditVideoBgPage, null)
                    }
                    if (profileResult is Result.Failure) profileResult.value.reportFailure()
                }
                it.postDelayed({ it.isClickable = true }, 500)
            }
        }

        v.findViewById<ImageView>(ViewIds.add).setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                // The callback result is cast to a nullable LocalVideo, so a null result counts as
                // no choice.
                navigationHost.navigateWithCallback<Any>("selectVideo") { result ->
                    val localVideo = result as LocalVideo?
                    if (localVideo?.videoId != pendingVideo?.videoId) {
                        pendingVideo = null
                    }
                    if (localVideo != null) {
                        // onVideoSelected runs in a coroutine launched from the fragment rather
                        // than directly inside the callback.
                        this@EditVideoBgPage.launch {
                            onVideoSelected(localVideo)
                        }
                    }
                }
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
        // The change button runs the same picker flow as the add button, and both share
        // pendingVideo and selectedVideo.
        v.findViewById<android.widget.Button>(ViewIds.change).setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                navigationHost.navigateWithCallback<Any>("selectVideo") { result ->
                    val localVideo = result as LocalVideo?
                    if (localVideo?.videoId != pendingVideo?.videoId) {
                        pendingVideo = null
                    }
                    if (localVideo != null) {
                        this@EditVideoBgPage.launch {
                            onVideoSelected(localVideo)
                        }
                    }
                }
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
    }

}
