package app.call.rtc;

import android.content.Context;

import app.navigation.RouteSpec;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface RtcModule {
    RtcModuleHolder HOLDER = RtcModuleHolder.INSTANCE;

    Object init(Context context, Continuation<? super Unit> continuation);

    ControllerFactory engineFactory();

    RouteProvider beautyApi();

    Pair<String, RouteSpec<?>> callRoute();

    /**
     * Process-wide slot for the active RtcModule. iRtcModule must be assigned before requireModule
     * is called.
     */
    final class RtcModuleHolder {
        public static RtcModule iRtcModule;
        public static final RtcModuleHolder INSTANCE = new RtcModuleHolder();

        public final RtcModule requireModule() {
            RtcModule module = iRtcModule;
            if (module == null) {
                // Throws when nothing has been assigned. The throw null that follows only ends the
                // branch.
                Intrinsics.throwUninitializedPropertyAccessException("iRtcModule");
                throw null;
            }

            return module;
        }
    }
}
