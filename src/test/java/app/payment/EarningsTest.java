package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import androidx.lifecycle.ViewModelProvider;
import app.api.ViewIds;
import app.profile.edit.UserViewModel;
import app.navigation.NavigationHost;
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
            u.moneyCents = 1500;
        }
        return u;
    }

    private String text(int id) {
        return ((TextView) host.getCurrent().requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void profitShowsTheBalancesAndWithdrawAsksForRealNameFirst() throws InterruptedException {
        TestApp.open(activity, "profit");
        PaymentPagesTest.runUntil(() -> "15.00".equals(text(ViewIds.moneyLeftTextView)), 10);
        assertEquals("1200", text(ViewIds.integralLeftTextView));
        assertEquals("15.00", text(ViewIds.moneyLeftTextView));
        // The withdraw gate reads the auth status of the profile, which the activity's user model loads.
        UserViewModel users = new ViewModelProvider(activity).get(UserViewModel.class);
        PaymentPagesTest.runUntil(() -> users.authStatus.getValue() != null, 10);
        View withdraw = host.getCurrent().requireView().findViewById(ViewIds.withdraw);
        withdraw.performClick();
        PaymentPagesTest.runUntil(() -> "confirm".equals(host.getCurrentRoute().getPath())
                && BillsTest.findText(host.getCurrent().requireView(), "请先完成实名认证哦~") != null, 10);
        assertNotNull(BillsTest.findText(host.getCurrent().requireView(), "请先完成实名认证哦~"));
    }

    @Test
    public void withdrawOverTheBalanceIsRefused() throws InterruptedException {
        synchronized (StubServers.start().accounts) {
            user.nameAuthStatus = 1;
            user.alipayAuthStatus = 1;
        }
        TestApp.open(activity, "withdraw");
        PaymentPagesTest.runUntil(() -> BillsTest.findText(host.getCurrent().requireView(), "50.00元") != null, 10);
        ((View) BillsTest.findText(host.getCurrent().requireView(), "50.00元").getParent()).performClick();
        TestApp.idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, user.moneyCents);
    }
}
