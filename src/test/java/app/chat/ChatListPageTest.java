/*
 * Tests the chat tab (home@chat) and its ChatListPage against messages that the stub IM server
 * delivers before launch or while the tab is showing. Tests reach views by walking the tree:
 * page() finds the list's root view among nested fragments, and find() searches depth-first for a
 * TextView with exactly the given text. top() climbs from a text view to its RecyclerView row and
 * returns the adapter position, and longPress() climbs to the first long-clickable ancestor. The
 * tests cover live updates, the long-press sheet's delete and pin actions, opening a chat, the
 * notice prompt, the quick-match and floating buttons under drag gestures, and the LED broadcast
 * strip.
 */
package app.chat;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.api.ViewIds;
import app.chat.model.MessageKind;
import app.chat.session4.ChatListPage;
import app.session.chat2.ChatActionDialog;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.widget.CusBottomBar;
import pb.Session;
import pub.fury.im.domain.entity.EChat;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The chat tab (home@chat) and its list: the chats the IM stand-in holds for the logged-in user, live, and their sheet. */
@RunWith(RobolectricTestRunner.class)
public class ChatListPageTest {
    /**
     * These fields are rebuilt for each test instance; activity is set when a test launches the
     * app.
     */
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();
    private MainActivity activity;

    @Test
    public void theChatTabListsAChatOfTheImServerAndItsNewMessagesLive() {
        User peer = user("peer");
        deliver(peer, "hello");
        openChatTab();
        // The row must show both the peer's nickname and the last message text.
        await("the chat with peer not listed", () -> hasText(list(), "peer") && hasText(list(), "hello"));
        // This second message is delivered after the tab is open, so it can only appear through a
        // live update.
        deliver(peer, "still there?");
        await("the new message not shown", () -> hasText(list(), "still there?"));
    }

    @Test
    public void aLongPressedChatOpensItsSheetAndIsDeletedAfterTheConfirmation() {
        User peer = user("peer");
        deliver(peer, "hello");
        openChatTab();
        await("the chat with peer not listed", () -> hasText(list(), "peer"));
        // find returns the nickname's TextView, and longPress climbs from it to the row that takes
        // the long press.
        longPress(find(list(), "peer"));
        // await polls until the sheet exists and its view has been created.
        await("no chat sheet", () -> sheet() != null && sheet().getView() != null);
        assertEquals("peer", ((TextView) sheet().requireView().findViewById(ViewIds.nicknameTextView)).getText().toString());
        sheet().requireView().findViewById(ViewIds.deleteThisChat).performClick();
        // The confirm button's label comes from a string resource and is searched for in the
        // current navigation destination's view.
        String yes = activity.getString(R.string.chat_dialog_yes);
        await("no confirmation", () -> find(topView(), yes) != null);
        find(topView(), yes).performClick();
        // Deletion is seen as the peer's nickname leaving the list.
        await("the chat still listed", () -> !hasText(list(), "peer"));
    }

    @Test
    public void aPinnedChatMovesToTheTopOfTheList() {
        User first = user("first");
        deliver(first, "older");
        User second = user("second");
        deliver(second, "newer");
        openChatTab();
        await("the chats not listed", () -> hasText(list(), "first") && hasText(list(), "second"));
        // Pins whichever chat has the larger adapter position, so the test does not depend on the
        // list's own sort order: if first is at 1 and second at 0, first is pinned.
        String lower = top(find(list(), "first")) > top(find(list(), "second")) ? "first" : "second";
        String upper = lower.equals("first") ? "second" : "first";
        longPress(find(list(), lower));
        await("no chat sheet", () -> sheet() != null && sheet().getView() != null);
        sheet().requireView().findViewById(ViewIds.pinTopThisChat).performClick();
        // After pinning, the chat that was lower must have the smaller adapter position.
        await("the pinned chat not on top", () -> top(find(list(), lower)) < top(find(list(), upper)));
    }

    /** A tap opens the one-to-one chat (route session2) with that chat. */
    @Test
    public void aTappedChatOpensTheChatWithItsPeer() {
        User peer = user("peer");
        deliver(peer, "hello");
        openChatTab();
        await("the chat with peer not listed", () -> hasText(list(), "peer"));
        // The nickname's TextView may not be clickable, so the loop climbs to the nearest
        // clickable ancestor, which is the row.
        View row = find(list(), "peer");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Fragment chat = TestApp.waitFor(activity, "session2", 20_000);
        // The opened chat arrives as an EChat parcelable in the page arguments, and its user must
        // be the peer.
        EChat opened = chat.requireArguments().getParcelable("chat");
        assertEquals(peer.id, opened.user.id);
    }

