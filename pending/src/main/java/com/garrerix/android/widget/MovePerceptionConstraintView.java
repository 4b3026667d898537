package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.DensityKt;

import h0.m;
import h0.t.c.l;
import h0.t.d.k;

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
    public l<? super Boolean, m> moveEventListener;

    public final void setMoveEventListener(l<? super Boolean, m> block) {
        k.e(block, "block");
        this.moveEventListener = block;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        m unit = null;
        k.e(ev, "ev");
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchDownY = ev.getY();
        }
        if (MotionEvent.ACTION_UP == ev.getAction()) {
            l<? super Boolean, m> block = this.moveEventListener;
            if (block != null) {
                unit = block.i(false);
            }
        }
        if (MotionEvent.ACTION_MOVE == ev.getAction()
                && Math.abs(ev.getY() - this.touchDownY) > touchSlop) {
            l<? super Boolean, m> block2 = this.moveEventListener;
            if (block2 != null) {
                unit = block2.i(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public MovePerceptionConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        k.e(context, "context");
    }

    public MovePerceptionConstraintView(Context context) {
        this(context, null);
    }

}
