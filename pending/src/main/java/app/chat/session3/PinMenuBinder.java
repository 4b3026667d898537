/*
 * Binds a menu view for a ChatSessionPage. Exactly one of the two pin entries is shown, chosen by
 * whether the chat is pinned to the top, and both black-list entries are hidden.
 */
package app.chat.session3;

import com.garrerix.android.R;
import android.view.View;
import android.widget.TextView;

public final class PinMenuBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ChatSessionPage page;

  public PinMenuBinder(ChatSessionPage chatSessionPage) {
    super(1);
    this.page = chatSessionPage;
  }

  @Override
  public Object invoke(Object obj) {
    View view = (View) obj;
    // The view must contain all four ids, because a null findViewById result fails the matching
    // null check below with an exception.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$receiver");
    TextView textView = (TextView) view.findViewById(R.id.pin_top);
    TextView textView2 = (TextView) view.findViewById(R.id.cancel_pin_top);
    TextView textView3 = (TextView) view.findViewById(R.id.add_to_black_list);
    TextView textView4 = (TextView) view.findViewById(R.id.remove_from_black_list);
    boolean isChatTop = ChatSessionPage.isChatTop(this.page);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "pinTop");
    // 8 is View.GONE and 0 is View.VISIBLE. When isChatTop is true, pin_top is gone and
    // cancel_pin_top shows; when it is false, the reverse holds.
    textView.setVisibility(isChatTop ? 8 : 0);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "cancelPinTop");
    textView2.setVisibility(isChatTop ? 0 : 8);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "addToBlackList");
    textView3.setVisibility(8);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "removeFromBlackList");
    textView4.setVisibility(8);
    return kotlin.Unit.INSTANCE;
  }
}
