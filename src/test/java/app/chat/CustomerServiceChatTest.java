/*
 * Reaches the customer-service chat the way a user would, from the feedback page's toolbar contact
 * action to the sessionCS page, and checks what the customer-service account receives. The send
 * button is pressed first with a blank text and then with a real one. Afterwards the server must
 * hold only the real text, and the input must be empty.
 */
package app.chat;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.chat.session3.ChatSessionCsFragment;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Session;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The customer-service chat (route sessionCS) as the feedback page's contact item opens it, against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();

    @Test
    public void theFeedbackContactOpensTheServiceChatWhoseTextReachesTheServiceAccountAndAnEmptyOneNothing() {
        MainActivity activity = TestApp.launch();
        Fragment feedback = TestApp.open(activity, "feedback");
        ((Toolbar) feedback.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuContact, 0);
        // Waits up to 20 seconds for the sessionCS page to settle.
        Fragment chat = TestApp.settle(activity, "sessionCS", 20_000);
        assertTrue(chat instanceof ChatSessionCsFragment);

        EditText edit = chat.requireView().findViewById(R.id.editMessage);
        View send = chat.requireView().findViewById(R.id.sendMessage);
        edit.setText("  ");
        send.performClick();
        edit.setText("你好，客服");
        send.performClick();
        await("the text not at the customer-service account", () -> !texts().isEmpty());
        // Exactly one text, so the earlier two-space input produced no message.
        assertEquals(List.of("你好，客服"), texts());
        assertEquals("", edit.getText().toString());
    }

    private List<String> texts() {
        long chatId;
        synchronized (servers.accounts) {
            // The chat is the one between the user and the server's customerService account.
            chatId = servers.accounts.chatId(me, servers.accounts.customerService);
        }
        List<String> texts = new ArrayList<>();
        for (Session.Chat2Message m : ((ImServer) servers.im).messages(chatId)) texts.add(m.getContent().getText().getText());
        return texts;
    }
}
