/*
 * Row holder for the occupation list that looks up the check-mark image, the title text and the
 * clickable row view once, so binding only touches stored references.
 */
package app.profile.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class OccupationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkedView;
    public final TextView titleView;
    public final View propertyView;

    public OccupationViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        View findViewById = itemView.findViewById(R.id.checkedView);
        // Each lookup throws right away if the inflated layout lacks the id, and the casts require
        // the first two views to be an ImageView and a TextView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.checkedView)");
        this.checkedView = (ImageView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.titleTextView)");
        this.titleView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.propertyItemView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.propertyItemView)");
        this.propertyView = findViewById3;
    }
}
