/*
 * Click handler for the voice-sign row. Unless the auth item is pending, it opens the voice-sign
 * upload screen and then refreshes the voice sign; the navigation result is not inspected. With
 * debounce on, the view is disabled on click and re-enabled after debounceMillis counted from the
 * click.
 */
package app.profile.edit

import android.view.View
import android.widget.LinearLayout
import com.garrerix.android.features.me.AuthItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceSignClickListener(
    private val view: View,
    private val debounce: Boolean,
    private val container: View,
    private val debounceMillis: Long,
    private val page: ProfileEditPage,
    private val authItem: AuthItemInfo
) : View.OnClickListener {

    override fun onClick(clicked: View) {
        if (debounce) {
            view.isClickable = false
        }

        CoroutineScope(Dispatchers.Main).launch invoke@{
            val container = this@VoiceSignClickListener.container as LinearLayout
            // While the item is pending, the click does nothing beyond the debounce, which still
            // disables the view and later re-enables it.
            if (authItem.isPending()) {
                return@invoke
            }
            val host = ProfileEditPage.getHostDelegate(page)
            host.navigateForResult<Any>("uploadVoiceSign")
            val profileVm = ProfileEditPage.profileViewModelOf(page)
            profileVm.refreshVoiceSign()
        }

        // 恢复点击状态
        if (debounce) {
            view.postDelayed({ view.isClickable = true }, debounceMillis)
        }
    }
}
