package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.content.Intent;

import app.TestApp;
import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.api.ApiConfig;
import com.garrerix.android.BuildConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pub.fury.base.init.ApiInitTask;
import app.api.ViewIds;
import app.common.LoginStorage;
import app.navigation.NavigationHost;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import core.drawable.dialog.result.PayAction;
import kotlin.Unit;
import stubs.server.StubServers;
import stubs.server.User;

/** The pay pages the buying jobs end in: the order check ("query") and the pay confirm ("payConfirm"). */
@RunWith(RobolectricTestRunner.class)
public class PaymentPagesTest {
    private final User user = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();
    private final Object[] result = {"none"};

    /**
     * MainActivity, with the API and the session bridge set up as the start tasks do it (TitanApp, which runs them,
     * waits in pending/ with the start group).
     */
    static String sid() {
        return LoginStorage.getStore().getString("sid", "");
    }

    /** Posts the form [fields] to the stand-in's [path] with the session of the logged-in user. */
    static void post(String path, String fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServers.start().api.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("sid=" + URLEncoder.encode(sid(), "UTF-8") + "&" + fields).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** An order of [productSn] made the way the buy job makes it (shop/make_order); its sn. */
    static String makeOrder(User user, String productSn) throws Exception {
        post("shop/make_order", "product_sn=" + productSn + "&payment_method=wxpayh5");
        List<String> sns = StubServers.start().api.wealth.orderSns(user.id);
        return sns.get(sns.size() - 1);
    }

    /** The session of the app (AppBridge) as TitanApp hands it on. */
    static final class SessionBridge implements AppBridge {
        private final String sid;

        SessionBridge(String sid) {
            this.sid = sid;
        }

        @Override public String getAppName() { return "test"; }
        @Override public String getAvatarUrl() { return ""; }
        @Override public String getChannel() { return "test"; }
        @Override public Intent getLaunchIntent() { return new Intent(); }
        @Override public String getToken() { return sid; }
        @Override public Long getUserId() { return LoginStorage.getStore().getLong("uid", 0L); }
        @Override public boolean isDebug() { return false; }
        @Override public boolean isLogin() { return true; }
        @Override public boolean isOnline() { return false; }
        @Override public boolean isVip() { return false; }
    }

    /** Lets the app's clock and the server run until [done] holds (at most [seconds] of the app's time). */
    static void runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        // In real time: the stand-in server answers on its own threads, slower on a loaded machine.
        for (long end = System.currentTimeMillis() + seconds * 1000L; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private Fragment openQuery(String orderId) {
        Map<String, Object> args = new HashMap<>();
        args.put("sid", sid());
        args.put("orderId", orderId);
        host.navigateWithCallback("query", args, null, null, r -> {
            result[0] = r;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        assertEquals("query", host.getCurrentRoute().getPath());
        return host.getCurrent();
    }

    @Test
    public void unpaidOrderIsCheckedTenTimesThenOffersRetry() throws Exception {
        String sn = makeOrder(user, "coin_60");
        Fragment query = openQuery(sn);
        TextView retry = query.requireView().findViewById(ViewIds.retry);
        assertFalse(retry.isEnabled());
        runUntil(retry::isEnabled, 30);
        assertTrue("the check stops after its ten tries", retry.isEnabled());
        TextView content = query.requireView().findViewById(R.id.content);
        assertNotEquals(activity.getString(R.string.query_order_success), content.getText().toString());
        assertEquals("none", result[0]);
        assertEquals(0, user.coins());
    }

    /** An order the server doesn't know fails each check: the polling still stops and offers a retry. */
    @Test
    public void failingCheckStopsToo() throws Exception {
        Fragment query = openQuery("404");
        TextView retry = query.requireView().findViewById(ViewIds.retry);
        runUntil(retry::isEnabled, 30);
        assertTrue(retry.isEnabled());
    }

    /** Paid (set by the test: no payment can be made here): the check answers true and the coins arrive. */
    @Test
    public void paidOrderEndsTheCheckWithSuccess() throws Exception {
        String sn = makeOrder(user, "coin_60");
        StubServers.start().api.wealth.paidOrders.add(sn);
        openQuery(sn);
        runUntil(() -> Boolean.TRUE.equals(result[0]), 10);
        assertEquals(Boolean.TRUE, result[0]);
        assertEquals(60, user.coins());
    }

    @Test
    public void payConfirmAnswersTheButtonChosen() {
        host.navigateWithCallback("payConfirm", null, null, null, r -> {
            result[0] = r;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        host.getCurrent().requireView().findViewById(ViewIds.retry).performClick();
        TestApp.idle();
        assertEquals(PayAction.RETRY, result[0]);
    }

    /** Before a paid call: the cost dialog says what it costs and goes on only when asked to. */
    @Test
    public void coinsCostGoesOnWithOk() {
        Map<String, Object> args = new HashMap<>();
        args.put("desc", "视频通话 20金币/分钟");
        host.navigateWithCallback("coinsCost", args, null, null, r -> {
            result[0] = r;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        Fragment dialog = host.getCurrent();
        assertEquals("视频通话 20金币/分钟", ((TextView) dialog.requireView().findViewById(R.id.desc)).getText().toString());
        dialog.requireView().findViewById(R.id.ok).performClick();
        TestApp.idle();
        assertEquals(Boolean.TRUE, result[0]);
    }
}
