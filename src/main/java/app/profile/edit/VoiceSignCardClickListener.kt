/*
 * Click handler for the voice-sign card. It opens the voice-sign upload screen and, once that
 * navigation returns, refreshes the voice sign in the profile view model whatever the result. With
 * debounce on, the view is disabled on click and re-enabled after debounceMillis counted from the
 * click.
 */
package app.profile.edit

import android.view.View
import com.garrerix.android.features.me.AuthItemInfo
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceSignCardClickListener(
    private val view: View,
    private val debounce: Boolean,
    private val card: View,
    private val debounceMillis: Long,
    private val page: ProfileEditPage,
    private val authItem: AuthItemInfo
) : View.OnClickListener {
    override fun onClick(clicked: View) {
        if (debounce) {
            view.isClickable = false
        }

        CoroutineScope(Dispatchers.Main).launch invoke@{
            // The card must be a MaterialCardView, or this cast throws inside the coroutine.
            val card = this@VoiceSignCardClickListener.card as MaterialCardView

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
