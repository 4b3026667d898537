/*
 * Shows an inflated chat notice that, when tapped, calls onUserClick if userInfo is set and
 * onMessageClick otherwise, and then slides itself up and out. The click listener blocks further
 * taps, runs the chosen callback and then the slide-out in a main-thread coroutine, and restores
 * clickability on a separate timer.
 */
package com.garrerix.android.widget.notice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.garrerix.android.R
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.im.features.user.UserInfo

/**
 * 通知UI组件
 *
 * 点击后根据是否有用户信息回调用户点击或消息点击，然后以上滑动画隐藏。
 * 点击后在一段时间内防止重复点击。
 */
class NoticeUI @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null  ) : FrameLayout(context,attributeSet){

    /**
     * Must be assigned before any tap while userInfo is null, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var message: Conversation.ChatMessage

    var userInfo:UserInfo?=null

    init{
        LayoutInflater.from(context).inflate(R.layout.view_chat_notice,this,true)
       // The view itself is passed both as the view to lock and as the notice, with a 500 ms
       // lockout.
       setOnClickListener(DelayedClickListener(this,true,this,500L))
    }

    /**
     * These are suspend callbacks, so slideOutUp starts only after the chosen callback returns.
     */
    var onUserClick:(suspend (UserInfo) -> Unit)?=null
    var onMessageClick:(suspend (Conversation.ChatMessage) -> Unit)?=null


    class DelayedClickListener(
        private val view: View,
        private val setClickableAfterDelay: Boolean,
        private val notice: NoticeUI,
        private val clickableDelay: Long,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (setClickableAfterDelay) {
                view.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                notice.userInfo.also {
                    if (it==null){
                        notice.onMessageClick?.invoke(notice.message)
                    }else{
                        notice.onUserClick?.invoke(it)
                    }
                }
                notice.slideOutUp()
            }
            // The re-enable timer is independent of the coroutine, so the view becomes clickable
            // after clickableDelay even if a callback is still suspended.
            if (setClickableAfterDelay) {
                view.postDelayed({
                    view.isClickable = true
                }, clickableDelay)
            }
        }
    }

    /**
     * The animation runs for 400 ms and ends by setting GONE, so the view stops taking layout
     * space; nothing here makes it visible again.
     */
    fun slideOutUp() = YoYo.with(Techniques.SlideOutUp)
        .duration(400)
        .interpolate(AccelerateDecelerateInterpolator())
        .onEnd { visibility = GONE }
        .playOn(this)

}
