package app.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.chat.model.MessageKind;
import app.chat.session4.ChatListPage;
import com.garrerix.android.features.home.MainActivity;
import pb.Session;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The chat tab (home@chat) and its list: a chat the IM stand-in holds for the logged-in user shows with its peer and last message. */
@RunWith(RobolectricTestRunner.class)
public class ChatListPageTest {
    @Test
    public void theChatTabListsAChatOfTheImServer() {
        StubServers servers = TestApp.servers();
        User me = TestApp.loggedInUser();
        User peer;
        synchronized (servers.accounts) {
            peer = servers.accounts.create();
            peer.nickname = "peer";
            peer.sex = 2;
        }
        ((ImServer) servers.im).deliver(peer.id, me.id, Session.Chat2MessageContent.newBuilder()
                .setText(Session.Chat2CT_Text.newBuilder().setText("hello")).build(), MessageKind.Text.code);
        ImProcess.fresh();
        MainActivity activity = TestApp.launch();
        activity.getNavigationHost().navigate("home@chat", null, null, null);
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            TestApp.run(200);
            View list = listView(activity.getSupportFragmentManager().getFragments());
            if (list != null && hasText(list, "peer") && hasText(list, "hello")) return;
            assertTrue("the chat with peer not listed", System.currentTimeMillis() < end);
        }
    }

    private static View listView(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ChatListPage && f.getView() != null) return f.getView();
            View v = f.isAdded() ? listView(f.getChildFragmentManager().getFragments()) : null;
            if (v != null) return v;
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
