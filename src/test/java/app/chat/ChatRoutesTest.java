/*
 * Opens the chatAction sheet three times through NavigationHost.navigateWithCallback. Each time it
 * checks which buttons the sheet shows for the given arguments and which answer a click sends
 * back. openSheet records the callback's result in a shared one-slot array, and findSheet locates
 * the sheet among the activity's fragments.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.TestApp;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.session.chat2.ChatActionDialog;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;

/** The chat list's routes: the pin / unpin / delete sheet of a chat (chatAction). */
@RunWith(RobolectricTestRunner.class)
public class ChatRoutesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a freshly launched activity.
     */
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();

    @Test
    public void theChatSheetOffersPinOrUnpinAndAnswersTheChoice() {
        // One slot written by the navigation callback. It is reset to null before each sheet, so
        // an answer left from the previous sheet cannot pass.
        Object[] answer = {null};
        // With top true the pin button shows and the unpin button is hidden. A pin click answers
        // 1, an unpin click 2 and a delete click 3.
        View sheet = openSheet(Map.of("nickname", "小红", "top", true), answer);
        assertEquals("小红", ((TextView) sheet.findViewById(ViewIds.nicknameTextView)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(ViewIds.pinTopThisChat).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(ViewIds.cancelTopThisChat).getVisibility());
        sheet.findViewById(ViewIds.pinTopThisChat).performClick();
        TestApp.idle();
        assertEquals(1, answer[0]);

        answer[0] = null;
        sheet = openSheet(Map.of("nickname", "小红", "top", false), answer);
        assertEquals(View.GONE, sheet.findViewById(ViewIds.pinTopThisChat).getVisibility());
        sheet.findViewById(ViewIds.cancelTopThisChat).performClick();
        TestApp.idle();
        assertEquals(2, answer[0]);

        answer[0] = null;
        sheet = openSheet(Map.of("top", false), answer);
        sheet.findViewById(ViewIds.deleteThisChat).performClick();
        TestApp.idle();
        assertEquals(3, answer[0]);
        // After the delete answer, no sheet that is added and not being removed remains.
        assertNull(findSheet());
    }

    private View openSheet(Map<String, Object> args, Object[] answer) {
        host.navigateWithCallback("chatAction", args, null, null, r -> {
            answer[0] = r;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        // Throws if no sheet was shown, because findSheet then returns null.
        return findSheet().requireView();
    }

    private ChatActionDialog findSheet() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Sheets being removed are skipped, so a dismissed sheet still held by the manager is
            // not returned.
            if (f instanceof ChatActionDialog && f.isAdded() && !f.isRemoving()) return (ChatActionDialog) f;
        }
        return null;
    }
}
