/*
 * Binds the diamond commodity list. Each row shows the amount with a fixed suffix, the price and
 * an optional saving label, and the title and price are coloured by the selected flag. Every bind
 * installs a CoinClickListener holding this adapter and the row position. That listener rewrites
 * the selected flags and calls notifyDataSetChanged, after which every row is bound again with its
 * new colours.
 */
package app.payment.coins;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.util.ops.MessageUtils;

import java.util.List;

public final class DiamondCommodityAdapter extends RecyclerView.Adapter {
   public final List<CoinCommodity> items;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = MessageUtils.inflateLayout(parent, "parent", 2131558631, parent, false);
      return new DiamondViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      DiamondViewHolder diamondHolder = (DiamondViewHolder)holder;
      CoinCommodity item = this.items.get(position);
      TextView titleText = diamondHolder.titleText;
      // The amount comes first, followed by a fixed suffix.
      String title = item.spec.amount + "\u94bb\u77f3";
      titleText.setText(title);
      // Both branches set both colours, because a recycled holder otherwise keeps the colours of
      // the row it last showed.
      if (item.selected) {
         diamondHolder.titleText.setTextColor(Color.parseColor("#FF3479"));
         diamondHolder.priceText.setTextColor(Color.parseColor("#FF3479"));
      } else {
         diamondHolder.titleText.setTextColor(Color.parseColor("#333333"));
         diamondHolder.priceText.setTextColor(Color.parseColor("#333333"));
      }

      TextView textView = diamondHolder.saveText;
      boolean isEmpty;
      String saving = item.spec.saving;
      if (saving != null && saving.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      byte visibility;
      // 8 is View.GONE, so a null or empty saving removes the label from the layout; 0 shows it.
      if (isEmpty) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      textView.setVisibility(visibility);
      textView.setText(item.spec.saving);
      textView = diamondHolder.priceText;
      textView.setText(item.spec.price);
      diamondHolder.itemContainer.setSelected(item.selected);
      View itemContainer = diamondHolder.itemContainer;
      CoinClickListener listener;
      if (itemContainer != null) {
         // A new listener on every bind keeps its position and item in step with the row now
         // shown.
         listener = new CoinClickListener(itemContainer, true, itemContainer, 500L, this, item, position);
         itemContainer.setOnClickListener(listener);
      }

   }

   public DiamondCommodityAdapter(List<CoinCommodity> data) {
      super();
      this.items = data;
   }
}
