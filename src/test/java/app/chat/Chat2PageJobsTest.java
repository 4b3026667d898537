/*
 * Drives the one-to-one chat page (route session2) against the stub API and IM servers. Each
 * instance gets a logged-in user and a new peer as fields. open() delivers a text from the peer,
 * launches the app, waits until the IM server has no pending packets for the user, starts the chat
 * through AppUtils.startChat in a coroutine, and waits for the page to be resumed. Tests that need
 * special account state or an IM chat lock set it before calling open(), so the page reads it when
 * it starts. Each test then presses a button and checks the route it opens, the arguments passed,
 * the effect on the server, or the lock mask.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestApp;
import app.api.ViewIds;
import app.chat.session4.Chat2MessageFragment;
import app.chat.model.MessageKind;
import app.util.AppUtils;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Session;
import pub.fury.im.domain.entity.EMessage;
import pub.fury.im.features.user.UserInfo;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The chat page's header, gift, call and WeChat buttons and its free-chat lock (Chat2SessionPage, route session2). */
@RunWith(RobolectricTestRunner.class)
public class Chat2PageJobsTest {
    /**
     * JUnit creates a new instance for each test, so these initializers run again every time: the
     * logged-in user is made before the peer (sex 1).
     */
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();
    private final User peer = user("peer", 1);
    /**
     * Set by open(); null until a test calls it.
     */
    private MainActivity activity;

