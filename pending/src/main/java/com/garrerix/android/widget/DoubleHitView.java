package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import h0.m;
import h0.t.c.l;
import h0.t.d.k;

public final class DoubleHitView extends FrameLayout {

    /**
     * 顶部图标
     */
    public ImageView topIcon;

    /**
     * 显示双击次数TextView
     */
    public TextView doubleHitText;

    /**
     * 进度条View
     */
    public CircleProgressView circleProgress;

    /**
     * The block runs at once with the count TextView, so the caller configures the view directly.
     * No reference to the block is kept.
     */
    public final void setUpDoubleHitCountTimes(l<? super TextView, m> block) {
        k.e(block, "block");
        block.i(this.doubleHitText);
    }

    public final void setUpTopIcon(l<? super ImageView, m> block) {
        k.e(block, "block");
        block.i(this.topIcon);
    }

    /**
     * The other constructors chain here, so the layout is inflated exactly once. Every lookup must
     * come after the inflate, because the children exist only once it has run.
     */
    public DoubleHitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        k.e(context, "context");
        // With this view as root, the layout's children are attached directly to this FrameLayout.
        LayoutInflater.from(context).inflate(2131558745, this);
        View findViewById = this.findViewById(2131363234);
        k.d(findViewById, "findViewById(R.id.topIconImage)");
        this.topIcon = (ImageView) findViewById;
        View findViewById2 = this.findViewById(2131362276);
        k.d(findViewById2, "findViewById(R.id.doubleHitText)");
        this.doubleHitText = (TextView) findViewById2;
        View findViewById3 = this.findViewById(2131362138);
        k.d(findViewById3, "findViewById(R.id.circleProgressView)");
        this.circleProgress = (CircleProgressView) findViewById3;
    }

    public DoubleHitView(Context context) {
        this(context, null);
        k.e(context, "context");
    }

    public DoubleHitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        k.e(context, "context");
    }
}
