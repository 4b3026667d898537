/*
 * Tests the member list, member picker, gift sheet and rank lists of room 1 by navigating to their
 * routes. The tests wait on views and on StubServers data. The fields create two registered
 * members in room 1, one of sex 2 and one of sex 1, then launch the activity. open navigates with
 * a callback that stores the page's returned value in result[0]. find polls findNow, a depth-first
 * search for a shown TextView with an exact text, and row climbs to the RecyclerView item that
 * holds a view.
 */
package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.net.ApiHelper;
import app.party.rank.load.RichListFragment;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;
import pub.fury.im.features.user.UserInfo;
import pub.fury.platform.conf.GiftSpec;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * A party room's members and gifts through their routes and the stand-in servers: the member list (memberContainer),
 * the member picker (partyUserSelect) of the gift sheet (partyGift), paying a gift with coins (unpaid stays unsent),
 * and the rankings (rankListContainer) that the room's gifts make.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyMembersAndGiftsTest {
    private final StubServers s = TestApp.servers();
    private final User me = TestApp.loggedInUser();
    /**
     * Field initialisers run in order, so both members are in room 1 before the activity launches
     * two lines below.
     */
    private final User her = member(2, "她" + me.id);
    private final User him = member(1, "他" + me.id);
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();
    /**
     * A one-element array lets the callback lambda store the page's result; it stays null until a
     * page hands a value back.
     */
    private final Object[] result = {null};

    /** A registered user of [sex] in room 1. */
    private User member(int sex, String name) {
        synchronized (s.accounts) {
            User u = s.accounts.create();
            u.sex = sex;
            u.nickname = name;
            u.registered = true;
            s.api.party.enter(u.id, 1L);
            return u;
        }
    }

    private Fragment open(String path, Map<String, Object> args) {
        // The callback stores whatever value the opened page hands back and returns Unit, as the
        // Kotlin function type requires.
        host.navigateWithCallback(path, args, null, null, r -> {
            result[0] = r;
            return Unit.INSTANCE;
        });
        // The page is created after navigation, so it is awaited by its route for up to 10_000 ms.
        return TestApp.waitFor(activity, path, 10_000);
    }

    private Fragment giftSheet(User to) {
        Map<String, Object> args = new HashMap<>();
        args.put("partyId", 1L);
        // The receiver is given as a UserInfo parsed from JSON holding only user_id and nickname.
        // With a null user no receiver is passed, and the sheet opens with nobody chosen.
        if (to != null) args.put("userInfo", ApiHelper.gson().fromJson("{\"user_id\":" + to.id + ",\"nickname\":\"" + to.nickname + "\"}", UserInfo.class));
        return open("partyGift", args);
    }

    /** The view under [root] showing [text], waiting for it while the servers answer; null if none shows. */
    private static View find(View root, String text) {
        // Polls every 50 ms for up to 10 s. When time runs out the result is null rather than a
        // failure, so callers assert on it.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            View v = findNow(root, text);
            if (v != null) return v;
            TestApp.run(50);
        }
        return null;
    }

    private static View findNow(View v, String text) {
        // Only an exact whole-text match that is also shown counts, so views that are GONE or
        // under a hidden parent are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findNow(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row (child of the list) that holds [view]. */
    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        // view is now a direct child of the RecyclerView, which is the item's root view.
        return view;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            // Unlike find, this fails the test once 15 s pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.run(50);
        }
    }

    @Test
    public void theMemberListShowsTheOtherSexAndAGiftTapHandsTheMemberBack() {
        Fragment page = open("memberContainer", Map.of("partyId", 1L));
        // her is of sex 2 and him of sex 1; the list must show her and not him.
        View name = find(page.requireView(), her.nickname);
        assertTrue(name != null);
        // findNow is used instead of find because the list has already loaded, so a missing name
        // should not be waited for.
        assertNull(findNow(page.requireView(), him.nickname));
        row(name).findViewById(R.id.sendGift).performClick();
        // Tapping the row's gift button closes the list and hands back the member as a UserInfo in
        // result[0].
        await(() -> result[0] != null);
        assertEquals(her.id, ((UserInfo) result[0]).userId);
        assertFalse("memberContainer".equals(host.getCurrentRoute().getPath()));
    }

    @Test
    public void thePickerPutsTheTappedMemberOnTheGiftSheet() {
        Fragment sheet = giftSheet(null);
        TextView receiver = sheet.requireView().findViewById(R.id.nickName);
        assertEquals("点击选择送礼对象", receiver.getText().toString());
        sheet.requireView().findViewById(ViewIds.selectUserInfo).performClick();
        Fragment picker = TestApp.waitFor(activity, "partyUserSelect", 10_000);
        View name = find(picker.requireView(), her.nickname);
        // In the picker the rows hide their gift button, and a tap on the row itself picks the
        // member.
        assertEquals(View.GONE, row(name).findViewById(R.id.sendGift).getVisibility());
        row(name).performClick();
        // The picker returns to partyGift, and the receiver label, the same TextView as before,
        // switches to her nickname.
        await(() -> "partyGift".equals(host.getCurrentRoute().getPath()) && her.nickname.equals(receiver.getText().toString()));
    }

    @Test
    public void aGiftPaidWithCoinsRanksTheGiverByWealthAndTheReceiverByCharm() {
        synchronized (s.accounts) {
            // 1000 bought coins let the gift be paid, and the GiftSpec handed back as result[0]
            // gives its price.
            me.coinBuy = 1000;
        }
        giftSheet(her).requireView().findViewById(R.id.send).performClick();
        await(() -> result[0] != null);
        int coins = ((GiftSpec) result[0]).coins;
        synchronized (s.accounts) {
            // For example, a gift of 10 coins leaves 990 coins for me and adds 10 to her score.
            assertEquals(1000 - coins, me.coins());
            assertEquals(coins, her.score);
        }
        Fragment ranks = open("rankListContainer", Map.of("partyId", 1L));
        // Gives the two rank pages time to load before their fragments are looked up.
        TestApp.run(500);
        View wealth = null, charm = null;
        for (Fragment f : ranks.getChildFragmentManager().getFragments()) {
            if (f instanceof RichListFragment) {
                // The wealth page is the RichListFragment with no type argument, and the other one
                // is the charm page.
                if (f.requireArguments().getString("type") == null) wealth = f.requireView();
                else charm = f.requireView();
            }
        }
        assertTrue(find(wealth, me.nickname) != null);
        assertNull(findNow(wealth, her.nickname));
        // The charm page's list is searched only after its tab is clicked.
        ranks.requireView().findViewById(ViewIds.charmRb).performClick();
        assertTrue(find(charm, her.nickname) != null);
        assertNull(findNow(charm, me.nickname));
    }

    @Test
    public void withoutCoinsThePartyGiftStaysUnsentAndTheChargePageOpens() {
        giftSheet(her).requireView().findViewById(R.id.send).performClick();
        // With no coins bought, the send opens chargeCoins instead of paying.
        await(() -> "chargeCoins".equals(host.getCurrentRoute().getPath()));
        synchronized (s.accounts) {
            assertEquals(0, her.score);
        }
        // No GiftSpec was handed back, so the sheet reported nothing sent.
        assertNull(result[0]);
    }
}
