/*
 * Checks the app's two permission pages with Robolectric's permission shadows. The start page asks
 * for permissions that include fine location and, once they are granted and the app resumes, goes
 * on to register. The location page asks after location was denied and stores the simulated fix's
 * latitude. grantLastRequest answers whichever request the activity made last, so it must follow
 * the tap that triggers it.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.TestApp;
import app.api.ViewIds;
import app.common.LoginStorage;
import com.garrerix.android.features.home.MainActivity;

/** The permissions the app asks for: the start's (appPermissionRequest) and location's (locationRequest). */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    /** Answers the system's last permission prompt of [activity] with [permissions] granted. */
    private static ShadowActivity.PermissionsRequest grantLastRequest(MainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported granted; the shadow application grants them too, so
        // later checks agree.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return request;
    }

    @Test
    public void startWaitsForThePermissionsAndGoesOnOnceGranted() {
        TestApp.loggedOut(); // no session: an earlier test's login stays in the JVM's objects
        // With the privacy flag true, the launch is expected to reach the permission page rather
        // than the privacy dialog.
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launchAsInstalled();
        TestApp.settle(activity, "appPermissionRequest", 20_000).requireView().findViewById(ViewIds.open).performClick();
        // Lets the tap's permission request reach the activity before it is answered.
        TestApp.run(100);
        ShadowActivity.PermissionsRequest request = grantLastRequest(activity);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The system's prompt paused the app; it comes back.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        // callActivityOnResume runs onResume only; onPostResume is protected, so it is called
        // reflectively to finish the resume.
        ReflectionHelpers.callInstanceMethod(activity, "onPostResume");
        TestApp.settle(activity, "register", 20_000);
    }

    @Test
    public void locationRequestAsksForLocationAndTakesTheFix() {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        // Denied first, so the location page has to ask instead of finding them granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix at 31.23, 121.47 is what the app should pick up once location is
        // granted.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        TestApp.open(activity, "locationRequest").requireView().findViewById(ViewIds.confirm).performClick();
        TestApp.run(100);
        grantLastRequest(activity);
        TestApp.settle(activity, "home", 10_000);
        // The latitude is kept as the string "31.23".
        assertEquals("31.23", PlaygroundUtils.instance.latitude);
    }
}
