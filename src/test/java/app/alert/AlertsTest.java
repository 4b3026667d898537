package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.TestApp;
import app.api.ViewIds;
import app.common.LoginStorage;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The home's pop-up queue: the server's pop-ups of the account's inbox and the newcomer's gift, shown over home. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    /** Posts the form [fields] to the stand-in's [path] as the logged-in user. */
    private static void post(String path, String fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServers.start().api.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("sid=" + LoginStorage.getStore().getString("sid", "") + "&" + fields).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void levelUpShowsTheNewLevelAndLeadsToTheLevelPage() {
        StubServers s = TestApp.servers();
        User u = TestApp.loggedInUser();
        synchronized (s.accounts) {
            u.coinBuy = 100;
            s.api.party.sendRedPacket(u, 1, 100, 1);
        }
        TestApp.preparedDevice();
        MainActivity activity = TestApp.launchAsInstalled();
        Fragment modal = TestApp.settle(activity, "levelUp", 20_000);
        assertEquals("恭喜升到第1级", text(modal, ViewIds.levelUpInfo));

        modal.requireView().findViewById(ViewIds.bottomBtn).performClick();
        TestApp.settle(activity, "myLevel", 10_000);
    }

    @Test
    public void nameAuthAuditAlertShowsTheServersTextAndCloses() throws Exception {
        TestApp.loggedInUser();
        post("profile/titan/name_auth", "name=%E5%BC%A0%E4%B8%89&card_no=110101199001011234&photo_path1=&photo_path2=");
        TestApp.preparedDevice();
        MainActivity activity = TestApp.launchAsInstalled();
        Fragment alert = TestApp.settle(activity, "commonAlert", 20_000);
        assertEquals("资料已提交，等待审核", text(alert, ViewIds.descTextView));
        assertEquals("知道了", text(alert, ViewIds.jumpToNewPageBtn));

        alert.requireView().findViewById(ViewIds.jumpToNewPageBtn).performClick();
        TestApp.settle(activity, "home", 10_000);
    }

    @Test
    public void newAccountIsOfferedTheNewbieGiftAndTakingItFetchesIt() throws InterruptedException {
        StubServers s = TestApp.servers();
        User u = TestApp.loggedInUser();
        synchronized (s.accounts) {
            u.newbieGiftFetched = false;
        }
        TestApp.preparedDevice();
        MainActivity activity = TestApp.launchAsInstalled();
        Fragment gift = TestApp.settle(activity, "rewards", 20_000);

        gift.requireView().findViewById(ViewIds.getForFree).performClick();
        TestApp.settle(activity, "home", 10_000);
        for (int i = 0; i < 200 && !"领取成功，礼物已放入背包".equals(ShadowToast.getTextOfLatestToast()); i++) {
            TestApp.run(100);
            Thread.sleep(20);
        }
        assertEquals("领取成功，礼物已放入背包", ShadowToast.getTextOfLatestToast());
        synchronized (s.accounts) {
            assertTrue(u.newbieGiftFetched);
        }
    }
}
