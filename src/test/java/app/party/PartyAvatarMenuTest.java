/*
 * Tests a room member's avatar menu and muting against StubServers. avatarMenu makes the logged-in
 * user a VIP, puts a second member and that member's text into room 1, and opens the room from the
 * room list. It then long-presses the avatar in that text's row and clicks the menu item with the
 * given id. Each test waits for its toast and checks the server: a muted member's next send throws
 * ApiError with PartyArea.MUTED, a sent card is the newest message of the two users' chat, and a
 * muted app user's text never reaches room 1.
 */
package app.party;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.TestApp;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Conversation;
import pb.Session;
import stubs.server.ApiError;
import stubs.server.ImServer;
import stubs.server.PartyArea;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * A VIP's avatar menu in a room (a long press on a member's avatar): mute the member (party/forbid_talk: the member's
 * messages are refused, the app shows its muted message) and send the member my name card (party/send_card).
 */
@RunWith(RobolectricTestRunner.class)
public class PartyAvatarMenuTest {
    private final StubServers s = TestApp.servers();
    /**
     * The cast gives access to the room and chat message lists that the tests read and send
     * through.
     */
    private final ImServer im = (ImServer) s.im;
    private final User user = TestApp.loggedInUser();
    /**
     * Set only by avatarMenu, so a test must call avatarMenu before reading it.
     */
    private User other;

    /**
     * Builds a text message addressed to party 1, with no sender or message id set here.
     */
    private static Conversation.ChatMessage text(String text) {
        return Conversation.ChatMessage.newBuilder().setPartyId(1L).setType(Conversation.ChatMessageType.CMT_Text)
                .setContent(Conversation.ChatMessageContent.newBuilder().setText(Conversation.ChatCT_Text.newBuilder().setText(text))).build();
    }

    /** The room page of room 1, opened from the room list. */
    private Fragment openRoom(MainActivity activity) {
        Fragment list = TestApp.open(activity, "parties");
        RecyclerView rooms = list.requireView().findViewById(R.id.recyclerView);
        await("the room not listed", () -> rooms.getChildCount() > 0);
        rooms.getChildAt(0).performClick();
        // The room page exists only after the click, so it is awaited by its route rather than
        // read at once.
        return TestApp.waitFor(activity, "sessionParty", 10_000);
    }

    /** As a VIP: another member's message in room 1, then the menu of a long press on its avatar; picks the item. */
    private MainActivity avatarMenu(int item) {
        // The VIP flag, the member and the message are all set up before the activity launches, so
        // the room already holds the message when the page loads.
        synchronized (s.accounts) {
            // 86_400_000 ms is one day, so the logged-in user is a VIP from now until a day later.
            user.vipUntil = System.currentTimeMillis() + 86_400_000L;
            other = s.accounts.create();
            s.api.party.enter(other.id, 1L);
            // The member's id inside the text makes the text unique, so the row found below
            // belongs to this member's message.
            im.rooms.send(other, text("你好" + other.id));
        }
        MainActivity activity = TestApp.launch();
        Fragment page = openRoom(activity);
        // PartyVipMenuTest.shown returns null until the message list has drawn the text, so the
        // await polls it.
        await("the message not shown", () -> PartyVipMenuTest.shown(page, "你好" + other.id) != null);
        View row = PartyVipMenuTest.shown(page, "你好" + other.id);
        while (row.findViewById(R.id.avatar) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.avatar).performLongClick());
        // The long press opens the menu as a popup window, and its content view is the ListView of
        // MenuItem entries.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Items are matched by id rather than by position, so the menu's order does not matter. A
        // missing id falls through to the AssertionError below.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) {
                menu.performItemClick(null, i, 0);
                return activity;
            }
        }
        throw new AssertionError("not in the avatar menu");
    }

    @Test
    public void aVipMutesAMemberFromTheAvatarMenu() {
        MainActivity activity = avatarMenu(R.id.cpAvatarMenuSecondary);
        // Muting succeeded when the latest toast shows operation_success.
        await("no toast", () -> activity.getString(R.string.operation_success).equals(ShadowToast.getTextOfLatestToast()));
        synchronized (s.accounts) {
            // send must throw for the muted member; reaching the next line means the server
            // accepted the text.
            try {
                im.rooms.send(other, text("还在吗"));
                throw new AssertionError("a muted member's message was taken");
            } catch (ApiError e) {
                assertEquals(PartyArea.MUTED, e.code);
            }
        }
    }

    @Test
    public void aVipSendsItsCardFromTheAvatarMenu() {
        MainActivity activity = avatarMenu(R.id.cpAvatarMenuPrimary);
        await("no toast", () -> activity.getString(R.string.im_mb_card_send).equals(ShadowToast.getTextOfLatestToast()));
        synchronized (s.accounts) {
            // The chat between the two users is looked up by chatId, and the card must be its
            // newest message.
            List<Session.Chat2Message> chat = im.messages(s.accounts.chatId(user, other));
            Session.Chat2Message card = chat.get(chat.size() - 1);
            assertEquals(user.id, card.getSenderId());
            // The card's description must carry the sender's nickname.
            assertEquals(user.nickname, card.getContent().getNameCard().getDesc());
        }
    }

    @Test
    public void aMutedMembersTextIsRefusedWithTheAppsMessage() {
        synchronized (s.accounts) {
            // The app user is muted in room 1 before launch, so the send below is refused from the
            // start.
            s.api.party.forbid(1L, user.id);
        }
        MainActivity activity = TestApp.launch();
        Fragment page = openRoom(activity);
        EditText edit = page.requireView().findViewById(R.id.editMessage);
        edit.setText("有人吗");
        page.requireView().findViewById(R.id.sendMessage).performClick();
        await("no muted toast", () -> activity.getString(R.string.send_message_muted).equals(ShadowToast.getTextOfLatestToast()));
        synchronized (s.accounts) {
            // No message in room 1 may come from the app user, including any sent earlier in the
            // room.
            for (Conversation.ChatMessage m : im.rooms.messages(1L)) assertTrue(m.getSenderId() != user.id);
        }
    }
}
