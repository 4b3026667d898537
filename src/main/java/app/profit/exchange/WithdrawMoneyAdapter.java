/*
 * Binds withdraw options to grid rows. Each row loads its icon with Glide, shows the title or else
 * the money value followed by 元, toggles a not-enough tag from canExchange, and routes taps
 * through WithdrawClickListener to onItemClick.
 */
package app.profit.exchange;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import chat.util.ops.MessageUtils;

import com.garrerix.android.features.me.profit.WithDrawModel;

import java.util.List;

public final class WithdrawMoneyAdapter extends RecyclerView.Adapter {
  public kotlin.jvm.functions.Function1<? super WithDrawModel, kotlin.Unit> onItemClick;
  /**
   * Starts as EmptyList so getItemCount is 0 until a caller assigns a list.
   */
  public List<WithDrawModel> items = kotlin.collections.EmptyList.INSTANCE;

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
    WithdrawViewHolder holder = (WithdrawViewHolder) viewHolder;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    WithDrawModel model = this.items.get(index);
    AppUtils.getGlideRequestManager(holder.topImageView).load(model.iconUrl).fitCenter().into(holder.topImageView);
    TextView titleView = holder.titleView;
    String title = model.title;
    // Both null and the empty string count as no title and switch the row to the money text.
    boolean titleEmpty = title == null || title.length() == 0;

    String text;
    if (titleEmpty) {
      StringBuilder builder = new StringBuilder();
      text = builder.append(model.money).append('元').toString();
    } else {
      text = model.title;
    }

    titleView.setText((CharSequence) text);
    View itemView = holder.itemView;
    if (itemView != null) {
      // A new listener on each bind replaces the old one, so a recycled row reports the model it
      // now shows.
      itemView.setOnClickListener(new WithdrawClickListener(itemView, true, itemView, 500L, this, model));
    }

    // Set on every bind so a recycled row never keeps another item's tag state.
    holder.notEnoughMoneyTag.setVisibility(model.canExchange ? 8 : 0);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = MessageUtils.inflateLayout(parent, "parent", 2131558715, parent, false);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
    return new WithdrawViewHolder(v);
  }
}
