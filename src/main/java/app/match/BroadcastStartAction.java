/*
 * Holds a BroadcastListView and, when invoked as a no-argument Kotlin function, calls stopLoading
 * on that list and returns Unit, so it can be passed wherever a Function0 callback is expected.
 */
package app.match;

import com.garrerix.android.widget.broadcast.BroadcastListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BroadcastStartAction extends Lambda implements Function0 {
    public final BroadcastListView broadcastList;

    public BroadcastStartAction(BroadcastListView broadcastListView) {
        super(0);
        this.broadcastList = broadcastListView;
    }

    @Override
    public Object invoke() {
        broadcastList.stopLoading();
        return Unit.INSTANCE;
    }
}
