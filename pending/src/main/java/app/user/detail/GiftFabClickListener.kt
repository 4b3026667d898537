/*
 * Opens the gift modal for one user when the button is clicked, and can disable the click target
 * for effectDuration milliseconds. The modal runs in a new Main-thread coroutine. Its payload
 * replaces page.pageRouter and, when not null, its spec and quantity go to onSendNewGift.
 */
package app.user.detail

import android.view.View
import android.widget.Button
import app.message.util.showModal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfoRich

class GiftFabClickListener(
    private val clickTarget: View,
    private val disappearAfterClick: Boolean,
    private val fab: View,
    private val effectDuration: Long,
    private val page: UserPage,
    private val userInfo: UserInfoRich,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Block repeated clicks until the delay has passed
        if (disappearAfterClick) {
            clickTarget.isClickable = false
        }

        CoroutineScope(Dispatchers.Main).launch {
            // The cast throws ClassCastException if fab is not a Button.
            val button = (fab as Button)

            val payload = showModal(
                page.navigatorOf(),
                "giftModal"
            ) {
                this["userInfo"] = userInfo.toUserInfo()
                this["panel_type"] = "UserDetail"
                this["chat_id"] = 0L
            }

            page.pageRouter = payload
            page.pageRouter?.let { page.onSendNewGift(it.spec, it.quantity) }
        }

        if (disappearAfterClick) {
            // This is scheduled at once, not when the modal closes, so the target is clickable
            // again after effectDuration even while the modal is open.
            clickTarget.postDelayed({
                clickTarget.isClickable = true
            }, effectDuration)
        }
    }
}
