/*
 * Maps the names the user detail page reads onto the members that hold them. It provides read-only
 * properties over UserInfoRich, PhotoInfo and failed results. It also provides one-line forwards
 * for the voice player, the sex and age tag, and the album view model and controller, plus
 * builders for the info tab and the more-menu popup. None of it keeps state.
 */
package app.user.detail

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import app.chat.message.VoicePlayer
import app.result.Result
import app.util.AppUtils
import com.garrerix.android.features.detail.album.UserAlbumController
import com.garrerix.android.features.detail.album.UserAlbumModel
import com.garrerix.android.widget.SexAndAgeTagView
import pub.fury.im.features.user.PhotoInfo
import pub.fury.im.features.user.UserInfoRich

// The names UserPage reads, on the classes that hold them.

val UserInfoRich.displayName: String? get() = displayComment
val UserInfoRich.isOnline get() = online
val UserInfoRich.isBusy get() = isCalling
val UserInfoRich.isRealAuth get() = isHumanAuth
val UserInfoRich.isPhoneAuth get() = isMobileAuth
/**
 * isPayingUser and coinVerified both read showCoinIcon, so they are always true or false together.
 */
val UserInfoRich.isPayingUser get() = showCoinIcon
val UserInfoRich.coinVerified get() = showCoinIcon
val UserInfoRich.location: String? get() = distance
val UserInfoRich.voiceUrl: String? get() = voiceSloganUrl
val UserInfoRich.voiceDuration get() = voiceSloganTime
val UserInfoRich.avatar: String? get() = avatarUrl

val PhotoInfo.url: String? get() = fullUrl

val Result.Failure<*>.error get() = failure
fun pub.fury.lib.meta.Failure.showToast() = AppUtils.showToast(message)

/**
 * The player fetches the voice at url itself, with the application object as its context.
 */
fun VoicePlayer.play(url: String) = VoicePlayer.`playRemoteVoice$default`(this, AppUtils.getApp(), "", url, null, null, 24)

/**
 * setData takes age first, so the two arguments swap places here.
 */
fun SexAndAgeTagView.bind(sex: Int, age: Int) = setData(age, sex)

fun AlbumViewModel.select(index: Int) = selectAlbum(index)
fun AlbumViewModel.setPhotos(photos: List<PhotoInfo>?, index: Int) = loadPhotos(photos, index)
val AlbumViewModel.albumPhotos get() = albums
fun UserAlbumController.setData(albums: List<UserAlbumModel>?) = setData(albums, false)

/** The info tab: UserProfileFragment with the user under its argument. */
object UserInfoTabFragment {
    // The user goes into the arguments under the "user_info_rich" key; bundleOf throws for a value
    // type a Bundle cannot hold.
    fun newInstance(user: UserInfoRich) = UserProfileFragment().apply { arguments = bundleOf("user_info_rich" to user) }
}

/**
 * The more-menu (UserMenuPopup): [onCreated] sets the entries' visibility (PinTopVisibilityUpdater: pin or cancel pin),
 * [onAction] gets MenuItemClickListener's codes, [onDismiss] runs when it closes.
 */
class MorePopup {
    /**
     * The dismiss listener is attached to the menu createMenu returns, so onDismiss runs however
     * the popup closes.
     */
    fun create(context: Context, inBlackList: Boolean, isAnchor: Boolean, isFollow: Boolean, onCreated: (View) -> Unit,
               onAction: (Int) -> Unit, onDismiss: () -> Unit): PopupWindow? =
        UserMenuPopup().createMenu(context, inBlackList, isAnchor, isFollow, onCreated, onAction).apply { setOnDismissListener { onDismiss() } }
}
