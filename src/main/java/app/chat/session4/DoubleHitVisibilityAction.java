/*
 * Takes a Boolean and fades the session page's double-hit FAB in when it is true and out when it
 * is false.
 */
package app.chat.session4;

import app.api.ViewIds;
import app.message.util.ChatUtilsKt;
import com.garrerix.android.widget.DoubleHitView;

public final class DoubleHitVisibilityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Chat2SessionPage page;

    public DoubleHitVisibilityAction(Chat2SessionPage chat2SessionPage) {
        super(1);
        page = chat2SessionPage;
    }

    @Override
    public Object invoke(Object obj) {
        boolean visible = ((Boolean) obj).booleanValue();
        if (visible) {
            DoubleHitView doubleHitView = (DoubleHitView) page.findCachedView(ViewIds.doubleHitFab);
            if (doubleHitView != null) {
                // Both fades last 300 ms. If the view is not in the page's cache, neither branch
                // does anything, and the action still returns Unit.
                ChatUtilsKt.fadeIn(doubleHitView, 300L);
            }
        } else {
            DoubleHitView doubleHitView2 = (DoubleHitView) page.findCachedView(ViewIds.doubleHitFab);
            if (doubleHitView2 != null) {
                ChatUtilsKt.fadeOut(doubleHitView2, 300L);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
