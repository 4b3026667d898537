/*
 * Binds a list of coin commodities to rows showing a title, a saving text, a price, a sale label
 * and a check icon on the selected item. Each bind attaches a new CoinItemClickListener to the row
 * container, built with the position and the spec. The selected flag is read from the shared items
 * list to set the container's selected state and the icon's visibility.
 */
package app.payment.coins;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.util.ops.MessageUtils;

import java.util.List;

import pub.fury.platform.conf.CoinSpec;


public final class CoinCommodityAdapter extends RecyclerView.Adapter {
   public final List<CoinCommodity> items;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = MessageUtils.inflateLayout(parent, "parent", 2131558632, parent, false);
      return new CoinViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CoinViewHolder coinHolder = (CoinViewHolder)holder;
      CoinSpec item = this.items.get(position).spec;
      View itemContainer = coinHolder.itemContainer;
      if (itemContainer != null) {
         itemContainer.setOnClickListener(new CoinItemClickListener(itemContainer, true, itemContainer, 500L, this, position, item));
      }

      coinHolder.itemContainer.setSelected(this.items.get(position).selected);
      // 0 is View.VISIBLE and 8 is View.GONE, so the check icon shows only on the selected row and
      // takes no space on the others.
      coinHolder.checkIcon.setVisibility(this.items.get(position).selected ? 0 : 8);
      TextView coinCountTextView = coinHolder.titleText;
      String title = item.title;
      // Without a title the amount is shown instead; for example, amount 100 displays "100".
      if (title == null) {
         title = String.valueOf(item.amount);
      }

      coinCountTextView.setText(title);
      TextView saveText = coinHolder.saveText;
      String text = item.saving;
      boolean isEmpty;
      // Null and empty saving strings are treated alike: both hide the saving text.
      if (text != null && text.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      byte saveVisibility;
      if (!isEmpty) {
         saveVisibility = 0;
      } else {
         saveVisibility = 8;
      }

      saveText.setVisibility(saveVisibility);
      saveText.setText(item.saving);
      TextView priceText = coinHolder.priceText;
      priceText.setText(item.price);
      saveText = coinHolder.forSaleText;
      text = item.saleLabel;
      if (text != null && text.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      byte forSaleVisibility;
      if (isEmpty) {
         // 4 is View.INVISIBLE, so an empty sale label keeps its layout space, unlike the saving
         // text, which uses GONE.
         forSaleVisibility = 4;
      } else {
         forSaleVisibility = 0;
      }

      saveText.setVisibility(forSaleVisibility);
      saveText.setText(item.saleLabel);
   }

   public CoinCommodityAdapter(List<CoinCommodity> data) {
      super();
      this.items = data;
      // The text colour lazies are created but not kept.
      ChatUtilsKt.lazy(CoinTextColor.DARK);
      ChatUtilsKt.lazy(CoinTextColor.GREY);
   }
}
