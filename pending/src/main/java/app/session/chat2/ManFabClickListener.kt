package app.session.chat2

import android.view.View
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.widget.FloatFabView
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 男性 FAB 点击监听器。
 *
 * 根据 [expanded] 执行不同操作。
 *
 * @property view 节流时禁用点击的视图
 * @property throttle 节流开关
 * @property target 被点击的 FloatFabView
 * @property delay 恢复点击前的延迟（毫秒）
 * @property context 所属的列表观察者
 * @property expanded 为 true 时执行 matchVoice，否则执行 matchVideo
 */
class ManFabClickListener(
    private val `view`: View,
    private val throttle: Boolean,
    private val target: View,
    private val delay: Long,
    private val context: HeaderListObserver,
    private val expanded: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 禁用点击防止重复触发
        if (throttle) {
            // Only the passed view is disabled; nothing changes when throttle is false.
            view.isClickable = false
        }

        // 根据 expanded 执行不同操作
        CoroutineScope(Dispatchers.Main).launch {
            // Throws ClassCastException when target is not a FloatFabView.
            val fabView = target as FloatFabView

            // expanded is fixed at construction, so a given listener always takes the same branch.
            if (expanded) {
                AppUtils.matchVoice(
                    context.chatListPage.getSessionHost(),
                    context.chatListPage.requireActivity() as? MainActivity
                )
            } else {
                AppUtils.matchVideo(
                    context.chatListPage.getSessionHost(),
                    context.chatListPage.requireActivity() as? MainActivity
                )
            }
        }

        // 恢复点击
        if (throttle) {
            // The delay is counted from the click, not from when matching ends.
            view.postDelayed({ view.isClickable = true }, delay)
        }
    }
}
