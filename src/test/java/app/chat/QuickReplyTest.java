/*
 * Opens the quickReply sheet and checks which topic array it lists, based on the reply_user_sex
 * argument. With 2 it lists quick_reply_topics_to_woman, and the tapped topic text becomes the
 * route's answer to the callback before the sheet closes. With 1 its first row is the first entry
 * of quick_reply_topics_to_man.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.TestApp;
import app.api.ViewIds;
import app.exchange.dialog.QuickReplySheet;
import app.navigation.NavigationHost;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;

/** The quick-reply sheet (route quickReply): the topics for the peer's sex; a picked topic is the sheet's answer to the chat. */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyTest {
    /**
     * Field initialisers run for each test instance, so every test launches its own activity
     * before its body runs.
     */
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();

    @Test
    public void aPickedTopicIsAnsweredToTheChat() {
        Object[] answer = {null};
        // Sex 2 selects the topics addressed to a woman; the callback stores the sheet's answer.
        host.navigateWithCallback("quickReply", Map.of("reply_user_sex", 2), null, null, r -> {
            answer[0] = r;
            return Unit.INSTANCE;
        });
        Fragment sheet = TestApp.waitFor(activity, "quickReply", 10_000);
        String[] toWoman = activity.getResources().getStringArray(R.array.quick_reply_topics_to_woman);
        RecyclerView list = sheet.requireView().findViewById(ViewIds.topicRecyclerView);
        // Lets the list lay out its rows; getChildAt returns null before layout.
        TestApp.run(100);
        // One row for each string in the array.
        assertEquals(toWoman.length, list.getAdapter().getItemCount());
        // Using the second row rather than the first shows that the answer is the tapped topic and
        // not a default.
        TextView second = list.getChildAt(1).findViewById(ViewIds.topicTextView);
        assertEquals(toWoman[1], second.getText().toString());
        second.performClick();
        TestApp.run(100);
        // The answer is the topic string itself.
        assertEquals(toWoman[1], answer[0]);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aManGetsTheOtherTopics() {
        // Uses plain navigate because this test needs no answer.
        host.navigate("quickReply", Map.of("reply_user_sex", 1), null, null);
        QuickReplySheet sheet = (QuickReplySheet) TestApp.waitFor(activity, "quickReply", 10_000);
        TestApp.run(100);
        RecyclerView list = sheet.requireView().findViewById(ViewIds.topicRecyclerView);
        // Only the first row is compared with the man's topic array.
        assertEquals(activity.getResources().getStringArray(R.array.quick_reply_topics_to_man)[0],
                ((TextView) list.getChildAt(0).findViewById(ViewIds.topicTextView)).getText().toString());
    }
}
