/*
 * Checks the call-record page against the stub API and IM servers. Each test creates a peer under
 * the accounts lock and records a billed voice call in the chat between the logged-in user and
 * that peer with a raw POST. It then launches the main activity and polls the list until the
 * record row appears. The first test reaches the page through the chat tab's button and expects
 * the row to show the peer's nickname and status, and to open the user route. The second test
 * makes the peer a mutual like with a voice price, and expects the row's voice call-back to lead
 * to the chargeCoins route.
 */
package app.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.TestApp;
import app.common.LoginStorage;
import app.im.client.IMManager;
import app.im.client2.ApiClientImpl;
import app.main.client.feature.session.chat.callrecord.CallRecordPage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The call records (route callRecord, from the chat tab) against the stand-in API's billed calls. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordTest {
    @Test
    public void aBilledCallIsListedAndItsRowOpensThePeer() throws Exception {
        // The uid and sid read next come from LoginStorage, so the logged-in user is set up before
        // either is read.
        TestApp.loggedInUser();
        StubServers s = TestApp.servers();
        User me = s.accounts.user(LoginStorage.getStore().getLong("uid", 0L));
        User peer;
        // Account fields are written while holding the accounts monitor, the same lock every test
        // here takes around account changes.
        synchronized (s.accounts) {
            peer = s.accounts.create();
            peer.nickname = "通话对象" + peer.id;
            peer.sex = 2;
            peer.registered = true;
        }
        // The billed call is posted into this pair's chat with is_video=false, so it is a voice
        // call, and its call_id is built from the chat id: chat 42 gives call_id c42.
        long chatId = s.accounts.chatId(me, peer);
        post(s, "account/call_consume?sid=" + LoginStorage.getStore().getString("sid", null) + "&chat_id=" + chatId
                + "&is_video=false&call_id=c" + chatId);

        // The record already exists on the server when the app starts, so the page's first load
        // can find it.
        MainActivity activity = TestApp.launch();
        // The chat tab's call-record button opens the records.
        activity.getNavigationHost().navigate("home@chat", null, null, null);
        // The loop polls for up to 10 s, running the main looper 100 ms per turn, and fails with
        // its message once the deadline passes.
        long end = System.currentTimeMillis() + 10_000;
        while (activity.findViewById(R.id.callRecordBtn) == null) {
            assertTrue("the chat tab shows no call-record button", System.currentTimeMillis() < end);
            TestApp.run(100);
        }
        activity.findViewById(R.id.callRecordBtn).performClick();
        // waitFor yields the fragment shown under route callRecord, or fails after 5 s.
        Fragment page = TestApp.waitFor(activity, "callRecord", 5_000);
        assertTrue(page instanceof CallRecordPage);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        end = System.currentTimeMillis() + 10_000;
        // The rows arrive asynchronously: run() advances the looper, and the short sleep gives
        // work on other threads real time.
        while (list.getChildCount() == 0) {
            assertTrue("no call record shown", System.currentTimeMillis() < end);
            TestApp.run(50);
            Thread.sleep(20);
        }
        // Only one call was posted, so the first child is that record.
        View row = list.getChildAt(0);
        assertEquals(peer.nickname, ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        assertEquals("已接听", ((TextView) row.findViewById(R.id.statusText)).getText().toString());
        // A click on the row must bring up the user route within 5 s, or waitFor fails.
        row.performClick();
        TestApp.waitFor(activity, "user", 5_000);
    }

    @Test
    public void aFriendsCallBackWithoutCoinsAsksForCoins() throws Exception {
        TestApp.loggedInUser();
        StubServers s = TestApp.servers();
        User me = s.accounts.user(LoginStorage.getStore().getLong("uid", 0L));
        User peer;
        synchronized (s.accounts) {
            peer = s.accounts.create();
            peer.nickname = "好友" + peer.id;
            peer.sex = 2;
            peer.registered = true;
            // Likes in both directions make the pair the friends the test name refers to.
            s.accounts.like(me, peer, true);
            s.accounts.like(peer, me, true);
        }
        long chatId = s.accounts.chatId(me, peer);
        post(s, "account/call_consume?sid=" + LoginStorage.getStore().getString("sid", null) + "&chat_id=" + chatId
                + "&is_video=false&call_id=c" + chatId);
        synchronized (s.accounts) {
            // The voice price is set only after the billed call is recorded, so the call-back made
            // from the list now has a price for this peer.
            peer.voicePrice = 30;
        }

        MainActivity activity = TestApp.launch();
        // Unlike the first test, this one navigates straight to the route instead of going through
        // the chat tab.
        Fragment page = TestApp.open(activity, "callRecord");
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // The default IM client is cast to its implementation only to read isAuthorized in the
        // wait below.
        ApiClientImpl im = (ApiClientImpl) IMManager.DEFAULT.getInstance();
        // One 20 s deadline covers both conditions of the loop.
        long end = System.currentTimeMillis() + 20_000;
        // The call-back asks the IM server for the chat: the list shown and the IM login done first.
        while (list.getChildCount() == 0 || !im.isAuthorized()) {
            assertTrue("no call record shown or IM not logged in", System.currentTimeMillis() < end);
            TestApp.run(50);
            Thread.sleep(20);
        }
        // The call-back button on the only row must be visible before it is clicked.
        View recall = list.getChildAt(0).findViewById(R.id.recallVoice);
        assertEquals(View.VISIBLE, recall.getVisibility());
        recall.performClick();
        // The call-back must end on the chargeCoins route within 20 s.
        TestApp.settle(activity, "chargeCoins", 20_000);
    }

    /**
     * Sends a POST with an empty body: closing the output stream ends the request body, and
     * getInputStream then reads the reply or throws on an HTTP error status. The reply passes if
     * it contains code 0, written with or without a space after the colon.
     */
    private static void post(StubServers s, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.api.url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"code\":0") || answer.contains("\"code\": 0"));
        }
    }
}
