/*
 * Describes the RTC module the app plugs in: async init, an engine factory, a route provider and
 * the call route. The module lives in RtcModuleHolder.iRtcModule, which must be assigned before
 * service or bridge is first used, or requireModule throws.
 */
package app.call.rtc;

import android.content.Context;

import app.navigation.RouteSpec;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface RtcModule {
    RtcModuleHolder HOLDER = RtcModuleHolder.INSTANCE;

    /** The module the app runs with (RtcModuleHolder's), as the route table and the launch reach it. */
    kotlin.Lazy<RtcModule> service = kotlin.LazyKt.lazy(RtcModuleHolder.INSTANCE::requireModule);

    /**
     * Each get() builds a new RtcBridge around the module held at that moment.
     */
    java.util.function.Supplier<RtcBridge> bridge = () -> new RtcBridge(RtcModuleHolder.INSTANCE.requireModule());

    Object init(Context context, Continuation<? super Unit> continuation);

    ControllerFactory engineFactory();

    RouteProvider beautyApi();

    Pair<String, RouteSpec<?>> callRoute();

    final class RtcModuleHolder {
        public static RtcModule iRtcModule;
        public static final RtcModuleHolder INSTANCE = new RtcModuleHolder();

        public final RtcModule requireModule() {
            RtcModule module = iRtcModule;
            if (module == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iRtcModule");
                // Unreachable, since the call above always throws; it tells the compiler that this
                // branch ends here.
                throw null;
            }

            return module;
        }
    }
}
