/*
 * Plays queued VIP entry banners one at a time, forever, on the party page. Each pass peeks at the
 * head of the page's vipEnterQueue. It fills the banner's avatar and highlighted name, slides it
 * across for 5 s, hides it, and only then drops that item. A paused queue, an empty queue or a
 * missing banner view makes the pass wait 1 s instead.
 */
package app.party.session

import com.garrerix.android.R
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.common.TextFormatUtils
import app.message.util.delay
import app.message.util.ensureCoroutineActive
import app.message.util.protoToUserInfo
import pb.Group
import pub.fury.im.features.user.UserInfo

/**
 * 循环展示 VIP 入场横幅：队列中有消息时播放 5 秒的横向滑动动画，结束后移除该消息；
 * 队列为空或暂停时每隔 1 秒重新检查。
 */
class VipEnterAnimationCoroutine(private val page: PartySessionPage) {

    suspend operator fun invoke() {
        while (true) {
            // The loop has no break or return, so it runs until the coroutine running it is
            // stopped. This check is made once per pass.
            page.ensureActive()
            // The head is only peeked here, so pausing leaves every queued item in place for
            // later.
            val vipInfo: Group.PartyBroadcast? =
                if (page.vipEnterQueue.paused) null else page.vipEnterQueue.items.firstOrNull()
            if (vipInfo != null) {
                val icon = page.getRootView()?.findViewById<View>(R.id.vip_enter_banner)
                // Without the banner view, the item stays at the head of the queue and the loop
                // waits 1 s before going round again.
                if (icon != null) {
                    val info: UserInfo = vipInfo.userInfo.protoToUserInfo()
                    val avatarUrl = info.avatarUrl ?: ""
                    val nickname = info.nickname() ?: ""
                    val avatarView = icon.findViewById<ImageView>(R.id.topAvatarImage)
                    val nameView = icon.findViewById<TextView>(R.id.nicknameTextView)
                    avatarView.binding().asBitmap().load(avatarUrl).circleCrop().into(avatarView)
                    // For example, a 12-character nickname becomes its first 10 characters plus
                    // "...", which is 13 characters. A name of 10 characters or fewer is kept as
                    // is.
                    val displayName =
                        if (nickname.length > 10) "${nickname.substring(0, 10)}..." else nickname
                    val template = icon.context.getString(R.string.vip_enter_template, displayName)
                    // The colour span covers the first place the displayed name occurs in the
                    // formatted template.
                    val start = template.indexOf(displayName)
                    nameView.text = TextFormatUtils.buildColorSpan(
                        template,
                        start,
                        start + displayName.length,
                        Color.parseColor("#FFF600"),
                    )

                    // 从父布局右侧横向滑到左侧
                    val anim = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, -1f,
                        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    ).apply {
                        duration = 5000L
                        interpolator = LinearInterpolator()
                    }
                    icon.startAnimation(anim)
                    icon.visibility = View.VISIBLE
                    // The wait matches the 5000 ms animation, so the banner hides as the slide
                    // ends.
                    delay(5000)
                    icon.visibility = View.GONE

                    // Removal comes only after the banner has played. An item therefore stays
                    // queued until it has actually been shown.
                    page.vipEnterQueue.items.removeFirstOrNull()
                } else {
                    delay(1000)
                }
            } else {
                delay(1000)
            }
        }
    }
}
