/*
 * Fragment that shows the greeting (say hi) item list from SayHiMessageViewModel and lets the user
 * replace an item. Tapping or editing an item navigates to an upload selection destination, with
 * an UploadActionHandler bound to that item's sn. An image picked through CameraPermissionHelper
 * returns through onActivityResult. It is then compressed, uploaded and saved with updateHiItem at
 * the position in editIndex, and the list is fetched again. The helloList and loading LiveData are
 * combined, so the controller's data and the toolbar's two edit menu items are updated from the
 * same pair. Voice items play directly, and playback stops when the page pauses.
 */
package app.chat.voice

import app.util.AppUtils.showToastRes
import app.navigation.base.BaseFragment2
import app.result.Result
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garrerix.android.R
import app.chat.message.VoicePlayer
import app.common.CameraPermissionHelper
import app.common.CompressUtil
import app.debug.DebugFlags
import app.login.LoginManager
import app.result.Result.Failure as Error
import app.message.util.combineLiveData
import app.message.util.failureResult
import app.message.util.safeRequest
import app.message.util.uploadFile
import app.upload.UploadType
import app.util.logTag
import app.util.AppUtils.showToast
import com.garrerix.android.features.me.setting.msgass.SayHiMessageController
import kotlinx.android.synthetic.main.fragment_message_assistant_edit_page.*
import pub.fury.lib.meta.Failure
import pub.fury.platform.conf.UploadResp

/**
 * 问候消息编辑页（打招呼消息编辑）
 */
class SayHiMessageEditPage : BaseFragment2() {

    override val layoutId = R.layout.fragment_message_assistant_edit_page

    private val viewModel by viewModels<SayHiMessageViewModel>()

    /**
     * Created in onViewCreated. The activity result and permission callbacks rely on it being set
     * by then.
     */
    lateinit var easyPhotoUtils: CameraPermissionHelper
    private lateinit var controller: SayHiMessageController
    /**
     * Position sn of the item being replaced. onImageSelected sends it to updateHiImage, so it
     * must be set before an image result arrives. It is a JvmField so Java callbacks can write it.
     */
    @JvmField var editIndex = 0

    /**
     * Returns a failure without any request when the fragment has no context, compression yields
     * null or empty, or the upload gives no path. Only after all three steps succeed is
     * updateHiItem sent through safeRequest.
     */
    suspend fun updateHiImage(imagePath: String, sn: Int): Result<Any?> {
        val ctx = context ?: return Error(Failure())
        val compressedFile = CompressUtil.compressImage(ctx, imagePath)
        if (compressedFile.isNullOrEmpty()) {
            return "压缩图片失败".failureResult()
        }
        // getOrNull turns a failed upload into null, so the elvis below reports it as "upload
        // image failed".
        val uploadResp: UploadResp? = uploadFile(ctx, compressedFile, type = UploadType.IMAGE).getOrNull()
        val st = uploadResp?.path
            ?: return "上传图片失败".failureResult()

        // the block receives the session id
        return safeRequest { sid ->
            AssistantApi.get().updateHiItem(sid, sn, "image", "", st, "", 0)
        }
    }

