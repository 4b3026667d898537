package e.a.a.a.d.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.nex3z.flowlayout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.TestApp;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import com.garrerix.android.features.home.MainActivity;

/** The feedback page (route feedback): a reason, a text, sent as a report of type "suggest". */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPageTest {
    /** Runs the main thread, its clock going on, until the page of [path] has closed (server answers come from other threads). */
    private static void runUntilClosed(NavigationHost host, String path) throws InterruptedException {
        for (int i = 0; i < 100 && host.isRegistered(path); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertFalse(host.isRegistered(path));
    }

    @Test
    public void feedbackIsSentOnlyWithAReasonChosen() throws InterruptedException {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        NavigationHost host = activity.getNavigationHost();
        FeedbackPage page = (FeedbackPage) TestApp.open(activity, "feedback");
        FlowLayout reasons = page.requireView().findViewById(ViewIds.flowReason);
        reasons.getChildAt(0).performClick(); // the first reason, chosen at the start, is taken back
        page.requireView().findViewById(ViewIds.submit).performClick();
        TestApp.idle();
        assertEquals("请选择要反馈的功能点", ShadowToast.getTextOfLatestToast());
        assertEquals("feedback", host.getCurrentRoute().getPath());

        reasons.getChildAt(2).performClick();
        ((EditText) page.requireView().findViewById(ViewIds.editReason)).setText("希望增加夜间模式\n");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the button takes taps again
        page.requireView().findViewById(ViewIds.submit).performClick();
        runUntilClosed(host, "feedback");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
