/*
 * Checks the upgrade dialog that the app shows at launch when the server's config offers a newer
 * release. An optional release lets the user download the package and then pass it to the
 * installer. A forced release leaves the dialog with no way to be put off. Each test publishes a
 * release on the config endpoint before it launches, and the After method withdraws it again.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;

/** The upgrade the server offers to an older client, asked for at start (config/upgrade) before the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @After
    public void withdrawRelease() {
        // The servers come from TestApp and are shared, so without this the next test's launch
        // would still be offered the release published here.
        TestApp.servers().api.config.withdraw();
    }

    @Test
    public void optionalUpgradeDownloadsThePackageAndHandsItToTheInstaller() throws InterruptedException {
        StubServers s = TestApp.servers();
        // Publishes 1.3.0 as not forced (false), with a four-byte body that the dialog's download
        // fetches as the package.
        s.api.config.publish("1.3.0", false, new byte[] {'P', 'K', 3, 4});
        // Set before launch, so the app's check on whether it may request package installs passes
        // when the second click asks for the install.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        TestApp.preparedDevice();
        MainActivity activity = TestApp.launchAsInstalled();
        Fragment dialog = TestApp.settle(activity, "upgrade", 20_000);
        assertEquals("发现新版本", ((TextView) dialog.requireView().findViewById(ViewIds.title)).getText().toString());

        TextView upgrade = dialog.requireView().findViewById(ViewIds.upgrade);
        upgrade.performClick();
        // Polls for at most 200 rounds of TestApp.run(100) plus a 20 ms sleep. That gives the
        // download at least 4 s of wall time to switch the button label to the install text.
        for (int i = 0; i < 200 && !"立即安装".contentEquals(upgrade.getText()); i++) {
            TestApp.run(100);
            Thread.sleep(20);
        }
        // The loop ends quietly on timeout, so this assertion is what fails when the label never
        // changed.
        assertEquals("立即安装", upgrade.getText().toString());
        // Waits 600 ms before the second click, the same pause LoginTest.click uses between taps.
        TestApp.run(600);
        upgrade.performClick();
        TestApp.idle();
        // The install request is the next activity started after the second click. Its MIME type
        // is the Android package-archive type, which is checked rather than a component name.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpgradeCannotBePutOff() {
        // The second argument true marks the release as forced; version and body match the
        // optional test.
        TestApp.servers().api.config.publish("1.3.0", true, new byte[] {'P', 'K', 3, 4});
        TestApp.preparedDevice();
        MainActivity activity = TestApp.launchAsInstalled();
        Fragment dialog = TestApp.settle(activity, "upgrade", 20_000);
        assertEquals("当前版本已不再支持", ((TextView) dialog.requireView().findViewById(ViewIds.title)).getText().toString());
        // Neither the cancel nor the close control is shown, and the DialogFragment is not
        // cancelable, so a back press or an outside touch cannot dismiss it either.
        assertFalse(dialog.requireView().findViewById(ViewIds.cancel).isShown());
        assertFalse(dialog.requireView().findViewById(ViewIds.close).isShown());
        assertFalse(((androidx.fragment.app.DialogFragment) dialog).isCancelable());
    }
}
