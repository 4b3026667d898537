/*
 * RecyclerView decoration for a grid of spanCount columns. getItemOffsets splits a fixed spacing
 * among the columns so every cell gets the same total horizontal inset, and rows after the first
 * get a top gap. onDraw paints divider rectangles with one shared Paint beside or below each
 * visible child except the last. The vertical flag swaps which children get full-span lines and
 * which get per-cell lines. Bit flags in the constructor's last argument choose defaults for
 * parameters the caller left out.
 */
package app.gallery;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugFlags;
import app.util.DensityKt;

import chat.util.ops.MessageUtils;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Created once with dividerColor and shared by every drawRect call.
     */
    public final Paint paint;
    /**
     * Pixels of horizontal gap shared across a row, also used as the top gap for rows after the
     * first.
     */
    public final int spacing;
    public final String tag;
    public final float dividerWidth;
    public final int dividerColor;
    public final boolean vertical;
    /**
     * Number of columns. It must be non-zero, since positions are taken modulo it and divided by
     * it.
     */
    public final int spanCount;

    public GridDividerDecoration(int spanCount, float dividerWidth, int dividerColor, boolean vertical, int spacing, int i4) {
        super();
        // Bit 4 of i4 replaces dividerColor with a fixed default. Bits 2, 8 and 16 below default
        // dividerWidth to 2, vertical to false and spacing to 2 dp. For example, i4 = 20 keeps the
        // given width and orientation but uses the default color and spacing.
        dividerColor = (i4 & 4) != 0 ? Color.parseColor("#0A3F4557") : dividerColor;
        spacing = (i4 & 16) != 0 ? DensityKt.dp(2) : spacing;
        dividerWidth = (i4 & 2) != 0 ? ((float) 2) : dividerWidth;
        vertical = (i4 & 8) != 0 ? false : vertical;
        this.spanCount = spanCount;
        this.dividerWidth = dividerWidth;
        this.dividerColor = dividerColor;
        this.vertical = vertical;
        this.spacing = spacing;
        this.tag = "GRID_DIVIDER";
        Paint paint2 = new Paint();
        paint2.setColor(this.dividerColor);
        this.paint = paint2;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        if (childViewHolder != null) {
            i = childViewHolder.getAdapterPosition();
        } else {
            // Without a holder the position is -1. Java's remainder keeps the sign, so with 3
            // columns the column index comes out as -1.
            i = -1;
        }
        int i2 = i % this.spanCount;
        int i3 = this.spacing;
        // Left and right offsets are chosen so each cell loses spacing*(spanCount-1)/spanCount in
        // total. With spacing 6 and 3 columns, column 0 gets left/right 0/4, column 1 gets 2/2 and
        // column 2 gets 4/0.
        rect.left = (i2 * i3) / this.spanCount;
        rect.right = i3 - (((i2 + 1) * i3) / this.spanCount);
        // Only positions from the second row on get a top gap, so the first row sits flush with
        // the top.
        if (i >= this.spanCount) {
            rect.top = i3;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Sequence<View> children = ViewGroupKt.getChildren(recyclerView);
        Iterator<View> iterator = children.iterator();
        // i is the zero-based child index and i2 the one-based one. i2 % spanCount == 0 marks the
        // last visible child of each row.
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int i2 = i + 1;
            // Stops iteration if the index wraps past Integer.MAX_VALUE.
            if (i < 0) {
                ChatUtilsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) next;
            Intrinsics.checkNotNullParameter(children, "$this$count");
            // count all children to skip the last one
            Iterator<View> countIterator = children.iterator();
            int i3 = 0;
            while (countIterator.hasNext()) {
                countIterator.next();
                if (++i3 < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            if (i != i3 - 1) {
                // With 3 columns, zero-based children 2, 5, 8 and so on end a row and take this
                // branch.
                if (i2 % this.spanCount == 0) {
                    if (this.vertical) {
                        // In vertical mode a row end gets a line across the parent's padded width
                        // at the child's bottom edge.
                        int paddingLeft = recyclerView.getPaddingLeft();
                        int paddingRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
                        int bottom = view.getBottom();
                        float bottomF = view.getBottom();
                        canvas.drawRect(paddingLeft, this.dividerWidth + bottomF, paddingRight, bottom, this.paint);
                    } else {
                        // In horizontal mode a row end gets a line dividerWidth wide just right of
                        // the child, spanning the parent's padded height.
                        int right = view.getRight();
                        float f = right;
                        float f2 = f + this.dividerWidth;
                        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                        int paddingTop2 = recyclerView.getPaddingTop() + 0;
                        canvas.drawRect(f, paddingTop2, f2, height, this.paint);
                        String str = this.tag;
                        // The rectangle's coordinates are logged only while DebugFlags.enabled is
                        // set.
                        if (DebugFlags.enabled) {
                            String s = MessageUtils.builderOfPairs("index -> ", i, " left -> ", right, " top -> ").append(paddingTop2)
                                    .append(" right -> ").append(f2).append(" bottom -> ").append(height).toString();
                            if (s != null) {
                                Log.d(str, s.toString());
                            }
                        }
                    }
                } else if (this.vertical) {
                    // Other children in vertical mode get a line to their right, as tall as the
                    // child.
                    float right2 = (float) view.getRight();
                    float rect = right2 + this.dividerWidth;
                    canvas.drawRect(right2, view.getTop(), rect, view.getBottom(), this.paint);
                } else {
                    // Other children in horizontal mode get a line below them, as wide as the
                    // child.
                    int left = view.getLeft();
                    int right3 = view.getRight();
                    float bottom2 = (float) view.getBottom();
                    canvas.drawRect(left, bottom2, right3, bottom2 + this.dividerWidth, this.paint);
                }
            }
            i = i2;
        }
    }
}
