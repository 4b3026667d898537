/*
 * Fragment that lists say-hi replies and lets the user attach a picked photo to one of them.
 * Tapping a reply stores its sn and opens the photo picker through CameraPermissionHelper. The
 * picked path comes back through onActivityResult, then onImageSelected, which compresses, uploads
 * and updates that reply before reloading the list. The toolbar's edit and done items set
 * viewModel.loading to true and false, and the combined replies/loading LiveData redraws the list
 * and swaps which menu item shows.
 */
package app.chat.voice

import app.navigation.base.BaseFragment2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.chat.message.VoicePlayer
import app.common.CameraPermissionHelper
import app.common.CompressUtil
import app.debug.DebugFlags
import app.login.LoginManager
import app.message.util.apiCall
import app.message.util.combineLiveData
import app.message.util.uploadFile
import app.result.Result
import app.upload.UploadType
import app.util.logTag
import app.util.AppUtils.showToastRes
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garrerix.android.R
import com.garrerix.android.features.me.setting.msgass.ReplyListController
import com.google.android.material.appbar.MaterialToolbar
import pub.fury.lib.meta.Failure

class SayHiReplyEditPage: BaseFragment2() {

    /**
     * Scoped to the fragment, so loadData in onCreate runs once per fragment instance, not again
     * when only the view is recreated.
     */
    private val viewModel: HelloReplyViewModel by viewModels()

    override val layoutId: Int = R.layout.page_sayhi_reply_edit


    private lateinit var controller: ReplyListController

    /**
     * Assigned in onViewCreated, so onActivityResult and onRequestPermissionsResult depend on the
     * view having been created before they run.
     */
    private  lateinit var  easyPhotoUtils: CameraPermissionHelper


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        withContext {
             // A failed pick prints the stack trace and shows a toast. A successful pick passes
             // the path on to onImageSelected.
             easyPhotoUtils.onActivityResult(this, requestCode, resultCode, data, {e: Exception ->
                 e.printStackTrace()
                 showToastRes(this@SayHiReplyEditPage.context, R.string.toast_select_photo_failure)
             }, { path: String ->
                 onImageSelected(path)
             })
        }
    }

    /**
     * The sn of the reply the next picked image is for. It starts at 0 and is overwritten on each
     * onReplySelected call.
     */
    private var pendingRequest = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadData()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes, so the RecyclerView no longer holds the
        // controller's adapter.
        view?.findViewById<EpoxyRecyclerView>(R.id.replyRecyclerView)?.adapter=null
        super.onDestroyView()
    }

    /**
     * Every step can stop early with a Failure: no context (a Failure with no message), a null or
     * empty compressed file, or an upload with no key. Only the uploaded key is sent, as an image
     * item with empty content and audioLen 0.
     */
    private suspend fun updateHiReplayImage( uri: String, replyId: Int ): Result<Any?> {
        val ctx  = context ?: return  Result.Failure(Failure())

        val compressed = CompressUtil.compressImage(ctx, uri)
        if (compressed == null || compressed.isEmpty()) {
            return  Result.Failure(Failure("压缩图片失败"))
        }

        val upload = uploadFile(ctx, compressed, type = UploadType.IMAGE)

        val uploadResp = upload.getOrNull()
        val key = uploadResp?.key ?: return  Result.Failure(Failure("上传图片失败"))

        return  apiCall {
            HelloReplyApi.getInstance().updateReplyItem(it, helloId = replyId, mediaType = "image", mediaSize = "", mediaUrl =  key, content = "", audioLen = 0)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        easyPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the host activity. The callback only shows a toast when the camera permission
        // check fails.
        easyPhotoUtils =  CameraPermissionHelper(activity as FragmentActivity, this) {
            showToastRes(context, R.string.toast_camera_permission_check)
        }

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            navigateBack()
        }
        // Returning true marks say_hi_edit and say_hi_done as handled. Any other item returns
        // false.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setOnMenuItemClickListener {
            when(it.itemId){
                R.id.say_hi_edit -> {
                    viewModel.loading.value = true
                    return@setOnMenuItemClickListener true // 返回true表示事件已处理
                }
                R.id.say_hi_done -> {
                    viewModel.loading.value = false
                    return@setOnMenuItemClickListener true // 返回true表示事件已处理
                }
            }
            return@setOnMenuItemClickListener false
        }

        controller =ReplyListController().apply {
            onEditClick = {
                onReplySelected(it.sn)
            }
            // Text items and any unknown type open the picker. A voice item plays its URL with the
            // uid, or 0 if there is none, and does nothing when voiceUrl is null.
            onItemClick = {
                if (it.msgType == "text") {
                    onReplySelected(it.sn)
                } else if (it.msgType == "voice") {
                    val voiceUrl =  it.voiceUrl

                    val self: Long = LoginManager.uid ?: 0L

                    if( voiceUrl != null ) {
                        VoicePlayer.playRemoteVoice(requireContext(), self.toString(), voiceUrl)
                    }
                } else {
                    onReplySelected(it.sn)
                }
            }
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.replyRecyclerView).setController(controller)

        // Pairs the replies with the loading flag, so a change to either pushes both into the
        // controller. A true flag shows done and hides edit. False or null does the opposite.
        viewModel.replies.combineLiveData(viewModel.loading, {items, loading -> items to loading}).observe(viewLifecycleOwner) {
            controller.setData(it.first, it.second)
            if(it.second==true){
                requireView().findViewById<MaterialToolbar>(R.id.toolbar)?.menu?.findItem(R.id.say_hi_done)?.setVisible(true)
                requireView().findViewById<MaterialToolbar>(R.id.toolbar)?.menu?.findItem(R.id.say_hi_edit)?.setVisible(false)
            }else{
                requireView().findViewById<MaterialToolbar>(R.id.toolbar)?.menu?.findItem(R.id.say_hi_done)?.setVisible(false)
                requireView().findViewById<MaterialToolbar>(R.id.toolbar)?.menu?.findItem(R.id.say_hi_edit)?.setVisible(true)
            }
        }
    }

    private fun onImageSelected(uri: String) {
        // Logs only when DebugFlags.ENABLED is set.
        if (DebugFlags.ENABLED) Log.d(logTag(), "on select image path -> $uri")
        withContext {
            // The image always goes to the reply whose sn was last stored by onReplySelected. A
            // failed update shows a toast, and the list reloads whether or not it succeeded.
            val result = updateHiReplayImage(uri, this@SayHiReplyEditPage.pendingRequest)
            if (result is Result.Failure) {
                showToastRes(this@SayHiReplyEditPage.context, R.string.toast_select_photo_failure)
            }
            viewModel.loadData()
        }
    }

    /**
     * The sn must be stored before the picker opens, because the result comes back later through
     * onActivityResult, and onImageSelected reads it from pendingRequest.
     */
    private fun onReplySelected(replyId: Int) {
        pendingRequest = replyId

        withContext {
            easyPhotoUtils.choicePhoto(this)
        }

    }
}
