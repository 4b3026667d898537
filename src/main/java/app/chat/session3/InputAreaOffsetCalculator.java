/*
 * Maps an int to an offset using the message container height, the fragment's panel height and the
 * input area height, all read at call time.
 */
package app.chat.session3;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ViewIds;

public final class InputAreaOffsetCalculator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ChatSessionCsFragment.OuterRef outer;

  public InputAreaOffsetCalculator(ChatSessionCsFragment.OuterRef outerRef) {
    super(1);
    this.outer = outerRef;
  }

  /**
   * Wraps the fragment in an OuterRef, so both constructors end up filling the same field.
   */
  public InputAreaOffsetCalculator(ChatSessionCsFragment page) {
    this(new ChatSessionCsFragment.OuterRef(page));
  }

  @Override
  public Object invoke(Object obj) {
    int intValue = ((Number) obj).intValue();
    ChatSessionCsFragment channelChatFragment = this.outer.this$0;
    int panelHeight = ChatSessionCsFragment.getPanelHeight(channelChatFragment);

    FrameLayout frameLayout = (FrameLayout) this.outer.this$0.findCachedView(ViewIds.messageContainer);
    // Each view must be present; a null lookup throws here instead of returning a value.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "messageContainer");
    int measuredHeight = frameLayout.getMeasuredHeight();

    int offset;
    // Take a container of 1000, a panel of 300 and an input area of 120. A value of 800 exceeds
    // 700 and gives 120 / 2 = 60, while a value of 500 gives (500 - 300) + 120 = 320.
    if (measuredHeight - panelHeight < intValue) {
      ConstraintLayout constraintLayout = (ConstraintLayout) this.outer.this$0.findCachedView(ViewIds.inputArea);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "inputArea");
      offset = constraintLayout.getMeasuredHeight() / 2 + 0;
    } else {
      ConstraintLayout constraintLayout2 = (ConstraintLayout) this.outer.this$0.findCachedView(ViewIds.inputArea);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, "inputArea");
      offset = (intValue - panelHeight) + constraintLayout2.getMeasuredHeight();
    }
    return offset;
  }
}
