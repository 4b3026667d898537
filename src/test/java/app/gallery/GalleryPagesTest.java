/*
 * Opens three gallery routes through the navigation host and checks their answers. The album
 * picker launches a GET_CONTENT intent and hands back a file copy of the picked content; the
 * missing-page route shows a titled toolbar that goes back; the date picker returns the chosen
 * date as text. Each test gets a fresh launch, and start records the route under what it opens so
 * the return can be checked.
 */
package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import app.TestApp;
import app.api.ViewIds;
import app.gallery.model.ChatLaunchArgs;
import app.navigation.NavigationHost;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;

/** The gallery's routes: the album picker, "page not found", the date picker. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPagesTest {
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();
    /** Where the launch ended (register or home): the page under what the test opens. */
    private final String start = host.getCurrentRoute().getPath();

    @Test
    public void albumPickHandsOnACopyOfThePicture() throws Exception {
        ChatLaunchArgs[] picked = {null};
        host.navigateWithCallback("gallerySelector", null, null, null,
                new GalleryResultHandler(activity, r -> {
                    picked[0] = r;
                    return Unit.INSTANCE;
                }));
        TestApp.idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = {1, 2, 3, 4};
        // The content resolver serves these four bytes for the picture's URI, so the copy can be
        // compared byte for byte.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
        TestApp.idle();

        assertNotNull(picked[0]);
        // The handed path names a file holding exactly 1, 2, 3, 4, read back from disk.
        assertArrayEquals(bytes, Files.readAllBytes(new File(picked[0].path).toPath()));
        assertEquals(start, host.getCurrentRoute().getPath());
    }

    @Test
    public void pageNotFoundGoesBack() {
        Fragment page = TestApp.open(activity, "page404");
        assertEquals(ToolbarFragment.class, page.getClass());
        MaterialToolbar toolbar = page.requireView().findViewById(ViewIds.toolbar);
        assertEquals("页面不存在", toolbar.getTitle().toString());
        // The toolbar's child at index 1 is tapped to leave the page.
        toolbar.getChildAt(1).performClick();
        TestApp.idle();
        assertEquals(start, host.getCurrentRoute().getPath());
    }

    @Test
    public void datePickerAnswersTheDate() {
        Object[] date = {null};
        host.navigateWithCallback("datePicker", null, null, null, value -> {
            date[0] = value;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        ((DatePicker) dialog.requireView().findViewById(ViewIds.datePicker)).updateDate(1995, 5, 1);
        // DatePicker months are zero-based: the 5 set above is June, so 1995, 5, 1 must come back
        // as "1995-06-01".
        dialog.requireView().findViewById(ViewIds.confirm).performClick();
        TestApp.idle();
        assertEquals("1995-06-01", date[0]);
    }
}
