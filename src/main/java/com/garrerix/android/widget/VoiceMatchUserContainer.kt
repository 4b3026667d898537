/*
 * Places twelve user views in scattered slots inside a square container and cycles users through
 * them. The first measure builds twelve slot rectangles from the width: eight around the edge and
 * four inner ones around the center. Each slot is jittered and clamped, then the list is shuffled
 * once and slot i goes to child i. Layout then places each child at its slot. start() puts every
 * child view into a channel, and batches of eight consumers take views, fetch and bind a user, and
 * return the views to the channel.
 */
package com.garrerix.android.widget

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import app.util.dpToPx
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfo
import pub.fury.platform.ui.SquareLayout
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

class VoiceMatchUserContainer @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : SquareLayout(context, attr) {



    /**
     * Slot rectangles, index-aligned with the children after shuffling; while empty it also marks
     * that no slots have been built yet.
     */
    private val rects = mutableListOf<RectF>()
    /**
     * The four inner slots; a child's slot is looked up here to decide its inner flag, which is
     * later passed to the task in start().
     */
    private val innerRects = mutableSetOf<RectF>()

    /**
     * 设置单个cell容器大小
     */
    private var cellSize = 0f

    /**
     * 容器中心点
     */
    private val center = PointF(width / 2f, width / 2f)

    var userChannel: Channel<VoiceMatchUserInfoView>? = null

    /**
     * Invoked with the bound user when a view is clicked; while null, clicks do nothing.
     */
    private var userCallback: (suspend (UserInfo) -> Unit)? = null

    private val running = AtomicBoolean(false)

    /** Whether [start]'s loop runs; the page clears it (and closes [userChannel]) to end the loop. */
    val started: AtomicBoolean get() = running

    /**
     * Adds exactly twelve hidden views, one per slot, and turns clipping off so children may draw
     * past their bounds.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        for (idx in 0..11) {
            val userInfoView = VoiceMatchUserInfoView(context, null)
            userInfoView.visibility = View.INVISIBLE
            addView(userInfoView)
        }
    }

    /**
     * Only the width spec is read, and it serves as both dimensions for the children.
     */
    override fun onMeasure(widthMeasureSpec: Int) {
        val measureSize = View.MeasureSpec.getSize(widthMeasureSpec)
        if (rects.isEmpty()) {
            val customPadding = 30.dpToPx()

            // Example: width 1080 px with 30dp = 90 px gives (540 − 90) / 4 = 112.5. The outer
            // grid spans 8 cells plus 2 paddings, which equals the full width (8c = width − 2p).
            cellSize = (measureSize / 2 - customPadding) / 4f

            center.x = measureSize / 2f
            center.y = center.x

            // 第1排（左侧）
            rects.add(RectF(cellSize * 2, cellSize * 0, cellSize * 2 + cellSize * 2, cellSize * 0 + cellSize * 2).clampToBounds())
            // 第1排（右侧）
            rects.add(RectF(cellSize * 2 + customPadding * 2 + cellSize * 2, cellSize * 0, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2, cellSize * 0 + cellSize * 2).clampToBounds())

            //第2排
            rects.add(RectF(0f, cellSize * 2, 0f + cellSize * 2, cellSize * 2 + cellSize * 2).clampToBounds())
            // Outer slots are 2×2 cells; side columns sit at x 0 and 6c + 2p, and the rows step
            // down by 2c, with a 2p gap between the second and third rows.
            rects.add(RectF(cellSize * 6 + customPadding * 2, cellSize * 2, cellSize * 6 + customPadding * 2 + cellSize * 2, cellSize * 2 + cellSize * 2).clampToBounds())

            //第3排
            rects.add(RectF(0f, cellSize * 2 + customPadding * 2 + cellSize * 2, 0f + cellSize * 2, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2).clampToBounds())
            rects.add(RectF(cellSize * 6 + customPadding * 2, cellSize * 2 + customPadding * 2 + cellSize * 2, cellSize * 6 + customPadding * 2 + cellSize * 2, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2).clampToBounds())

            //第4排
            rects.add(RectF(cellSize * 2, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2, cellSize * 2 + cellSize * 2, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2 + cellSize * 2).clampToBounds())
            rects.add(RectF(cellSize * 2 + customPadding * 2 + cellSize * 2, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2, cellSize * 2 + customPadding * 2 + cellSize * 2 + cellSize * 2 + cellSize * 2).clampToBounds())

            // 内部
            val iCellSize = (cellSize / 2) + cellSize
            // Top inner slot: centered horizontally, with its bottom edge padding + 5dp above the
            // center. Inner slots jitter by less than 5dp instead of the default 10dp.
            rects.add(
                RectF(
                    center.x - (iCellSize / 2),
                    center.y - customPadding - iCellSize - 5f.dpToPx(),
                    center.x - (iCellSize / 2) + iCellSize,
                    center.y - customPadding - iCellSize - 5f.dpToPx() + iCellSize,
                ).clampToBounds(5f.dpToPx()).apply {
                    innerRects.add(this)
                }
            )

            // Left inner slot: its right edge is padding + 5dp left of center, and its top is
            // padding above center.
            rects.add(
                RectF(
                    center.x - customPadding - iCellSize - 5f.dpToPx(),
                    center.y - customPadding,
                    center.x - customPadding - iCellSize - 5f.dpToPx() + iCellSize,
                    center.y - customPadding + iCellSize
                ).clampToBounds(5f.dpToPx()).apply {
                    innerRects.add(this)
                }
            )
            // Bottom inner slot, mirroring the top one below the center.
            rects.add(
                RectF(
                    center.x - (iCellSize / 2f),
                    center.y + customPadding + 5f.dpToPx(),
                    center.x - (iCellSize / 2f) + iCellSize,
                    center.y + customPadding + 5f.dpToPx() + iCellSize,
                ).clampToBounds(5f.dpToPx()).apply {
                    innerRects.add(this)
                }
            )
            // Right inner slot, mirroring the left one.
            rects.add(
                RectF(
                    center.x + customPadding + 5f.dpToPx(),
                    center.y - customPadding,
                    center.x + customPadding + 5f.dpToPx() + iCellSize,
                    center.y - customPadding + iCellSize,
                ).clampToBounds(5f.dpToPx()).apply {
                    innerRects.add(this)
                }
            )
            // Fisher–Yates shuffle, so each child gets a random slot; it runs only once per
            // instance.
            for (i in rects.size.dec() downTo 1) {
                val i1 = Random.nextInt(i + 1)
                val rect = rects[i]
                rects[i] = rects[i1]
                rects[i1] = rect
            }
        } else {
            // 位置已生成后不再测量子视图
            return
        }

        // Returning from getOrNull leaves onMeasure at the first child without a slot.
        children.forEachIndexed { index, view ->
            if (view is VoiceMatchUserInfoView) {
                val rect = rects.getOrNull(index) ?: return
                val tag = innerRects.contains(rect)
                view.rect.set(rect)
                view.setInner(tag)
                measureChild(view, widthMeasureSpec, widthMeasureSpec)
            }
        }
    }