    private fun onImageSelected(imagePath: String) {
        val tag = logTag
        if (DebugFlags.enabled) {
            Log.d(tag, "on select image path -> $imagePath")
        }
        // The list is fetched again whether or not the update failed, so the screen shows the
        // server's current items either way.
        launch {
            val result = updateHiImage(imagePath, editIndex)
            if (result is Error) {
                showToastRes(context, R.string.select_picture_failed)
            }
            viewModel.fetchHelloList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate, not onViewCreated, so a view rebuilt from the back stack reuses the
        // data the ViewModel already holds.
        viewModel.fetchHelloList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        easyPhotoUtils = CameraPermissionHelper(
            activity as FragmentActivity,
            this,
            { showToastRes(context, R.string.permission_external_storage_failed) }
        )

        toolbar.setNavigationOnClickListener { navigateBack() }
        toolbar.setOnMenuItemClickListener { menuItem ->
            when {
                // Only the loading flag changes here. The observer below then shows
                // menuItemEditOff in place of menuItemEdit, and the reverse when the flag goes
                // false.
                menuItem.itemId == R.id.menuItemEdit -> {
                    viewModel.loading.value = true
                    true
                }
                menuItem.itemId == R.id.menuItemEditOff -> {
                    viewModel.loading.value = false
                    true
                }
                else -> false
            }
        }

        controller = SayHiMessageController().apply {
            setOnItemClick {
                // Text items and unknown types both open the selection. A voice item is played
                // instead, only if it has a voiceUrl, and with uid 0 when no user is logged in.
                when (it.msgType) {
                    "text" -> {
                        showReplySelection(it.sn)
                    }
                    "voice" -> {
                        val vp = it.voiceUrl
                        val uid = LoginManager.uid ?: 0L
                        if (vp != null) {
                            VoicePlayer.playRemoteVoice(requireContext(), uid.toString(), vp)
                        }
                    }
                    else -> {
                        showReplySelection(it.sn)
                    }
                }
            }
            setOnEditClick {
                showReplySelection(it.sn)
            }
        }

        sayHiMsgRecyclerView.setController(controller)

        // Combining means setData always receives the list and the flag together. Observing with
        // viewLifecycleOwner stops updates after onDestroyView. A null isLoading falls into the
        // else branch, the same as false.
        viewModel.helloList
            .combineLiveData(viewModel.loading) { list, isLoading -> list to isLoading }
            .observe(viewLifecycleOwner, Observer { (list, isLoading) ->
                controller.setData(list, isLoading)
                if (isLoading == true) {
                    toolbar?.menu?.findItem(R.id.menuItemEditOff)?.isVisible = true
                    toolbar?.menu?.findItem(R.id.menuItemEdit)?.isVisible = false
                } else {
                    toolbar?.menu?.findItem(R.id.menuItemEditOff)?.isVisible = false
                    toolbar?.menu?.findItem(R.id.menuItemEdit)?.isVisible = true
                }
            })
    }

    /**
     * The result handler carries sn, so each navigation result applies to the item that was
     * tapped.
     */
    private fun showReplySelection(sn: Int) {
        navigator.navigate(
            DEST_UPLOAD_REPLY_SELECTION,
            mapOf(PARAM_SHOW_IMAGE_SELECTION to true),
            onResult = UploadActionHandler(this, sn)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chosen image path goes to onImageSelected. An error is printed and shows the
        // select-picture toast.
        launch { val ctx = requireContext();
            easyPhotoUtils.onActivityResult(
                ctx,
                requestCode,
                resultCode,
                data,
                { error ->
                    error.printStackTrace()
                    showToastRes(context, R.string.select_picture_failed)
                },
                { path -> onImageSelected(path) }
            )
        }
    }

    override fun onDestroyView() {
        // Clears the adapter before the view hierarchy is torn down, so the RecyclerView no longer
        // holds the controller's adapter.
        sayHiMsgRecyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops any voice started from an item tap when the page leaves the foreground.
        VoicePlayer.stopCurrentPlayback()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards permission results to the same helper that handles image selection.
        easyPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * Destination name and argument key that showReplySelection passes to navigator.navigate.
         */
        private const val DEST_UPLOAD_REPLY_SELECTION = "uploadReplySelection"
        private const val PARAM_SHOW_IMAGE_SELECTION = "show_image_selection"

        // the page's callbacks written in Java (UploadActionHandler, BooleanTrueCallback, ...) reach it through these
        @JvmStatic fun sharedPresenterOf(page: SayHiMessageEditPage) = page.navigationHost
        /**
         * Gives Java callbacks access to the private viewModel and onImageSelected without making
         * those members public.
         */
        @JvmStatic fun getViewModel(page: SayHiMessageEditPage) = page.viewModel
        @JvmStatic fun onImageSelected(page: SayHiMessageEditPage, path: String) = page.onImageSelected(path)
    }
}
