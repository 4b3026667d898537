/*
 * Handles the session page's WeChat-exchange tap. It optionally locks the target, then, in a
 * main-thread coroutine, starts tracking through page.launch and awaits WeChatExchangeModal's
 * request. The wxFab button fades out only on a true result. The lock is released by a post after
 * delayMillis, independent of when the request completes.
 */
package app.chat.session4

import android.view.View
import android.widget.Button
import android.widget.ImageView
import pub.fury.stats.report.event.EventTracker
import app.api.ViewIds
import kotlinx.coroutines.CoroutineScope
import app.message.util.fadeOut
import kotlinx.coroutines.launch
import app.exchange.dialog.WeChatExchangeModal
import pub.fury.im.domain.entity.EChat

/**
 * 防抖点击监听器
 * <p>
 * 封装了会话页微信交换按钮点击的防抖逻辑：
 * 点击后可禁用按钮，上报埋点 wx_exchange_click，通过 WeChatExchangeModal 请求微信交换，
 * 交换成功且按钮可见时淡出按钮。延迟 delayMillis 后恢复按钮可点击。
 */
class SessionDebounceClickListener(
    private val target: View,
    private val disableOnClick: Boolean,
    private val extraView: View,
    private val delayMillis: Long,
    private val page: Chat2SessionPage,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableOnClick) target.isClickable = false
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            // extraView must be an ImageView, or the cast throws ClassCastException inside the
            // coroutine.
            val imageView = extraView as ImageView
            // Tracking is started through page.launch, separately from the exchange request below.
            page.launch {
                EventTracker.track("wx_exchange_click") {
                    put("scene","session")
                    put("type","button")
                    put("chat_id",page.getChatId())
                    // requireSession must return an EChat here and below; any other type throws
                    // ClassCastException.
                    put("with_user_id",(page.requireSession() as EChat).peer().id)
                }
            }
            WeChatExchangeModal.requestWeChatExchange(
                page.getRouter(), page.requireSession() as EChat,
            )?.also {
                // A null result skips the block through ?.also, and false does nothing; only true
                // can hide the button.
                if (it){
                    // The fade runs only if wxFab is currently visible, so a hidden or missing
                    // button is left untouched.
                    if(page.view?.findViewById<Button>(ViewIds.wxFab)?.visibility == View.VISIBLE){
                        page.view?.findViewById<Button>(ViewIds.wxFab)?.fadeOut(300)
                    }
                }
            }
        }   
        // The re-enable is posted immediately, so clicks resume after delayMillis even if the
        // modal is still open.
        if (disableOnClick) {
            target.postDelayed({
                target.isClickable = true
            }, delayMillis)
        }
    }
}
