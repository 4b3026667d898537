package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the FlowLayout library (not served on Maven Central): lays its children out in
 * rows, left to right, starting a new row when the next child does not fit. The child spacing is a fixed number
 * of pixels, or {@link #SPACING_AUTO}: the free width of a row shared out between its children.
 */
public class FlowLayout extends ViewGroup {
    public static final int SPACING_AUTO = -65536;
    private int childSpacing;
    private float rowSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildSpacing(int spacing) {
        childSpacing = spacing;
        requestLayout();
    }

    public int getChildSpacing() {
        return childSpacing;
    }

    public void setRowSpacing(float spacing) {
        // A row spacing of SPACING_AUTO, which the library shares out between rows, is cast here
        // to a plain pixel count.
        rowSpacing = spacing;
        requestLayout();
    }

    private int gap() {
        return childSpacing == SPACING_AUTO ? 0 : childSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = bounded ? widthSize - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE;
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + (int) rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap();
            widest = Math.max(widest, x - gap());
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(), bounded ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop(), i = 0, n = getChildCount();
        while (i < n) {
            // One row: the children that fit, then their spacing.
            int rowEnd = i, used = 0, rowHeight = 0, count = 0;
            while (rowEnd < n) {
                View c = getChildAt(rowEnd);
                if (c.getVisibility() != GONE) {
                    int w = c.getMeasuredWidth();
                    if (count > 0 && used + gap() + w > maxWidth) break;
                    used += (count > 0 ? gap() : 0) + w;
                    rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
                    count++;
                }
                rowEnd++;
            }
            int spacing = childSpacing == SPACING_AUTO && count > 1 ? (maxWidth - used) / (count - 1) : gap();
            int x = getPaddingLeft();
            for (int k = i; k < rowEnd; k++) {
                View c = getChildAt(k);
                if (c.getVisibility() == GONE) continue;
                c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
                x += c.getMeasuredWidth() + spacing;
            }
            y += rowHeight + (int) rowSpacing;
            i = Math.max(rowEnd, i + 1);
        }
    }
}
