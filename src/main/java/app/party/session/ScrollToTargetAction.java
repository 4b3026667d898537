/*
 * Runs when the page posts the target-scroll task. It holds the page and the message id to scroll
 * to, and passes a ScrollToMessageLambda built from itself to the page's applyBlock.
 */
package app.party.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToTargetAction extends Lambda implements Function1 {
    public final PartyMsgListPage page;
    public final long messageId;

    public ScrollToTargetAction(PartyMsgListPage page, long messageId) {
        super(1);
        this.page = page;
        this.messageId = messageId;
    }

    @Override
    public Object invoke(Object obj) {
        // The posted value is Unit and is only null-checked; the message id comes from the field
        // set at construction.
        Intrinsics.checkNotNullParameter((Unit) obj, "$receiver");
        PartyMsgListPage.applyBlock(this.page, new ScrollToMessageLambda(this));
        return Unit.INSTANCE;
    }
}
