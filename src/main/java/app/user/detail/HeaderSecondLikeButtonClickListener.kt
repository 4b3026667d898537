/*
 * Click listener for the second header like button, with the same behavior as
 * HeaderLikeButtonClickListener: UserPage.likeClick on the main dispatcher, plus optional tap
 * blocking for delayMillis.
 */
package app.user.detail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HeaderSecondLikeButtonClickListener(
    val view: View,
    val disableDuringClick: Boolean,
    val button: View,
    val delayMillis: Long,
    val presenter: UserPage
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (disableDuringClick) {
            this.view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            presenter.likeClick()
        }
        if (disableDuringClick) {
            // The view becomes clickable again after delayMillis whether or not likeClick has
            // finished.
            this.view.postDelayed({ this.view.isClickable = true }, delayMillis)
        }
    }
}
