/*
 * An abstract Epoxy model for a system notice row. bind sets a debounced click on the root view
 * that runs onClickAction, and shows noticeNumber on a badge.
 */
package app.chat.session3;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class BaseSystemNoticeModel extends EpoxyModelWithHolder<NoticeViewHolder> {
  public kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction;
  public long noticeNumber;

  @Override
  public int getDefaultLayout() {
    return 2131558637;
  }

  @Override
  public void bind(NoticeViewHolder noticeViewHolder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noticeViewHolder, "holder");
    View view = (View) noticeViewHolder.rootView.getValue(noticeViewHolder, NoticeViewHolder.properties[0]);
    if (view != null) {
      // Taps that come within 500 ms of an accepted tap are ignored.
      view.setOnClickListener(new ClickListener(view, true, view, 500L, this));
    }
    long j = this.noticeNumber;
    // A value of 0 or less hides the badge, 42 shows "42", and 150 is capped to "99".
    if (j <= 0) {
      noticeViewHolder.getBadge().setVisibility(8);
    } else if (j <= 99) {
      noticeViewHolder.getBadge().setVisibility(0);
      noticeViewHolder.getBadge().setText(String.valueOf(this.noticeNumber));
    } else if (j > 99) {
      noticeViewHolder.getBadge().setVisibility(0);
      noticeViewHolder.getBadge().setText("99");
    }
  }
}
