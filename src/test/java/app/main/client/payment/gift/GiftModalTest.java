/*
 * Drives the giftModal route against the test servers' accounts. Each test gets a new instance
 * whose field initializers log a user in and launch the activity, and whose constructor adds a
 * registered recipient. open() navigates with a callback that stores the modal's result in a
 * one-slot array. Each test taps a button, then polls until the callback fires or the route
 * changes. The assertions read coin and score balances straight from Accounts under its lock.
 */
package app.main.client.payment.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.navigation.NavigationHost;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;
import pub.fury.im.features.user.UserInfo;
import stubs.server.Accounts;
import stubs.server.User;

/** Sending a gift from the gift modal (route giftModal) to the stand-in server: coins pay it, no coins stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GiftModalTest {
    /**
     * Field initializers run in order before the constructor body, so the user is logged in and
     * the activity launched before the recipient is created.
     */
    private final User me = TestApp.loggedInUser();
    private final Accounts accounts = TestApp.servers().accounts;
    private final User other;
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();
    /**
     * A one-slot array lets the callback lambda write its result; null means the modal has handed
     * nothing back.
     */
    private final Object[] result = {null};

    public GiftModalTest() {
        // Changes to Accounts here are made under the same lock every read in these tests takes.
        synchronized (accounts) {
            other = accounts.create();
            other.nickname = "收礼的人";
            other.registered = true;
        }
    }

    private GiftModal open() {
        Map<String, Object> args = new HashMap<>();
        // The UserInfo is built by Gson from JSON carrying the recipient's id, so the gift is
        // addressed to other on the server.
        args.put("userInfo", new Gson().fromJson("{\"user_id\":" + other.id + ",\"nickname\":\"收礼的人\"}", UserInfo.class));
        args.put("chat_id", 0L);
        args.put("panel_type", "UserDetail");
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        host.navigateWithCallback("giftModal", args, null, null, r -> {
            result[0] = r;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        Fragment modal = activity.getSupportFragmentManager().findFragmentByTag("giftModal");
        // The title shows "送给 " followed by the nickname, which confirms the modal opened for this
        // recipient.
        assertEquals("送给 收礼的人", ((TextView) modal.requireView().findViewById(R.id.nickName)).getText().toString());
        return (GiftModal) modal;
    }

    @Test
    public void giftIsPaidWithCoinsAndHandedBack() {
        synchronized (accounts) {
            // Gives me 1000 bought coins; me.coins() starts from this amount.
            me.coinBuy = 1000;
        }
        GiftModal modal = open();
        modal.requireView().findViewById(R.id.send).performClick();
        await(() -> result[0] != null);
        GiftModalResult sent = (GiftModalResult) result[0];
        assertEquals(1, sent.getQuantity());
        synchronized (accounts) {
            // If, for example, the chosen gift costs 10 coins, my balance drops from 1000 to 990
            // and the recipient's score rises to 10.
            assertEquals(1000 - sent.getSpec().coins, me.coins());
            assertEquals(sent.getSpec().coins, other.score);
        }
    }

    @Test
    public void withoutCoinsTheGiftStaysUnsentAndTheChargePageOpens() {
        GiftModal modal = open();
        modal.requireView().findViewById(R.id.send).performClick();
        // No coins were set, so sending must lead to the chargeCoins route rather than to a
        // result.
        await(() -> "chargeCoins".equals(host.getCurrentRoute().getPath()));
        synchronized (accounts) {
            assertEquals(0, me.coins());
            assertEquals(0, other.score);
        }
        // Null means the callback never fired, so the modal reported no sent gift.
        assertNull(result[0]);
    }

    @Test
    public void rechargeOpensTheChargePage() {
        GiftModal modal = open();
        modal.requireView().findViewById(R.id.recharge).performClick();
        await(() -> "chargeCoins".equals(host.getCurrentRoute().getPath()));
        synchronized (accounts) {
            assertEquals(0, me.coins());
        }
    }

    /**
     * Waits up to 15 s of wall time with no sleep between rounds; each round advances TestApp by
     * 50. The assert fails with "timed out" once the deadline passes.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.run(50);
        }
    }
}
