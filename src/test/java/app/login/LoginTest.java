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
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Each test starts as a fresh install: nothing stored, nobody signed in (the stores outlive one test's app). */
    @Before
    public void freshInstall() {
        LoginStorage.getStore().clearAll();
        LoginManager.setSessionId(null);
        LoginManager.setUid(null);
        LoginManager.INSTANCE.setProfile(null);
        LoginManager.userProps = null;
        ClickTimestamps.lastClickTime = 0;
        ClickTimestamps.lastRefreshTime = 0;
    }

    /** A wrong code is refused by the server; the page shows its own message under the form and stays. */
    /** A new user picks woman, logs in by phone and SMS code, fills in the set-up page and lands on home. */
    @Test
    public void phoneLoginOfANewAccountRunsTheSetUpAndOpensHome() {
        StubServers s = TestApp.servers();
        LoginStorage.getStore().putBoolean("privacy_show", true);
        // The device has seen the teenager-mode reminder: it would otherwise race home to the top.
        LoginStorage.getStore().putBoolean("teenager_mode_known", true);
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

    @Test
    public void wrongSmsCodeShowsTheMessageUnderTheForm() {
        StubServers s = TestApp.servers();
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        Fragment register = TestApp.settle(activity, "register", 20_000);
        click(register, R.id.mobileLogin);
        Fragment page = TestApp.settle(activity, "mobileLogin", 5_000);

        String code = requestCode(s, page, "13900000102");
        text(page, R.id.smsCodeEditText, code.equals("1111") ? "2222" : "1111");
        TextView error = page.requireView().findViewById(R.id.errorText);
        waitUntil(() -> error.getVisibility() == View.VISIBLE, 10_000);

        assertEquals(activity.getString(R.string.sms_code_invalid), error.getText().toString());
        assertEquals("mobileLogin", activity.getNavigationHost().getCurrentRoute().getPath());
        assertNull(LoginManager.getSessionId());
    }

    /** With no phone number, a typed code logs nobody in: the app's own message asks for the number. */
    @Test
    public void codeWithoutPhoneNumberAsksForTheNumber() {
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        Fragment register = TestApp.settle(activity, "register", 20_000);
        click(register, R.id.mobileLogin);
        Fragment page = TestApp.settle(activity, "mobileLogin", 5_000);

        assertFalse(page.requireView().findViewById(R.id.getSmsCodeBtn).isEnabled());
        text(page, R.id.smsCodeEditText, "1234");
        waitUntil(() -> ShadowToast.getLatestToast() != null, 5_000);

        TextView info = ShadowToast.getLatestToast().getView().findViewById(R.id.info);
        assertEquals(activity.getString(R.string.phone_number_invalid), info.getText().toString());
        assertEquals("mobileLogin", activity.getNavigationHost().getCurrentRoute().getPath());
    }

    /** An 11-digit number that does not start with 1 opens the app's own alert; its button closes it. */
    @Test
    public void phoneNumberNotStartingWithOneShowsTheAlert() {
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        Fragment register = TestApp.settle(activity, "register", 20_000);
        click(register, R.id.mobileLogin);
        Fragment page = TestApp.settle(activity, "mobileLogin", 5_000);

        text(page, R.id.phoneEditText, "23900000105");
        Fragment alert = TestApp.settle(activity, "phoneIllegalAlert", 5_000);
        click(alert, R.id.ok);
        TestApp.settle(activity, "mobileLogin", 5_000);
    }

    /** WeChat sign-in from the back-press offer: the stand-in SDK finds no WeChat app, the page stays and its button comes back. */
    @Test
    public void weChatLoginWithoutWeChatKeepsTheRegisterPage() {
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        Fragment register = TestApp.settle(activity, "register", 20_000);

        activity.onBackPressed();
        Fragment intercept = TestApp.settle(activity, "wxLoginIntercept", 5_000);
        click(intercept, R.id.wxLoginContainer);
        TestApp.settle(activity, "register", 5_000);
        View button = register.requireView().findViewById(R.id.wechatLogin);
        waitUntil(() -> !button.isEnabled(), 5_000);
        waitUntil(button::isEnabled, 10_000);

        assertEquals("register", activity.getNavigationHost().getCurrentRoute().getPath());
        assertNull(LoginManager.getSessionId());
    }

    /** Without the privacy box checked nothing is sent: no SMS code is made for the number. */
    @Test
    public void uncheckedPrivacyBoxSendsNoCode() {
        StubServers s = TestApp.servers();
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        Fragment register = TestApp.settle(activity, "register", 20_000);
        click(register, R.id.mobileLogin);
        Fragment page = TestApp.settle(activity, "mobileLogin", 5_000);

        android.widget.CheckBox box = page.requireView().findViewById(R.id.privacyCheckIcon);
        assertTrue(box.isChecked());
        box.setChecked(false);
        text(page, R.id.phoneEditText, "13900000103");
        click(page, R.id.getSmsCodeBtn);
        TestApp.idle();

        synchronized (s.accounts) {
            assertNull(s.accounts.smsCode("13900000103"));
        }
    }

    /** A signed-in user binds a new phone number with an SMS code of type "bind"; the page closes. */
    @Test
    public void bindMobileBindsTheNumberToTheAccount() {
        StubServers s = TestApp.servers();
        User u = TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        TestApp.settle(activity, "home", 20_000);
        activity.getNavigationHost().navigate("bindmobile", Collections.singletonMap("can_skip", true), null, null);
        Fragment page = TestApp.settle(activity, "bindmobile", 5_000);
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.skip).getVisibility());

        String phone = "13900000104";
        String code = requestCode(s, page, phone);
        text(page, R.id.smsCodeEditText, code);
        click(page, R.id.bind);
        TestApp.settle(activity, "home", 10_000);

        synchronized (s.accounts) {
            assertEquals(phone, u.phone);
        }
    }

    /** Binding a number another account holds is refused (60017): the confirm dialog tells so. */
    @Test
    public void bindMobileOfAnotherAccountsNumberShowsTheDialog() {
        StubServers s = TestApp.servers();
        User other = TestApp.loggedInUser();
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        TestApp.settle(activity, "home", 20_000);
        activity.getNavigationHost().navigate("bindmobile", null, null, null);
        Fragment page = TestApp.settle(activity, "bindmobile", 5_000);
        assertEquals(View.GONE, page.requireView().findViewById(R.id.skip).getVisibility());

        String code = requestCode(s, page, other.phone);
        text(page, R.id.smsCodeEditText, code);
        click(page, R.id.bind);
        TestApp.settle(activity, "confirm", 10_000);
    }

    /** Logout clears the session and opens the register page with the message. */
    @Test
    public void logoutClearsTheSessionAndOpensRegister() {
        TestApp.servers();
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        TestApp.settle(activity, "home", 20_000);

        AppUtils.logout("登录状态失效");
        TestApp.settle(activity, "register", 10_000);

        assertNull(LoginManager.getSessionId());
        assertNull(LoginStorage.getStore().getString("sid", null));
    }

    /** One-key login needs a carrier; the stand-in SDK has none, so the page falls back to the phone login. */
    @Test
    public void oneKeyLoginWithoutCarrierFallsBackToPhoneLogin() {
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        Fragment register = TestApp.settle(activity, "register", 20_000);

        click(register, R.id.mobileLoginQuick);
        TestApp.settle(activity, "mobileLogin", 10_000);
    }

    /** Back on the register page offers WeChat login once; closing it keeps the page, the next back leaves. */
    @Test
    public void backOnRegisterOffersWeChatLoginOnce() {
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launch();
        TestApp.settle(activity, "register", 20_000);

        activity.onBackPressed();
        Fragment intercept = TestApp.settle(activity, "wxLoginIntercept", 5_000);
        click(intercept, R.id.close);
        TestApp.settle(activity, "register", 5_000);

        activity.onBackPressed();
        TestApp.idle();
        assertEquals("register", activity.getNavigationHost().getCurrentRoute().getPath());
        assertTrue(org.robolectric.Shadows.shadowOf(activity).isTaskMovedToBack());
    }

    /** Types [phone], asks for a code and returns the code the stand-in made for it. */
    static String requestCode(StubServers s, Fragment page, String phone) {
        text(page, R.id.phoneEditText, phone);
        assertTrue(page.requireView().findViewById(R.id.getSmsCodeBtn).isEnabled());
        click(page, R.id.getSmsCodeBtn);
        waitUntil(() -> {
            synchronized (s.accounts) {
                return s.accounts.smsCode(phone) != null;
            }
        }, 10_000);
        synchronized (s.accounts) {
            return s.accounts.smsCode(phone);
        }
    }

    static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
        // the buttons take taps again after 500 ms; the pages' short waits (200 ms) pass
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    static void text(Fragment page, int id, String value) {
        ((EditText) page.requireView().findViewById(id)).setText(value);
        TestApp.idle();
    }

    static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + timeoutMs + " ms");
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