    /** Notices off: the chat tab asks to turn them on (openNotice), and its "open" answer leads to the app's notice settings. */
    @Test
    public void withNoticesOffTheChatTabAsksAndItsOpenAnswerOpensTheNoticeSettings() {
        activity = TestApp.launch();
        // Notifications are turned off after launch but before the chat tab is shown, so the tab
        // finds them disabled.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        app.home.HomePage home = (app.home.HomePage) TestApp.waitFor(activity, "home", 20_000);
        await("no home tabs", () -> home.getView() != null);
        ((CusBottomBar) home.requireView().findViewById(R.id.bottomBar)).findItemView("chat").performClick();
        // The tab is entered through the bottom bar's chat item, and the openNotice dialog must
        // follow within 20 s.
        Fragment dialog = TestApp.waitFor(activity, "openNotice", 20_000);
        dialog.requireView().findViewById(ViewIds.openNoticeBtn).performClick();
        Intent[] settings = {null};
        await("the notice settings not opened", () -> {
            // Drains every started intent and keeps the last one with the
            // app-notification-settings action.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if ("android.settings.APP_NOTIFICATION_SETTINGS".equals(i.getAction())) settings[0] = i;
            }
            return settings[0] != null;
        });
        // The settings intent must name this app's package.
        assertEquals(activity.getPackageName(), settings[0].getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /** A woman's chat tab: dragging the list hides the quick-match button, letting go shows it again. */
    @Test
    public void draggingTheListHidesTheQuickMatchButtonUntilLetGo() {
        synchronized (servers.accounts) {
            me.sex = 2;
        }
        openChatTab();
        // The recycler must be laid out before touch events are sent to it.
        await("no list", () -> list() != null && list().findViewById(R.id.recyclerView).isLaidOut());
        View recycler = list().findViewById(R.id.recyclerView);
        View fab = activity.findViewById(R.id.quickMatchFabView);
        // All events share the down time t: a press at y=100 and a move to y=400 10 ms later make
        // a 300 px drag.
        long t = android.os.SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        await("the button not hidden while dragging", () -> fab.getVisibility() == View.GONE);
        // The release happens 20 ms after the press, and the button must come back.
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
        await("the button not shown after letting go", () -> fab.getVisibility() == View.VISIBLE);
    }

    /** A VIP man's floating button: a drag let go at once slides it back in, it does not stay hidden. */
    @Test
    public void aDragLetGoAtOnceLeavesTheVipsFloatingButtonShown() {
        synchronized (servers.accounts) {
            // VIP runs one day from now, since 86,400,000 ms is 24 h.
            me.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        openChatTab();
        await("no list", () -> list() != null && list().findViewById(R.id.recyclerView).isLaidOut());
        View recycler = list().findViewById(R.id.recyclerView);
        // The floating button's container sits inside fabView on the list page.
        View fab = list().findViewById(R.id.fabView).findViewById(R.id.floatFabContainer);
        await("no floating button", () -> fab.isShown());
        long t = android.os.SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        // A second move at the same point 300 ms in holds the drag before the release at 310 ms.
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 310, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
        // One second of looper time lets the button slide back in before its visibility is
        // checked.
        TestApp.run(1000);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    /** A woman's chat tab: a LED broadcast of the IM connection shows on its strip, at the tab's first visit. */
    @Test
    public void aLedBroadcastShowsOnTheStripAtTheFirstVisit() {
        synchronized (servers.accounts) {
            me.sex = 2;
        }
        openChatTab();
        ImServer im = (ImServer) servers.im;
        // The broadcast is sent only once the IM server sees the user online and the list exists,
        // so it reaches a connected client.
        await("not online", () -> im.isOnline(me.id) && list() != null);
        ViewGroup strip = list().findViewById(R.id.broadcastView);
        im.ledBroadcast(pb.Default.LedBroadcastMessage.newBuilder().setContent("欢迎新人").setLockTime(3).build());
        // The strip shows one child at a time, at index scrollY / height: with a height of 40 and
        // scrollY 40, child 1 is the one shown.
        await("the broadcast not shown", () -> hasText(list(), "欢迎新人"));
        // The strip turns to the broadcast: the line in its window shows it.
        await("the strip's window does not show the broadcast", () -> strip.getHeight() > 0 && strip.getChildCount() > 0
                && hasText(strip.getChildAt(strip.getScrollY() / strip.getHeight()), "欢迎新人"));
    }

    /**
     * Every peer made here has sex 2.
     */
    private User user(String nickname) {
        synchronized (servers.accounts) {
            User u = servers.accounts.create();
            u.nickname = nickname;
            u.sex = 2;
            return u;
        }
    }

    private void deliver(User from, String text) {
        ((ImServer) servers.im).deliver(from.id, me.id, Session.Chat2MessageContent.newBuilder()
                .setText(Session.Chat2CT_Text.newBuilder().setText(text)).build(), MessageKind.Text.code);
    }

    private void openChatTab() {
        activity = TestApp.launch();
        activity.getNavigationHost().navigate("home@chat", null, null, null);
    }

    private View list() {
        // Returns the list page's root view, or null while the page or its view does not exist
        // yet.
        return page(activity.getSupportFragmentManager().getFragments(), ChatListPage.class);
    }

    private ChatActionDialog sheet() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Sheets that are detached or being removed are skipped, so a dismissed sheet is not
            // taken for the current one.
            if (f instanceof ChatActionDialog && f.isAdded() && !f.isRemoving()) return (ChatActionDialog) f;
        }
        return null;
    }

    private View topView() {
        // The view of the navigation host's current destination, where the confirmation is
        // searched for.
        return activity.getNavigationHost().getCurrent().getView();
    }

    /**
     * Depth-first over fragments: a matching fragment with a view wins, otherwise the child
     * fragments of each added fragment are searched; returns null when nothing matches.
     */
    private static View page(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            View v = f.isAdded() ? page(f.getChildFragmentManager().getFragments(), type) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** The position of a row in the list, by its text view. */
    private static int top(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The loop above climbs until the parent is the RecyclerView, so v is the row whose
        // adapter position is returned.
        return ((androidx.recyclerview.widget.RecyclerView) v.getParent()).getChildAdapterPosition(v);
    }

    /**
     * Climbs from v to the first long-clickable view; the loop expects such an ancestor to exist.
     */
    private static void longPress(View v) {
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
    }

    private static boolean hasText(View v, String text) {
        return find(v, text) != null;
    }

    private static View find(View v, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches when
        // its characters are equal.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
