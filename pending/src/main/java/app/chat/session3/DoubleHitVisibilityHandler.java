/*
 * Fades the double-hit view of a ChatSessionPage in when given true and out when given false. Each
 * fade takes 300 milliseconds.
 */
package app.chat.session3;

import com.garrerix.android.widget.DoubleHitView;

import app.api.ViewIds;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DoubleHitVisibilityHandler extends Lambda implements Function1 {

    public final ChatSessionPage session;

    @Override
    public Object invoke(Object p1) {
        // A null argument fails when it is unboxed. If the view is not in the page's cache,
        // nothing is animated and Unit is still returned.
        if (((Boolean) p1).booleanValue()) {
            DoubleHitView view = (DoubleHitView) session.findCachedView(ViewIds.doubleHitFab);
            if (view != null)
                ChatUtilsKt.fadeIn(view, 300L);
        } else {
            DoubleHitView view = (DoubleHitView) session.findCachedView(ViewIds.doubleHitFab);
            if (view != null)
                ChatUtilsKt.fadeOut(view, 300L);
        }
        return Unit.INSTANCE;
    }

    public DoubleHitVisibilityHandler(ChatSessionPage session) {
        super(1);
        this.session = session;
    }

}
