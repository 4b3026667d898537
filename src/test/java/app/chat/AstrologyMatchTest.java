/*
 * Opens the astrologyMatch route directly from the navigation host, taps its frame view, and
 * expects the fragment to be detached and the route no longer registered with the host.
 */
package app.chat;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.features.home.MainActivity;

/** The star-sign match (route astrologyMatch): a tap on it closes it. */
@RunWith(RobolectricTestRunner.class)
public class AstrologyMatchTest {
    @Test
    public void aTapClosesIt() {
        MainActivity activity = TestApp.launch();
        activity.getNavigationHost().navigate("astrologyMatch", null, null, null);
        Fragment dialog = TestApp.waitFor(activity, "astrologyMatch", 10_000);
        dialog.requireView().findViewById(ViewIds.frame).performClick();
        // 300 ms of looper time lets the close and its fragment transaction finish before the
        // checks.
        TestApp.run(300);
        assertFalse(dialog.isAdded());
        assertFalse(activity.getNavigationHost().isRegistered("astrologyMatch"));
    }
}
