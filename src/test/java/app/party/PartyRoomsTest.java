/*
 * Tests the party room list, entering and leaving rooms, and the member action sheet against
 * StubServers. roomRow opens the parties route and polls the RecyclerView, idling and sleeping 20
 * ms between passes, until a row's name label matches. Tests click that row or follow a harden
 * link, then wait for the sessionParty route and for the user's room membership on the server. The
 * full-room test first adds two members to room 2. The sheet test reads the value that the
 * partyUserEx page hands back through navigateWithCallback.
 */
package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.net.ApiHelper;
import kotlin.Unit;
import pub.fury.im.features.user.UserInfo;
import java.util.Map;
import app.im.client.MessageBuilder;
import app.party.cache.PartyVM;
import app.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import pb.Conversation;
import pb.Default;
import pb.Group;
import stubs.server.ImServer;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The party rooms from their routes to the stand-in servers: the room list, joining a room, a full room. */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomsTest {
    private final User user = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();


    /** Opens the room list and waits until its rows show; the row of the room [name]. */
    private View roomRow(String name) throws InterruptedException {
        Fragment page = TestApp.open(activity, "parties");
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Polls for up to 10 s, because rows appear only once the list has loaded.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Lets pending work run so new rows are bound before they are read.
            TestApp.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The cast requires each row to hold a TextView with id name, and rows are matched
                // on its whole text.
                if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) return row;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theListShowsTheRoomsAndATapJoinsOneBackLeavesIt() throws InterruptedException {
        View row = roomRow("交友大厅");
        // A room that is not full shows its count and hides the full marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.count).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fulled).getVisibility());
        row.performClick();
        TestApp.waitFor(activity, "sessionParty", 10_000);
        StubServers s = TestApp.servers();
        // Membership is polled under s.accounts because joining completes after the page opens.
        TestApp.await("not in the room", () -> { synchronized (s.accounts) { return s.api.party.members(1L).contains(user.id); } });
        // Closing the page leaves the room (joinParty reports it when the page returns).
        activity.onBackPressed();
        // Going back from the room page must remove the user from room 1's members.
        TestApp.await("still in the room", () -> { synchronized (s.accounts) { return !s.api.party.members(1L).contains(user.id); } });
    }

    /** A link to a room (harden://sessionParty?params=party_id=..) joins it as a tap on its row does. */
    @Test
    public void aLinkJoinsTheRoom() throws InterruptedException {
        roomRow("交友大厅");
        // dealHardenUrl is a suspending call, so it is started in the activity's lifecycle scope.
        // The encoded params decode to party_id=1.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> app.util.AppUtils.dealHardenUrl("harden://sessionParty?params=party_id%3D1", activity, host, cont));
        // Joining by link must land on the same sessionParty page that a row tap opens.
        TestApp.waitFor(activity, "sessionParty", 10_000);
    }

    @Test
    public void aFullRoomAsksForVipAndUnpaidStaysOut() throws InterruptedException {
        StubServers s = TestApp.servers();
        synchronized (s.accounts) {
            // Two extra members are put into room 2 before the list loads, so its row is expected
            // to show as full.
            for (int i = 0; i < 2; i++) s.api.party.enter(s.accounts.create().id, 2L);
        }
        View row = roomRow("深夜电台");
        assertEquals(View.VISIBLE, row.findViewById(R.id.fulled).getVisibility());
        row.performClick();
        // Tapping a full room opens the confirm dialog instead of the room.
        Fragment confirm = TestApp.waitFor(activity, "confirm", 10_000);
        assertEquals("当前群里人数已爆满，开通VIP后\n可随意进入所有爆满房间",
                ((TextView) confirm.requireView().findViewById(ViewIds.contentText)).getText().toString());
        confirm.requireView().findViewById(ViewIds.confirm).performClick();
        TestApp.waitFor(activity, "chargeVip", 10_000);
        // The charge page is ended through attachFragment with a null value, so no purchase result
        // reaches the app. A second later the room page must still not be current.
        host.attachFragment(host.getCurrent(), null);
        TestApp.run(1000);
        assertNotEquals("sessionParty", host.getCurrentRoute().getPath());
    }

    /** A member's action sheet (partyUserEx): the actions for a member of the other sex, the one chosen as its result. */
    @Test
    public void theMemberSheetHandsBackTheActionChosen() {
        Object[] result = {null};
        // A member with sex 2 gets a visible gift action, while the sex 1 member below gets
        // neither the gift nor the say-hi action.
        UserInfo her = ApiHelper.gson().fromJson("{\"user_id\":99,\"nickname\":\"小美\",\"sex\":2,\"age\":22}", UserInfo.class);
        // The action chosen on the sheet comes back through this callback into result[0].
        host.navigateWithCallback("partyUserEx", Map.of("userInfo", her), null, null, value -> {
            result[0] = value;
            return Unit.INSTANCE;
        });
        Fragment sheet = TestApp.waitFor(activity, "partyUserEx", 10_000);
        assertEquals("小美", ((TextView) sheet.requireView().findViewById(ViewIds.nicknameTextView)).getText().toString());
        TextView gift = sheet.requireView().findViewById(ViewIds.sendGift);
        assertEquals("送她礼物", gift.getText().toString());
        assertEquals(View.VISIBLE, gift.getVisibility());
        sheet.requireView().findViewById(ViewIds.sayhi).performClick();
        TestApp.run(100);
        // Tapping say-hi hands back the string say_hi and closes the sheet.
        assertEquals("say_hi", result[0]);
        assertNotEquals("partyUserEx", host.getCurrentRoute().getPath());
        // A member of the same sex: no gift, no say-hi.
        UserInfo him = ApiHelper.gson().fromJson("{\"user_id\":98,\"nickname\":\"小明\",\"sex\":1}", UserInfo.class);
        // Opened without a callback, because only the visibility of the actions is checked.
        host.navigate("partyUserEx", Map.of("userInfo", him), null, null);
        sheet = TestApp.waitFor(activity, "partyUserEx", 10_000);
        assertEquals(View.GONE, sheet.requireView().findViewById(ViewIds.sendGift).getVisibility());
        assertEquals(View.GONE, sheet.requireView().findViewById(ViewIds.sayhi).getVisibility());
    }
}
