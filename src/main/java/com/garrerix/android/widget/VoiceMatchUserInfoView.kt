package com.garrerix.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import pub.fury.im.features.user.UserInfo

/**
 * A user around the voice match radar (VoiceMatchUserContainer): the round avatar with the nickname under it, laid out
 * in [rect]; the four places next to the centre are [inner]. Hidden until a user is bound.
 */
class VoiceMatchUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val rect = RectF()

    private var innerPlace = false

    val inner: Boolean get() = innerPlace

    private val avatar = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    private val nickname = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 10f
        maxLines = 1
        gravity = Gravity.CENTER
    }

    init {
        addView(avatar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(nickname, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setInner(inner: Boolean) {
        innerPlace = inner
    }

    fun setOnClick(block: () -> Unit) = setOnClickListener { block() }

    fun bindUser(user: UserInfo) {
        nickname.text = user.nickname
        Glide.with(avatar).load(user.avatarUrl).circleCrop().into(avatar)
        visibility = VISIBLE
    }
}
