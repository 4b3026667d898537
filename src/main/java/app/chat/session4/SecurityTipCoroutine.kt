/*
 * Reveals and wires the security tip bar in one suspend call. After a fixed wait it checks the
 * page state, animates the container in, then binds the close and report controls. The checks run
 * after the delay, so they reflect the page's state when the wait ends, not when invoke was
 * called.
 */
package app.chat.session4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.api.ViewIds
import app.message.util.delay
import app.message.util.fadeOut
import app.message.util.isCoroutineActive
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * 安全提示条入场动画 + 交互绑定
 * <p>
 * 延迟 2 秒后，若页面仍可用，以 SlideInDown 效果（400ms）滑入安全提示条，
 * 用户可点击关闭按钮淡出提示条；举报按钮被隐藏，点击不做处理。
 */
class SecurityTipCoroutine(private val page: Chat2SessionPage) {
    suspend operator fun invoke() {
        delay(2000)
        // All three conditions must be true. If any is false, the bar is left as it was and no
        // listeners are bound.
        if (page.isActive&&page.sessionController()&&page.lastGiftMessage()) {
            // Returns without animating if the page has no view or lacks the container at this
            // point.
            val securityTipContainer = page.view?.findViewById<View>(ViewIds.security_tip_container) ?: return
            YoYo.with(Techniques.SlideInDown).duration(400).interpolate(androidx.interpolator.view.animation.FastOutSlowInInterpolator()).onStart{
                // Visibility is set in onStart, so the container becomes visible only when the
                // slide begins.
                securityTipContainer.visibility = View.VISIBLE
            }.playOn(securityTipContainer)
            
            // 设置安全提示条交互：关闭按钮淡出提示条，举报按钮隐藏
            val barTipText = page.requireView().findViewById<TextView>(ViewIds.barTipText).apply{
                // Selecting the TextView lets marquee scrolling run if the layout sets marquee
                // ellipsize.
                isSelected = true
            }
            val barClose = page.requireView().findViewById<ImageView>(ViewIds.barClose)
            barClose.setOnClickListener {
                // Closing only fades the container. No state is recorded, so a later invoke can
                // show it again.
                securityTipContainer.fadeOut()
            }
            val barReport = page.requireView().findViewById<TextView>(ViewIds.barReport)
            barReport.visibility = View.GONE
            barReport.setOnClickListener {
            }
        }
    }
}
