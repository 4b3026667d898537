/*
 * Tests the room page against StubServers through its views. Each test opens the parties route,
 * taps the first row and waits for sessionParty, and where needed for the user's membership in
 * room 1 on the server. shown collects every TextView text under the RecyclerView of each
 * PartyMsgListPage child that has a view, so checks compare plain strings. The tests then push
 * messages or entrances through the ImServer and wait for them on the page: in the message list,
 * the VIP banner and the top-message panel.
 */
package app.party;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.party.session.PartyMsgListPage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Conversation;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The room page (route sessionParty): its message list shows the members' messages; an empty text sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class PartySessionPageTest {
    private final User user = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();

    private static Conversation.ChatMessage text(long partyId, String text) {
        return Conversation.ChatMessage.newBuilder().setPartyId(partyId).setType(Conversation.ChatMessageType.CMT_Text)
                .setContent(Conversation.ChatMessageContent.newBuilder().setText(Conversation.ChatCT_Text.newBuilder().setText(text))).build();
    }

    /**
     * A depth-first walk that appends the text of every TextView, hidden ones included, in child
     * order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The texts the room page's message list shows. */
    private static List<String> shown(Fragment page) {
        List<String> out = new ArrayList<>();
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // Child pages without a view are skipped, so an empty result means no message page is
            // shown yet rather than an error.
            if (child instanceof PartyMsgListPage && child.getView() != null) texts(child.requireView().findViewById(R.id.recyclerView), out);
        }
        return out;
    }

    @Test
    public void twoMembersSeeEachOthersMessagesOnTheRoomPage() throws InterruptedException {
        StubServers s = TestApp.servers();
        ImServer im = (ImServer) s.im;
        User other;
        synchronized (s.accounts) {
            other = s.accounts.create();
            s.api.party.enter(other.id, 1L);
            im.rooms.send(other, text(1L, "大家好"));
        }
        Fragment list = TestApp.open(activity, "parties");
        RecyclerView rooms = list.requireView().findViewById(R.id.recyclerView);
        await("the room not listed", () -> rooms.getChildCount() > 0);
        // The test taps the first row and then expects room 1's messages, so the list's first row
        // must be room 1.
        rooms.getChildAt(0).performClick();
        Fragment page = TestApp.waitFor(activity, "sessionParty", 10_000);
        // The failure message is built once, when await is called, so it shows the texts from
        // before the wait.
        await("the other's message not shown: " + shown(page), () -> shown(page).contains("大家好"));
        // My text goes to the room, and the other member's later message reaches the page.
        EditText edit = page.requireView().findViewById(R.id.editMessage);
        edit.setText("你好");
        page.requireView().findViewById(R.id.sendMessage).performClick();
        await("my message not shown: " + shown(page), () -> shown(page).contains("你好"));
        synchronized (s.accounts) {
            // The server's newest room 1 message must be my text, which shows the send reached the
            // server and not only the page.
            assertEquals("你好", im.rooms.messages(1L).get(im.rooms.messages(1L).size() - 1).getContent().getText().getText());
            im.rooms.send(other, text(1L, "再见"));
        }
        await("the other's later message not shown: " + shown(page), () -> shown(page).contains("再见"));
        // An empty text sends nothing.
        int before;
        synchronized (s.accounts) {
            before = im.rooms.messages(1L).size();
        }
        // Two spaces count as an empty text, so the room's message count must not change.
        edit.setText("  ");
        page.requireView().findViewById(R.id.sendMessage).performClick();
        // A fixed second gives any send time to reach the server before the count is compared.
        TestApp.run(1000);
        synchronized (s.accounts) {
            assertEquals(before, im.rooms.messages(1L).size());
        }
    }

    /** A VIP entering the room: its entrance broadcast shows the page's banner with its name. */
    @Test
    public void aVipEnteringTheRoomShowsItsBanner() {
        StubServers s = TestApp.servers();
        Fragment list = TestApp.open(activity, "parties");
        RecyclerView rooms = list.requireView().findViewById(R.id.recyclerView);
        await("the room not listed", () -> rooms.getChildCount() > 0);
        rooms.getChildAt(0).performClick();
        Fragment page = TestApp.waitFor(activity, "sessionParty", 10_000);
        View banner = page.requireView().findViewById(R.id.vip_enter_banner);
        TextView name = banner.findViewById(R.id.nicknameTextView);
        // The banner is checked as hidden only after joining, so a banner seen later comes from
        // the VIP's entrance.
        await("not in the room", () -> { synchronized (s.accounts) { return s.api.party.members(1L).contains(user.id); } });
        assertEquals(View.GONE, banner.getVisibility());
        User vip;
        synchronized (s.accounts) {
            vip = s.accounts.create();
            vip.nickname = "贵宾" + vip.id;
            // One day ahead makes the new user a VIP at its entrance.
            vip.vipUntil = System.currentTimeMillis() + 86_400_000L;
            ((ImServer) s.im).rooms.enter(vip, 1L);
        }
        // The banner shows for the 5 s of its slide, which one step of the test's clock may pass: its text tells it was shown.
        await("no banner", () -> name.getText().toString().equals(vip.nickname + " 进入了派对"));
    }

    /** Two top messages of a member: the room's top panel shows the first, then turns to the second. */
    @Test
    public void theTopPanelTurnsToTheNextTopMessage() {
        StubServers s = TestApp.servers();
        Fragment list = TestApp.open(activity, "parties");
        RecyclerView rooms = list.requireView().findViewById(R.id.recyclerView);
        await("the room not listed", () -> rooms.getChildCount() > 0);
        rooms.getChildAt(0).performClick();
        Fragment page = TestApp.waitFor(activity, "sessionParty", 10_000);
        await("not in the room", () -> { synchronized (s.accounts) { return s.api.party.members(1L).contains(user.id); } });
        synchronized (s.accounts) {
            User other = s.accounts.create();
            other.coinBuy = 100;
            s.api.party.enter(other.id, 1L);
            // Both texts are copies of a plain text message with isTop set, sent in order, first
            // then second.
            for (String t : new String[] {"第一条", "第二条"}) {
                Conversation.ChatMessage m = text(1L, t);
                ((ImServer) s.im).rooms.send(other, m.toBuilder().setContent(m.getContent().toBuilder()
                        .setText(m.getContent().getText().toBuilder().setIsTop(true))).build());
            }
        }
        ViewGroup panel = page.requireView().findViewById(R.id.partyTopView);
        List<String> line = new ArrayList<>();
        await("the panel does not turn to the second", () -> {
            // line is cleared on each poll, so only the child in view at that moment is tested.
            line.clear();
            // The panel scrolls its children vertically, so scrollY divided by the panel's height
            // gives the index of the child in view. For example, a height of 120 and a scrollY of
            // 120 give child 1, the second message.
            if (panel.getHeight() > 0) texts(panel.getChildAt(panel.getScrollY() / panel.getHeight()), line);
            return line.contains("第二条");
        });
    }
}
