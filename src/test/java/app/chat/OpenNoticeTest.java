/*
 * Opens the openNotice route with a callback that stores whatever the route answers, then waits
 * for the dialog fragment. It checks the dialog's title and that a positive timestamp was stored
 * under "open_notice" in the logged-in user's chat preferences. Tapping the open button must
 * deliver Boolean.TRUE and remove the dialog.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.api.ViewIds;
import app.session.chat.ChatStorage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;
import stubs.server.User;

/** The ask to turn notifications on (route openNotice): its day is recorded for the user; "open" answers true to the chat tab. */
@RunWith(RobolectricTestRunner.class)
public class OpenNoticeTest {
    /**
     * Initialised when the test instance is built, so the logged-in user exists before the
     * activity launches.
     */
    private final User me = TestApp.loggedInUser();

    @Test
    public void itRecordsTheDayAndOpenAnswersTrue() {
        MainActivity activity = TestApp.launch();
        // A one-element holder lets the callback lambda record the answer.
        Object[] answer = {null};
        activity.getNavigationHost().navigateWithCallback("openNotice", null, null, null, r -> {
            answer[0] = r;
            return Unit.INSTANCE;
        });
        Fragment dialog = TestApp.waitFor(activity, "openNotice", 10_000);
        // a man is told of her messages
        assertEquals(activity.getString(R.string.open_notice_tip_man),
                ((TextView) dialog.requireView().findViewById(ViewIds.title)).getText().toString());
        // A value above the default of 0 shows the key was written when the dialog opened.
        assertTrue(ChatStorage.prefsFor(me.id).getLong("open_notice", 0L) > 0);
        dialog.requireView().findViewById(ViewIds.openNoticeBtn).performClick();
        // Lets the click's answer and the dismissal run before they are checked.
        TestApp.run(300);
        assertEquals(Boolean.TRUE, answer[0]);
        assertFalse(dialog.isAdded());
    }
}
