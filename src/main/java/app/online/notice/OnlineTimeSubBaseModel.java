/*
 * Epoxy model for one line of time text. bind writes timeStr into the holder's text view, and
 * getDefaultLayout names the layout Epoxy inflates for it.
 */
package app.online.notice;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class OnlineTimeSubBaseModel extends EpoxyModelWithHolder<OnlineTimeViewHolder> {
  // Must be set before the model is added, since the generated subclass checks it has not changed
  // since then.
  public String timeStr = "";

  @Override
  public void bind(OnlineTimeViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ((TextView) holder.timeTextView.getValue(holder, OnlineTimeViewHolder.PROPERTIES[0])).setText(timeStr);
  }

  /** Epoxy's onMutation() is protected: the controller's `model.onMutation()` calls reach it through this. */
  public void onMutation(Object... ignored) {
    super.onMutation();
  }

  @Override
  public int getDefaultLayout() {
    return 2131558686;
  }
}
