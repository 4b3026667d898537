package app.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * The Me tab and the own profile's editors from the program's start, against the stand-in API (waits here with the
 * pages until the start group (AppUtils, LoginManager) compiles).
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    private final StubServers s = TestApp.servers();
    private final User u = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();

    /** home/me shows the own nickname and id as the server has them. */
    @Test
    public void meTabShowsTheOwnHeader() {
        Fragment home = TestApp.open(activity, "/home@me");
        Fragment me = home.getChildFragmentManager().findFragmentByTag("me");
        assertTrue(me instanceof MePage);
        until(() -> u.nickname.equals(text(me, R.id.nickname)));
        assertEquals("ID: " + u.id, text(me, R.id.idTv));
    }

    /** profile -> nickname -> editNickname -> save: the server keeps the new nickname, the profile shows it. */
    @Test
    public void nicknameIsSavedAndShownAgain() {
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> u.nickname.equals(text(profile, R.id.nicknameTextView)));
        click(profile, R.id.nicknameContainer);
        Fragment editor = TestApp.waitFor(activity, "editNickname", 5_000);
        ((EditText) editor.requireView().findViewById(R.id.nicknameEditText)).setText("山间小鹿");
        menu(editor, R.id.menu_save);
        TestApp.waitFor(activity, "profile", 5_000);
        assertEquals("山间小鹿", text(profile, R.id.nicknameTextView));
        menu(profile, R.id.menu_save);
        until(() -> {
            synchronized (s.accounts) {
                return "山间小鹿".equals(u.nickname);
            }
        });
    }

    /** profile -> slogan -> editSlogan: the slogan is saved at once and shown on the profile. */
    @Test
    public void sloganIsSavedAndShownAgain() {
        Fragment profile = TestApp.open(activity, "profile");
        click(profile, R.id.personalSign);
        Fragment editor = TestApp.waitFor(activity, "editSlogan", 5_000);
        ((EditText) editor.requireView().findViewById(R.id.editText)).setText("周末一起爬山");
        menu(editor, R.id.confirm);
        TestApp.waitFor(activity, "profile", 5_000);
        until(() -> {
            synchronized (s.accounts) {
                return "周末一起爬山".equals(u.slogan);
            }
        });
        until(() -> "周末一起爬山".equals(text(profile, R.id.personalSignText)));
    }

    /** destructAccount: only the "decided" answer of the confirm dialog removes the account on the server. */
    @Test
    public void destructAccountRemovesOnlyOnTheDecidedAnswer() {
        Fragment page = TestApp.open(activity, "destructAccount");
        click(page, R.id.destruct);
        click(modal("confirm"), ViewIds.confirm);
        synchronized (s.accounts) {
            assertTrue(!u.removed);
        }
        click(page, R.id.destruct);
        click(modal("confirm"), ViewIds.negative);
        until(() -> {
            synchronized (s.accounts) {
                return u.removed;
            }
        });
    }

    /** myLevel shows the grow level the server counts from the coins spent. */
    @Test
    public void myLevelShowsTheServersLevel() {
        Fragment page = TestApp.open(activity, "myLevel");
        until(() -> "Lv.0".equals(text(page, R.id.currentLevel)));
        assertEquals("再消费100金币升级", text(page, R.id.unlockLevelText));
    }

    /** aliPayAuth: blank fields are refused by the page; the server refuses what it cannot check, no audit page opens. */
    @Test
    public void aliPayAuthRefusesBlankFieldsAndTheServerRefusesTheRest() {
        Fragment page = TestApp.open(activity, "aliPayAuth");
        click(page, R.id.authRightNow);
        assertEquals("请完善相关信息", ShadowToast.getTextOfLatestToast());
        ((EditText) page.requireView().findViewById(R.id.accountEditText)).setText("13800000000");
        ((EditText) page.requireView().findViewById(R.id.realNameEditText)).setText("张三");
        page.requireView().findViewById(R.id.authRightNow).setClickable(true);
        click(page, R.id.authRightNow);
        for (int i = 0; i < 50; i++) {
            TestApp.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("aliPayAuth", activity.getNavigationHost().getCurrentRoute().getPath());
        synchronized (s.accounts) {
            assertTrue(!u.alipayAuth);
        }
    }

    /** settings -> priceSetting -> voice price: the price picked (free, no warning for it) is saved on the server. */
    @Test
    public void priceSettingSavesThePickedVoicePrice() {
        synchronized (s.accounts) {
            u.voicePrice = 30;
        }
        Fragment settings = TestApp.open(activity, "settings");
        click(settings, R.id.priceSetting);
        Fragment page = TestApp.waitFor(activity, "priceSetting", 5_000);
        click(page, R.id.voicePriceContainer);
        Fragment picker = modal("singlePicker");
        ((NumberPicker) picker.requireView().findViewById(ViewIds.picker)).setValue(0);
        click(picker, ViewIds.confirm);
        until(() -> {
            synchronized (s.accounts) {
                return u.voicePrice == 0;
            }
        });
    }

    /** manualRealNameAuth: name, ID number and both card photos go to the server, then the audit page opens. */
    @Test
    public void manualRealNameAuthIsHandedInAndWaitsForTheAudit() {
        app.feature.auth.status.ManualRealNameAuthPage page =
                (app.feature.auth.status.ManualRealNameAuthPage) TestApp.open(activity, "manualRealNameAuth");
        click(page, R.id.submit);
        assertEquals("请完善相关信息", ShadowToast.getTextOfLatestToast());
        ((EditText) page.requireView().findViewById(R.id.realNameEditText)).setText("张三");
        ((EditText) page.requireView().findViewById(R.id.idCardNumberEditText)).setText("110101199001011234");
        page.setFrontImageUrl("front.jpg");
        page.setBackImageUrl("back.jpg");
        click(page, R.id.submit);
        TestApp.waitFor(activity, "authAuditing", 10_000);
        synchronized (s.accounts) {
            assertEquals("张三", u.realName);
            assertEquals(0, u.nameAuthStatus);
        }
    }

    /** The dialog of a modal route once it is on top. */
    private Fragment modal(String path) {
        TestApp.waitFor(activity, path, 5_000);
        return activity.getSupportFragmentManager().findFragmentByTag(path);
    }

    private static String text(Fragment page, int id) {
        View v = page.requireView().findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
        TestApp.idle();
    }

    private static void menu(Fragment page, int item) {
        ((Toolbar) page.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        TestApp.idle();
    }

    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            TestApp.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
