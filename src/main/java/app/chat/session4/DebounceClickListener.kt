/*
 * Handles a tap by optionally locking the target view, then starting a main-thread coroutine that
 * runs a VIP_FAB charge through ChargeVipCoroutine. The re-enable is posted right after the
 * launch, not when the charge finishes, so the lock lasts a fixed delayMillis however long the
 * charge takes.
 */
package app.chat.session4

import android.view.View
import androidx.core.view.isVisible
import android.widget.FrameLayout
import app.api.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.payment.CallType
import app.payment.ChargeVipCoroutine
import app.util.AppUtils
import com.opensource.svgaplayer.SVGAImageView

/**
 * 防抖点击监听器
 * <p>
 * 封装了快充 VIP FAB 点击的防抖逻辑：
 * 点击后可禁用按钮，通过 ChargeVipCoroutine 发起 VIP_FAB 充值，
 * 开通成功后弹出提示并隐藏快充容器，延迟 delayMillis 后恢复按钮可点击。
 */
class DebounceClickListener(
    private val target: View,
    private val disableOnClick: Boolean,
    private val extraView: View,
    private val delayMillis: Long,
    private val page: ChatListPage,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableOnClick) target.isClickable = false
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            // extraView must be an SVGAImageView; any other type throws ClassCastException inside
            // the coroutine.
            val imageView = extraView as SVGAImageView
            val context = imageView.context
            ChargeVipCoroutine(
                page.getHostActivity(),
                CallType.VIP_FAB,
                CallType.VIP_FAB.option(), "",
                context, null, null
            ).runScopedCoroutine().fold { isOpen ->
                if (isOpen) {
                    AppUtils.showToastRes(imageView.context, 2131886982)
                    // The ?. chain skips hiding when the page has no view or the container is
                    // absent.
                    page.view?.findViewById<FrameLayout>(ViewIds.quickChargeVipContainer)?.let {
                        it.isVisible = false
                    }
                }
            }
        }
        // With disableOnClick false, nothing was locked and no re-enable is posted.
        if (disableOnClick) {
            target.postDelayed({
                target.isClickable = true
            }, delayMillis)
        }
    }
}
