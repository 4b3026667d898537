package app.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.common.LoginStorage;
import app.login.LoginManager;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** Teenager mode: set a password (the mode goes on), restart into the intercept page, turn it off with the password. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {
    /** Each test starts as a fresh install: nothing stored, nobody signed in (the stores outlive one test's app). */
    @Before
    public void freshInstall() {
        LoginStorage.getStore().clearAll();
        LoginManager.setSessionId(null);
        LoginManager.setUid(null);
        LoginManager.INSTANCE.setProfile(null);
        LoginManager.userProps = null;
    }

    @Test
    public void turnOnRestartIntoInterceptAndTurnOffWithThePassword() {
        StubServers s = TestApp.servers();
        User u = TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        TestApp.settle(activity, "home", 20_000);

        Fragment set = TestApp.open(activity, "teenagerPwdSet");
        type(set, "1234");
        assertEquals(activity.getString(R.string.teenager_mode_pwd_ready_text),
                ((android.widget.TextView) set.requireView().findViewById(R.id.pwdSetExplain)).getText().toString());
        type(set, "1234");
        TestApp.settle(activity, "teenagerIntercept", 10_000);
        synchronized (s.accounts) {
            assertEquals("1234", u.teenagerPwd);
        }
        assertTrue(LoginStorage.getStore().getBoolean("teenager_mode", false));

        // The program starts again: the launch flow stops at the intercept page.
        MainActivity restarted = TestApp.launchAsInstalled();
        Fragment intercept = TestApp.settle(restarted, "teenagerIntercept", 20_000);
        intercept.requireView().findViewById(R.id.toggleTeenagerMode).performClick();
        Fragment relieve = TestApp.settle(restarted, "teenagerModeRelieve", 5_000);

        // A wrong password is refused: the error shows and the mode stays on.
        type(relieve, "0000");
        assertEquals(View.VISIBLE, relieve.requireView().findViewById(R.id.errorText).getVisibility());
        assertEquals("teenagerModeRelieve", restarted.getNavigationHost().getCurrentRoute().getPath());
        assertTrue(LoginStorage.getStore().getBoolean("teenager_mode", false));

        type(relieve, "1234");
        TestApp.settle(restarted, "home", 20_000);
        assertFalse(LoginStorage.getStore().getBoolean("teenager_mode", false));
    }

    /** The password dialog refuses a second entry that differs from the first. */
    @Test
    public void passwordDialogRefusesADifferentSecondEntry() {
        StubServers s = TestApp.servers();
        User u = TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        TestApp.settle(activity, "home", 20_000);

        Fragment dialog = TestApp.open(activity, "teenagerPwdSetDialog");
        type(dialog, "1234");
        dialog.requireView().findViewById(R.id.confirm).performClick();
        later();
        type(dialog, "5678");
        dialog.requireView().findViewById(R.id.confirm).performClick();
        later();

        assertEquals(activity.getString(R.string.teenager_mode_pwd_error_text),
                ((android.widget.TextView) dialog.requireView().findViewById(R.id.errorText)).getText().toString());
        assertFalse(LoginStorage.getStore().getBoolean("teenager_mode", false));
        synchronized (s.accounts) {
            assertEquals("", u.teenagerPwd);
        }
    }

    /** Clears the field, then enters [text] (the field reports a password when it reaches 4 characters). */
    static void type(Fragment page, String text) {
        ((EditText) page.requireView().findViewById(R.id.pwdInputText)).setText("");
        ((EditText) page.requireView().findViewById(R.id.pwdInputText)).setText(text);
        later();
    }

    /** Runs the main thread 600 ms on (the buttons take taps again after 500 ms; the pages' short waits pass). */
    static void later() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }
}
