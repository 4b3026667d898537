/*
 * Looks up the title, saving, price and container views of a diamond row once, when the holder is
 * created. The container is kept as a plain View because only its selected state and click
 * listener are used.
 */
package app.payment.coins;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DiamondViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleText;
   public final TextView saveText;
   public final TextView priceText;
   public final View itemContainer;

   public DiamondViewHolder(View itemView) {
      super(itemView);
      View found = itemView.findViewById(2131362255);
      this.titleText = (TextView)found;
      found = itemView.findViewById(2131362982);
      this.saveText = (TextView)found;
      found = itemView.findViewById(2131362887);
      this.priceText = (TextView)found;
      found = itemView.findViewById(2131362534);
      this.itemContainer = found;
   }
}
