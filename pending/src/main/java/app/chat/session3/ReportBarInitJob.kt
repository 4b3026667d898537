/*
 * Waits two seconds, then slides the page's security tip bar into view and wires its buttons,
 * provided the page is still active and both page locks succeed. ShowOnStartCallback makes the
 * container visible as the slide-in begins. A single ReportBarClickListener class serves both
 * buttons, picking its action from a mode number and casting its target to match.
 */
package app.chat.session3

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrerix.android.R
import app.message.util.fadeOut
import app.message.util.isCoroutineActive
import app.user.detail.ReportUserFragment
import app.util.AppUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.coroutines.delay
import pb.Conversation

/**
 * 初始化安全提示条并绑定交互。
 */
class ReportBarInitJob(private val page: ChatSessionPage) {

    suspend fun run() {
        delay(2000L)
        // Checked after the delay because the page may have closed meanwhile; the checks
        // short-circuit, so lockInfo runs only after lockJob returns true.
        if (!page.isActive || !page.lockJob() || !page.lockInfo()) return

        // Returns quietly if the page has no view or the view has no tip container.
        val container = page.view?.findViewById<View>(R.id.security_tip_container) ?: return

        YoYo.with(Techniques.SlideInDown)
            .duration(400L)
            .interpolate(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            .onStart(ShowOnStartCallback(container))
            .playOn(container)

        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        page.requireView().findViewById<TextView>(R.id.barTipText).isSelected = true

        page.requireView().findViewById<ImageView>(R.id.barClose).setOnClickListener(
            ReportBarClickListener(0, container)
        )
        // The report button is hidden but still gets its listener.
        page.requireView().findViewById<TextView>(R.id.barReport).apply {
            visibility = View.GONE
            setOnClickListener(ReportBarClickListener(1, this@ReportBarInitJob))
        }
    }

    /** 动画开始时显示容器。 */
    private class ShowOnStartCallback(private val container: View) : YoYo.AnimatorCallback {
        override fun call(animator: Animator?) {
            container.visibility = View.VISIBLE
        }
    }

    /**
     * Click handling for the tip bar:
     * - mode=0: close button -> fade-out
     * - mode=1: report button -> open report page
     */
    private class ReportBarClickListener(
        private val mode: Int,
        private val target: Any
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (mode) {
                // Mode 0 needs a View target and mode 1 a ReportBarInitJob; any other mode does
                // nothing.
                0 -> fadeOut(target as View)
                1 -> {
                    val job = target as ReportBarInitJob
                    // The cast throws if the session is not a Conversation.Chat.
                    val chat = job.page.requireSession() as Conversation.Chat
                    ReportUserFragment.openReport(
                        ChatSessionPage.getNavigator(job.page),
                        AppUtils.getDisplayName(chat.user),
                        chat.user.userId
                    )
                }
            }
        }
    }
}
