package app.profile.edit

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.chat.message.VoicePlayer
import app.login.LoginManager
import com.garrerix.android.R
import com.garrerix.android.features.me.AuthItemInfo

// The taps of MyUserPage that the page names and no part of it holds.

/** The "not real-person checked" notice: opens the check (unless it is waiting for its audit). */
class HumanAuthAlertClickListener(
    private val view: View,
    private val debounce: Boolean,
    private val target: View,
    private val delayMillis: Long,
    private val page: MyUserPage,
    private val humanAuth: AuthItemInfo?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (debounce) view.isClickable = false
        if (humanAuth?.isPending == true) {
            app.util.AppUtils.showToastRes(target.context, R.string.me_auth_pending)
        } else {
            page.navigationHost.navigate("realNameAuth")
        }
        if (debounce) view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}

/** The own voice introduction: plays it. */
class VoiceIntroduceClickListener(
    private val view: View,
    private val debounce: Boolean,
    private val target: View,
    private val delayMillis: Long,
    private val page: MyUserPage,
    private val voiceUrl: String?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (debounce) view.isClickable = false
        if (!voiceUrl.isNullOrEmpty()) {
            VoicePlayer.`playRemoteVoice$default`(VoicePlayer.instance, target.context, LoginManager.uid.toString(), voiceUrl, null, null, 24)
        }
        if (debounce) view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}

/** A photo of the album strip: shows it in the header. */
class AlbumImageClickHandler(private val page: MyUserPage) : (Int) -> Unit {
    override fun invoke(index: Int) {
        (page.findCachedView(R.id.headerPhotoViewPager) as ViewPager?)?.currentItem = index
        MyUserPage.`access$getAlbumViewModel$p`(page).selectAlbum(index)
    }
}

/** The album strip's add button: opens the album editor. */
class AlbumAddClickHandler(private val page: MyUserPage) : () -> Unit {
    override fun invoke() = page.navigationHost.navigate("editGallery")
}
