/*
 * Handles a route result callback error by resetting navigation. It picks /splash when the session
 * id is null or empty and /home otherwise, logs the choice at error level when enabled, and
 * navigates there with no arguments.
 */
package app.home;

import app.debug.DebugFlags;
import app.navigation.Route;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.common.RouteHolder;
import app.login.LoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.navigation.RouterHolder;

public final class RouteErrorHandler extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final RouteErrorHandler INSTANCE = new RouteErrorHandler();

    public RouteErrorHandler() {
        // Arity 3 plus the owner, name and signature describe the referenced method for Kotlin
        // reflection.
        super(3, RouteHolder.class, "handleRouteResultCallbackError", "handleRouteResultCallbackError(Lpub/fury/platform/router/Route;Landroidx/fragment/app/Fragment;Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        Route stack = (Route) obj;
        Fragment fragment = (Fragment) obj2;
        RouteHolder routeHolder = RouteHolder.INSTANCE;
        String sessionId = LoginManager.INSTANCE.getSessionId();
        // Example: a session id of "" gives /splash, and "abc" gives /home.
        boolean noSession = sessionId == null || sessionId.length() == 0;
        if (noSession) {
            str = "/splash";
        } else {
            str = "/home";
        }
        if (DebugFlags.error) {
            Log.e("ROUTER", "router callback error, reset to " + str, null);
        }
        RouterHolder routerHolder = RouterHolder.INSTANCE;
        RouterHolder.getInstance().navigate(str, null, null, null);
        return Unit.INSTANCE;
    }
}
