/*
 * Drives two profile editor routes through the activity's navigation host, opening each with
 * navigateWithCallback so every value the page hands back lands in a list. Each test types into
 * the page's EditText, fires the toolbar menu item directly, and calls TestApp.idle after each
 * step before asserting. The checks cover the trimmed text handed back, the toast for a blank
 * nickname, and which route is current afterwards.
 */
package app.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.navigation.NavigationHost;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/** The profile's editor pages, opened through MainActivity's router as the profile page opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();

    /** editSlogan shows the current slogan and hands back the new one, trimmed (the profile page saves it). */
    @Test
    public void sloganEditorHandsBackTheTrimmedText() {
        List<Object> results = new ArrayList<>();
        // The route beneath the editor is recorded before opening it, so the test can check that
        // confirming returns to that same page.
        String under = host.getCurrentRoute().getPath();
        // The callback collects each value handed back; an empty list means the editor handed
        // nothing back.
        host.navigateWithCallback("editSlogan", MapsKt.mapOf(new Pair<>("slogan", "旧的签名")), null, null, value -> {
            results.add(value);
            return Unit.INSTANCE;
        });
        TestApp.idle();
        assertEquals("editSlogan", host.getCurrentRoute().getPath());
        Fragment page = host.getCurrent();
        EditText text = page.requireView().findViewById(R.id.editText);
        assertEquals("旧的签名", text.getText().toString());
        text.setText("  周末一起爬山  ");
        ((Toolbar) page.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.confirm, 0);
        TestApp.idle();
        // The two leading and two trailing spaces are gone, and exactly one value came back.
        assertEquals(List.of("周末一起爬山"), results);
        assertEquals(under, host.getCurrentRoute().getPath());
    }

    /** editNickname refuses a blank nickname with the app's own message and stays open; a name is handed back trimmed. */
    @Test
    public void nicknameEditorRefusesABlankName() {
        List<Object> results = new ArrayList<>();
        host.navigateWithCallback("editNickname", MapsKt.mapOf(new Pair<>("nickname", "旧名")), null, null, value -> {
            results.add(value);
            return Unit.INSTANCE;
        });
        TestApp.idle();
        Fragment page = host.getCurrent();
        EditText text = page.requireView().findViewById(R.id.nicknameEditText);
        Toolbar toolbar = page.requireView().findViewById(R.id.toolbar);
        // A whitespace-only name must be refused: the later single-element check proves this
        // refused save handed nothing back.
        text.setText("   ");
        toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        TestApp.idle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("editNickname", host.getCurrentRoute().getPath());
        text.setText(" 山间小鹿 ");
        toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        TestApp.idle();
        assertEquals(List.of("山间小鹿"), results);
        // Only requires that the editor is gone, not which route lies beneath it.
        assertNotEquals("editNickname", host.getCurrentRoute().getPath());
    }
}
