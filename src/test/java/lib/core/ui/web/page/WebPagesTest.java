/*
 * Checks the app's pages in a WebView. Covered are the "web" route loading an app link with the
 * session id filled in, the page's calls to the app through the chrome client's onJsPrompt, and
 * the "webModal" route sending a Referer and passing a payment-app link to another activity.
 * Modals opened by WebModalOpenerAlt are covered too. answer sends one JSON action as a prompt
 * message, idles the looper and returns the string the app put into the result. Field initialisers
 * log in and launch MainActivity for each test, and the pages point at the API server's about
 * page.
 */
package lib.core.ui.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.api.ViewIds;
import app.common.WebModalOpenerAlt;
import app.drawable.web.modal.ModalResult;
import app.login.LoginManager;
import app.util.AppUtils;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import stubs.server.User;

/** The app's own pages in a WebView (routes web, h5pay, webModal) and the pages' calls to the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final User me = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();
    private final String url = TestApp.servers().api.url() + "html/help/about_us";

    /**
     * The result's receiver does nothing. onJsPrompt must return true, meaning the app took the
     * prompt. getStringResult stays null when the app gave no answer, as in the other-host test.
     */
    private static String answer(WebView web, String message) {
        JsPromptResult result = new JsPromptResult(r -> { });
        assertTrue(web.getWebChromeClient().onJsPrompt(web, null, message, "", result));
        TestApp.idle();
        return result.getStringResult();
    }

    @Test
    public void webLoadsThePageAndAnswersItsCalls() {
        AppUtils.openWeb(activity.getNavigationHost(), url + "?sid=[sid]"); // a link of the app's pages, the session put in
        TestApp.idle();
        WebPage page = (WebPage) activity.getNavigationHost().getCurrent();
        WebView web = page.requireView().findViewById(ViewIds.webView);
        assertEquals(url + "?sid=" + LoginManager.getSessionId(), shadowOf(web).getLastLoadedUrl());
        // A known action with params gets code 1 and empty msg and data.
        assertEquals("{\"code\":1,\"msg\":\"\",\"data\":\"\"}", answer(web, "{\"action\":\"later\",\"params\":\"a=1\"}"));
        // an invitation without its text: the page is told it failed, the user sees why
        assertEquals("{\"code\":0,\"msg\":\"\",\"data\":\"\"}", answer(web, "{\"action\":\"invite\"}"));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        // an invitation from a user without real-person auth: the prompt's confirm opens the settings page
        answer(web, "{\"action\":\"invite\",\"params\":\"content=hi\"}");
        ((Fragment) activity.getNavigationHost().getCurrent()).requireView().findViewById(ViewIds.positive).performClick();
        TestApp.idle();
        assertEquals("settings", activity.getNavigationHost().getCurrentRoute().getPath());
        activity.getNavigationHost().attachFragment((Fragment) activity.getNavigationHost().getCurrent(), null);
        TestApp.idle();
        // Back on the web page closes it, so the "web" route is no longer registered.
        page.onBackPressed();
        TestApp.idle();
        assertFalse(activity.getNavigationHost().isRegistered("web"));
    }

    @Test
    public void checkoutModalClosesWhenThePaymentAppTakesOver() {
        // A one-element array, so the lambda can keep the value the modal hands back.
        Object[] result = {null};
        activity.getNavigationHost().navigateWithCallback("webModal", MapsKt.mapOf(new Pair<>("url", url),
                new Pair<>("ref", "http://127.0.0.1/"), new Pair<>("title", "支付")), null, null, value -> {
            result[0] = value;
            return Unit.INSTANCE;
        });
        TestApp.idle();
        WebModal modal = (WebModal) activity.getNavigationHost().getCurrent();
        assertEquals("支付", ((TextView) modal.requireView().findViewById(ViewIds.titleText)).getText().toString());
        WebView web = modal.requireView().findViewById(ViewIds.webView);
        // The "ref" argument is sent as the Referer header of the page load.
        assertEquals("http://127.0.0.1/", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        // Returning true means the app takes the link itself instead of the WebView. It starts an
        // activity with that link as data and closes the modal with ModalResult(1).
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1"));
        TestApp.idle();
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(new ModalResult(1), result[0]);
    }

    @Test
    public void aCheckoutOfAnotherHostGetsNoAnswerFromTheApp() {
        // The same API server port under the host name "localhost": the page's calls get no
        // answer, so answer returns null.
        String checkout = "http://localhost:" + TestApp.servers().api.port() + "/pay/h5";
        new WebModalOpenerAlt(activity, 0, activity.getNavigationHost(), checkout, "关闭", null).invoke();
        TestApp.idle();
        WebView web = ((WebModal) activity.getNavigationHost().getCurrent()).requireView().findViewById(ViewIds.webView);
        assertNull(answer(web, "{\"action\":\"later\",\"params\":\"a=1\"}"));
    }

    @Test
    public void webModalOpenerLoadsThePageAddress() {
        // The opener loads the given address as it is, with nothing appended.
        new WebModalOpenerAlt(activity, 0, activity.getNavigationHost(), url, "关闭", null).invoke();
        TestApp.idle();
        WebModal modal = (WebModal) activity.getNavigationHost().getCurrent();
        assertEquals(url, shadowOf((WebView) modal.requireView().findViewById(ViewIds.webView)).getLastLoadedUrl());
    }
}
