/*
 * Click handler that opens the "myUserPage" route through the navigator of the page held by a
 * UserInfoObserver. Each tap launches a coroutine on the main dispatcher that does the navigation.
 * With debounce on, the view is made unclickable before the launch, and a delayed runnable on the
 * same view makes it clickable again after delayMillis. The target view is only cast inside the
 * task and is not otherwise used.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.LinearLayout;


import kotlin.coroutines.jvm.internal.DebugMetadata;

public final class MePageLayoutClickListener implements View.OnClickListener {
    public final boolean debounce;
    /**
     * Milliseconds before clicks are re-enabled; read only when debounce is true. Example: 500
     * keeps the view unclickable for about half a second after each tap.
     */
    public final long delayMillis;
    public final UserInfoObserver host;
    /**
     * Cast to LinearLayout inside the task, so it must be a LinearLayout or the task throws
     * ClassCastException.
     */
    public final View target;
    /**
     * The view whose clickable flag is toggled and on which the re-enable runnable is posted; it
     * need not be the view passed to onClick.
     */
    public final View view;

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the delay has passed.
        if (this.debounce) {
            this.view.setClickable(false);
        }
        // Coroutine body for one tap. It captures the enclosing listener, so host and target are
        // read when the task runs, not when it is built.
        @DebugMetadata(c = "com.garrerix.android.features.me.MePage$onViewCreated$6$$special$$inlined$OnClick$3$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
        final class OpenMyUserPageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                MePageLayoutClickListener listener = MePageLayoutClickListener.this;
                LinearLayout linearLayout = (LinearLayout) listener.target;
                MePage.navigatorOf(listener.host.page).navigate("myUserPage", null, null, null);
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object continuationArg) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                MePageLayoutClickListener listener = MePageLayoutClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                LinearLayout linearLayout = (LinearLayout) listener.target;
                MePage.navigatorOf(listener.host.page).navigate("myUserPage", null, null, null);
                return kotlin.Unit.INSTANCE;
            }

            public OpenMyUserPageTask(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenMyUserPageTask(completion);
            }
        }
        // A new scope on the main dispatcher with the default start, so the navigation is
        // dispatched to the main thread rather than run inside this call; the scope is not tied to
        // any lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenMyUserPageTask(null));
        if (this.debounce) {
            // Scheduled independently of the task, so clickability comes back after delayMillis
            // whatever the navigation does.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MePageLayoutClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    /**
     * Only stores the arguments; the caller still has to set this listener on a view.
     */
    public MePageLayoutClickListener(View view, boolean debounce, View target, long delayMillis, UserInfoObserver userInfoObserver) {
        this.view = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.host = userInfoObserver;
    }
}
