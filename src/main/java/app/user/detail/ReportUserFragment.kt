/*
 * Builds the report-a-user screen: reason chips come from a string array, the description from a
 * text field, and attached images from ReportUserViewModel, whose imageItems list is redrawn into
 * pictureFlow on each change. Submitting checks that a chip is selected and the text is non-empty.
 * It then checks the view model's images for uploads still running or failed before sending
 * everything through UserApi.reportUser. The companion's openReport navigates with the nickname
 * and userId keys that the lazy properties read back.
 */
package app.user.detail

import app.debug.DebugFlags
import app.navigation.base.BaseFragment2
import app.result.Result
import com.garrerix.android.R
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import app.discover.feeds.FeedPlaceholderModel
import app.discover.feeds.ImageItem
import app.gallery.GalleryResult
import app.message.util.reportFailure
import app.message.util.runRequest
import app.navigation.NavigationHost
import app.ui.dialog.confirm.PhotoPermissionLogger
import app.util.dp
import app.util.logTag
import app.util.AppUtils.openGallerySelector
import app.util.AppUtils.showToast
import app.util.AppUtils.showToastRes
import com.garrerix.android.features.me.gallery.GalleryImage
import kotlinx.android.synthetic.main.fragment_report_user.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.fury.lib.meta.Failure

class ReportUserFragment : BaseFragment2() {

  /**
   * Falls back to 0 when there is no arguments bundle; nickname, by contrast, throws if it is
   * missing.
   */
  private val userId by lazy { arguments?.getLong("userId") ?: 0L }
  private val nickname by lazy { requireArguments().getString("nickname")!! }
  private val viewModel: ReportUserViewModel by viewModels<ReportUserViewModel>()

  override val layoutId: Int get() = R.layout.fragment_report_user

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    toolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    userName.text = nickname

    val context = view.context

    flowReason.removeAllViews()
    // Adds one selectable chip per reason string; each chip's click marks itself selected and
    // clears every other TextView child, so at most one chip stays selected.
    context.resources.getStringArray(R.array.report_reasons).forEach { reasonText ->
      (TextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30.dp())
        gravity = Gravity.CENTER
        text = reasonText
        textSize = 12F
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundResource(R.drawable.rb_bg_chip_white_rect)
        setOnClickListener {
          isSelected = true
          flowReason.forEach { child ->
            if (child is TextView && child != this@apply) {
              child.isSelected = false
            }
          }
        }
      }).also { newView ->
        flowReason.addView(newView)
      }
    }

    // Preselects the first reason so the tag is non-empty by default; with an empty array there is
    // no child and nothing is selected.
    flowReason.getChildAt(0)?.performClick()

    viewModel.imageItems.observe(viewLifecycleOwner) { itemList ->
      pictureFlow.removeAllViews()

      // Each emission rebuilds the whole strip: ImageItem entries become GalleryImage tiles wired
      // for delete and retry, and a FeedPlaceholderModel becomes the 96 dp add tile that opens the
      // picker.
      itemList.forEach { dataModel ->
        if (dataModel is ImageItem) {
          pictureFlow.addView(
              GalleryImage(dataModel, true, pictureFlow.context).apply {
                onItemDelete = { imageData ->
                  deleteImage(imageData)
                }
                onItemPress = { imageData ->
                  onImagePressed(imageData)
                }
              }
          )
        } else if (dataModel is FeedPlaceholderModel) {
          pictureFlow.addView(
              ImageView(context).apply {
                setBackgroundResource(R.drawable.rb_bg_rect_selector_white_reverse)
                setImageResource(R.drawable.ic_add_feed_image)

                val padding = 30.dp()
                setPadding(padding, padding, padding, padding)

                setOnClickListener {
                  openImagePicker()
                }
              }, ViewGroup.LayoutParams(96F.dp(), 96F.dp())
          )
        }
      }
    }

    submit?.let { submitBtn ->
      submitBtn.setOnClickListener {
        // Taps are blocked at once and re-enabled after 500 ms by the postDelayed below, whether
        // or not the launched request has finished by then.
        submitBtn.isClickable = false
        viewLifecycleOwner.lifecycleScope.launch {
          // 获取投诉内容
          val reason = (editReason.text?.trim()).toString().replace("\n", "")
          // the last selected reason chip
          val selected = flowReason.children.lastOrNull { it is TextView && it.isSelected } as TextView?
          val tag = (selected?.text ?: "").toString()

          // The reason chip is checked before the text; each failed check shows a toast and ends
          // the coroutine, so the request is never sent.
          if (tag.isEmpty()) {
            showToast(submitBtn.context, "\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0")
            return@launch
          }

          if (reason.isEmpty()) {
            showToast(submitBtn.context, "\u8bf7\u586b\u5199\u6295\u8bc9\u5185\u5bb9")
            return@launch
          }

          PhotoPermissionLogger.show(router)

          val images = viewModel.images
          // Order matters: any image still uploading wins over any failed one, so one uploading
          // image plus one failed image gives the uploading message; only when neither exists are
          // the remote URLs joined, e.g. two images give "urlA,urlB" and no images give an empty
          // string.
          val callback = when {
            images.filterValues { it.isUploading }.isNotEmpty() ->
              Result.Failure(Failure("\u76f8\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d..."))
            images.filterValues { it.error != null }.isNotEmpty() ->
              Result.Failure(Failure("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25"))
            else -> {
              val imageUrls = images.values.joinToString(",") {
                it.getRemoteUrl()
              }
              runRequest {
                UserApi.reportUser(userId, tag, reason, imageUrls)
              }
            }
          }

          // PhotoPermissionLogger.record runs on both outcomes after the show call above; success
          // waits 200 ms before finishing the screen, while failure reports the error and leaves
          // the screen open.
          if (callback is Result.Failure) {
            PhotoPermissionLogger.record(router)

            callback.failure.reportFailure()
          } else if (callback is Result.Success) {
            PhotoPermissionLogger.record(router)
            delay(200L)
            finish()
          }
        }

        submitBtn.postDelayed({
          submitBtn.isClickable = true
        }, 500L)
      }
    }
  }

  private fun openImagePicker() {
    // A null selection is ignored; otherwise the result goes to onImageSelected, which hands the
    // path to the view model for processing.
    openGallerySelector(router, context) {
      it?.let {
        onImageSelected(it)
      }
    }
  }

  private fun onImageSelected(path: String) {
    val tag = logTag
    if (DebugFlags.enabled) {
      Log.d(tag, "on select image path -> $path")
    }
    viewModel.processImage(path, requireContext())
  }

  private fun onImageSelected(result: GalleryResult) = onImageSelected(result.path)

  private fun onImagePressed(imageData: ImageItem) {
    // Only an item with an error is uploaded again; pressing an image without an error does
    // nothing.
    launch {
      if (imageData.error != null) {
        viewModel.uploadImage(imageData, requireContext())
      }
    }
  }

  private fun deleteImage(imageData: ImageItem) {
    viewModel.deleteImage(imageData)
    showToastRes(context, R.string.rb_photo_deleted)
  }

  companion object {
    fun open(router: NavigationHost, nickname: String, userId: Long) = openReport(router, nickname, userId)

    @JvmStatic
    fun openReport(router: NavigationHost, nickname: String, userId: Long) {
      router.navigate("report", mapOf("nickname" to nickname, "userId" to userId))
    }
  }
}
