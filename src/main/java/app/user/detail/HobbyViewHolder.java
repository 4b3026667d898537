/*
 * Holds the four views a hobby row needs, looked up once when the holder is created so binding
 * does not search the layout again. Each lookup is checked at once, so a row layout missing the
 * icon, flow layout, container or arrow fails at creation with a message naming that lookup, not
 * later during binding.
 */
package app.user.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
import com.nex3z.flowlayout.FlowLayout;
import app.api.ViewIds;

public final class HobbyViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final FlowLayout flowLayout;
    public final View hobbyContainer;
    public final ImageView hobbyRightArrow;

    public HobbyViewHolder(View view) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        // The icon id comes from R.id and the other three from ViewIds; all four must exist in the
        // inflated row layout.
        View findViewById = view.findViewById(R.id.icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(ViewIds.flowLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.flowLayout)");
        this.flowLayout = (FlowLayout) findViewById2;
        View findViewById3 = view.findViewById(ViewIds.hobbyContainer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.hobbyContainer)");
        this.hobbyContainer = findViewById3;
        View findViewById4 = view.findViewById(ViewIds.hobbyRightArrow);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.hobbyRightArrow)");
        this.hobbyRightArrow = (ImageView) findViewById4;
    }
}
