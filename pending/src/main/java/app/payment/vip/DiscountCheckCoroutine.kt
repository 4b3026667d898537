/*
 * Schedules the VIP discount countdown: a stored first-visit time, reset once older than the
 * dialog's interval, plus one hour gives the target, and the remaining delay goes to the dialog.
 */
package app.payment.vip

import app.common.LoginStorage
import kotlinx.coroutines.delay
/**
 * VIP 限时优惠弹窗是否弹出的延迟判断。
 *
 * 首次进入 VIP 页面时记录时间戳，此后 1 小时内按剩余时长启动倒计时。
 *
 * @param dialog 宿主 Dialog，用于读取重置间隔并启动倒计时
 */
class DiscountCheckCoroutine(
    private val dialog: ChargeVipDialog,
) {

    suspend fun judgeDiscountsShowOrNot() {
        delay(100)
        // 未初始化（-1）或已超过 oneDayMillis，重置为当前时间
        var time = LoginStorage.getStore().getLong("first_in_vip_page", -1)
        if (time == -1L || System.currentTimeMillis() - time >= dialog.oneDayMillis) {
            LoginStorage.getStore().putLong("first_in_vip_page", System.currentTimeMillis())
            time = System.currentTimeMillis()
        }
        val showDiscountTime = time + 60 * 60 * 1000 // 1小时后显示
        val remaining = showDiscountTime - System.currentTimeMillis()

        // Also skips once the hour has passed, as remaining is then negative; e.g. 59 min 59.5 s
        // after the stored time leaves 500 ms and returns.
        if (remaining < 1000) return

        ChargeVipDialog.launchDelayed(dialog, remaining)
    }
}
