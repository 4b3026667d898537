/*
 * Handles the earn-money FAB tap. It optionally locks the target, then, in a main-thread
 * coroutine, passes a block to AppUtils.tryNavTo. That block reads the earnMoney status from the
 * host activity and starts a voice or video match. The target becomes clickable again after
 * delayMillis whatever the outcome.
 */
package app.chat.session4

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.CoroutineScope
import app.message.util.fetchEarnMoneyStatus
import kotlinx.coroutines.launch
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity

/**
 * 防抖点击监听器
 * <p>
 * 封装了赚钱 FAB 点击的防抖逻辑：
 * 点击后可禁用按钮，经 runGuarded(35) 后读取 earnMoney 状态：
 * - 状态2：matchVideo，状态1：matchVoice。延迟 delayMillis 后恢复按钮可点击。
 */
class WomanFabDebounceClickListener(
    private val target: View,
    private val disableOnClick: Boolean,
    private val extraView: View,
    private val delayMillis: Long,
    private val page: ChatListPage,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableOnClick) target.isClickable = false
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            // extraView must be a LinearLayout, or the cast throws ClassCastException inside the
            // coroutine.
            val imageView = extraView as LinearLayout
            AppUtils.tryNavTo(page.requireActivity(), 35) {
                val status = page.getHostActivity().fetchEarnMoneyStatus("earnMoney")
                // Only 1 and 2 act. Any other status value, for example 0, falls through the when
                // and nothing happens.
                when(status){
                    1-> {
                        // If the activity is not a MainActivity, as? passes null to the match
                        // call.
                        AppUtils.matchVoice(page.getHostActivity(),page.requireActivity()as? MainActivity)
                    }
                    2->{
                        AppUtils.matchVideo(page.getHostActivity(),page.requireActivity()as? MainActivity)
                    }
                }
            }
            
        }
        // The re-enable is posted right away, not after the match starts.
        if (disableOnClick) {
            target.postDelayed({
                target.isClickable = true
            }, delayMillis)
        }
    }
}
