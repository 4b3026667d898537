/*
 * Route predicate that accepts every route. Its shared instance is the default test that PopAction
 * installs when mask bit 8 is set.
 */
package app.route.action;

import app.navigation.Route;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueTest extends Lambda implements Function1 {
    public static final AlwaysTrueTest instance = new AlwaysTrueTest();

    public AlwaysTrueTest() {
        super(1);
    }

    public final boolean invoke(Route<?> route) {
        // A null route still throws here, even though any non-null route gets true.
        Intrinsics.checkNotNullParameter(route, "$receiver");
        return true;
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((Route<?>) p1);
    }
}
