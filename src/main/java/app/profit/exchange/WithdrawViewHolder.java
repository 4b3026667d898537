/*
 * Holds a withdraw row's title text, top image and not-enough tag, looking each up once when the
 * holder is created so binding does not search the row again.
 */
package app.profit.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
import app.api.ViewIds;
public final class WithdrawViewHolder extends RecyclerView.ViewHolder {
  public WithdrawViewHolder(View itemView) {
    super(itemView);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
    View title = itemView.findViewById(R.id.title);
    // Each lookup is null-checked, so a row layout missing one of these ids fails here at creation
    // with a NullPointerException instead of during binding.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.title)");
    this.titleView = (TextView) title;
    View topImage = itemView.findViewById(ViewIds.topImage);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topImage, "itemView.findViewById(R.id.topImage)");
    this.topImageView = (ImageView) topImage;
    View tag = itemView.findViewById(ViewIds.notEnoughMoneyTag);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tag, "itemView.findViewById(R.id.notEnoughMoneyTag)");
    this.notEnoughMoneyTag = (TextView) tag;
  }

  public final TextView titleView;
  public final ImageView topImageView;
  public final TextView notEnoughMoneyTag;
}
