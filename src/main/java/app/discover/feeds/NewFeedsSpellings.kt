package app.discover.feeds

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationHost
import app.user.detail.ReportUserViewModel
import app.util.AppUtils
import kotlinx.coroutines.launch

// The publish page's (NewFeedsPage) names for what the tree holds under others.

/** The grid of picked pictures: the report page's view model does the same job (images by id, imageItems with a placeholder). */
typealias PhotoGridViewModel = ReportUserViewModel
typealias PhotoGridItem = IdSource
typealias PlaceholderItem = FeedPlaceholderModel

fun PhotoGridViewModel.publishItems() = updateImages()

/** A picture picked (camera or gallery): shown at once, compressed and uploaded ([ImageUploadTask]). */
fun PhotoGridViewModel.handleSelectedPath(context: Context, path: String) {
    viewModelScope.launch { ImageUploadTask(this@handleSelectedPath, path, context) }
}

/** Runs [block] bound to the page's view (cancelled with it), from a plain callback. */
internal fun NewFeedsPage.cancellable(block: suspend () -> Unit) {
    launch { block() }
}

/** The post of [text] from where the location lookup found the user ([uploadFeedsLocation]). */
internal suspend fun NewFeedsPage.Task(location: Location?, context: Context, text: String) =
    uploadFeedsLocation(requireView(), text, location)

internal val NewFeedsPage.pageHost: NavigationHost get() = navigationHost

/** The loading dialog goes a moment after the post's answer. */
internal fun NewFeedsPage.postDelayed(action: () -> Unit) = postDelayed(200L, action)

internal fun Context?.toast(text: String) = AppUtils.showToast(this, text)
internal fun Context?.toast(resId: Int) = AppUtils.showToastRes(this, resId)
