/*
 * A FrameLayout that inflates its own layout into itself and keeps references to three children: a
 * top icon, a count text and a CircleProgressView. Callers style the icon and the text through
 * blocks that receive the child view directly.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.api.ViewIds;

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
     * Runs the block on the text view at once. The view is never null after construction, because
     * each lookup in the constructor throws on a missing view.
     */
    public final void setUpDoubleHitCountTimes(Function1<? super TextView, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        block.invoke(this.doubleHitText);
    }

    public final void setUpTopIcon(Function1<? super ImageView, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        block.invoke(this.topIcon);
    }

    public DoubleHitView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Every other constructor ends here, so inflation and the child lookups happen exactly
        // once whichever constructor is used. The 0 passed on is the default style resource.
        super(context, attrs, defStyleAttr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as root attaches the layout's views here, which the findViewById
        // calls below depend on.
        LayoutInflater.from(context).inflate(2131558745, this);
        View findViewById = this.findViewById(ViewIds.topIconImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.topIconImage)");
        this.topIcon = (ImageView) findViewById;
        View findViewById2 = this.findViewById(ViewIds.doubleHitText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.doubleHitText)");
        this.doubleHitText = (TextView) findViewById2;
        View findViewById3 = this.findViewById(ViewIds.circleProgressView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.circleProgressView)");
        this.circleProgress = (CircleProgressView) findViewById3;
    }

    public DoubleHitView(Context context) {
        // This null check runs only after the chained constructor has already inflated the layout.
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DoubleHitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
