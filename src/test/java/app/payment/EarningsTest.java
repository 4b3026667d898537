/*
 * Tests the earnings pages against the stub servers, with the logged-in user given 1200 score and
 * 1500 money cents before launch. Each test opens a route through TestApp and polls with
 * PaymentPagesTest.runUntil until the page's asynchronous load or navigation shows the expected
 * text or route. It then checks both the views and the user's fields on the server. Tests cover
 * the balances and the real-name prompt, a refused over-balance withdrawal, a score-for-money
 * exchange and its result page, and the score and money logs. logEntry writes log lines straight
 * to the server so the list pages have rows to show.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.profit.exchange.ExchangeMoneyCoroutine;
import app.profit.exchange.IntegralExchangePage;
import com.garrerix.android.features.me.profit.ExchangeMoneyModel;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The earnings: balances (profit), withdrawal behind the real-name and Alipay checks, and its balance rule. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {
    private final User user = earner();
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();

    private static User earner() {
        User u = TestApp.loggedInUser();
        synchronized (StubServers.start().accounts) {
            u.score = 1200;
            // 1500 cents shows as 15.00 on the profit page.
            u.moneyCents = 1500;
        }
        return u;
    }

    /**
     * Reads the text of a view on whichever page is currently on top of the navigation host.
     */
    private String text(int id) {
        return ((TextView) host.getCurrent().requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void profitShowsTheBalancesAndWithdrawAsksForRealNameFirst() throws InterruptedException {
        TestApp.open(activity, "profit");
        PaymentPagesTest.runUntil(() -> "15.00".equals(text(ViewIds.moneyLeftTextView)), 10);
        assertEquals("1200", text(ViewIds.integralLeftTextView));
        assertEquals("15.00", text(ViewIds.moneyLeftTextView));
        // The page's buttons work once its own profile refresh has landed (the activity's may have landed before).
        View withdraw = host.getCurrent().requireView().findViewById(ViewIds.withdraw);
        PaymentPagesTest.runUntil(withdraw::hasOnClickListeners, 10);
        withdraw.performClick();
        // This test leaves the user's real-name status as loggedInUser set it, so tapping withdraw
        // is expected to reach a confirm route asking for real-name verification.
        PaymentPagesTest.runUntil(() -> "confirm".equals(host.getCurrentRoute().getPath())
                && BillsTest.findText(host.getCurrent().requireView(), "请先完成实名认证哦~") != null, 10);
        assertNotNull(BillsTest.findText(host.getCurrent().requireView(), "请先完成实名认证哦~"));
    }

    @Test
    public void withdrawOverTheBalanceIsRefused() throws InterruptedException {
        synchronized (StubServers.start().accounts) {
            // With both statuses set to 1, the withdraw page is opened directly and shows its
            // amount options.
            user.nameAuthStatus = 1;
            user.alipayAuthStatus = 1;
        }
        TestApp.open(activity, "withdraw");
        // The 50.00 option is 5000 cents, more than the 1500-cent balance.
        PaymentPagesTest.runUntil(() -> BillsTest.findText(host.getCurrent().requireView(), "50.00元") != null, 10);
        ((View) BillsTest.findText(host.getCurrent().requireView(), "50.00元").getParent()).performClick();
        TestApp.idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the server balance at 1500 cents.
        assertEquals(1500, user.moneyCents);
    }

    /** Puts a line in the stand-in's purse log (score or money), as its own billing does. */
    private void logEntry(String kind, int amount, int balance, String text) {
        synchronized (StubServers.start().accounts) {
            // kind picks the log, amount is the signed change, and balance is the value after it.
            StubServers.start().api.wealth.add(user, kind, amount, balance, text);
        }
    }

    private View page() {
        return host.getCurrent().requireView();
    }

    /**
     * Walks up from v to the nearest view with a click listener, such as the list row around a
     * text, and clicks that.
     */
    private static void clickItem(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void integralExchangesScoreForMoneyAndShowsTheNewBalance() throws InterruptedException {
        TestApp.open(activity, "integral");
        PaymentPagesTest.runUntil(() -> "1200".equals(text(ViewIds.integralLeftTextView)), 10);
        TabLayout tabs = page().findViewById(ViewIds.integralExchangeTabLayout);
        // The list load selects the coin tab when it lands, so the money tab is chosen until its items show.
        PaymentPagesTest.runUntil(() -> {
            if (tabs.getSelectedTabPosition() != 1) tabs.selectTab(tabs.getTabAt(1));
            TestApp.idle();
            // The poll ends once the 10.00 item of the money tab is shown.
            return BillsTest.findText(page(), "10.00元") != null;
        }, 10);
        clickItem(BillsTest.findText(page(), "10.00元"));
        // The confirm text states the price: 1000 score for 10.00.
        PaymentPagesTest.runUntil(() -> { TestApp.idle(); return "confirm".equals(host.getCurrentRoute().getPath())
                && BillsTest.findText(page(), "是否花费\n1000积分兑换10.00元?") != null; }, 10);
        page().findViewById(ViewIds.positive).performClick();
        PaymentPagesTest.runUntil(() -> { TestApp.idle(); return "profitExchangeResult".equals(host.getCurrentRoute().getPath()); }, 10);
        TestApp.idle();
        // 1200 - 1000 leaves 200 score; 1500 + 1000 cents gives 2500, shown as 25.00.
        assertEquals(200, user.score);
        assertEquals(2500, user.moneyCents);
        assertEquals("当前余额:25.00", text(ViewIds.leftTextView));
    }

    /** An exchange item the server sends without a title is named by its amount on the result page. */
    @Test
    public void untitledExchangeIsNamedByItsAmount() throws InterruptedException {
        IntegralExchangePage integral = (IntegralExchangePage) TestApp.open(activity, "integral");
        PaymentPagesTest.runUntil(() -> "1200".equals(text(ViewIds.integralLeftTextView)), 10);
        // Bypasses the item list and launches the exchange for a model built in the test, so the
        // missing title comes straight from these arguments.
        integral.launchCoroutine(new ExchangeMoneyCoroutine(integral, new ExchangeMoneyModel("money_1", null, 1000, "", 10, true), null));
        PaymentPagesTest.runUntil(() -> { TestApp.idle(); return "confirm".equals(host.getCurrentRoute().getPath()); }, 10);
        page().findViewById(ViewIds.positive).performClick();
        PaymentPagesTest.runUntil(() -> { TestApp.idle(); return "profitExchangeResult".equals(host.getCurrentRoute().getPath()); }, 10);
        TestApp.idle();
        // With no title, the description names the exchange by its amount, as 10元 rather than
        // 10.00元.
        assertEquals("兑换成功！10元已进入余额", text(ViewIds.descTextView));
    }

    @Test
    public void integralDetailListsTheScoreLog() throws Exception {
        // +50 score bringing the balance to 1250, so the row should show +50 and a remaining
        // balance of 1250.
        logEntry("score", 50, 1250, "视频通话收入");
        TestApp.open(activity, "integralDetail");
        PaymentPagesTest.runUntil(() -> { TestApp.idle(); return BillsTest.findText(page(), "视频通话收入") != null; }, 10);
        assertNotNull(BillsTest.findText(page(), "剩余1250积分"));
        assertNotNull(BillsTest.findText(page(), "+50"));
    }

    @Test
    public void integralQAShowsAndGoesBack() throws InterruptedException {
        TestApp.open(activity, "profit");
        // integralQA is opened over profit, so going back has a page to return to.
        TestApp.open(activity, "integralQA");
        assertEquals("integralQA", host.getCurrentRoute().getPath());
        View goBack = page().findViewById(ViewIds.goBack);
        assertNotNull(goBack);
        goBack.performClick();
        PaymentPagesTest.runUntil(() -> { TestApp.idle(); return "profit".equals(host.getCurrentRoute().getPath()); }, 10);
        assertEquals("profit", host.getCurrentRoute().getPath());
    }

    @Test
    public void withdrawRecordListsTheMoneyLog() throws Exception {
        // -1000 cents to a balance of 500, shown as -10.00 and 5.00 because cents are divided by
        // 100.
        logEntry("money", -1000, 500, "提现（审核中）");
        TestApp.open(activity, "withdrawRecord");
        PaymentPagesTest.runUntil(() -> { TestApp.idle(); return BillsTest.findText(page(), "提现（审核中）") != null; }, 10);
        assertNotNull(BillsTest.findText(page(), "剩余5.00"));
        assertNotNull(BillsTest.findText(page(), "-10.00"));
    }

    @Test
    public void exchangeResultShowsItsArguments() {
        Map<String, Object> args = new HashMap<>();
        args.put("desc_str", "兑换成功！10.00元已进入余额");
        args.put("title_str", "兑换结果");
        args.put("left_str", "当前余额:25.00");
        // The result page's three texts come from these arguments: the description, the balance
        // line and the toolbar title.
        host.navigate("profitExchangeResult", args, null, null);
        TestApp.idle();
        assertEquals("profitExchangeResult", host.getCurrentRoute().getPath());
        assertEquals("兑换成功！10.00元已进入余额", text(ViewIds.descTextView));
        assertEquals("当前余额:25.00", text(ViewIds.leftTextView));
        assertEquals("兑换结果", ((com.google.android.material.appbar.MaterialToolbar) page().findViewById(ViewIds.toolbar)).getTitle().toString());
    }
}
