/*
 * Click listener for a top card that hands the card's path to AppUtils.handleRoute in a
 * main-thread coroutine. When throttle is set, it also blocks repeat clicks for a fixed delay.
 */
package app.session.chat2

import android.view.View
import com.garrerix.android.core.ChatTopItem
import com.garrerix.android.features.home.MainActivity
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 顶部卡片点击监听器
 *
 * 处理顶部卡片点击跳转。
 *
 * @property view 节流时禁用点击的视图
 * @property throttle 节流开关
 * @property target 被点击的视图
 * @property delay 恢复点击前的延迟（毫秒）
 * @property chatTop 顶部卡片数据
 * @property context 所属的会话列表页
 */
class ChatTopClickListener(
    private val `view`: View,
    private val throttle: Boolean,
    private val target: View,
    private val delay: Long,
    private val chatTop: ChatTopItem,
    private val context: ChatListPage,
) : View.OnClickListener {
    /**
     * The listener disables and re-enables `view`, not the clicked v.
     */
    override fun onClick(v: View) {
        // 禁用点击防止重复触发
        if (throttle) {
            view.isClickable = false
        }

        // 处理路由跳转
        CoroutineScope(Dispatchers.Main).launch {
            // The activity is passed as null when the page's activity is not a MainActivity.
            AppUtils.handleRoute(
                path = chatTop.path,
                activityResultCaller = context.getSessionHost(),
                activityContext = context.requireActivity() as? MainActivity
            )
        }

        // 恢复点击
        if (throttle) {
            // The re-enable is posted right after launch returns, so the delay counts from the
            // click, not from when routing finishes.
            view.postDelayed({ view.isClickable = true }, delay)
        }
    }
}
