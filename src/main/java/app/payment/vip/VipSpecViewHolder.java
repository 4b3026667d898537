/*
 * Looks up the six row views once by id when the holder is created, so VipSpecAdapter can bind
 * each row without repeated lookups. All but itemContainer are cast to TextView, so the row layout
 * must supply text views at those ids.
 */
package app.payment.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
public final class VipSpecViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;
    public final TextView priceText;
    public final TextView saveText;
    public final TextView rewardsText;
    public final TextView titleText;
    public final TextView discountTimer;

    public VipSpecViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.rewardsTextView);
        this.rewardsText = (TextView) view;
        view = itemView.findViewById(R.id.vipTitleTextView);
        this.titleText = (TextView) view;
        view = itemView.findViewById(R.id.saveTextView);
        this.saveText = (TextView) view;
        view = itemView.findViewById(R.id.priceTextView);
        this.priceText = (TextView) view;
        view = itemView.findViewById(R.id.itemContainer);
        // Kept as a plain View because it only receives selection state, minimum height and a
        // click listener.
        this.itemContainer = view;
        view = itemView.findViewById(R.id.discountTimer);
        this.discountTimer = (TextView) view;
    }
}
