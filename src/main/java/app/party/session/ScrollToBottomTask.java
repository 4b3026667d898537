/*
 * The delayed task that MessageStateObserver schedules on first load. When it fires, it logs in
 * debug builds and hands a ScrollToBottomAction to the page's applyBlock, which runs that action.
 */
package app.party.session;

import android.util.Log;

import app.debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToBottomTask extends Lambda implements Function0 {
    public final MessageStateObserver observer;

    public ScrollToBottomTask(MessageStateObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        if (DebugFlags.debug) {
            Log.d("IMVM/P/MSG", "should scroll to bottom directly".toString());
        }
        PartyMsgListPage.applyBlock(this.observer.page, new ScrollToBottomAction(this));
        return Unit.INSTANCE;
    }
}
