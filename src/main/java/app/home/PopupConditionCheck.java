/*
 * Decides whether a popup may be shown on the main activity right now, and returns true only when
 * every check passes. The checks are: the user is logged in, no guide is showing, the call manager
 * can start billing, the current destination is not a dialog, a call screen or the web screen, and
 * the fragment manager has not saved its state. They run in that order and stop at the first one
 * that fails, logging its reason when popup logging is on.
 */
package app.home;

import app.navigation.dialog.BaseDialogFragment;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrerix.android.features.home.MainActivity;

import app.call.billing.CallManager;
import app.debug.DebugFlags;
import app.navigation.NavigationHost;
import app.navigation.RouteUtils;

public final class PopupConditionCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LoginStateHandler host;
    public final boolean loggedIn;

    @Override
    public final Object invoke() {
        MainActivity mainActivity = host.mainActivity;
        boolean loggedIn = this.loggedIn;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "activity");
        // Stays false unless every earlier check passes and the final else is reached.
        boolean result = false;

        if (!loggedIn) {
            if (DebugFlags.popupLogEnabled) {
                Log.d("POPUP_CONDITION_CHECK", "reason not login".toString());
            }
        }

        else if (mainActivity.guideShowing.get()) {
            if (DebugFlags.popupLogEnabled) {
                Log.d("POPUP_CONDITION_CHECK", "guid is showing".toString());
            }
        }

        else if (!CallManager.instance.canStartBilling()) {
            if (DebugFlags.popupLogEnabled) {
                Log.d("POPUP_CONDITION_CHECK", "call manager is not available".toString());
            }
        }
        else {
            NavigationHost navHost = mainActivity.getNavigationHost();

            // Any BaseDialogFragment on top counts as modal and blocks the popup.
            if (navHost.getCurrent() instanceof BaseDialogFragment) {
                if (DebugFlags.popupLogEnabled) {
                    Log.d("POPUP_CONDITION_CHECK", "current is modal".toString());
                }
            }
            else {
                Fragment current = navHost.getCurrent();
                String currentTag;
                // With no current fragment the tag is null; it matches none of the route names
                // below, so the checks go on to the state-saved test.
                if (current != null) {
                    currentTag = RouteUtils.getRouteName(current);
                }
                else {
                    currentTag = null;
                }

                // The ternary gives 1 when the tag is ttCall or ttCallUIFu and 0 otherwise;
                // areEqual treats a null tag as unequal, so null gives 0.
                if ((!kotlin.jvm.internal.Intrinsics.areEqual(currentTag, "ttCall") && !kotlin.jvm.internal.Intrinsics.areEqual(currentTag, "ttCallUIFu") ? 0 : 1) != 0) {
                    if (DebugFlags.popupLogEnabled) {
                        Log.d("POPUP_CONDITION_CHECK", "current in call".toString());
                    }
                }
                else if (kotlin.jvm.internal.Intrinsics.areEqual(currentTag, "web")) {
                    if (DebugFlags.popupLogEnabled) {
                        Log.d("POPUP_CONDITION_CHECK", "current in web".toString());
                    }
                }
                else {
                    FragmentManager manager = mainActivity.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manager, "activity.supportFragmentManager");
                    // A fragment transaction committed after state is saved throws
                    // IllegalStateException, so the popup is refused until state is restored.
                    if (manager.isStateSaved()) {
                        if (DebugFlags.popupLogEnabled) {
                            Log.d("POPUP_CONDITION_CHECK", "fragment is state saved".toString());
                        }
                    }
                    else {
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    public PopupConditionCheck(LoginStateHandler loginStateHandler, boolean loggedIn) {
        super(0);
        this.host = loginStateHandler;
        this.loggedIn = loggedIn;
    }
}
