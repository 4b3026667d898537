/*
 * Computes an integer offset for the input area from its integer argument. It subtracts the page's
 * getPageIndex value from the message container's measured height and compares the argument with
 * the difference. It then returns either half the input area's height, or the argument plus the
 * input area's height minus that value.
 */
package app.chat.session4;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ViewIds;

public final class InputAreaHeightCalc extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Chat2SessionPage$SoftKeyboardEvents this$0;

    public InputAreaHeightCalc(Chat2SessionPage$SoftKeyboardEvents chat2SessionPage$SoftKeyboardEvents) {
        super(1);
        this.this$0 = chat2SessionPage$SoftKeyboardEvents;
    }

    @Override
    public Object invoke(Object num) {
        int intValue = ((Number) num).intValue();
        int pageIndex = Chat2SessionPage.getPageIndex(this.this$0.this$0);
        FrameLayout frameLayout = (FrameLayout) this.this$0.this$0.findCachedView(ViewIds.messageContainer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "messageContainer");
        // Example with a container of 1000, getPageIndex of 200 and an input area of 300. An
        // argument of 900 exceeds 800, so the result is 150. An argument of 500 gives -200 + 500 +
        // 300 = 600.
        return Integer.valueOf(frameLayout.getMeasuredHeight() - pageIndex < intValue ? ((ConstraintLayout) this.this$0.this$0.findCachedView(ViewIds.inputArea)).getMeasuredHeight() / 2 : (-pageIndex) + intValue + ((ConstraintLayout) this.this$0.this$0.findCachedView(ViewIds.inputArea)).getMeasuredHeight());
    }
}
