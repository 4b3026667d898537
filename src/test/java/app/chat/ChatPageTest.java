/*
 * Drives the one-to-one chat page through MainActivity against ImServer. A peer's messages are
 * pushed with deliver, and the page is reached either from the chat list row or through
 * AppUtils.startChat. Results are checked both in the view tree and in the server's stored
 * messages. Helpers create users and compute chat ids under the accounts lock, while find and list
 * search the view hierarchy by text and by fragment type. Waits go through await or
 * TestApp.waitFor, because syncing, sending and uploads finish after the triggering call returns.
 */
package app.chat;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.TestApp;
import app.chat.model.MessageKind;
import app.util.AppUtils;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Session;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/** The one-to-one chat page (routes session / session2) against the IM stand-in: two users exchange messages, read. */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();
    private MainActivity activity;

    @Test
    public void aChatOpenedFromTheListShowsItsHistorySendsTextAndReceivesThePeersReplyLive() {
        // The nickname is the text later searched for in the chat list row.
        User peer = user("peer");
        deliver(peer, "hello");
        activity = TestApp.launch();
        activity.getNavigationHost().navigate("home@chat", null, null, null);
        await("the chat with peer not listed", () -> find(list(), "peer") != null);
        View row = find(list(), "peer");
        while (!row.isClickable()) row = (View) row.getParent();
        View badge = row.findViewById(R.id.badge);
        // The pushed hello is still unread at this point, so the row's badge must be visible
        // before the chat is opened.
        await("no unread badge", () -> badge.getVisibility() == View.VISIBLE);
        row.performClick();
        Fragment chat = TestApp.waitFor(activity, "session2", 20_000);
        await("the history not shown", () -> find(chat.getView(), "hello") != null);

        EditText edit = chat.requireView().findViewById(R.id.editMessage);
        edit.setText("hi peer");
        // After this click the text must reach the server, appear in the page and leave the input
        // empty, as the three checks that follow require.
        chat.requireView().findViewById(R.id.sendMessage).performClick();
        await("the sent text not at the server", () -> texts(peer).contains("hi peer"));
        await("the sent text not shown", () -> find(chat.getView(), "hi peer") != null);
        assertEquals("", edit.getText().toString());

        // Pushed while the chat is open, so it must appear without reopening the page.
        deliver(peer, "nice to meet you");
        await("the reply not shown live", () -> find(chat.getView(), "nice to meet you") != null);

        activity.getNavigationHost().navigate("home@chat", null, null, null);
        // Back on the list, the row is looked up again on each poll, and a missing row counts as
        // not yet. A hidden badge means the chat was read.
        await("the chat not marked read", () -> {
            View r = find(list(), "peer");
            while (r != null && !r.isClickable()) r = (View) r.getParent();
            return r != null && r.findViewById(R.id.badge).getVisibility() != View.VISIBLE;
        });
    }

    @Test
    public void anEmptyTextSendsNothing() {
        User peer = user("peer");
        Fragment chat = openChatWithHistory(peer);
        EditText edit = chat.requireView().findViewById(R.id.editMessage);
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Gives the page two seconds to act. The server must then hold only the delivered hello,
        // so a count of 1 shows the blank text was not sent; -1 fails the check when im is not an
        // ImServer.
        TestApp.run(2_000);
        assertEquals(1, servers.im instanceof ImServer ? ((ImServer) servers.im).messages(chatId(peer)).size() : -1);
    }

    /** The keyboard's send action (IME_ACTION_SEND) in the input sends the typed text, as the send button does. */
    @Test
    public void theKeyboardsSendActionSendsTheTypedText() {
        User peer = user("peer");
        Fragment chat = openChatWithHistory(peer);
        EditText edit = chat.requireView().findViewById(R.id.editMessage);
        edit.setText("sent by the keyboard");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await("the text not at the server", () -> texts(peer).contains("sent by the keyboard"));
    }

    /** The photo button's album pick (gallerySelector): the image is uploaded and reaches the peer as an image message. */
    @Test
    public void aPickedImageIsUploadedAndSentAsAnImageMessage() {
        User peer = user("peer");
        Fragment chat = openChatWithHistory(peer);
        // The photo button starts an activity for a result, and the started intent is taken back
        // from the shadow activity.
        chat.requireView().findViewById(R.id.sendPhoto).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        // A one-slot array lets the await lambda store the request it polls for.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] pick = {null};
        await("the album not opened", () -> (pick[0] = shadow.getNextStartedActivityForResult()) != null);
        android.content.Intent request = pick[0].intent;
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/9");
        // The content resolver answers the picked content URI with three bytes, which become the
        // uploaded image.
        org.robolectric.Shadows.shadowOf(activity.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Returns the album's answer with RESULT_OK and the URI as data, as a picker would.
        shadow.receiveResult(request, android.app.Activity.RESULT_OK, new android.content.Intent().setData(photo));
        await("no image message at the server", () -> {
            for (Session.Chat2Message m : ((ImServer) servers.im).messages(chatId(peer))) {
                // Only an image message with a non-empty URL counts, so the upload's result must
                // have been put into the sent message.
                if (m.getType() == MessageKind.Image.code && !m.getContent().getImage().getUrl().isEmpty()) return true;
            }
            return false;
        });
    }

    /** The voice button (microphone granted) opens the hold-to-talk panel: a take of over a second is uploaded and sent. */
    @Test
    public void aHeldVoiceTakeIsUploadedAndSentAsAVoiceMessage() {
        User peer = user("peer");
        deliver(peer, "hello");
        activity = TestApp.launch();
        // Granted before the voice button is pressed, since the panel is exercised only in the
        // granted case.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Waits until the server has no undelivered packets for the user, so the hello is synced
        // before the chat opens.
        await("the message not synced", () -> ((ImServer) servers.im).pendingPackets(me.id) == 0);
        Fragment chat = openChatWith(peer);
        await("the history not shown", () -> find(chat.getView(), "hello") != null);
        chat.requireView().findViewById(R.id.sendVoice).performClick();
        // Lets the panel appear before touches are dispatched to it.
        TestApp.run(300);
        View panel = chat.requireView().findViewById(R.id.voicePanel);
        // A press now and a release 1.5 seconds of wall clock later make a take longer than a
        // second.
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        long end = System.currentTimeMillis() + 1_500; // the page times the take by the wall clock
        await("", () -> System.currentTimeMillis() >= end);
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        await("no voice message at the server", () -> {
            for (Session.Chat2Message m : ((ImServer) servers.im).messages(chatId(peer))) {
                if (m.getType() == MessageKind.Voice.code && !m.getContent().getVoice().getUrl().isEmpty()) return true;
            }
            return false;
        });
    }

    /** An emoji tapped in the emoji panel takes the place of the selected text, also of a selection dragged backwards. */
    @Test
    public void anEmojiReplacesATextSelectedBackwards() {
        User peer = user("peer");
        deliver(peer, "hello");
        activity = TestApp.launch();
        await("the message not synced", () -> ((ImServer) servers.im).pendingPackets(me.id) == 0);
        Fragment chat = openChatWith(peer);
        EditText edit = chat.requireView().findViewById(R.id.editMessage);
        edit.setText("abcd");
        // Anchor 3 and cursor 1 select bc of abcd backwards. Replacing it must give a, then the
        // emoji, then d.
        edit.setSelection(3, 1);
        pub.fury.im.features.conversation.session.panel.EmojiPanelView emojis = chat.requireView().findViewById(R.id.emojiPanel);
        // Calls the panel's click callback directly with a two-char UTF-16 surrogate pair.
        emojis.onEmojiClick.invoke("\uD83D\uDE00");
        assertEquals("a\uD83D\uDE00d", edit.getText().toString());
    }

    /** peer's "hello" reaches this device, then the chat with peer opens and shows it. */
    private Fragment openChatWithHistory(User peer) {
        deliver(peer, "hello");
        activity = TestApp.launch();
        await("the message not synced", () -> ((ImServer) servers.im).pendingPackets(me.id) == 0);
        Fragment chat = openChatWith(peer);
        await("the history not shown", () -> find(chat.getView(), "hello") != null);
        return chat;
    }

    private Fragment openChatWith(User peer) {
        // startChat suspends, so it is launched in GlobalScope on the main dispatcher. The Java
        // lambda receives the scope and continuation and passes the continuation on.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> AppUtils.INSTANCE.startChat(
                        activity.getNavigationHost(), peer.id, false, new app.chat.model.ChatScene.CustomScene(""), cont));
        // Waits up to 20 seconds for the session2 page that the navigation opens.
        return TestApp.waitFor(activity, "session2", 20_000);
    }

    private long chatId(User peer) {
        // Taken under the same lock as the other account work in these tests.
        synchronized (servers.accounts) {
            return servers.accounts.chatId(me, peer);
        }
    }

    private java.util.List<String> texts(User peer) {
        List<Session.Chat2Message> messages = ((ImServer) servers.im).messages(chatId(peer));
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Messages without text content add an empty string here, since protobuf getters return
        // defaults for unset fields.
        for (Session.Chat2Message m : messages) texts.add(m.getContent().getText().getText());
        return texts;
    }

    private User user(String nickname) {
        synchronized (servers.accounts) {
            User u = servers.accounts.create();
            u.nickname = nickname;
            u.sex = 2;
            return u;
        }
    }

    /**
     * The server pushes a text from the given user to the logged-in user; nothing here waits for
     * it to arrive.
     */
    private void deliver(User from, String text) {
        ((ImServer) servers.im).deliver(from.id, me.id, Session.Chat2MessageContent.newBuilder()
                .setText(Session.Chat2CT_Text.newBuilder().setText(text)).build(), MessageKind.Text.code);
    }

    private View list() {
        // Searches all of the activity's fragments, nested ones included, for the chat list's
        // view, and gives null while there is none.
        return page(activity.getSupportFragmentManager().getFragments());
    }

    private static View page(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // A ChatListPage whose view is not yet created is passed over, and its children are
            // searched instead.
            if (f instanceof app.chat.session4.ChatListPage && f.getView() != null) return f.getView();
            // Only added fragments are descended into, since getChildFragmentManager throws for a
            // fragment not attached to a host.
            View v = f.isAdded() ? page(f.getChildFragmentManager().getFragments()) : null;
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v == null) return null;
        // contentEquals compares characters, so a Spannable or other CharSequence also matches.
        // Only an exact full-text match counts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first, so the first match in child order is returned.
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
