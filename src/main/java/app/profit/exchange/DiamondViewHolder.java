/*
 * Holds the three views a diamond row binds. They are looked up once from the inflated row, so
 * DiamondAdapter does not search the layout on every bind.
 */
package app.profit.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
import app.api.ViewIds;
public final class DiamondViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView integralView;
    public final ImageView topImageView;

    public DiamondViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        integralView = (TextView) itemView.findViewById(ViewIds.integral);
        topImageView = (ImageView) itemView.findViewById(ViewIds.topImage);
    }
}
