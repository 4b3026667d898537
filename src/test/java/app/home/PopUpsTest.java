/*
 * Opens the exit question as a dialog by route and checks that both of its answers reach the
 * caller's callback: going back answers false and returns to the starting route, exiting answers
 * true.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;

/** The home pop-ups, opened through MainActivity's route table as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class PopUpsTest {
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();
    private final String start = host.getCurrentRoute().getPath();

    @Test
    public void askExitAnswersStayOrLeave() {
        Object[] answer = {null};
        host.navigateWithCallback("askExit", null, null, null, value -> {
            answer[0] = value;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        assertEquals("askExit", host.getCurrentRoute().getPath());
        // The dialog is found under its route name as the fragment tag.
        AskExitDialog dialog = (AskExitDialog) activity.getSupportFragmentManager().findFragmentByTag("askExit");
        dialog.requireView().findViewById(ViewIds.goBack).performClick();
        TestApp.idle();
        assertEquals(Boolean.FALSE, answer[0]);
        assertEquals(start, host.getCurrentRoute().getPath());
        host.navigateWithCallback("askExit", null, null, null, value -> {
            answer[0] = value;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        // Looked up again, since the second navigation shows a new dialog and the first was closed
        // by its answer.
        dialog = (AskExitDialog) activity.getSupportFragmentManager().findFragmentByTag("askExit");
        dialog.requireView().findViewById(ViewIds.exit).performClick();
        TestApp.idle();
        assertEquals(Boolean.TRUE, answer[0]);
    }
}
