/*
 * Drives the picture viewer and the album editor through the navigation host. The viewer, opened
 * at an index in a list of URLs, shows the one-based position over the count and updates it as its
 * pager moves. The album editor's last tile leads to a source chooser whose album button opens the
 * album picker.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The picture viewer (route gallery, opened from profiles, feeds, chats and the album editor) and the album editor. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewerTest {
    @Test
    public void galleryTellsWhichPictureOfAllIsShown() {
        MainActivity activity = TestApp.launch();
        NavigationHost host = activity.getNavigationHost();
        String base = TestApp.servers().api.url() + "files/";
        // Three URLs on the stub server, given again as thumbnails; index 1 is the second picture.
        ArrayList<String> urls = new ArrayList<>(List.of(base + "a.jpg", base + "b.jpg", base + "c.jpg"));
        host.navigate("gallery", MapsKt.mapOf(new Pair<>("urls", urls), new Pair<>("thumbnails", urls),
                new Pair<>("index", 1), new Pair<>("userId", 7L)), null, null);
        TestApp.idle();
        Fragment page = host.getCurrent();
        TextView index = page.requireView().findViewById(ViewIds.indexTextView);
        // Index 1 of 3 shows as "2/3": the label is the position plus one over the list size.
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) page.requireView().findViewById(ViewIds.pager)).setCurrentItem(2);
        TestApp.idle();
        // Moving the pager to item 2 shows "3/3" without reopening the page.
        assertEquals("3/3", index.getText().toString());
    }

    /** The album editor's add tile asks for the photo's source; the album answer opens the album picker. */
    @Test
    public void albumEditorAddsFromTheAlbum() {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        NavigationHost host = activity.getNavigationHost();
        Fragment page = TestApp.open(activity, "editGallery");
        ViewGroup photos = page.requireView().findViewById(ViewIds.flowImages);
        // The last child of the photo flow is tapped as the add tile.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        TestApp.idle();
        assertEquals("selectImageFrom", host.getCurrentRoute().getPath());
        host.getCurrent().requireView().findViewById(ViewIds.album).performClick();
        TestApp.idle();
        assertEquals("gallerySelector", host.getCurrentRoute().getPath());
    }
}
