/*
 * A ConstraintLayout that reports vertical scrolling to a listener while still passing every touch
 * event on to its children. It stores the Y of each ACTION_DOWN. It calls the listener with true
 * for each move farther than touchSlop from that point, and with false when the gesture ends or is
 * cancelled.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.DensityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能描述：能够监听滑动的距离
 */
public final class MovePerceptionConstraintView extends ConstraintLayout {

    /**
     * Touch Down Y
     */
    public float touchDownY;

    /**
     * 触摸滑动阈值，超过此值才能够是滑动事件
     */
    public int touchSlop = DensityKt.dpToPx(4F);

    /**
     * 滑动事件监听
     */
    public Function1<? super Boolean, Unit> moveEventListener;

    public final void setMoveEventListener(Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.moveEventListener = block;
    }

    /**
     * Watching in dispatchTouchEvent sees events even when a child goes on to consume them. The
     * listener fires on every qualifying move, not once: with touchSlop at 8 px, moves at 10 px
     * and 12 px below the down point give two true calls. Horizontal distance is never checked.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Unit unit = null;
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchDownY = ev.getY();
        }
        if (MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()) {
            Function1<? super Boolean, Unit> block = this.moveEventListener;
            if (block != null) {
                unit = block.invoke(false);
            }
        }
        if (MotionEvent.ACTION_MOVE == ev.getAction()
                && Math.abs(ev.getY() - this.touchDownY) > touchSlop) {
            Function1<? super Boolean, Unit> block2 = this.moveEventListener;
            if (block2 != null) {
                unit = block2.invoke(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public MovePerceptionConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MovePerceptionConstraintView(Context context) {
        this(context, null);
    }

}
