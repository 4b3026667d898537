package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.TestApp;
import com.garrerix.android.R;
import app.api.ViewIds;
import app.chat.voice.SayHiMessageViewModel;
import app.chat.voice.UploadTextPage;
import app.chat.wantchat.EditSayHiMsgPage;
import com.garrerix.android.features.me.setting.msgass.HelloMessageModel;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.User;

/** The say-hi text editors (routes uploadText, editOneClickSayHiMsg) against the stand-in API. */
@RunWith(RobolectricTestRunner.class)
public class MessageAssistantTest {
    @Test
    public void aSayHiTextIsSavedAndAnEmptyOneShowsTheAppsMessage() throws Exception {
        User me = TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        activity.getNavigationHost().navigate("uploadText", Map.of("sn", 2, "fromSayHi", true), null, null);
        Fragment page = TestApp.waitFor(activity, "uploadText", 5_000);
        assertTrue(page instanceof UploadTextPage);
        TextView text = page.requireView().findViewById(ViewIds.contentEditText);
        page.requireView().findViewById(ViewIds.upload).performClick();
        TestApp.idle();
        assertEquals("请输入内容", latestToast());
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

    @Test
    public void theOneClickGreetingIsSavedAndAnEmptyOneShowsTheAppsMessage() throws Exception {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        Fragment page = TestApp.open(activity, "editOneClickSayHiMsg");
        assertTrue(page instanceof EditSayHiMsgPage);
        TextView text = page.requireView().findViewById(ViewIds.editText);
        text.setText("");
        page.requireView().findViewById(ViewIds.saveAndSendBtn).performClick();
        TestApp.idle();
        assertEquals("搭讪语不能为空", latestToast());

        text.setText("一起喝杯咖啡吗");
        page.requireView().findViewById(ViewIds.saveAndSendBtn).performClick();
        awaitClosed(activity, "editOneClickSayHiMsg");
        Fragment again = TestApp.open(activity, "editOneClickSayHiMsg");
        TextView shown = again.requireView().findViewById(ViewIds.editText);
        long end = System.currentTimeMillis() + 10_000;
        while (!"一起喝杯咖啡吗".equals(shown.getText().toString())) {
            assertTrue("the saved greeting is not shown", System.currentTimeMillis() < end);
            TestApp.idle();
            Thread.sleep(20);
        }
    }

    /** The text of the app's latest toast (its own view, R.id.info). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.info)).getText().toString();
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
