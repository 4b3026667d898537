package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.TestApp;
import app.api.ViewIds;
import app.drawable.web.modal.ModalResult;
import app.navigation.NavigationHost;
import app.party.model.ConfigHolder;
import app.payment.vip.ChargeVipFragment;
import app.result.Result;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.widget.PayBtn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import pub.fury.platform.conf.ShopConf;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * The buying jobs from their routes to the stand-in server: choose a package and a pay channel, the order is made,
 * the H5 checkout opens and the order is checked. The pay stand-ins answer unpaid; only the test sets an order paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {
    private final User user = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();

    private String top() {
        return host.getCurrentRoute() == null ? null : host.getCurrentRoute().getPath();
    }

    private void waitForRoute(String path) throws InterruptedException {
        PaymentPagesTest.runUntil(() -> path.equals(top()), 10);
        assertEquals(path, top());
    }

    /** Taps the pay button [id] of the page on top, then ends the H5 checkout as the pay page does ([code]); the order's sn. */
    private String payAt(int id, int code, boolean paid) throws InterruptedException {
        host.getCurrent().requireView().findViewById(id).performClick();
        waitForRoute("webModal");
        List<String> sns = StubServers.start().api.wealth.orderSns(user.id);
        String sn = sns.get(sns.size() - 1);
        if (paid) StubServers.start().api.wealth.paidOrders.add(sn);
        host.attachFragment(host.getCurrent(), new ModalResult(code));
        TestApp.idle();
        return sn;
    }

    /** The order check of an unpaid order: ten tries, the app's message, then the user leaves. */
    private void leaveUnpaidCheck() throws InterruptedException {
        waitForRoute("query");
        TextView retry = host.getCurrent().requireView().findViewById(ViewIds.retry);
        PaymentPagesTest.runUntil(retry::isEnabled, 30);
        host.getCurrent().requireView().findViewById(R.id.close).performClick();
        TestApp.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.query_order_uncomplete),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    @Test
    public void unpaidCoinsLeaveTheCoinsUnchanged() throws InterruptedException {
        Deferred<Object> result = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> ChargeCoinsJobKt.chargeCoins(host, CallType.CHAT, 0, ChargeReason.COIN, activity, cont));
        waitForRoute("chargeCoins");
        payAt(ViewIds.wechatPay, 1, false);
        leaveUnpaidCheck();
        PaymentPagesTest.runUntil(result::isCompleted, 5);
        assertTrue(result.getCompleted() instanceof Result.Failure);
        assertEquals(0, user.coins());
    }

    @Test
    public void unpaidVipLeavesNoVip() throws InterruptedException {
        Deferred<Object> result = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> ChargeVipCoroutineKt.ChargeVipCoroutine(host, CallType.CHAT, ChargeReason.CHAT, "", activity, null, cont));
        waitForRoute("chargeVip");
        payAt(ViewIds.wechatPay, 1, false);
        leaveUnpaidCheck();
        PaymentPagesTest.runUntil(result::isCompleted, 5);
        assertTrue(result.getCompleted() instanceof Result.Failure);
        assertFalse(user.vip());
    }

    @Test
    public void paidCoinsArrive() throws InterruptedException {
        Deferred<Object> result = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> ChargeCoinsJobKt.chargeCoins(host, CallType.CHAT, 0, ChargeReason.COIN, activity, cont));
        waitForRoute("chargeCoins");
        payAt(ViewIds.wechatPay, 1, true);
        PaymentPagesTest.runUntil(result::isCompleted, 10);
        assertTrue(result.getCompleted() instanceof Result.Success);
        assertEquals(60, user.coins());
    }

    /** The VIP and coins pages' pay buttons show their words. */
    @Test
    public void payPagesButtonsShowTheirWords() {
        assertPayWords(TestApp.open(activity, "chargeVipPage").requireView(), R.string.wechatpay_open, R.string.alipay_open);
        assertPayWords(TestApp.open(activity, "chargeCoinsPage").requireView(), R.string.wechatpay_recharge, R.string.alipay_recharge);
    }

    /** With no VIP package on sale the page lists none, and a pay tap starts no order. */
    @Test
    public void vipPageWithoutPackagesStartsNoOrder() {
        ShopConf shop = ConfigHolder.Default.shopConf;
        ConfigHolder.Default.shopConf = null;
        try {
            ChargeVipFragment page = (ChargeVipFragment) TestApp.open(activity, "chargeVipPage");
            assertNull(page.selectedSpec());
            int orders = StubServers.start().api.wealth.orderSns(user.id).size();
            page.requireView().findViewById(ViewIds.wechatPay).performClick();
            TestApp.idle();
            assertEquals("chargeVipPage", top());
            assertEquals(orders, StubServers.start().api.wealth.orderSns(user.id).size());
        } finally {
            ConfigHolder.Default.shopConf = shop;
        }
    }

    private void assertPayWords(View page, int wechat, int alipay) {
        assertEquals(activity.getString(wechat), ((PayBtn) page.findViewById(ViewIds.wechatPay)).content.getText().toString());
        assertEquals(activity.getString(alipay), ((PayBtn) page.findViewById(ViewIds.alipay)).content.getText().toString());
        assertEquals(activity.getString(alipay), ((PayBtn) page.findViewById(ViewIds.alipayNative)).content.getText().toString());
    }

    /** The full VIP page: an unpaid order grants nothing; an order the test sets paid makes the user VIP. */
    @Test
    public void vipPageGrantsVipForAPaidOrderOnly() throws InterruptedException {
        TestApp.open(activity, "chargeVipPage");
        payAt(ViewIds.wechatPay, 1, false);
        leaveUnpaidCheck();
        waitForRoute("chargeVipPage");
        assertFalse(user.vip());
        payAt(ViewIds.wechatPay, 1, true);
        PaymentPagesTest.runUntil(user::vip, 10);
        assertTrue(user.vip());
    }

    /** The full coins page: an unpaid order grants nothing; an order the test sets paid brings the coins, shown on the page. */
    @Test
    public void coinsPageGrantsCoinsForAPaidOrderOnly() throws InterruptedException {
        TestApp.open(activity, "chargeCoinsPage");
        payAt(ViewIds.wechatPay, 1, false);
        leaveUnpaidCheck();
        waitForRoute("chargeCoinsPage");
        assertEquals(0, user.coins());
        payAt(ViewIds.wechatPay, 1, true);
        waitForRoute("chargeCoinsPage");
        TextView coinsLeft = host.getCurrent().requireView().findViewById(ViewIds.coinsLeft);
        PaymentPagesTest.runUntil(() -> "60".equals(coinsLeft.getText().toString()), 10);
        assertEquals(60, user.coins());
        assertEquals("60", coinsLeft.getText().toString());
    }
}
