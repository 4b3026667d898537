/*
 * A ScrollView that caps its measured height at maxHeight. The constructor reads maxHeight as a
 * dimension from the first attribute of Styleable.MaxHeightScrollView. onMeasure swaps in an exact
 * height spec whenever the parent offers more than that.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.api.Styleable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能描述：设置xml最大高度，能响应最大高度
 */
public final class MaxHeightScrollView extends ScrollView {

    /**
     * 最大高度
     */
    public float maxHeight;

    /**
     * 制定测量规则，可以确定控件自身宽高
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative maxHeight disables the cap; zero is the value used when the attribute
        // is absent.
        if (this.maxHeight > 0) {

            int measureHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            // Only the size is compared, not the mode. With maxHeight 300.7, an offered 500
            // becomes EXACTLY 300, while an offered 200 passes through unchanged.
            if (measureHeight > (int) this.maxHeight) {
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) this.maxHeight, View.MeasureSpec.EXACTLY));
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.MaxHeightScrollView);
        this.maxHeight = a.getDimension(0, 0.0f);
        a.recycle();
    }

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }
}
