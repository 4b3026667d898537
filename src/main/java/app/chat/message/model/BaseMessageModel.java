package app.chat.message.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared state for chat message rows; subclasses supply the two layouts and the direction picks
 * between them.
 */
public abstract class BaseMessageModel<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {
  public boolean showTime;
  public Function1<? super View, Unit> onAvatarClick;
  public boolean sendFailVisible;
  public Function1<? super View, Boolean> onLongClick;
  public boolean pending;
  public Function0<Unit> onRetry;

  public abstract boolean isOutgoing();

  // Outgoing messages use the right-aligned layout, incoming ones the left-aligned layout.
  @Override
  public int getDefaultLayout() {
    return isOutgoing() ? getRightLayout() : getLeftLayout();
  }

  public abstract int getLeftLayout();

  public abstract int getRightLayout();

  /**
   * Shows the retry control only for failed outgoing messages; otherwise it is hidden (a row
   * rebound after a resend, or a recycled view).
   */
  public void bindSendFail(View sendFail) {
    sendFail.setVisibility(View.GONE);
    if (isOutgoing() && sendFailVisible) {
      sendFail.setVisibility(View.VISIBLE);
      sendFail.setOnClickListener(new DebouncedClickListener(sendFail, true, sendFail, 500L, this));
    }
  }
}
