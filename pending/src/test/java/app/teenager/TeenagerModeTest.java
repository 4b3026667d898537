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

    static void type(Fragment page, String text) {
        ((EditText) page.requireView().findViewById(R.id.pwdInputText)).setText(text);
        later();
    }

    /** Runs the main thread 600 ms on (the buttons take taps again after 500 ms; the pages' short waits pass). */
    static void later() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }
}
