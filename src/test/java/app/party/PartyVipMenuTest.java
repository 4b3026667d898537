/*
 * Drives the app under Robolectric against the stub servers. A second account enters room 1 and
 * posts a text message. The logged-in user, made VIP for a day, opens the room from the parties
 * list, long-presses that message and picks the revoke item from its pop-up menu. The test then
 * polls the stub IM server until that message is marked revoked, and waits for the confirmation
 * toast. Field initializers run in textual order, so the VIP expiry is set before the activity is
 * launched.
 */
package app.party;

import static app.TestApp.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.party.session.PartyMsgListPage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Conversation;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** A VIP's message menu in a room: deleting another member's message from its long press recalls it on the server. */
@RunWith(RobolectricTestRunner.class)
public class PartyVipMenuTest {
    private final StubServers s = TestApp.servers();
    private final User user = TestApp.loggedInUser();

    {
        synchronized (s.accounts) {
            // The VIP term ends one day from now (86,400,000 ms is 24 hours), written under the
            // accounts lock like the test's other server-state changes.
            user.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
    }

    private final MainActivity activity = TestApp.launch();

    /**
     * Depth-first search of a view tree for the first TextView whose text equals text;
     * contentEquals compares against the CharSequence itself. Returns null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view of a row of the room page's list that shows [text], or null (PartyAvatarMenuTest uses it too). */
    static TextView shown(Fragment page, String text) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // Only a message-list child whose view exists is searched, and only inside its
            // RecyclerView, so matching text elsewhere on the room page is ignored.
            if (child instanceof PartyMsgListPage && child.getView() != null) return find(child.requireView().findViewById(R.id.recyclerView), text);
        }
        return null;
    }

    @Test
    public void aVipDeletesAMembersMessageFromItsMenu() {
        ImServer im = (ImServer) s.im;
        User other;
        synchronized (s.accounts) {
            other = s.accounts.create();
            s.api.party.enter(other.id, 1L);
            // The member enters the room and sends while the lock is held, so the message is
            // already stored on the server before the app opens the room.
            im.rooms.send(other, Conversation.ChatMessage.newBuilder().setPartyId(1L).setType(Conversation.ChatMessageType.CMT_Text)
                    .setContent(Conversation.ChatMessageContent.newBuilder().setText(Conversation.ChatCT_Text.newBuilder().setText("广告"))).build());
        }
        Fragment list = TestApp.open(activity, "parties");
        RecyclerView rooms = list.requireView().findViewById(R.id.recyclerView);
        // Polls until the parties list has a row; the first row is clicked, and the rest of the
        // test expects it to open the room that holds the message.
        await("the room not listed", () -> rooms.getChildCount() > 0);
        rooms.getChildAt(0).performClick();
        Fragment page = TestApp.waitFor(activity, "sessionParty", 10_000);
        await("the message not shown", () -> shown(page, "广告") != null);
        View row = shown(page, "广告");
        while (!row.performLongClick()) row = (View) row.getParent();
        // The menu (a plain text's, with the VIP's delete shown) is the latest pop-up window.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Scans every entry of the pop-up's adapter for the revoke item id and clicks it in place;
        // found records that the VIP menu offered it.
        boolean found = false;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.cpMenuRevoke) {
                found = true;
                menu.performItemClick(null, i, 0);
            }
        }
        assertTrue("no delete in the menu", found);
        // Polls the server's copy of the message until its revoke flag is set.
        await("not deleted", () -> sent(im, other).getIsRevoke());
        // The latest toast must equal the app string with that resource id.
        await("no toast", () -> activity.getString(2131886370).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The other member's message in room 1 (the room keeps earlier tests' messages too). */
    private Conversation.ChatMessage sent(ImServer im, User other) {
        synchronized (s.accounts) {
            // Matches on the sender id of the account this test created, returning the first such
            // message in room 1.
            for (Conversation.ChatMessage m : im.rooms.messages(1L)) if (m.getSenderId() == other.id) return m;
        }
        // Reached only when no message from that sender is stored in room 1.
        throw new AssertionError("not in the room");
    }
}
