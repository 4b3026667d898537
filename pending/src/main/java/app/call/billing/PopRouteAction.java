/*
 * Pops the call screen's route from the app's navigation host when invoked. The route is read from
 * CallRouteHolder.route at call time, not at construction. When DebugFlags.callLog is on, it logs
 * the route's state and the current top screen before the pop, and logs a confirmation after it.
 */
package app.call.billing;

import app.navigation.StackMode;
import app.navigation.base.AppContext;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.debug.DebugFlags;
import app.navigation.Route;

import chat.util.ops.MessageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopRouteAction extends Lambda<Unit> implements Function0<Unit> {

    public final AppContext router;

    public PopRouteAction(AppContext router) {
        super(0);
        this.router = router;
    }

    @Override
    public Unit invoke() {
        // Read on each invoke, so the route popped is whatever the holder holds at that moment.
        var route = CallRouteHolder.route;
        // Both probes run even when logging is off; their strings are used only in the log
        // message.
        var registered = router.getNavigationHost().isRegistered(route) ? "inStack" : "notInStack";
        var top = router.getNavigationHost().hasRoute(route) ? "isTop" : "isNotTop";

        if (DebugFlags.callLog) {
            StringBuilder builder = new StringBuilder().append("call route : ")
                    .append(route).append(' ')
                    .append(top).append(". ")
                    .append(registered).append(" top=");
            Fragment current = router.getNavigationHost().getCurrent();
            // A missing current fragment becomes null here, which the StringBuilder writes as
            // "null" rather than failing.
            String simpleName = current != null ? current.getClass().getSimpleName() : null;
            StringBuilder withCurrent = builder.append(simpleName).append(':');
            Route topRoute = router.getNavigationHost().getCurrentRoute();
            String message = MessageUtils.appendStringChar(withCurrent,
                    topRoute != null ? topRoute.getPath() : null, '"');
            if (message != null) {
                Log.v("OKIM/CALL", message);
            }
        }
        // The pop runs whether or not the probes above found the route; they only feed the log and
        // do not guard this call.
        router.getNavigationHost().addRouteHandler(route, StackMode.Inclusive);
        if (DebugFlags.callLog) {
            String message = MessageUtils.concatStringsThree("on pop call route: ", route, " done");
            if (message != null) {
                Log.v("OKIM/CALL", message);
            }
        }
        return Unit.INSTANCE;
    }
}
