/*
 * Draws one dot per page of the followed pager, 12 dp apart and centred, the current one white and
 * the others translucent white; setViewPager adds a listener that tracks page selection, and the
 * width comes from the adapter's count.
 */
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stands in for the ViewPagerIndicator widget (not served on Maven Central): one dot per page of
 * the pager it follows, the current page's dot filled.
 */
public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int selected;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        if (viewPager == null) return;
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        invalidate();
    }

    /** Marks the dot of [position] as the current one. */
    public void setCurrentItem(int position) {
        selected = position;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = (int) (count() * 12 * d), h = (int) (8 * d);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float d = getResources().getDisplayMetrics().density, r = 3 * d, step = 12 * d;
        float x = (getWidth() - (n - 1) * step) / 2f, y = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.argb(0x66, 0xff, 0xff, 0xff));
            canvas.drawCircle(x + i * step, y, r, paint);
        }
    }
}
