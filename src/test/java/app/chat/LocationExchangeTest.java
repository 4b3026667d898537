/*
 * Checks the chat's location exchange against the stub servers under Robolectric, replacing the
 * platform geocoder with a shadow so the looked-up address is fixed. Each test creates a fresh
 * partner, launches the main activity and calls openWithAddress, which feeds a GPS fix, opens the
 * exchange modal and waits for the address to appear. The tests then tap submit and inspect the IM
 * server's message stores for that pair's chat. Every read or write of servers.accounts, the users
 * and the IM stores in this file holds the lock on servers.accounts.
 */
package app.chat;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.features.home.MainActivity;
import pb.Conversation;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The location exchange (route exLocation): the device's address is looked up; without VIP the charge opens and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationExchangeTest.ShanghaiGeocoder.class)
public class LocationExchangeTest {
    /**
     * The shared stub servers; both tests read the IM server's stores for the chat they open.
     */
    private final StubServers servers = TestApp.servers();
    /**
     * The signed-in user, which the VIP test changes in place before launch.
     */
    private final User me = TestApp.loggedInUser();

    /** The device's geocoder: every position is in the one street. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        /**
         * Ignores the coordinates and the limit and always answers a one-element list, so any
         * lookup yields the same locality and address line.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            address.setAddressLine(0, "人民大道200号");
            return List.of(address);
        }
    }

    /** The modal of a chat with a new user, the device's address looked up. */
    private Fragment openWithAddress(MainActivity activity, User other) {
        // A GPS fix at latitude 31.23 and longitude 121.47, stamped now so it counts as a fresh
        // fix.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the fix is simulated, so the modal's lookup has a live
        // GPS source to read.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);

        Conversation.Chat chat;
        synchronized (servers.accounts) {
            // The chat id comes from the stub accounts for this user pair, so the tests can later
            // look up the same chat's messages.
            chat = Conversation.Chat.newBuilder().setChatId(servers.accounts.chatId(me, other))
                    .setUser(pb.User.UserInfo.newBuilder().setUserId(other.id)).build();
        }
        // The route takes the chat as its serialized protobuf bytes under the key "chat".
        activity.getNavigationHost().navigate("exLocation", Map.of("chat", chat.toByteArray()), null, null);
        Fragment modal = TestApp.waitFor(activity, "exLocation", 10_000);
        // The same getLocation view is tapped to start the lookup and then read for the address it
        // shows.
        modal.requireView().findViewById(ViewIds.getLocation).performClick();
        TextView location = modal.requireView().findViewById(ViewIds.getLocation);
        long end = System.currentTimeMillis() + 10_000;
        while (location.getText().length() == 0 && System.currentTimeMillis() < end) TestApp.run(50);
        // The shown text is the geocoder's locality and first address line joined by one space.
        assertEquals("上海市 人民大道200号", location.getText().toString());
        return modal;
    }

    /**
     * Creates a registered partner with sex set to 2, under the accounts lock.
     */
    private User newUser() {
        synchronized (servers.accounts) {
            User other = servers.accounts.create();
            other.sex = 2;
            other.registered = true;
            return other;
        }
    }

    @Test
    public void unpaidTheChargeOpensAndNothingIsSent() {
        User other = newUser();
        MainActivity activity = TestApp.launch();
        Fragment modal = openWithAddress(activity, other);
        // Without VIP, submitting routes to chargeVip instead of sending.
        modal.requireView().findViewById(ViewIds.submit).performClick();
        TestApp.waitFor(activity, "chargeVip", 10_000);
        // Going back must return to the still-open exchange modal.
        activity.onBackPressed();
        TestApp.waitFor(activity, "exLocation", 10_000);
        // Gives any late send 500 ms to land before both stores are checked.
        TestApp.run(500);
        synchronized (servers.accounts) {
            assertTrue(((ImServer) servers.im).messages(servers.accounts.chatId(me, other)).isEmpty());
            assertTrue(((ImServer) servers.im).chatMessages.getOrDefault(servers.accounts.chatId(me, other), List.of()).isEmpty());
        }
    }

    /** A VIP's location reaches the chat as an exchange request (the IM's first-version message) and the modal closes. */
    @Test
    public void aVipSendsTheLocationToTheChat() {
        synchronized (servers.accounts) {
            // VIP runs one day ahead: now plus 86,400,000 ms.
            me.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        User other = newUser();
        MainActivity activity = TestApp.launch();
        Fragment modal = openWithAddress(activity, other);
        modal.requireView().findViewById(ViewIds.submit).performClick();
        ImServer im = (ImServer) servers.im;
        long chatId;
        synchronized (servers.accounts) {
            chatId = servers.accounts.chatId(me, other);
        }
        // Polls until the chat's message list in the IM server is no longer empty.
        await("not sent", () -> {
            synchronized (servers.accounts) {
                return !im.chatMessages.getOrDefault(chatId, List.of()).isEmpty();
            }
        });
        Conversation.ChatMessage sent;
        synchronized (servers.accounts) {
            sent = im.chatMessages.get(chatId).get(0);
        }
        assertEquals(Conversation.ChatMessageType.CMT_ExchangeLocation, sent.getType());
        assertEquals(me.id, sent.getSenderId());
        assertEquals("上海市 人民大道200号", sent.getContent().getExchangeLocation().getAddress());
        // Coordinates are stored longitude first: 121.47 then 31.23 from the simulated fix.
        assertEquals("121.47,31.23", sent.getContent().getExchangeLocation().getCoords());
        // After a successful send the modal must be removed from the activity.
        await("the modal stays", () -> !modal.isAdded());
    }
}
