/*
 * A shared, stateless one-argument function that takes a Route and returns true only when its path
 * equals "astrologyMatch". AstrologyFragment passes INSTANCE to the navigation host's filterRoutes
 * when its frame is clicked.
 */
package app.chat.message3;

import app.navigation.Route;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AstrologyMatchFilter extends Lambda implements Function1 {
    public static final AstrologyMatchFilter INSTANCE = new AstrologyMatchFilter();

    public AstrologyMatchFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Route receiver = (Route) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        return Intrinsics.areEqual(receiver.getPath(), "astrologyMatch");
    }
}
