package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import com.garrerix.android.features.home.MainActivity;

/** The program's start: MainActivity hosts the route table and opens the splash first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchShowsTheSplash() {
        MainActivity activity = TestApp.launch();
        assertNotNull(activity.getNavigationHost().getCurrent());
        assertEquals("splash", activity.getNavigationHost().getCurrentRoute().getPath());
    }
}