    /**
     * Shifts the rect by a random 0 to offset − 1 px on each axis, then clamps left/top into
     * [padding, measured size − rect size − padding] while keeping the size. If the range is
     * inverted, the lower bound wins. The offset must be positive for Random.nextInt.
     */
    private fun RectF.clampToBounds(offset: Int = 10.dpToPx()): RectF {
        val h = this.height()
        val w = this.width()
        this.offset(
            Random.nextInt(offset).toFloat(),
            Random.nextInt(offset).toFloat()
        )
        val left = when {
            this.left < paddingLeft -> paddingLeft.toFloat()
            this.left > (measuredWidth - w - paddingLeft) -> (measuredWidth - w - paddingLeft)
            else -> this.left
        }
        this.left = left
        this.right = left + w
        val top = when {
            this.top < paddingTop -> paddingTop.toFloat()
            this.top > (measuredHeight - h - paddingTop) -> (measuredHeight - h - paddingTop)
            else -> this.top
        }
        this.top = top
        this.bottom = top + h
        return this
    }

    /**
     * Returns at once if the loop is already running; otherwise the call suspends until the loop
     * ends.
     */
    suspend fun start(task: suspend (Boolean) -> UserInfo?) {
        if (running.get()) return
        running.set(true)
        // 视图在通道中循环取出、绑定用户后再放回
        val channel = Channel<VoiceMatchUserInfoView>(Channel.BUFFERED).also { userChannel = it }
        // Waits until all twelve views are queued before any consumer starts.
        coroutineScope {
            children.forEach {
                if (it is VoiceMatchUserInfoView) {
                    launch {
                        channel.send(it)
                    }
                }
            }
        }
        while (running.get()) {
            coroutineScope {
                // Eight consumers start 2–5 s apart. Each loops until the channel is closed, so
                // this scope, and so one outer iteration, lasts until then.
                repeat(8) {
                    delay(Random.nextLong(2, 6) * 1000)
                    launch {
                        for (view in channel) {
                            // The task learns whether the view sits in an inner slot. A null user
                            // leaves the view's previous binding untouched.
                            val user = task(view.inner)
                            delay(Random.nextLong(2, 6) * 1000)
                            user?.let {
                                view.setOnClick {
                                    // The callback runs as a child of this consumer coroutine.
                                    launch { userCallback?.invoke(it) }
                                }
                                view.bindUser(it)
                            }
                            delay(Random.nextLong(1, 3) * 1000)
                            // Returns the view 1–2 s after binding. If the channel is closed,
                            // trySend fails and the view leaves the cycle.
                            channel.trySend(view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Places each child at its slot truncated to whole pixels. Before slots exist, it returns at
     * the first child.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        children.forEachIndexed { index, view ->
            if (view is VoiceMatchUserInfoView) {
                val rect = rects.getOrNull(index) ?: return
                view.rect.set(rect)
                view.layout(
                    rect.left.toInt(),
                    rect.top.toInt(),
                    rect.right.toInt(),
                    rect.bottom.toInt()
                )
            }
        }
    }
}