    @Test
    public void theMoreMenuPutsThePeerOnTheBlackList() {
        Fragment chat = open();
        chat.requireView().findViewById(R.id.more).performClick();
        // The more-menu is a PopupWindow, so it is found as the shadow application's latest popup
        // window and must be showing.
        TestApp.await("no more-menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.action_add_to_black_list).performClick();
        // The block list is read under the accounts lock, and await polls until the peer is on it.
        TestApp.await("the peer not blocked", () -> {
            synchronized (servers.accounts) {
                return servers.accounts.blocked(me, peer);
            }
        });
    }

    @Test
    public void theGiftButtonOpensTheGiftPanelForThePeerInThisChat() {
        Fragment chat = open();
        chat.requireView().findViewById(R.id.floatGiftButton).performClick();
        Fragment modal = TestApp.waitFor(activity, "giftModal", 10_000);
        // The gift panel must receive this chat's id, the peer's UserInfo and the panel type
        // Session.
        assertEquals(chatId(), modal.requireArguments().getLong("chat_id"));
        assertEquals(peer.id, ((UserInfo) modal.requireArguments().getParcelable("userInfo")).userId);
        assertEquals("Session", modal.requireArguments().getString("panel_type"));
    }

    @Test
    public void theCallButtonOffersVideoOrVoice() {
        Fragment chat = open();
        chat.requireView().findViewById(R.id.callFab).performClick();
        TestApp.waitFor(activity, "callTypeSelect", 10_000);
    }

    /** A woman without VIP chatting with a man without VIP: the WeChat button comes up and opens the exchange. */
    @Test
    public void theWeChatButtonOpensTheExchange() {
        // The user is a woman (sex 2) and the peer a man (sex 1), and neither has VIP, which
        // matches the case the doc comment describes.
        synchronized (servers.accounts) {
            me.sex = 2;
        }
        Fragment chat = open();
        View wx = chat.requireView().findViewById(R.id.wxFab);
        TestApp.await("no WeChat button", () -> wx.getVisibility() == View.VISIBLE);
        wx.performClick();
        TestApp.waitFor(activity, "exWeChat", 10_000);
    }

    /** A locked chat masks its input; the unlock goes through the VIP charge, which stays unpaid: the mask stays. */
    @Test
    public void aLockedChatIsMaskedAndItsUnlockOpensTheUnpaidCharge() {
        ((ImServer) servers.im).locks.put(chatId(), Session.Chat2LockInfo.newBuilder().setLock(true)
                .setType(Session.Chat2LockNecessity.Chat2LockNecessity_VIP).build());
        // The VIP lock is stored on the IM server before the page opens, so the page finds this
        // chat locked when it loads.
        Fragment chat = open();
        View mask = chat.requireView().findViewById(R.id.freeChatMask);
        TestApp.await("the chat not masked", () -> mask.getVisibility() == View.VISIBLE);
        // The blurred background is set asynchronously, so the test waits for its drawable.
        TestApp.await("the mask's background not blurred", () -> ((ImageView) chat.requireView().findViewById(R.id.freeChatMaskBgBlur)).getDrawable() != null);
        assertFalse(chat.requireView().findViewById(R.id.editMessage).isEnabled());
        chat.requireView().findViewById(R.id.freeChatMaskTip).performClick();
        TestApp.waitFor(activity, "chargeVip", 10_000);
        // Back leaves the charge unpaid; after 1 s of looper time the mask must still cover the
        // chat and the input must stay disabled.
        activity.onBackPressed();
        TestApp.run(1_000);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertFalse(chat.requireView().findViewById(R.id.editMessage).isEnabled());
    }

    /** A gift from the peer comes in live; the double-hit button sends the same gift back, paid with coins. */
    @Test
    public void aReceivedGiftIsSentBackWithTheDoubleHitButton() {
        synchronized (servers.accounts) {
            // The user starts with 100 coins; the final check expects 98, so sending back the
            // two-gift message costs 2 coins in total here.
            me.coinBuy = 100;
        }
        app.chat.session4.Chat2SessionPage chat = (app.chat.session4.Chat2SessionPage) open();
        ((ImServer) servers.im).deliver(peer.id, me.id, Session.Chat2MessageContent.newBuilder()
                .setGift(Session.Chat2CT_Gift.newBuilder().setGiftId("rose").setGiftNum(2)).build(), MessageKind.Gift.code);
        // A non-null last gift shows the page has received the peer's live gift, so the double-hit
        // button has something to send back.
        TestApp.await("the peer's gift not in the page", () -> chat.getLastGiftMessage() != null);
        chat.requireView().findViewById(R.id.doubleHitFab).performClick();
        // Scans the chat's server-side messages for a gift from the user with count 2, matching
        // the gift received.
        TestApp.await("no gift back to the peer", () -> {
            for (Session.Chat2Message m : ((ImServer) servers.im).messages(chatId())) {
                if (m.getType() == MessageKind.Gift.code && m.getSenderId() == me.id && m.getContent().getGift().getGiftNum() == 2) return true;
            }
            return false;
        });
        synchronized (servers.accounts) {
            assertEquals(98, me.coins());
        }
    }

    /** The peer's newest image has no address (its upload never finished) and is left out of the gallery (newest first): the tapped image opens at itself. */
    @Test
    public void aTappedImageOpensTheGalleryAtThatImage() {
        // Three images are delivered oldest first, and the newest has an empty URL, so the gallery
        // should hold b and a.
        image("http://127.0.0.1/a.jpg");
        image("http://127.0.0.1/b.jpg");
        image("");
        Fragment chat = open();
        Chat2MessageFragment list = null;
        // Searches the page's child fragments for the message list; if several match, the last one
        // is kept.
        for (Fragment f : chat.getChildFragmentManager().getFragments()) if (f instanceof Chat2MessageFragment) list = (Chat2MessageFragment) f;
        // The result is copied to an effectively final local so the lambda below can use it.
        Chat2MessageFragment messages = list;
        // A one-slot array lets the lambda hand back the message it finds.
        EMessage[] tapped = {null};
        TestApp.await("the images not in the page", () -> {
            int images = 0;
            for (EMessage m : messages.viewModel().getMessagesById().values()) {
                if (m.type != MessageKind.Image) continue;
                images++;
                if (m.content().getImage().getUrl().endsWith("b.jpg")) tapped[0] = m;
            }
            // All three images must be loaded, including the one with no URL, before the tap.
            return images == 3 && tapped[0] != null;
        });
        // The list's image click handler is called directly with the b.jpg message.
        messages.onChatImageClick(activity, tapped[0]);
        Fragment gallery = TestApp.waitFor(activity, "gallery", 10_000);
        // The gallery holds only the two images with URLs, newest first (b, then a), so the tapped
        // b shows as image 1 of 2.
        assertEquals("1/2", ((TextView) gallery.requireView().findViewById(ViewIds.indexTextView)).getText().toString());
    }

    /** Launches the app with a message from the peer, lets it sync and opens the chat with the peer (session2). */
    private Fragment open() {
        ((ImServer) servers.im).deliver(peer.id, me.id, Session.Chat2MessageContent.newBuilder()
                .setText(Session.Chat2CT_Text.newBuilder().setText("hello")).build(), MessageKind.Text.code);
        // The text message is delivered before launch, and the wait below lets it sync first.
        activity = TestApp.launch();
        // Zero pending packets means the server has passed everything queued for the user to the
        // client.
        TestApp.await("the message not synced", () -> ((ImServer) servers.im).pendingPackets(me.id) == 0);
        // startChat is a suspend function, so it is started from Java with BuildersKt.launch on
        // the main dispatcher, and the coroutine's continuation is passed as its last argument.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> AppUtils.INSTANCE.startChat(
                        activity.getNavigationHost(), peer.id, false, new app.chat.model.ChatScene.CustomScene(""), cont));
        // The chat has up to 20 s to appear before the resume wait.
        Fragment chat = TestApp.waitFor(activity, "session2", 20_000);
        assertTrue(chat instanceof app.chat.session4.Chat2SessionPage);
        TestApp.await("the page not resumed", chat::isResumed);
        return chat;
    }

    /**
     * Delivers a 100 by 100 image message from the peer to the user with the given URL.
     */
    private void image(String url) {
        ((ImServer) servers.im).deliver(peer.id, me.id, Session.Chat2MessageContent.newBuilder()
                .setImage(Session.Chat2CT_Image.newBuilder().setWidth(100).setHeight(100).setUrl(url)).build(), MessageKind.Image.code);
    }

    /**
     * The chat id is read under the accounts lock.
     */
    private long chatId() {
        synchronized (servers.accounts) {
            return servers.accounts.chatId(me, peer);
        }
    }

    /**
     * Creates an account under the accounts lock with only its nickname and sex set.
     */
    private User user(String nickname, int sex) {
        synchronized (servers.accounts) {
            User u = servers.accounts.create();
            u.nickname = nickname;
            u.sex = sex;
            return u;
        }
    }
}
