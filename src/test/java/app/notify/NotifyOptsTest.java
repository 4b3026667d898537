/*
 * Drives the notificationOpts page from a launched MainActivity. It checks the battery button's
 * label, clicks it and reads the next started intent from Robolectric's activity shadow. It then
 * clicks the tip view and checks that navigation moved to the web route, with a url argument built
 * on the API server's address.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.features.home.MainActivity;

/** The notification settings guide (route notificationOpts, opened from the settings page). */
@RunWith(RobolectricTestRunner.class)
public class NotifyOptsTest {
    @Test
    public void guideOpensTheHelpPageAndBatteryAsksTheSystem() {
        MainActivity activity = TestApp.launch();
        Fragment page = TestApp.open(activity, "notificationOpts");
        assertTrue(page instanceof NotifyOptsFragment);
        Button battery = page.requireView().findViewById(ViewIds.fixBattery);
        assertEquals("去设置", battery.getText().toString());
        battery.performClick();
        // The click's work is allowed to run before the started intent is read from the shadow.
        TestApp.idle();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", asked.getAction());
        // The request names this app by a package: URI, so the data string must equal package:
        // followed by the activity's own package name.
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());

        page.requireView().findViewById(ViewIds.tip).performClick();
        TestApp.idle();
        assertEquals("web", activity.getNavigationHost().getCurrentRoute().getPath());
        String url = activity.getNavigationHost().getCurrent().requireArguments().getString("url");
        // The url is checked only at its two ends: it must start with the API server's url and end
        // with the help path. Passing url as the message shows it when the check fails.
        assertTrue(url, url.startsWith(TestApp.servers().api.url()) && url.endsWith("html/help/notify_guide"));
    }
}
