/*
 * Tests for the shared dialogs, each opened through the activity's NavigationHost. Some tests
 * start a coroutine with start and read its Deferred once the dialog answers; others pass a
 * callback that stores the value handed back. The top helper asserts that the current route equals
 * the given path and returns the fragment tagged with that path. The click helper taps a view and
 * then idles, so results are delivered before the assertions. The activity is launched per test
 * instance, and the route it lands on is recorded in the start field, so tests can check that
 * closing a dialog returns there.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.TestApp;
import app.api.ViewIds;
import app.main.client.ui.dialog.MoreActionDialog;
import app.main.client.ui.dialog.SinglePickerDialog;
import app.navigation.NavigationHost;
import app.ui.dialog.confirm.SelectImageBottomDialog;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/** The shared dialogs, opened through MainActivity's router the way the screens open them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Field initializers run in declaration order. The activity must exist before host is read,
     * and host before the start route is read.
     */
    private final MainActivity activity = TestApp.launch();
    private final NavigationHost host = activity.getNavigationHost();
    /** Where the launch ended (register or home): the page under what the test opens. */
    private final String start = host.getCurrentRoute().getPath();

    /** Runs [block] as a screen's coroutine on the main thread. */
    private Deferred<Object> start(Function2<CoroutineScope, Continuation<? super Object>, Object> block) {
        // The start field and the start method share a name, which Java allows because fields and
        // methods live in separate namespaces. The block is started with async in the activity's
        // lifecycle scope, and idle() then runs the queued main-thread work, so the dialog is on
        // screen when this method returns. The Deferred completes only after the dialog answers;
        // getCompleted throws if it is called earlier.
        Deferred<Object> result = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
        TestApp.idle();
        return result;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T top(String path) {
        // Matching the route first makes a wrong dialog fail with a clear path mismatch rather
        // than a null fragment. The cast is unchecked, so a wrong type surfaces as a
        // ClassCastException at the caller's assignment.
        assertEquals(path, host.getCurrentRoute().getPath());
        return (T) activity.getSupportFragmentManager().findFragmentByTag(path);
    }

    private static View view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * Idling after the tap lets the dialog close and resume the waiting coroutine before the
     * caller checks the result.
     */
    private static void click(Fragment fragment, int id) {
        view(fragment, id).performClick();
        TestApp.idle();
    }

    @Test
    public void confirmAnswersWithTheButtonChosen() {
        // This form shows the message and a labelled negative button with the confirm button gone.
        // Tapping negative completes the result with FALSE and returns to the start route.
        Deferred<Object> result = start((scope, cont) -> ConfirmDialog.factory
                .awaitConfirm(null, "今日匹配次数已用完", false, true, "继续匹配", true, "取消", cont));
        app.ui.dialog.confirm.ConfirmDialog dialog = top("confirm");
        assertEquals("今日匹配次数已用完", ((TextView) view(dialog, ViewIds.contentText)).getText().toString());
        assertEquals(View.GONE, view(dialog, ViewIds.confirm).getVisibility());
        assertEquals("取消", ((TextView) view(dialog, ViewIds.negative)).getText().toString());
        click(dialog, ViewIds.negative);
        assertEquals(Boolean.FALSE, result.getCompleted());
        assertEquals(start, host.getCurrentRoute().getPath());
    }

    @Test
    public void oneButtonFormClosesWithNothingChosen() {
        // In the one-button form the confirm button is visible and the button row is gone. Leaving
        // through the close view completes the result with null, not a Boolean.
        Deferred<Object> result = start((scope, cont) -> ConfirmDialog.INSTANCE
                .showDialog("请先绑定支付宝哦~", null, true, "立即绑定", null, host, false, false, false, cont));
        app.ui.dialog.confirm.ConfirmDialog dialog = top("confirm");
        assertEquals(View.VISIBLE, view(dialog, ViewIds.confirm).getVisibility());
        assertEquals(View.GONE, view(dialog, ViewIds.buttonLayout).getVisibility());
        assertEquals("立即绑定", ((TextView) view(dialog, ViewIds.confirm)).getText().toString());
        click(dialog, ViewIds.close);
        assertTrue(result.isCompleted());
        assertNull(result.getCompleted());
    }

    /** The dialog's own create(): mask 4096 opens it through the app's router; not cancelable, it shows no close button. */
    @Test
    public void createWithTheDefaultHost() {
        Deferred<Object> result = start((scope, cont) -> app.ui.dialog.confirm.ConfirmDialog.AppRouteConfig.create(
                app.ui.dialog.confirm.ConfirmDialog.Companion, "联系客服", "客服微信：abc", 0, true, false, true, null, null,
                null, null, null, null, null, cont, 4096));
        app.ui.dialog.confirm.ConfirmDialog dialog = top("confirm");
        assertEquals(View.GONE, view(dialog, ViewIds.close).getVisibility());
        assertFalse(dialog.isCancelable());
        click(dialog, ViewIds.confirm);
        assertEquals(Boolean.TRUE, result.getCompleted());
    }

    @Test
    public void loadingShowsAndGoes() {
        // Showing and dismissing the loading dialog are plain calls, so idle() is needed after
        // each one for the route change to land.
        LoadingDialog.show(host);
        TestApp.idle();
        top("loading");
        LoadingDialog.dismiss(host);
        TestApp.idle();
        assertEquals(start, host.getCurrentRoute().getPath());
    }

    @Test
    public void singlePickerHandsBackTheChosenString() {
        // The one-element array is the callback's only way to hand the value out of the lambda.
        Object[] picked = {null};
        Map<String, Object> args = MapsKt.mapOf(new Pair<>("list", new String[]{"160cm", "170cm", "180cm"}),
                new Pair<>("default_index", 1));
        // With default_index 1 the picker starts at value 1. Confirming without moving it hands
        // back list[1], which is "170cm".
        host.navigateWithCallback("singlePicker", args, null, null, value -> {
            picked[0] = value;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        SinglePickerDialog dialog = top("singlePicker");
        assertEquals(1, ((NumberPicker) view(dialog, ViewIds.picker)).getValue());
        click(dialog, ViewIds.confirm);
        assertEquals("170cm", picked[0]);
    }

    @Test
    public void moreActionOffersRemovalToFriendsOnly() {
        // Whether the delete and block rows show depends on the two MoreActionParamsFunction
        // flags. Tapping report completes the result with the integer 6.
        Deferred<Object> result = start((scope, cont) -> host.navigateForResult("moreAction", null, null,
                new MoreActionParamsFunction(false, true), cont));
        MoreActionDialog dialog = top("moreAction");
        assertEquals(View.GONE, view(dialog, ViewIds.delete).getVisibility());
        assertEquals("取消拉黑", ((TextView) view(dialog, ViewIds.blockUser)).getText().toString());
        click(dialog, ViewIds.report);
        assertEquals(6, result.getCompleted());
    }

    @Test
    public void photoSourceTellsCameraFromAlbum() {
        List<Object> results = new ArrayList<>();
        // The dialog is opened again for each row because a pick closes it. The callbacks append
        // in order: takePhoto gives 1 and album gives 2.
        for (int row : new int[]{ViewIds.takePhoto, ViewIds.album}) {
            host.navigateWithCallback("selectImageFrom", MapsKt.mapOf(new Pair<>("canSelectPhoto", true)), null, null, value -> {
                results.add(value);
                return Unit.INSTANCE;
            });
            TestApp.idle();
            click(top("selectImageFrom"), row);
        }
        assertEquals(List.of(1, 2), results);
    }
}
