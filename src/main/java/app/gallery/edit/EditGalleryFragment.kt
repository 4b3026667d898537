/*
 * Lets the user edit their profile photo gallery and save it. The photos come from
 * LoginManager.profile into the view model, and every change to its imageList redraws the
 * flowImages container. The add tile opens a source dialog. A camera pick returns through the
 * permission helper in onActivityResult, and a gallery pick returns through a callback; both pass
 * a file path to the view model after 200 ms. Deletion asks the server first and only then removes
 * the item locally. Save asks the view model, then shows a toast and hands the fragment back to
 * the navigation host.
 */
package app.gallery.edit

import app.debug.DebugFlags
import app.navigation.base.BaseFragment2
import app.result.Result
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import app.common.CameraPermissionHelper
import app.discover.feeds.FeedPlaceholderFooterModel
import app.discover.feeds.FeedPlaceholderModel
import app.discover.feeds.IdSource
import app.discover.feeds.ImageItem
import app.login.LoginManager
import app.message.util.reportFailure
import app.message.util.showFragment
import app.message.util.showOptionsDialog
import app.message.util.showTip
import app.util.dpToPx
import app.util.logTag
import app.util.AppUtils.showToastRes
import app.util.AppUtils
import com.garrerix.android.R
import com.garrerix.android.features.me.gallery.GalleryImage
import kotlinx.android.synthetic.main.fragment_edit_gallery.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditGalleryFragment : BaseFragment2() {
    override val layoutId = R.layout.fragment_edit_gallery

    val viewModel: EditGalleryViewModel by viewModels()

    /**
     * Assigned in onViewCreated, but read by both result callbacks, so a result that arrives
     * before the view exists would throw UninitializedPropertyAccessException.
     */
    private lateinit var easyPhotoUtils: CameraPermissionHelper

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The first lambda handles failure by logging the error and showing a toast. The second
        // receives the chosen image path and hands it on after 200 ms.
        easyPhotoUtils.onActivityResult(requireContext(), requestCode, resultCode, data,
                {
                    it.printStackTrace()
                    showToastRes(context, R.string.photo_manager_get_img_fail)
                },
                { path -> runDelayed(200L) { onImageSelected(path) } })
    }

    /**
     * Forwards the whole result to the helper, which owns the camera permission request started
     * from the source dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        easyPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the host activity, so it can only be built once the fragment is attached.
        easyPhotoUtils = CameraPermissionHelper(activity as FragmentActivity, this, CameraPermissionFallback)

        back?.setOnClickListener {
            // Debounce: block further clicks for 500 ms
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch { navigationHost.showFragment(this@EditGalleryFragment) }
            // Turns clicks back on 500 ms after the tap, whether or not navigation has finished.
            with(it) { postDelayed({ it.isClickable = true }, 500L) }
        }
        save?.setOnClickListener {
            it.isClickable = false
            // Runs in the view lifecycle scope, so destroying the view cancels the save's toast
            // and navigation.
            viewLifecycleOwner.lifecycleScope.launch {
                val result = viewModel.onSavePressed()
                // A result that is neither Failure nor Success does nothing.
                if (result is Result.Failure) {
                    result.failure.reportFailure()
                }
                if (result is Result.Success) {
                    showToastRes(it.context, R.string.photo_save_success)
                    delay(200L)
                    navigationHost.attachFragment(this@EditGalleryFragment, true)
                }
            }
            // Save turns clickable again after 500 ms, even if onSavePressed is still running, so
            // a slow save can be tapped again.
            with(it) { postDelayed({ it.isClickable = true }, 500L) }
        }

        with(viewModel) {
            // The profile or its photo list may be null, and that null is passed straight to
            // setImages.
            setImages(LoginManager.profile?.photoList)
            imageList.observe(viewLifecycleOwner) { items ->
                showImages(items)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showSourceDialog() {
        dialogHost.showOptionsDialog(
                "selectImageFrom",
                mapOf("canSelectPhoto" to true),
        ) { id ->
            when (id) {
                // Id 1 picks from the camera after the permission request, and id 2 opens the
                // gallery. Any other id is ignored.
                1 -> easyPhotoUtils.permissionRequest.request()
                2 -> AppUtils.openGallerySelector(dialogHost, context) { runDelayed(200L) { onImageSelected(it.path) } }
            }
        }
    }

    private fun removeImage(data: ImageItem) {
        with(viewModel) {
            // Entries are removed by itemId, and updateImageList is called afterwards to rebuild
            // the list.
            imagesByIndex.remove(data.itemId)
            updateImageList()
        }

        showToastRes(context, R.string.photo_delete_success)
    }

    private fun deleteImageAsync(data: ImageItem) {
        launch {
            // On failure the list is left unchanged and the server's message is shown, or an empty
            // string if the message is null.
            when (val response = UserApi.deletePhoto(data.photoId!!)) {
                is Result.Success -> removeImage(data)
                is Result.Failure -> showTip(response.failure.message.orEmpty())
            }
        }
    }

    private fun onImageSelected(path: String) {
        val tag = logTag
        if (DebugFlags.isDebug) {
            Log.d(tag, "on select image path -> $path")
        }
        viewModel.onSelectedImage(requireContext(), path)
    }

    private fun showImages(list: List<IdSource>) {
        // Removes every child first, so each emission redraws the whole list in list order.
        flowImages?.removeAllViews()

        list.forEach { item ->
            when (item) {
                is ImageItem -> {
                    flowImages.apply {
                        addView(GalleryImage(item, true, context).apply {
                            onItemDelete = this@EditGalleryFragment::deleteImageAsync
                            // A press launches ImagePressedCoroutine, built from this fragment,
                            // the pressed item and null, as the coroutine body.
                            onItemPress = {
                                launch(block = ImagePressedCoroutine(this@EditGalleryFragment, it, null) as suspend CoroutineScope.() -> Unit)
                            }
                        })
                    }
                }
                is FeedPlaceholderModel -> {
                    flowImages.apply {
                        addView(ImageView(this@EditGalleryFragment.context).apply {
                            setBackgroundResource(R.drawable.bg_round_same_gray)
                            setImageResource(R.drawable.ic_empty_add_photo)
                            // Padding of 30 dp on each side of a 96 dp tile leaves 36 dp for the
                            // icon.
                            with(dpToPx(30)) { setPadding(this, this, this, this) }
                            setOnClickListener { showSourceDialog() }
                        }, ViewGroup.LayoutParams(
                                dpToPx(96f),
                                dpToPx(96f),
                        ))
                    }
                }
                is FeedPlaceholderFooterModel -> {
                    val flow = flowImages
                    // If the fragment is detached, this skips only the current item; the loop
                    // carries on.
                    val context = context ?: return@forEach
                    // An empty frame the same size as the add tile, used as a spacer.
                    flow?.addView(FrameLayout(context), ViewGroup.LayoutParams(
                            dpToPx(96f),
                            dpToPx(96f),
                    ))
                }
            }
        }
    }

    companion object {
        /** The view model, for the decompiled pieces of this page (ImagePressedCoroutine). */
        @JvmStatic
        fun viewModelOf(fragment: EditGalleryFragment) = fragment.viewModel
    }

    /**
     * A function-type singleton handed to the helper; invoking it shows a fixed tip.
     */
    private object CameraPermissionFallback : () -> Unit {
        override fun invoke() {
            showTip("未能获取到相机权限")
        }
    }
}
