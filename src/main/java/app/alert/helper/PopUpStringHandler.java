/*
 * Handles the string produced when a pop-up ends. A null or empty string first runs the pop-up's
 * own callback. It then schedules a PopUpDismissAction on the activity's UI with zero delay, and
 * that action forwards the string to callback. Any other string launches a
 * RealTimePopUpShowContinuation task on the activity instead. With no activity, nothing is
 * scheduled or launched, though the pop-up's callback still runs in the empty case.
 */
package app.alert.helper;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import app.navigation.NavigationHost;

import com.garrerix.android.features.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopUpStringHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PopUpBase popUpBase;
    public final MainActivity activity;
    public final Function1 callback;
    public final NavigationHost navigationHost;

    public PopUpStringHandler(PopUpBase popUpBase, MainActivity activity, Function1 callback, NavigationHost navigationHost) {
        super(1);
        this.popUpBase = popUpBase;
        this.activity = activity;
        this.callback = callback;
        this.navigationHost = navigationHost;
    }

    @Override
    public Unit invoke(String str) {
        invoke2(str);
        return Unit.INSTANCE;
    }

    public final void invoke2(String str) {
        // Null and "" take the same branch, so both count as an empty result.
        if (str == null || str.length() == 0) {
            Function0<Unit> function0 = this.popUpBase.popCallback;
            if (function0 != null) {
                // This runs synchronously, before the dismiss action is scheduled.
                function0.invoke();
            }
            MainActivity mainActivity = this.activity;
            if (mainActivity != null) {
                ChatUtilsKt.runOnUiDelayed(mainActivity, 0L, new PopUpDismissAction(this, str));
                return;
            }
            return;
        }
        MainActivity mainActivity2 = this.activity;
        if (mainActivity2 != null) {
            // The non-empty string goes to the launched task, not to callback.
            ChatUtilsKt.launchTask(mainActivity2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new RealTimePopUpShowContinuation(this, str, null));
        }
    }
}
