/*
 * Maps a measured height to an offset for the input area of a ChatSessionPage. It compares that
 * height with the room left in the message container below the top inset.
 */
package app.chat.session3;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputAreaHeightCalculator extends Lambda implements Function1 {

    public final InputAreaHost host;

    @Override
    public Object invoke(Object p1) {
        int totalHeight;
        int measuredHeight = ((Number)p1).intValue();
        int topInset = ChatSessionPage.getTopInset(host.session);

        FrameLayout messageContainer = (FrameLayout) host.session.findCachedView(ViewIds.messageContainer);
        // The container and the input area must both be in the page's view cache; a missing one
        // throws here.
        Intrinsics.checkNotNullExpressionValue(messageContainer, "messageContainer");
        // If the height does not fit in the container minus the inset, half the input area height
        // is used (integer division). Otherwise the result is the height minus the inset plus the
        // full input area height. For example, with a container of 1000, an inset of 100 and an
        // input area of 121, a height of 950 gives 60 and a height of 400 gives 421.
        if (messageContainer.getMeasuredHeight() - topInset < measuredHeight) {
            ConstraintLayout inputArea = (ConstraintLayout) host.session.findCachedView(ViewIds.inputArea);
            Intrinsics.checkNotNullExpressionValue(inputArea, "inputArea");
            totalHeight = 0 + inputArea.getMeasuredHeight() / 2;
        } else {
            ConstraintLayout inputArea = (ConstraintLayout) host.session.findCachedView(ViewIds.inputArea);
            Intrinsics.checkNotNullExpressionValue(inputArea, "inputArea");
            totalHeight = measuredHeight - topInset + inputArea.getMeasuredHeight();
        }
        return totalHeight;
    }

    public InputAreaHeightCalculator(InputAreaHost host) {
        super(1);
        this.host = host;
    }

}
