/*
 * Opens the settings destination through the page's navigation host when a view is clicked, with
 * optional debouncing. onClick disables view if debounce is set, launches Coroutine on a new scope
 * bound to the main dispatcher, and posts ReEnableRunnable to make view clickable again after
 * delayMillis. The navigation happens inside Coroutine once the main dispatcher runs it, so
 * onClick has normally returned before settings opens.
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


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MyUserAuthClickListener implements View.OnClickListener {

    /**
     * The view whose clickability is switched off and on for debouncing; the clicked view v passed
     * to onClick is not used.
     */
    public final View view;
    public final boolean debounce;
    public final View target;
    public final long delayMillis;
    public final MyUserPage page;

    public MyUserAuthClickListener(View view, boolean debounce, View target,
                                   long delayMillis, MyUserPage page) {
        this.view = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // Disabling first stops further taps from triggering clicks until the delayed re-enable;
        // with debounce false, each tap launches its own navigation.
        if (debounce) {
            view.setClickable(false);
        }
        // Each click builds a fresh scope that nothing here keeps or cancels; launch asks
        // Coroutine.create for the instance that actually runs, which replaces the null
        // completion.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Coroutine(null));
        if (debounce) {
            view.postDelayed(new ReEnableRunnable(), delayMillis);
        }
    }

    private final class ReEnableRunnable implements Runnable {
        @Override
        public final void run() {
            view.setClickable(true);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$initAuthContainer$$inlined$OnClick$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
    private final class Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        Coroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new Coroutine(completion);
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation) completion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            // target must be a TextView or null, otherwise this cast throws ClassCastException and
            // settings is never opened.
            TextView view = (TextView) target;
            page.getNavigationHost().navigate("settings", null, null, null);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object suspendResult) {
            ChatUtilsKt.throwOnFailure(suspendResult);
            TextView view = (TextView) target;
            page.getNavigationHost().navigate("settings", null, null, null);
            return Unit.INSTANCE;
        }
    }
}
