/*
 * Exercises the party red-packet modals against the stub servers, with the logged-in user given
 * 100 bought coins before the activity launches. The first test opens sendRedPacket with a result
 * callback and tries three inputs the modal must refuse. It checks that the route and callback
 * were untouched, then sends a valid packet and compares the RedPacketInfo handed back. The second
 * test posts a 60-diamond, 3-part packet as another account in room 1 and opens grabRedPacket with
 * that packet's id and sender. It taps the packet until a share shows, then checks the share, the
 * progress line and the user's balance.
 */
package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.TestApp;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.net.ApiHelper;
import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.features.session.party.RedPacketInfo;
import kotlin.Unit;
import pb.Conversation;
import pub.fury.im.features.user.UserInfo;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The red packets of a party room: sendRedPacket checks what is put in, grabRedPacket opens one of the room's. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /**
     * Field order matters: the balance is set on the server before the activity starts.
     */
    private final User user = withDiamonds(TestApp.loggedInUser());
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();

    private static User withDiamonds(User u) {
        synchronized (TestApp.servers().accounts) {
            u.coinBuy = 100;
        }
        return u;
    }

    private static void type(Fragment page, int id, String text) {
        ((EditText) page.requireView().findViewById(id)).setText(text);
    }

    /**
     * Fills in the amount and part count, taps send, then gives the app a TestApp.run(600) pass so
     * the modal's checks and any navigation finish before the next step.
     */
    private static void sendWith(Fragment modal, String amount, String count) {
        type(modal, ViewIds.redPacketAmountEditText, amount);
        type(modal, ViewIds.redPacketNumberEditText, count);
        modal.requireView().findViewById(ViewIds.send).performClick();
        TestApp.run(600);
    }

    @Test
    public void sendingChecksAmountCountAndBalance() {
        // A one-element array lets the lambda store the callback value; it stays null until the
        // modal returns a result.
        Object[] result = {null};
        host.navigateWithCallback("sendRedPacket", null, null, null, value -> {
            result[0] = value;
            return Unit.INSTANCE;
        });
        Fragment modal = TestApp.waitFor(activity, "sendRedPacket", 10_000);
        // The label shows the 100 coins set by withDiamonds.
        assertEquals("剩余钻石：100", ((TextView) modal.requireView().findViewById(ViewIds.leftDiamonds)).getText().toString());
        sendWith(modal, "40", "3");    // under 50 diamonds
        sendWith(modal, "60", "21");   // more than 20 parts
        sendWith(modal, "200", "3");   // more than the balance
        // None of the three refused sends closed the modal or delivered a result.
        assertEquals("sendRedPacket", host.getCurrentRoute().getPath());
        assertNull(result[0]);
        sendWith(modal, "60", "3");
        // 60 diamonds in 3 parts with the modal's default greeting, and 0L as the id in the
        // returned info.
        assertEquals(new RedPacketInfo("恭喜发财，大吉大利", 60, 3, 0L), result[0]);
    }

    @Test
    public void grabbingARedPacketOfTheRoomGivesAShare() throws InterruptedException {
        StubServers s = TestApp.servers();
        User sender;
        long id;
        synchronized (s.accounts) {
            sender = s.accounts.create();
            sender.nickname = "发红包的";
            sender.coinBuy = 100;
            s.api.party.enter(sender.id, 1L);
            // Sending through the stub room posts the message and returns it with the red-packet
            // id the server filled in, read below.
            Conversation.ChatMessage m = ((ImServer) s.im).rooms.send(sender, Conversation.ChatMessage.newBuilder().setPartyId(1L)
                    .setType(Conversation.ChatMessageType.CMT_RedPacket).setContent(Conversation.ChatMessageContent.newBuilder()
                            .setRedPacket(Conversation.ChatCT_RedPacket.newBuilder().setText("恭喜发财").setAmount(60).setTotal(3))).build());
            id = m.getContent().getRedPacket().getRedPacketId();
        }
        // The sender had 100 coins and put 60 into the packet, so 100 - 60 = 40 remain.
        assertEquals(40, sender.coins());
        Map<String, Object> args = new HashMap<>();
        args.put("red_packet_info", new RedPacketInfo("恭喜发财", 60, 3, id));
        // The sender is parsed with the app's Gson, so the JSON uses the API's field names user_id
        // and nickname.
        args.put("user_info", ApiHelper.gson().fromJson("{\"user_id\":" + sender.id + ",\"nickname\":\"发红包的\"}", UserInfo.class));
        host.navigate("grabRedPacket", args, null, null);
        Fragment modal = TestApp.waitFor(activity, "grabRedPacket", 10_000);
        // The header label is built around the sender's nickname.
        assertEquals("来自 发红包的的红包", ((TextView) modal.requireView().findViewById(ViewIds.fromWho)).getText().toString());
        TextView got = modal.requireView().findViewById(ViewIds.getDiamondsText);
        // The grab answer arrives asynchronously, so the packet is tapped repeatedly for up to 10
        // s until the share text is no longer empty.
        long end = System.currentTimeMillis() + 10_000;
        while (got.getText().length() == 0 && System.currentTimeMillis() < end) {
            modal.requireView().findViewById(ViewIds.redPacketImage).performClick();
            TestApp.run(600);
            Thread.sleep(50);
        }
        // The test expects an even share: 60 / 3 = 20 diamonds.
        assertEquals("20 钻石", got.getText().toString());
        assertEquals(View.VISIBLE, got.getVisibility());
        // The detail line reports 1 of 3 parts taken and 20 of 60 diamonds.
        assertEquals("已领取1/3,共20/60钻石",
                ((TextView) modal.requireView().findViewById(ViewIds.redPacketLeftDetail)).getText().toString());
        // The grabber started at 100, so a 20-diamond share leaves 120.
        assertEquals(20, user.coins() - 100);
    }
}
