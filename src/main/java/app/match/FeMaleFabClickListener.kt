/*
 * Handles a tap by optionally locking the view, then on the main thread asking the navigation host
 * for an earn-money type and starting a video match when it is 2 or a voice match when it is 1;
 * any other value does nothing. The lock is lifted by a timer scheduled in the same call, so it
 * does not wait for the match request.
 */
package app.match

import android.view.View
import android.widget.ImageView
import app.message.util.requestEarnMoneyType
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeMaleFabClickListener(
    private val view: View,
    private val enabled: Boolean,
    private val fabView: View,
    private val delay: Long,
    private val page: MatchPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (enabled) {
            // Blocks repeat taps until the delayed reset below runs.
            view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Throws ClassCastException inside the coroutine if fabView is not an ImageView.
            val fab = fabView as ImageView
            val activity = page.requireActivity()

            AppUtils.runGuarded(
                activity = activity,
                funcId = 35,
                block = {
                    val moneyType = page.navigationHost.requestEarnMoneyType("earnMoney")

                    when (moneyType) {
                        2 -> {
                            // Null when the host activity is not a MainActivity.
                            val mainActivity = page.requireActivity() as? MainActivity
                            AppUtils.matchVideo(
                                page.navigationHost,
                                mainActivity
                            )
                        }

                        1 -> {
                            val mainActivity = page.requireActivity() as? MainActivity
                            AppUtils.matchVoice(
                                page.navigationHost,
                                mainActivity
                            )
                        }
                    }
                }
            )
        }
        if (enabled) {
            view.postDelayed({ view.isClickable = true }, delay)
        }
    }
}
