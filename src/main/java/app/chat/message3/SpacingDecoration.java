/*
 * RecyclerView item decoration that splits a fixed spacing evenly above and below each item. Items
 * whose view contains a chat_message_content child get no offset at all.
 */
package app.chat.message3;

import com.garrerix.android.R;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.util.DensityKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    // Bit 0 of the mask selects the default spacing of 8dp.
    public SpacingDecoration(int i, int i2) {
        this.spacing = (i2 & 1) != 0 ? DensityKt.dp(8) : i;
    }

    /**
     * Mask 1 selects the 8dp default, so the 0 passed here is ignored.
     */
    public SpacingDecoration() { this(0, 1); }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (view.findViewById(R.id.chat_message_content) != null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Integer halving: a spacing of 9 gives 4 above and 4 below, so an odd spacing loses one
        // unit overall.
        int i = this.spacing / 2;
        rect.set(0, i, 0, i);
    }
}
