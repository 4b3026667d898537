package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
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
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            TestApp.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) return row;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theListShowsTheRoomsAndATapJoinsOne() throws InterruptedException {
        View row = roomRow("交友大厅");
        assertEquals(View.VISIBLE, row.findViewById(R.id.count).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fulled).getVisibility());
        row.performClick();
        TestApp.waitFor(activity, "sessionParty", 10_000);
    }

    @Test
    public void aFullRoomAsksForVipAndUnpaidStaysOut() throws InterruptedException {
        StubServers s = TestApp.servers();
        synchronized (s.accounts) {
            for (int i = 0; i < 2; i++) s.api.party.enter(s.accounts.create().id, 2L);
        }
        View row = roomRow("深夜电台");
        assertEquals(View.VISIBLE, row.findViewById(R.id.fulled).getVisibility());
        row.performClick();
        Fragment confirm = TestApp.waitFor(activity, "confirm", 10_000);
        assertEquals("当前群里人数已爆满，开通VIP后\n可随意进入所有爆满房间",
                ((TextView) confirm.requireView().findViewById(ViewIds.contentText)).getText().toString());
        confirm.requireView().findViewById(ViewIds.confirm).performClick();
        TestApp.waitFor(activity, "chargeVip", 10_000);
        host.attachFragment(host.getCurrent(), null);
        TestApp.run(1000);
        assertNotEquals("sessionParty", host.getCurrentRoute().getPath());
    }
}
