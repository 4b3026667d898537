/*
 * Checks two coin bill pages after a 60-coin top-up. buySixtyCoins creates an order through
 * PaymentPagesTest, adds it to the stub wealth server's paid orders and posts the order query that
 * fulfils it. Each test then opens a bill route and polls its view tree for the expected row text.
 * findText is also used by EarningsTest for the same kind of search.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The coin bills: what the coins went to ("consumeLog") and each change with its balance ("coinBillHistory"). */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    private final User user = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();

    /** A paid order of 60 coins (paid by the test: no payment can be made here), fulfilled by its check. */
    private void buySixtyCoins() throws Exception {
        // The order is marked paid before the query is posted, so the check sees it paid.
        String sn = PaymentPagesTest.makeOrder(user, "coin_60");
        StubServers.start().api.wealth.paidOrders.add(sn);
        PaymentPagesTest.post("shop/order_query", "order_sn=" + sn);
    }

    /**
     * Depth-first search for a TextView whose text, as a String, equals text exactly; returns null
     * if there is none.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private TextView waitForText(String path, String text) throws InterruptedException {
        TestApp.open(activity, path);
        View page = activity.getNavigationHost().getCurrent().requireView();
        // The page loads its rows asynchronously, so this polls with a limit of 10 in runUntil's
        // units; the returned view is null if the wait ran out, which fails the callers'
        // assertNotNull.
        PaymentPagesTest.runUntil(() -> findText(page, text) != null, 10);
        return findText(page, text);
    }

    @Test
    public void consumeLogListsTheTopUp() throws Exception {
        buySixtyCoins();
        assertNotNull(waitForText("consumeLog", "充值60金币"));
        assertEquals("consumeLog", activity.getNavigationHost().getCurrentRoute().getPath());
    }

    @Test
    public void coinHistoryShowsTheChangeAndTheBalance() throws Exception {
        buySixtyCoins();
        assertNotNull(waitForText("coinBillHistory", "+60"));
        // The same history row shows the balance after the top-up: 0 + 60 = 60.
        assertNotNull(findText(activity.getNavigationHost().getCurrent().requireView(), "剩余60钻石"));
    }
}
