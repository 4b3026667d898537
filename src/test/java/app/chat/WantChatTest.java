package app.chat;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.api.ViewIds;
import app.chat.wantchat.WantChatPage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The want-chat page (route wantChat): the men who became VIP lately, and one-click say-hi to all of them. */
@RunWith(RobolectricTestRunner.class)
public class WantChatTest {
    @Test
    public void theRecentVipMenAreListedAndGreetedAtOnce() throws Exception {
        User me = TestApp.loggedInUser();
        StubServers s = TestApp.servers();
        User man;
        synchronized (s.accounts) {
            me.sex = 2;
            man = s.accounts.create();
            man.nickname = "会员" + man.id;
            man.sex = 1;
            man.registered = true;
            man.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        MainActivity activity = TestApp.launch();
        Fragment page = TestApp.open(activity, "wantChat");
        assertTrue(page instanceof WantChatPage);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        long end = System.currentTimeMillis() + 10_000;
        while (list.getChildCount() == 0) {
            assertTrue("the VIP man is not listed", System.currentTimeMillis() < end);
            TestApp.run(50);
            Thread.sleep(20);
        }
        page.requireView().findViewById(R.id.sayHiToAll).performClick();
        Fragment alert = TestApp.waitFor(activity, "editSayHiAlert", 5_000);
        alert.requireView().findViewById(ViewIds.negative).performClick();
        end = System.currentTimeMillis() + 10_000;
        while (!s.accounts.saidHi(me, man)) {
            assertTrue("the man was not greeted", System.currentTimeMillis() < end);
            TestApp.run(50);
            Thread.sleep(20);
        }
    }
}
