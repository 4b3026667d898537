/*
 * An image view the user can drag up and down inside a FrameLayout parent, moved by rewriting its
 * top margin, while a short tap still counts as a click. A touch becomes a drag only after it
 * moves more than 5 pixels from the down point. From then on, each move shifts the view by the
 * vertical distance, as long as the result stays 16dp clear of the parent's top and bottom. The
 * parent's size is read lazily and cached once it is non-zero.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.debug.DebugFlags;
import app.util.DensityKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能描述：可拖拽
 */
public final class DraggableImageView extends AppCompatImageView {

    /**
     * 是否拖拽状态
     */
    public boolean dragging;

    /**
     * 上一次的X坐标
     */
    public float downX;

    /**
     * 上一次的Y坐标
     */
    public float downY;

    /**
     * 父布局宽度
     */
    public int parentWidth;

    /**
     * 父布局高度
     */
    public int parentHeight;

    /**
     * Returns the cached width once it is positive. A zero width is not cached, so an unmeasured
     * parent is queried again on the next call.
     */
    private int getParentWidth() {
        if (parentWidth > 0) return this.parentWidth;
        ViewParent parent = this.getParent();
        ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (vg != null) {
            this.parentWidth = vg.getWidth();
            return vg.getWidth();
        } else {
            return 0;
        }
    }

    /**
     * Uses the same caching as getParentWidth: the first positive height is kept, so a later
     * resize of the parent is not seen here.
     */
    private int getParentHeight() {
        if (parentHeight > 0) return this.parentHeight;
        ViewParent parent = this.getParent();
        ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (vg != null) {
            this.parentHeight = vg.getHeight();
            return vg.getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (DebugFlags.enabled) {
                    Log.d("DImageView", "action down is drag = true".toString());
                }
                // Each new gesture starts as a possible click. downX and downY are raw screen
                // coordinates, which do not shift as the view itself moves.
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = event.getRawX() - downX;
                float distanceY = event.getRawY() - downY;
                if (DebugFlags.enabled) {
                    Log.d("DImageView", "action move".toString());
                }
                // Both axes count toward the threshold. A move of 3 px across and 4 px down gives
                // exactly 5, which is not yet a drag; 3 and 5 gives about 5.83, which is. Once
                // set, dragging stays true until the next ACTION_DOWN.
                if ((float) Math.sqrt(distanceY * distanceY + distanceX * distanceX) > 5) {//超过一定长度才认为是在移动
                    dragging = true;
                }
                if (!dragging) {
                    if (DebugFlags.enabled) {
                        Log.d("DImageView", "action move not dragging and not get out mask return".toString());
                    }
                    dragging = false;
                    return false;
                }

                boolean onLimit = false;
                float y = getY() + distanceY;
                // The view's new Y must be at least 16dp from the top and at most parent height
                // minus 16dp minus the view's height. Horizontal movement never repositions the
                // view.
                if (y > getParentHeight() - DensityKt.dpToPx(16f) - getHeight()
                        || y < DensityKt.dpToPx(16f)) {
                    onLimit = false;
                } else {
                    onLimit = true;
                    // The reference point advances only on an accepted move. When a move is
                    // refused, downY stays put, so the distance keeps growing from the last
                    // accepted position until the finger comes back in range.
                    downY = event.getRawY();
                }
                if (onLimit) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams
                            ? (FrameLayout.LayoutParams) layoutParams : null;
                    // The new top margin is the current top plus the vertical distance. A parent
                    // whose layout params are not FrameLayout.LayoutParams leaves the view where
                    // it is.
                    if (params != null) params.topMargin = (int) (getTop() + distanceY);
                    if (params != null) setLayoutParams(params);
                }
                // Every move after a drag starts is consumed, even one that fell out of bounds.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (DebugFlags.enabled) {
                    String s = new StringBuilder("action up or action cancel is drag -> ")
                        .append(dragging).toString();
                    if (s != null) Log.d("DImageView", s.toString());
                }
                // Releasing after a drag is consumed without a click. Otherwise performClick runs
                // on a release (not on a cancel) and the event falls through to super.
                if (dragging) return true;
                if (event.getAction() == MotionEvent.ACTION_UP) performClick();
                dragging = false;
        }
        return super.onTouchEvent(event);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DraggableImageView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
