/*
 * Checks the message list page that SessionHolder.api.createFragment builds for a one-to-one chat.
 * Each test seeds ImServer's chatMessages under the accounts lock before MainActivity starts, then
 * adds the page to the activity's content view. The first test compares the rows with the seeded
 * history. The second long-presses a message, clicks the recall entry of the popup menu, and
 * checks the revoked flag on both the page's copy and the server's copy.
 */
package app.chat;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.chat.message3.ChatMsgListPage;
import app.chat.session.SessionHolder;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Conversation;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** A chat's message list as the IM module's dependencies (MainActivity's SessionHolder.api) make it for a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgListPageTest {
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();

    /**
     * Builds a text message whose send time equals its id, so id 1 gets send time 1. The attached
     * user info carries only the sender's id.
     */
    private static Conversation.ChatMessage text(long id, long chatId, User from, String text) {
        return Conversation.ChatMessage.newBuilder().setMessageId(id).setChatId(chatId).setSenderId(from.id).setSendTime(id)
                .setType(Conversation.ChatMessageType.CMT_Text).setUser(pb.User.UserInfo.newBuilder().setUserId(from.id))
                .setContent(Conversation.ChatMessageContent.newBuilder().setText(Conversation.ChatCT_Text.newBuilder().setText(text))).build();
    }

    @Test
    public void theListShowsTheChatsMessagesFromTheServer() {
        User other;
        Conversation.Chat chat;
        // Server state is written under the accounts lock, which the other reads of that state in
        // these tests also take.
        synchronized (servers.accounts) {
            other = servers.accounts.create();
            long chatId = servers.accounts.chatId(me, other);
            ((ImServer) servers.im).chatMessages.put(chatId, new ArrayList<>(List.of(text(1, chatId, other, "你好"), text(2, chatId, me, "在吗"))));
            chat = Conversation.Chat.newBuilder().setChatId(chatId).setUser(pb.User.UserInfo.newBuilder().setUserId(other.id)).build();
        }
        MainActivity activity = TestApp.launch();
        ChatMsgListPage page = (ChatMsgListPage) SessionHolder.api.createFragment(chat);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The adapter exists only once the page's view is built, so it is null-checked before its
        // count is read. Two rows match the two seeded messages.
        await("no rows", () -> page.getAdapter() != null && page.getAdapter().getItemCount() == 2);
        List<String> shown = new ArrayList<>();
        // Each row is rendered as isMe:text. The peer's id-1 message must come first as false, and
        // the user's own id-2 message second as true.
        for (Conversation.ChatMessage m : page.messages) shown.add(m.getIsMe() + ":" + m.getContent().getText().getText());
        assertEquals(List.of("false:你好", "true:在吗"), shown);
    }

    /** The user's own recent message: its menu's recall revokes it on the server and the list shows it recalled. */
    @Test
    public void anOwnRecentMessageIsRecalledFromItsMenu() {
        User other;
        Conversation.Chat chat;
        // Epoch seconds. The recall test gives its message this send time instead of the helper's
        // value of 2, so the message counts as recent.
        long now = System.currentTimeMillis() / 1000;
        synchronized (servers.accounts) {
            other = servers.accounts.create();
            long chatId = servers.accounts.chatId(me, other);
            Conversation.ChatMessage mine = text(2, chatId, me, "在吗").toBuilder().setSendTime(now).build();
            ((ImServer) servers.im).chatMessages.put(chatId, new ArrayList<>(List.of(mine)));
            chat = Conversation.Chat.newBuilder().setChatId(chatId).setUser(pb.User.UserInfo.newBuilder().setUserId(other.id)).build();
        }
        MainActivity activity = TestApp.launch();
        ChatMsgListPage page = (ChatMsgListPage) SessionHolder.api.createFragment(chat);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await("no rows", () -> page.messages.size() == 1);
        // A handled long press returns true and leaves the menu as the application's latest popup
        // window, whose content view is read as a ListView.
        assertTrue(page.onMessageLongPressed(page.requireView(), page.messages.get(0)));
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Only the entry whose item id is mlp_recall is clicked; every other menu entry is
            // left alone.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.mlp_recall) menu.performItemClick(null, i, 0);
        }
        await("not recalled", () -> page.messages.get(0).getIsRevoke());
        synchronized (servers.accounts) {
            // The server's list for this chat holds just the one seeded message, so index 0 is the
            // recalled one.
            assertTrue(((ImServer) servers.im).chatMessages.get(chat.getChatId()).get(0).getIsRevoke());
        }
    }
}
