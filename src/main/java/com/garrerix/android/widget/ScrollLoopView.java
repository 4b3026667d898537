/*
 * Lays out a list of views in a row or column and scrolls through them in whole steps. onLayout
 * sets the step size from the first child. An ObjectAnimator, created in the constructor for the
 * orientation set at that time, feeds a 0 to 1 fraction into setDisHor or setDisVer. Those setters
 * scroll by scrollPosition whole steps plus that fraction of one step.
 */
package com.garrerix.android.widget;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import chat.util.ops.MessageUtils;


import kotlinx.coroutines.Job;

import java.util.Iterator;
import java.util.List;

public final class ScrollLoopView extends LinearLayout {
    public final String logTag = "HorizontalScroll";
    public ObjectAnimator scrollAnimator;
    /**
     * Pixels per step; -1 until the first layout sets it.
     */
    public int basicScrollDistance;
    /**
     * Number of whole steps already scrolled, which the setters multiply into the offset.
     */
    public int scrollPosition;
    /**
     * Per-item duration in milliseconds, 15000 by default, exposed through the getter and setter.
     */
    public long scrollOneItemDuration = 15000L;
    public Job scrollJob;

    public ScrollLoopView(Context context) {
        this(context, null);
    }

    public ScrollLoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        this.basicScrollDistance = -1;
        Log.d(this.logTag, MessageUtils.newBuilderFromString("orientation is hor ? -> ").append(this.getOrientation() == 0).toString());
        // Orientation 0 is LinearLayout.HORIZONTAL; the animator finds setDisHor or setDisVer by
        // property name, so it follows the orientation at construction and not later changes.
        this.scrollAnimator = this.getOrientation() == 0 ? ObjectAnimator.ofFloat(this, "disHor", new float[]{0.0F, 1.0F}) : ObjectAnimator.ofFloat(this, "disVer", new float[]{0.0F, 1.0F});
    }

    public final long getScrollOneItemDuration() {
        return this.scrollOneItemDuration;
    }

    public final void setScrollOneItemDuration(long value) {
        this.scrollOneItemDuration = value;
    }

    /**
     * Replaces all current children with the given views, added in list order.
     */
    public final void setViewList(List<? extends View> views) {
        if (this.getChildCount() > 0) {
            this.removeAllViews();
        }

        int index = 0;
        Iterator<? extends View> iterator = views.iterator();

        while(iterator.hasNext()) {
            View view = iterator.next();
            int current = index++;
            // A negative index means the counter wrapped past Integer.MAX_VALUE; the helper is
            // called and the loop aborts with an exception.
            if (current < 0) {
                ChatUtilsKt.throwIndexOverflow();
                throw null;
            }

            this.addView(view);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = this.getChildAt(0);
        if (this.getOrientation() == 0) {
            // The step is the first child's width but never less than the view's own width: a 250
            // px child in a 400 px view gives 400, and with no children it is the view width.
            this.basicScrollDistance = child != null ? child.getWidth() : 0;
            if (this.basicScrollDistance <= this.getWidth()) {
                this.basicScrollDistance = this.getWidth();
            }
        } else {
            this.basicScrollDistance = child != null ? child.getHeight() : 0;
            if (this.basicScrollDistance <= this.getHeight()) {
                this.basicScrollDistance = this.getHeight();
            }
        }

        String TAG2 = this.logTag;
        Log.d(TAG2, MessageUtils.newBuilderFromString("basicScrollDistance -> ").append(this.basicScrollDistance).toString());
    }

    // Set by the scroll animator through the "disHor" property.
    public final void setDisHor(float distance) {
        // For example, position 2, step 400 and fraction 0.25 scroll x to 800 + 100 = 900.
        int baseOffset = this.scrollPosition * this.basicScrollDistance;
        int step = this.basicScrollDistance;
        this.scrollTo((int)((float)baseOffset + distance * (float)step), 0);
    }

    // Set by the scroll animator through the "disVer" property.
    public final void setDisVer(float distance) {
        // Vertical counterpart of setDisHor: the same offset is applied to y while x stays 0.
        int baseOffset = this.scrollPosition * this.basicScrollDistance;
        int step = this.basicScrollDistance;
        this.scrollTo(0, (int)((float)baseOffset + distance * (float)step));
    }
}
