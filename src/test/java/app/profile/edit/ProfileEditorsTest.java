package app.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        String under = host.getCurrentRoute().getPath();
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
        assertEquals(List.of("周末一起爬山"), results);
        assertEquals(under, host.getCurrentRoute().getPath());
    }
}
