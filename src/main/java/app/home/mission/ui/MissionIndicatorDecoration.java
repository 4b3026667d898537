/*
 * Paints one band per attached child in onDraw, so together the bands form one continuous line.
 * The band's vertical place comes from each child's height and a 6 dp inset scaled by 0.58. For a
 * child 100 px tall with insetPx 18, top is (100-18)*0.58 = 47.56 and bottom is (100+18)*0.58 =
 * 68.44 px below the child's top.
 */
package app.home.mission.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityKt;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

/**
 * Draws a horizontal bar across the items; the first item is covered from its middle, the last one up to its middle.
 */
public final class MissionIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * The band is 1.16 times this value thick, since bottom minus top is 2 × insetPx × 0.58.
     */
    public final int insetPx = DensityKt.dpToPx(6);
    public final Paint dividerPaint;

    public MissionIndicatorDecoration() {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FDCC04"));
        dividerPaint = paint;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // These are the views attached now, so index 0 is the first child on screen, not adapter
        // position 0.
        Iterator<View> iterator = ViewGroupKt.getChildren(parent).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            View view = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            float viewTop = view.getTop();
            float top = (view.getHeight() - insetPx) * 0.58F + viewTop;
            float bottom = (view.getHeight() + insetPx) * 0.58F + viewTop;
            // With a single child, index 0 matches first, so its band runs from the child's middle
            // to its right edge.
            if (index == 0) {
                float left = view.getLeft();
                c.drawRect(view.getWidth() / 2.0F + left, top, view.getRight(), bottom, dividerPaint);
            } else if (index == parent.getChildCount() - 1) {
                float left = view.getLeft();
                float middleLeft = view.getLeft();
                c.drawRect(left, top, view.getWidth() / 2.0F + middleLeft, bottom, dividerPaint);
            } else {
                c.drawRect(view.getLeft(), top, view.getRight(), bottom, dividerPaint);
            }
            index = nextIndex;
        }
    }
}
