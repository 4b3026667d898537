package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.common.ClickTimestamps;
import app.common.LoginStorage;
import app.util.AppUtils;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** Sign-up and sign-in from the program's start, against the stand-in API: register, phone login, set-up, binding, logout. */
import static app.login.LoginTest.click;
import static app.login.LoginTest.requestCode;
import static app.login.LoginTest.text;

/**
 * Waits here: after the correct SMS code the login flow (AppUtils.loginFlow) never reaches the set-up page in the
 * test (it neither fails nor goes on); LoginTest holds the rest of the login jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Before
    public void freshInstall() {
        new LoginTest().freshInstall();
    }

    /** A new user picks woman, logs in by phone and SMS code, fills in the set-up page and lands on home. */
    @Test
    public void phoneLoginOfANewAccountRunsTheSetUpAndOpensHome() {
        StubServers s = TestApp.servers();
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        Fragment register = TestApp.settle(activity, "register", 20_000);

        click(register, R.id.sexWomanContainer);
        Fragment selectSex = TestApp.settle(activity, "selectSex", 5_000);
        click(selectSex, R.id.ok);
        TestApp.settle(activity, "register", 5_000);
        click(register, R.id.mobileLogin);
        Fragment page = TestApp.settle(activity, "mobileLogin", 5_000);

        String phone = "13900000101";
        String code = requestCode(s, page, phone);
        text(page, R.id.smsCodeEditText, code);
        Fragment setUp = TestApp.settle(activity, "setBasicProfile", 20_000);

        text(setUp, R.id.nicknameEditText, "晚风姑娘");
        text(setUp, R.id.inviteCodeEditText, "");
        click(setUp, R.id.submit);
        TestApp.settle(activity, "home", 20_000);

        User u;
        synchronized (s.accounts) {
            u = s.accounts.byPhone(phone);
            assertNotNull(u);
            assertEquals(2, u.sex);
            assertTrue(u.registered);
            assertEquals("晚风姑娘", u.nickname);
            assertEquals(Long.valueOf(u.id), s.accounts.userIdForSid(LoginManager.getSessionId()));
        }
    }
}
