/*
 * Opens the route "page404", the only route TestHostActivity registers, through the activity's
 * navigation host and checks how the screen closes. Each test builds a fresh activity, calls a
 * navigate variant, and idles the main looper so the posted fragment work runs before the
 * assertions. The result reaches the test through a hand-built continuation or a callback that
 * stores it in an AtomicReference. The last test checks how the back stack size changes with
 * nested and slash-led paths.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.garrerix.android.R;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.gallery.ToolbarFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** A screen of the route table opened through NavigationHost by its route, shown with its layout, closed with a result. */
@RunWith(RobolectricTestRunner.class)
public class NavigationHostTest {

    /**
     * Runs every task queued on the main looper. Navigation and fragment changes happen there, so
     * assertions made without this would see the old state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static app.route.action.NavigationController host() {
        // setup takes the activity through create, start and resume, so its onCreate has
        // registered the route before any navigation.
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        return (app.route.action.NavigationController) activity.getNavigationHost();
    }

    @Test
    public void screenOpenedByItsRouteShowsItsLayoutAndHandsItsResultToTheOpener() {
        app.route.action.NavigationController host = host();
        // Starts as "none", so a callback that delivers null can be told apart from one that never
        // ran.
        AtomicReference<Object> result = new AtomicReference<>("none");
        // What a suspending caller (`host.navigateForResult<String>("page404")`) does.
        Object suspended = host.navigateForResult("page404", null, null, args -> Unit.INSTANCE, new Continuation<Object>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object value) {
                result.set(value);
            }
        });
        // The call must report that it suspended, since the result only arrives when the screen
        // closes.
        assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), suspended);
        idle();

        ToolbarFragment page = (ToolbarFragment) host.getCurrent();
        assertNotNull(page);
        assertEquals("page404", host.getCurrentRoute().getPath());
        assertEquals("page404", RouteUtils.getRouteName(page));
        assertNotNull(page.requireView().<MaterialToolbar>findViewById(R.id.toolbar));

        // How the screens close with a result.
        host.attachFragment(page, "done");
        idle();
        assertEquals("done", result.get());
        assertNull(host.getCurrent());
        assertFalse(page.isAdded());
    }

    @Test
    public void theScreensBackButtonClosesItWithoutAResult() {
        app.route.action.NavigationController host = host();
        AtomicReference<Object> result = new AtomicReference<>("none");
        host.navigateWithCallback("page404", null, null, null, value -> {
            result.set(value);
            return Unit.INSTANCE;
        });
        idle();
        ToolbarFragment page = (ToolbarFragment) host.getCurrent();
        MaterialToolbar toolbar = page.requireView().findViewById(R.id.toolbar);
        // Clicks every ImageButton inside the toolbar, which includes its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        idle();
        // null rather than "none": the callback ran, with no result.
        assertNull(result.get());
        assertFalse(page.isAdded());
        assertTrue(host.isEmpty());
    }

    @Test
    public void anUnknownRouteOpensNothingAndAnswersNull() {
        app.route.action.NavigationController host = host();
        AtomicReference<Object> result = new AtomicReference<>("none");
        // For a route that is not registered, the callback is answered with null and no screen is
        // added.
        host.navigateWithCallback("noSuchPage", null, null, null, value -> {
            result.set(value);
            return Unit.INSTANCE;
        });
        idle();
        assertNull(result.get());
        assertNull(host.getCurrent());
        assertFalse(host.canHandle("noSuchPage"));
    }

    @Test
    public void aPathWithALeadingSlashReplacesTheStackKeepingTheRoutesBothShare() {
        app.route.action.NavigationController host = host();
        host.navigate("page404", null, null, null);
        idle();
        Object first = host.getCurrent();
        // A two-part path adds one entry per part on top of the first page, giving three.
        host.navigate("page404/page404", null, null, null);
        idle();
        assertEquals(3, host.getBackStackSize());
        // A leading slash rebuilds the stack from the root: one entry is left, and it is the same
        // fragment instance opened first.
        host.navigate("/page404", null, null, null);
        idle();
        assertEquals(1, host.getBackStackSize());
        assertSame(first, host.getCurrent());
    }
}
