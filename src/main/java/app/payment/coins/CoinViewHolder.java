/*
 * Holds the views of one coin commodity row. It looks them up by resource id once, when
 * RecyclerView creates the holder, so that onBindViewHolder can set them on every bind without
 * searching again.
 */
package app.payment.coins;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CoinViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout itemContainer;
   public final TextView titleText;
   public final TextView saveText;
   public final TextView priceText;
   public final TextView forSaleText;
   public final ImageView checkIcon;

   public CoinViewHolder(View itemView) {
      super(itemView);
      // Each cast requires the id to resolve to the matching widget type, or ClassCastException is
      // thrown here; a missing id leaves the field null.
      View found = itemView.findViewById(2131362534);
      this.itemContainer = (LinearLayout)found;
      found = itemView.findViewById(2131362255);
      this.titleText = (TextView)found;
      found = itemView.findViewById(2131362982);
      this.saveText = (TextView)found;
      found = itemView.findViewById(2131362887);
      this.priceText = (TextView)found;
      found = itemView.findViewById(2131362377);
      this.forSaleText = (TextView)found;
      found = itemView.findViewById(2131362117);
      this.checkIcon = (ImageView)found;
   }
}
