package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.TestApp;
import app.api.ViewIds;
import app.chat.voice.SayHiMessageViewModel;
import app.chat.voice.UploadTextPage;
import com.garrerix.android.features.me.setting.msgass.HelloMessageModel;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.User;

/** The message assistant's text editor (route uploadText) against the stand-in API. */
@RunWith(RobolectricTestRunner.class)
public class MessageAssistantTest {
    @Test
    public void aSayHiTextIsSavedAndAnEmptyOneIsNot() throws Exception {
        User me = TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        activity.getNavigationHost().navigate("uploadText", Map.of("sn", 2, "fromSayHi", true), null, null);
        Fragment page = TestApp.waitFor(activity, "uploadText", 5_000);
        assertTrue(page instanceof UploadTextPage);
        TextView text = page.requireView().findViewById(ViewIds.contentEditText);
        page.requireView().findViewById(ViewIds.upload).performClick();
        TestApp.idle();
        assertEquals("uploadText", activity.getNavigationHost().getCurrentRoute().getPath());

        text.setText("  你好呀  ");
        page.requireView().findViewById(ViewIds.upload).performClick();
        awaitClosed(activity, "uploadText");
        SayHiMessageViewModel items = new SayHiMessageViewModel();
        items.getHelloList();
        String saved = null;
        long end = System.currentTimeMillis() + 10_000;
        while (saved == null && System.currentTimeMillis() < end) {
            TestApp.idle();
            List<HelloMessageModel> list = items.getHelloMessages().getValue();
            if (list != null) saved = list.get(1).content;
            Thread.sleep(20);
        }
        assertEquals("你好呀", saved);
    }

    /** Runs the main thread until the page of [path] has closed. */
    private static void awaitClosed(MainActivity activity, String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (path.equals(activity.getNavigationHost().getCurrentRoute().getPath())) {
            assertTrue(path + " stays open", System.currentTimeMillis() < end);
            TestApp.idle();
            Thread.sleep(20);
        }
    }
}
