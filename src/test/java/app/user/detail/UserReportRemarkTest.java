/*
 * Drives the report and remark routes through MainActivity under Robolectric and checks what
 * reaches the Accounts registry. Each test instance logs in, launches the activity and creates a
 * second registered user as the target. The report tests open "report" with that user's nickname
 * and id. The remark test opens "modifyUserRemark" with a callback. Server answers come from other
 * threads, so await keeps moving the main looper's clock on until a condition holds. Every read or
 * write of the registry from here is done while holding its lock.
 */
package app.user.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.navigation.NavigationHost;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;
import stubs.server.Accounts;
import stubs.server.User;

/** Reporting a user and setting a remark on a user, through their routes and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserReportRemarkTest {
    /**
     * Field initialisers run in declaration order before the constructor body, so the user is
     * logged in before the activity is launched, and both happen before the target user exists.
     */
    private final User me = TestApp.loggedInUser();
    private final Accounts accounts = TestApp.servers().accounts;
    private final User other;
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();

    public UserReportRemarkTest() {
        // The registry's methods synchronize on it, and server threads serialise on the same lock;
        // holding it here makes creating the user and setting its fields one step as they see it.
        synchronized (accounts) {
            other = accounts.create();
            other.nickname = "被举报的人";
            other.registered = true;
        }
    }

    /**
     * Passes the target's nickname and id as route arguments, then waits up to 10 000 ms for the
     * "report" page; the cast fails if another fragment is current.
     */
    private ReportUserFragment openReport() {
        Map<String, Object> args = new HashMap<>();
        args.put("nickname", other.nickname);
        args.put("userId", other.id);
        host.navigate("report", args, null, null);
        return (ReportUserFragment) TestApp.settle(activity, "report", 10_000);
    }

    @Test
    public void reportIsSentWithReasonAndText() {
        CopyOnWriteArrayList<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
        // The listener is called under the registry's lock on a server thread, so the events go
        // into a CopyOnWriteArrayList that the test thread can read while it polls.
        accounts.listeners.add((event, fields) -> {
            if (event.equals("report")) reports.add(fields);
        });
        ReportUserFragment page = openReport();
        TextView name = page.requireView().findViewById(R.id.userName);
        assertEquals(other.nickname, name.getText().toString());
        ((EditText) page.requireView().findViewById(R.id.editReason)).setText("骚扰");
        page.requireView().findViewById(R.id.submit).performClick();
        // Waits for both the server event and the page leaving "report", so the assertions run
        // after the submission has finished.
        await(() -> !reports.isEmpty() && !"report".equals(host.getCurrentRoute().getPath()));
        String firstReason = activity.getResources().getStringArray(R.array.report_reasons)[0];
        assertEquals(firstReason, reports.get(0).get("reason"));
        assertEquals("骚扰", reports.get(0).get("note"));
        // The field's exact numeric type is not fixed by the event, so it is read through
        // Number.longValue.
        assertEquals(other.id, ((Number) reports.get(0).get("user_id")).longValue());
    }

    @Test
    public void emptyReasonOrTextShowsTheAppsMessage() {
        ReportUserFragment page = openReport();
        page.requireView().findViewById(R.id.submit).performClick();
        // With nothing typed, the first tap must give the app's message about the missing text.
        TestApp.run(100);
        assertEquals("请填写投诉内容", toastText());
        ViewGroup reasons = page.requireView().findViewById(R.id.flowReason);
        // Deselects every reason chip so the second tap fails on the reason check instead.
        for (int i = 0; i < reasons.getChildCount(); i++) reasons.getChildAt(i).setSelected(false);
        ((EditText) page.requireView().findViewById(R.id.editReason)).setText("骚扰");
        // Moves the clock on 600 ms before the second tap; as in the feedback page test, the
        // submit button takes taps again only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.requireView().findViewById(R.id.submit).performClick();
        TestApp.run(100);
        assertEquals("请选择举报原因", toastText());
        // Neither refusal leaves the page.
        assertEquals("report", host.getCurrentRoute().getPath());
    }

    @Test
    public void remarkIsSavedAndHandedBack() {
        // A one-element array, so the lambda can write the value the modal hands back.
        Object[] result = {null};
        Map<String, Object> args = new HashMap<>();
        args.put("set_to_user_id", other.id);
        // The callback has a Kotlin Unit return type, hence Unit.INSTANCE.
        host.navigateWithCallback("modifyUserRemark", args, null, null, r -> {
            result[0] = r;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        // The modal is found through the fragment manager under its route name as the tag.
        Fragment modal = activity.getSupportFragmentManager().findFragmentByTag("modifyUserRemark");
        ((EditText) modal.requireView().findViewById(R.id.remarkEditText)).setText("  老同学 ");
        modal.requireView().findViewById(R.id.modify).performClick();
        // The text was typed with spaces around it; both the callback value and the saved remark
        // must come back trimmed.
        await(() -> result[0] != null);
        assertEquals("老同学", result[0]);
        synchronized (accounts) {
            // comment returns "" when no remark was set, so this fails if the save never reached
            // the registry.
            assertEquals("老同学", accounts.comment(me, other));
        }
    }

    /** The text of the app's last toast (its own view: the message in R.id.info). */
    private static String toastText() {
        // getLatestToast is null when no toast was shown. The app's toast uses its own view, so
        // the text is read from R.id.info instead of ShadowToast's text.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.info)).getText().toString();
    }

    /**
     * Polls for up to 15 000 ms of real time. Each round moves the main looper on 100 ms of
     * virtual time, then sleeps 20 ms so server threads can answer. An interrupt becomes an
     * assertion failure.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
