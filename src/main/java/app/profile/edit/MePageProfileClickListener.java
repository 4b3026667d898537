/*
 * Click handler for the profile image that opens the "myUserPage" route through the navigator of
 * the page held by a UserInfoObserver. A tap launches a main-dispatcher coroutine that performs
 * the navigation. When debounce is set, the view is disabled for clicks first and re-enabled by a
 * runnable posted with delayMillis. Apart from a cast to ImageView inside the task, the target
 * view plays no part.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import kotlin.coroutines.jvm.internal.DebugMetadata;

public final class MePageProfileClickListener implements View.OnClickListener {
    public final boolean debounce;
    /**
     * Delay in milliseconds before the view is clickable again; ignored when debounce is false.
     * Example: 300 blocks a second tap for about 0.3 seconds.
     */
    public final long delayMillis;
    public final UserInfoObserver host;
    /**
     * Cast to ImageView inside the task, so any other view type makes the task throw
     * ClassCastException.
     */
    public final View target;
    /**
     * The view that is disabled and re-enabled for debouncing; the re-enable runnable is posted on
     * it.
     */
    public final View view;

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the delay has passed.
        if (this.debounce) {
            this.view.setClickable(false);
        }
        // Coroutine body for one tap; being an inner class, it reaches host and target through the
        // enclosing listener when it runs.
        @DebugMetadata(c = "com.garrerix.android.features.me.MePage$onViewCreated$6$$special$$inlined$OnClick$2$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
        final class OpenMyUserPageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                MePageProfileClickListener listener = MePageProfileClickListener.this;
                ImageView imageView = (ImageView) listener.target;
                MePage.navigatorOf(listener.host.page).navigate("myUserPage", null, null, null);
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object continuationArg) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                MePageProfileClickListener listener = MePageProfileClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                ImageView imageView = (ImageView) listener.target;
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
        // The launch uses a fresh scope on the main dispatcher with the default start, so
        // navigation is dispatched to the main thread, and no lifecycle owns this scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenMyUserPageTask(null));
        if (this.debounce) {
            // Posted separately from the coroutine, so clicks are re-enabled after delayMillis
            // regardless of the task's outcome.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MePageProfileClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    /**
     * Stores the arguments only; it does not attach itself to any view.
     */
    public MePageProfileClickListener(View view, boolean debounce, View target, long delayMillis, UserInfoObserver userInfoObserver) {
        this.view = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.host = userInfoObserver;
    }
}
