/*
 * Click handler that opens an in-app web page whose address comes from configuration. Each tap
 * launches a main-dispatcher coroutine that reads the URL from ConfigHolder.Default through
 * thirdPlatform, internalConfig and urlResp. If the URL is non-empty, the task appends the current
 * session id as an "sid" query parameter and navigates to the "web" route with that URL. A missing
 * or empty URL makes the tap do nothing visible. Debouncing works as in the other click listeners:
 * the view is disabled before the launch and re-enabled by a runnable posted after delayMillis.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import app.party.model.ConfigHolder;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import android.view.View;

import app.login.LoginManager;
import app.navigation.NavigationHost;
import app.party.model.UserSession;

import chat.util.ops.MessageUtils;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import pub.fury.platform.conf.InternalConfig;
import pub.fury.platform.conf.ThirdPlatform;
import pub.fury.platform.conf.UrlResp;

public final class MePageWebClickListener implements View.OnClickListener {
    public final boolean debounce;
    /**
     * Milliseconds the view stays unclickable after a tap; used only when debounce is true.
     */
    public final long delayMillis;
    public final UserInfoObserver host;
    /**
     * Read into a local inside the task but not otherwise used there.
     */
    public final View target;
    /**
     * The view toggled for debouncing and used to post the re-enable runnable.
     */
    public final View view;

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the delay has passed.
        if (this.debounce) {
            this.view.setClickable(false);
        }
        // Coroutine body for one tap; it reads configuration and the session id when it runs, so
        // values changed between the tap and the dispatch are picked up.
        @DebugMetadata(c = "com.garrerix.android.features.me.MePage$onViewCreated$6$$special$$inlined$OnClick$4$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
        final class OpenWebPageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                View view = MePageWebClickListener.this.target;
                UserSession appSettings = UserSession.INSTANCE;
                ThirdPlatform thirdPlatform = ConfigHolder.Default.thirdPlatform;
                InternalConfig internalConfig;
                UrlResp urlResp;
                String str;
                // Walks the nullable chain thirdPlatform, internalConfig, urlResp; a null at any
                // link leaves str null.
                if (thirdPlatform != null && (internalConfig = thirdPlatform.internalConfig) != null && (urlResp = internalConfig.urlResp) != null) {
                    str = urlResp.url;
                } else {
                    str = null;
                }
                // The ternary yields 0 only for a non-null, non-empty URL, so a null or "" URL
                // skips navigation without any message.
                if ((str != null && str.length() != 0 ? 0 : 1) == 0) {
                    NavigationHost navigator = MePage.navigatorOf(MePageWebClickListener.this.host.page);
                    // Example: a configured url u and session id abc give u?sid=abc; the id is
                    // appended exactly as getSessionId returns it.
                    String url = MessageUtils.concatTwo(str, "?sid=").append(LoginManager.INSTANCE.getSessionId()).toString();
                    // The web route receives a single-entry argument map whose only key is "url".
                    navigator.navigate("web", MapsKt.mapOf(new kotlin.Pair<>("url", url)), null, null);
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object continuationArg) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                MePageWebClickListener listener = MePageWebClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                View view = listener.target;
                UserSession appSettings = UserSession.INSTANCE;
                ThirdPlatform thirdPlatform = ConfigHolder.Default.thirdPlatform;
                InternalConfig internalConfig;
                UrlResp urlResp;
                String str;
                if (thirdPlatform != null && (internalConfig = thirdPlatform.internalConfig) != null && (urlResp = internalConfig.urlResp) != null) {
                    str = urlResp.url;
                } else {
                    str = null;
                }
                // Same rule as invokeSuspend: only a non-empty URL leads to navigation.
                if ((str != null && str.length() != 0 ? 0 : 1) == 0) {
                    NavigationHost navigator = MePage.navigatorOf(listener.host.page);
                    // Same URL construction as in invokeSuspend, using the session id current when
                    // this runs.
                    String url = MessageUtils.concatTwo(str, "?sid=").append(LoginManager.INSTANCE.getSessionId()).toString();
                    navigator.navigate("web", MapsKt.mapOf(new kotlin.Pair<>("url", url)), null, null);
                }
                return kotlin.Unit.INSTANCE;
            }

            public OpenWebPageTask(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenWebPageTask(completion);
            }
        }
        // The lookup and navigation run in the launched task, so UserSession is read at that time,
        // not at the moment of the tap.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenWebPageTask(null));
        if (this.debounce) {
            // Scheduled independently of the task, so the view becomes clickable again after
            // delayMillis even when no navigation happens.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MePageWebClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    /**
     * Only records the arguments; the caller must register the listener on a view.
     */
    public MePageWebClickListener(View view, boolean debounce, View target, long delayMillis, UserInfoObserver userInfoObserver) {
        this.view = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.host = userInfoObserver;
    }
}
