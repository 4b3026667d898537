/*
 * Checks the WeChat exchange started from another user's page. Each test creates a registered
 * woman as the peer. submit delivers a text from her to me over the IM server, launches, waits
 * until my IM packets are drained, opens her UserPage through a coroutine, taps its button and
 * submits an id in the exWeChat modal. As a VIP, an ExchangeWechat message from me carrying the id
 * must appear and the modal must close. Without VIP, chargeVip opens, back returns to the modal,
 * and after a second no request exists.
 */
package app.chat;

import static app.TestApp.await;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.chat.model.MessageKind;
import app.navigation.NavigationHost;
import app.user.detail.UserPage;
import app.util.AppUtils;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import pb.Session;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The WeChat exchange (route exWeChat) from another user's page: a VIP's WeChat id reaches the peer, no VIP: the charge. */
@RunWith(RobolectricTestRunner.class)
public class WeChatExchangeTest {
    /**
     * Initialisers run in textual order; servers must be set before other, because woman() uses
     * it.
     */
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();
    private final User other = woman();
    private MainActivity activity;

    @Test
    public void aVipSendsItsWeChatIdToThePeer() {
        synchronized (servers.accounts) {
            // VIP status set to last one day from now.
            me.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        Fragment modal = submit("wx_me_123");
        // Polls the IM messages until the submitted id shows up in a request from me.
        await(() -> wechatRequests().contains("wx_me_123"));
        await(() -> !modal.isAdded());
    }

    @Test
    public void withoutVipTheChargeOpensAndNothingIsSent() {
        // This test leaves vipUntil untouched, so submitting leads to the charge page.
        submit("wx_me_123");
        TestApp.waitFor(activity, "chargeVip", 10_000);
        // Back closes the charge page and should return to the exchange modal.
        activity.onBackPressed();
        TestApp.waitFor(activity, "exWeChat", 10_000);
        // Gives a late send one second to arrive before the test asserts that none did.
        TestApp.run(1_000);
        assertTrue(wechatRequests().isEmpty());
    }

    /** Opens the other user's page, taps its WeChat button and sends [wechat] from the exchange modal; returns the modal. */
    private Fragment submit(String wechat) {
        ((ImServer) servers.im).deliver(other.id, me.id, Session.Chat2MessageContent.newBuilder()
                .setText(Session.Chat2CT_Text.newBuilder().setText("hello")).build(), MessageKind.Text.code);
        // Launched after the delivery, so the IM sync has the message to pick up.
        activity = TestApp.launch();
        await(() -> ((ImServer) servers.im).pendingPackets(me.id) == 0); // logged in to the IM stand-in and synced
        NavigationHost host = activity.getNavigationHost();
        // openUser is a suspend function. It is called from Java by launching it in the activity's
        // lifecycle scope and passing the continuation through.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> AppUtils.openUser(host, other.id, cont));
        // Navigation finishes asynchronously, so the current page is polled.
        await(() -> host.getCurrent() instanceof UserPage);
        UserPage page = (UserPage) host.getCurrent();
        // Waits until the page has bound the other user's data, shown by her nickname.
        await(() -> page.getView() != null && other.nickname.equals(((TextView) page.requireView().findViewById(R.id.nickname)).getText().toString()));
        page.requireView().findViewById(2131362048).performClick();
        Fragment modal = TestApp.waitFor(activity, "exWeChat", 10_000);
        // The modal's view may not exist yet when the fragment is found.
        await(() -> modal.getView() != null);
        ((EditText) modal.requireView().findViewById(R.id.account)).setText(wechat);
        modal.requireView().findViewById(R.id.submit).performClick();
        return modal;
    }

    /** The WeChat ids the IM stand-in holds as exchange requests from me to the other user. */
    private java.util.List<String> wechatRequests() {
        // The chat id is read under the accounts lock.
        long chatId;
        synchronized (servers.accounts) {
            chatId = servers.accounts.chatId(me, other);
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Session.Chat2Message m : ((ImServer) servers.im).messages(chatId)) {
            // Filtering on type and sender keeps out her own "hello" text and anything she sends.
            if (m.getType() == MessageKind.ExchangeWechat.code && m.getSenderId() == me.id) ids.add(m.getContent().getExchangeWechat().getWechat());
        }
        return ids;
    }

    /**
     * Runs during field initialisation, holding the accounts lock while the new account's fields
     * are set.
     */
    private User woman() {
        synchronized (servers.accounts) {
            User u = servers.accounts.create();
            u.nickname = "换微信的人";
            u.sex = 2;
            u.registered = true;
            return u;
        }
    }
}
