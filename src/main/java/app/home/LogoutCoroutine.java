/*
 * Runs the app logout sequence and then routes to the registration screen, passing the given
 * message as a navigation parameter. It calls LoginManager.logout with false and an empty string,
 * clears the recharge countdown store, calls AppUtils.showMainActivityBottom, stops a call only if
 * one is active, and navigates to /register. Both invoke and invokeSuspend perform these same
 * steps in the same order.
 */
package app.home;

import app.message.util.ChatUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import app.debug.DebugFlags;
import app.navigation.NavigationHost;
import android.util.Log;

import app.call.billing.CallManager2;
import app.login.LoginManager;
import app.recharge.block.RechargeCountdown;
import app.util.AppUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.RouterHolder;

@DebugMetadata(c = "com.garrerix.android.features.home.UtilsKt$logout$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The captured text, sent to the register route under the key message.
    public final String $message;

    public LogoutCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create returns a fresh instance bound to the new continuation and carries only the
        // message over.
        return (Continuation<Unit>) (Continuation) new LogoutCoroutine(this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the steps directly instead of going through create and invokeSuspend; its
        // throwOnFailure is given Unit.
        Continuation continuation = (Continuation) obj2;
        String message = this.$message;
        continuation.getContext();
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        if (DebugFlags.info) {
            Log.i("INIT", "on app logout");
        }
        LoginManager.INSTANCE.logout(false, "");
        RechargeCountdown.INSTANCE.getStore().clearAll();
        AppUtils.showMainActivityBottom();
        if (CallManager2.instance.isCallActive()) {
            CallManager2.instance.stopCall();
        }
        RouterHolder routerHolder = RouterHolder.INSTANCE;
        RouterHolder.getInstance().navigate("/register", MapsKt.mapOf(new Pair<>("message", message)), null, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed result carries a failure it is rethrown here, before any logout work
        // runs.
        ChatUtilsKt.throwOnFailure(obj);
        if (DebugFlags.info) {
            Log.i("INIT", "on app logout");
        }
        LoginManager.INSTANCE.logout(false, "");
        RechargeCountdown.INSTANCE.getStore().clearAll();
        AppUtils.showMainActivityBottom();
        // The call is stopped only when it is active.
        if (CallManager2.instance.isCallActive()) {
            CallManager2.instance.stopCall();
        }
        RouterHolder routerHolder = RouterHolder.INSTANCE;
        NavigationHost router = RouterHolder.getInstance();
        String message = this.$message;
        // The map holds exactly one entry: the message "expired" gives {message=expired}. The last
        // two arguments are passed as null.
        router.navigate("/register", MapsKt.mapOf(new Pair<>("message", message)), null, null);
        return Unit.INSTANCE;
    }
}
