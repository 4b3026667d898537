/*
 * Click handler on a MyUserPage that navigates to the "profile" route through the page's
 * navigation host. Each tap launches a coroutine on the main dispatcher to do the navigation. With
 * debounce on, the view is disabled before the launch and re-enabled by a runnable posted on it
 * after delayMillis. The target view is only cast to TextView inside the task.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;


import kotlin.coroutines.jvm.internal.DebugMetadata;

public final class MyUserPageClickListener implements View.OnClickListener {
    public final boolean debounce;
    /**
     * Milliseconds until the view accepts clicks again; has no effect when debounce is false.
     * Example: 1000 ignores further taps for about one second.
     */
    public final long delayMillis;
    /**
     * Page whose navigation host is read when the task runs.
     */
    public final MyUserPage host;
    /**
     * Cast to TextView inside the task, so it must be a TextView or the task throws
     * ClassCastException.
     */
    public final View target;
    /**
     * The view whose clickable flag is switched off and back on, and on which the re-enable
     * runnable is posted.
     */
    public final View view;

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the delay has passed.
        if (this.debounce) {
            this.view.setClickable(false);
        }
        // Coroutine body for one tap; it reads host and target from the enclosing listener at run
        // time.
        @DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$$special$$inlined$OnClick$2$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
        final class OpenProfileTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                MyUserPageClickListener listener = MyUserPageClickListener.this;
                TextView textView = (TextView) listener.target;
                listener.host.getNavigationHost().navigate("profile", null, null, null);
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object continuationArg) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                MyUserPageClickListener listener = MyUserPageClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                TextView textView = (TextView) listener.target;
                listener.host.getNavigationHost().navigate("profile", null, null, null);
                return kotlin.Unit.INSTANCE;
            }

            public OpenProfileTask(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenProfileTask(completion);
            }
        }
        // Launched in a new main-dispatcher scope with the default start, so the navigation is
        // dispatched to the main thread, and no lifecycle owns the scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenProfileTask(null));
        if (this.debounce) {
            // Independent of the coroutine, so clicks are restored after delayMillis whatever the
            // navigation does.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MyUserPageClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    /**
     * Stores its arguments and nothing else; attaching the listener is up to the caller.
     */
    public MyUserPageClickListener(View view, boolean debounce, View target, long delayMillis, MyUserPage myUserPage) {
        this.view = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.host = myUserPage;
    }
}
