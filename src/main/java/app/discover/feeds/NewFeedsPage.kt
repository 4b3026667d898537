/*
 * Lets the user compose a post from text and pictures. The view model's imageItems are drawn into
 * a flow layout as picture tiles plus an add tile, which opens a source sheet; camera shots arrive
 * through the helper's forwarded results and gallery picks through a callback, both ending in
 * onImageSelected. The release button checks the text before fetching a location and building a
 * Task, and looked-up views are cached per view hierarchy.
 */
package app.discover.feeds

import app.debug.DebugFlags
import app.navigation.base.BaseFragment2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.common.CameraPermissionHelper
import d.a.a.location.LocationFetcher
import app.message.util.showTip
import app.permission.PermissionLogger
import app.util.dpToPx
import app.util.logTag
import app.util.AppUtils.tryNavTo
import app.util.AppUtils.showToastRes
import app.util.AppUtils
import com.garrerix.android.R
import com.garrerix.android.features.me.gallery.GalleryImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewFeedsPage : BaseFragment2() {
    override val layoutId: Int
        get() = R.layout.new_feeds_activity

    @get:JvmName("getViewModel") internal val viewModel by viewModels<PhotoGridViewModel>()
    /**
     * Set in onViewCreated; the result and permission callbacks below use it, so they must not
     * arrive before the view is created.
     */
    private lateinit var easyPhotoUtils: CameraPermissionHelper

    // Views looked up by id, kept until the view is destroyed.
    private var viewCache: HashMap<Int, View?>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        easyPhotoUtils = CameraPermissionHelper(activity as FragmentActivity, this) {
            showTip("未能获取到相机权限")
        }
        (findCachedView(R.id.navBack) as ImageView?)?.apply {
            // The button turns unclickable for 500 ms around goBack, so a double tap does not
            // trigger it twice; the release button below does the same around publishPost.
            setOnClickListener {
                isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    goBack()
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }

        (findCachedView(R.id.release) as MaterialButton?)?.apply {
            setOnClickListener {
                isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    publishPost(this@apply)
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }

        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, when the
        // view cache no longer holds live views.
        viewModel.imageItems.observe(viewLifecycleOwner) {
            renderImages(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun findCachedView(id: Int): View? {
        // The map is made on first use. A null entry, whether absent or a failed lookup, is
        // searched again, so only found views stay useful; with no view yet or any more it returns
        // null without caching.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            val root = view ?: return null
            found = root.findViewById<View>(id)
            cache[id] = found
        }
        return found
    }


    private fun onImageSelected(path: String): Unit = with(viewModel) {
        val tag = this@NewFeedsPage.logTag
        if (DebugFlags.enabled) {
            Log.d(tag, "on select image path -> $path")
        }
        handleSelectedPath(requireContext(), path)
    }

    private fun renderImages(items: List<PhotoGridItem>) {

        (findCachedView(R.id.pictureFlow) as FlowLayout?)!!.apply {
            // The tiles are rebuilt from scratch on each emission: [image A, image B, placeholder]
            // gives two GalleryImage tiles then one add tile, and items of any other type add
            // nothing.
            removeAllViews()
            items.forEach {
                if (it is ImageItem) {
                    addView(
                        GalleryImage(
                            it,
                            true,
                            (findCachedView(R.id.pictureFlow) as FlowLayout?)!!.context
                        ).apply {
                            onItemDelete = { imageItem ->
                                requestDeleteImage(imageItem)
                            }
                            // Tapping an image opens the picked pictures in the gallery at it.
                            onItemPress = { launch(block = OnImagePressedContinuation(this@NewFeedsPage, it, null) as suspend CoroutineScope.() -> Unit) }
                        }
                    )
                } else if (it is PlaceholderItem) {
                    addView(ImageView(this@NewFeedsPage.context).also {
                        it.setBackgroundResource(R.drawable.card_white)
                        it.setImageResource(R.drawable.add)
                        // A 96 dp tile with 30 dp padding on each side leaves 36 dp for the add
                        // icon.
                        val padding = 30f.dpToPx()
                        it.setPadding(padding, padding, padding, padding)
                        it.setOnClickListener {
                            openPhotoPicker()
                        }
                    }, ViewGroup.LayoutParams(96f.dpToPx(), 96f.dpToPx()))
                }
            }
        }
    }

    private fun openPhotoPicker() {
        navigationHost.navigateWithCallback<Any>("selectImageFrom", mapOf("canSelectPhoto" to true)) { data ->
            // The sheet answers the source chosen: 1 the camera, 2 the gallery (whose answer is the picture's path).
            when (data) {
                // The camera path starts with a permission request; its outcome returns through
                // onRequestPermissionsResult and the photo through onActivityResult, both handed
                // to easyPhotoUtils. Any other answer does nothing.
                1 -> easyPhotoUtils.permissionRequest.request()
                2 -> AppUtils.openGallerySelector(navigationHost, context) { onImageSelected(it.path) }
            }
        }
    }

    private fun deleteImage(gallery: ImageItem) {
        with(viewModel) {
            // The entry is removed by itemId before publishItems runs, and the toast follows both.
            images.remove(gallery.itemId)
            publishItems()
        }
        context.toast(R.string.delete_image_finish)
    }

    private fun requestDeleteImage(gallery: ImageItem) {
        launch {
            deleteImage(gallery)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps views of the destroyed hierarchy from being returned once a new
        // view is created.
        viewCache?.clear()
    }

    private suspend fun publishPost(rootView: MaterialButton) {
        // Trimming makes whitespace-only input count as empty: "   " becomes "" and is refused
        // with a toast before any location work.
        val text = ((findCachedView(R.id.contentTextInput) as TextInputEditText?))?.text?.trim()?.toString()
        if (text.isNullOrEmpty()) {
            PermissionLogger.logPermission(pageHost)
            rootView.context.toast("不可发送空白消息")
            return
        }
        // The Task is built only inside the location callback, from the fetch result, the button's
        // context and the trimmed text.
        tryNavTo(activity, 24) {
            LocationFetcher.fetchLocation(rootView.context, "") { result ->
                cancellable {
                    Task(result, rootView.context, text)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requireContext is read inside the coroutine; a failure prints its stack trace and shows
        // image_failed, while a success goes through onImageSelected like a gallery pick.
        launch { val pageContext = requireContext();
            easyPhotoUtils.onActivityResult(
                pageContext,
                requestCode,
                resultCode,
                data,
                {
                    it.printStackTrace()
                    context.toast(R.string.image_failed)
                },
                {
                    onImageSelected(it)
                }
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards to the helper, which made the request; super is not called.
        easyPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
