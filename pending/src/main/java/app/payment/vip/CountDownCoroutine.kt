/*
 * Counts down the selected VIP commodity's time limit once a second, writing the remaining time
 * into that row's tvVipSuitableTime text, then hides that text when the loop ends. The selected
 * position is fixed once at the start.
 */
package app.payment.vip

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.android.R
import app.api.ViewIds
import app.message.util.delay
import app.message.util.ensureCoroutineActive
import app.resource.ui.view.setVisible

/**
 * VIP 选中套餐的限时倒计时。
 *
 * 每秒更新一次 RecyclerView 中选中 item 的 tvTimeout 文字，
 * 到点后隐藏该 TextView。
 *
 * @param dialog   宿主 Dialog，用于 [ensureCoroutineActive] 和查找 RecyclerView
 * @param totalMillis 限时时长（毫秒），由调用方决定
 */
class CountDownCoroutine(
    private val dialog: ChargeVipDialog,
    private val totalMillis: Long,
) {
    suspend fun countDown() {
        val selPos = dialog.commodityAdapter?.commodities?.indexOfFirst {
            it.spec.selected
        }
        // Without an adapter or without a selected commodity there is nothing to count down.
        if (selPos == null || selPos == -1) return

        var time = totalMillis
        while (time > 0) {
            dialog.ensureActive()
            // The row is looked up again each tick; if it is off screen, the tick only waits.
            val tvTimeout = dialog.findViewById<RecyclerView>(ViewIds.vipCommodityRecyclerView)
                ?.findViewHolderForAdapterPosition(selPos)?.itemView?.findViewById<TextView>(R.id.tvVipSuitableTime)
            val seconds = (time / 1000)
            val minutes = seconds / 60
            val ss = seconds % 60
            val mmStr = String.format("%02d", minutes)
            val ssStr = String.format("%02d", ss)
            val hhStr = String.format("%02d", minutes / 60)
            tvTimeout?.text = "限时: -$hhStr:$mmStr:$ssStr"
            delay(1000)
            // Time drops by 1000 per tick, so 2500 ms gives three ticks showing 2, 1 and 0 seconds
            // before the hide.
            time -= 1000
        }
        val tvTimeout = dialog.findViewById<RecyclerView>(ViewIds.vipCommodityRecyclerView)
            ?.findViewHolderForAdapterPosition(selPos)?.itemView?.findViewById<TextView>(R.id.tvVipSuitableTime)
        tvTimeout?.setVisible(false)
    }

}
