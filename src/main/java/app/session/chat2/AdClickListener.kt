/*
 * Click listener for an ad image that passes the ad's click URL to TTLayoutConfig.onFabClick in a
 * main-thread coroutine. When throttle is set, it blocks repeat clicks for a fixed delay.
 */
package app.session.chat2

import android.view.View
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.session.chat.ChatPage
import com.garrerix.android.widget.DraggableImageView
import app.common.TTLayoutConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 广告页点击监听器
 *
 * 处理广告点击跳转。
 *
 * @property view 节流时禁用点击的视图
 * @property throttle 节流开关
 * @property target 被点击的图片视图
 * @property delay 恢复点击前的延迟（毫秒）
 * @property context 所属页面的观察者
 * @property item 广告数据
 */
class AdClickListener(
    private val `view`: View,
    private val throttle: Boolean,
    private val target: View,
    private val delay: Long,
    private val context: ChatPage.AdObserver,
    private val `item`: AdsItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 禁用点击防止重复触发
        if (throttle) {
            // This stays false for delay milliseconds, counted from the click.
            view.isClickable = false
        }

        // 处理广告跳转
        CoroutineScope(Dispatchers.Main).launch {
            // If target is not a DraggableImageView, this cast throws inside the coroutine, before
            // the ad click is handled.
            val imageView = target as DraggableImageView
            // The activity is passed as null when the page's activity is not a MainActivity.
            TTLayoutConfig.onFabClick(
                context.page.requireActivity() as? MainActivity,
                item.clickUrl
            )
        }

        // 恢复点击
        if (throttle) {
            view.postDelayed({ view.isClickable = true }, delay)
        }
    }
}
