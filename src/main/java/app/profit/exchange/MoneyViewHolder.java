/*
 * Holds the views of a cash exchange row, found once when the holder is built. Besides the three
 * views MoneyAdapter binds, it also finds a not-enough-score tag, which the adapter never sets.
 */
package app.profit.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
import app.api.ViewIds;
public final class MoneyViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView integralView;
    public final ImageView topImageView;
    public final TextView notEnoughIntegralTagView;

    public MoneyViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        integralView = (TextView) itemView.findViewById(ViewIds.integral);
        topImageView = (ImageView) itemView.findViewById(ViewIds.topImage);
        notEnoughIntegralTagView = (TextView) itemView.findViewById(ViewIds.notEnoughIntegralTag);
    }
}
