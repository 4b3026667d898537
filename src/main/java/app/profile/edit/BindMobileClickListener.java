/*
 * Opens the "bindmobile" destination through the user page's navigation host when the
 * mobile-binding row is tapped. onClick optionally makes clickView unclickable, launches the
 * navigation in a coroutine on the main dispatcher, and posts a delayed runnable that restores
 * clickability after delayMillis.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.LinearLayout;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BindMobileClickListener implements View.OnClickListener {
    /**
     * View switched off during the debounce window; onClick toggles this field, not its own
     * argument.
     */
    public final View clickView;
    public final boolean debounce;
    /**
     * Cast to LinearLayout inside the coroutine body, so it must be one or the click fails with
     * ClassCastException.
     */
    public final View container;
    /**
     * Length of the debounce window in milliseconds; only read when debounce is true.
     */
    public final long delayMillis;
    public final MyUserPage page;

    /**
     * Body of the per-click coroutine; it runs without suspending and only navigates.
     */
    @DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$initAuthContainer$$inlined$OnClick$4$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
    public final class authProvider extends SuspendLambda implements Function2<Object, Object, Object> {

        authProvider(Continuation continuation) {
            super(2, continuation);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation create(Object value, Continuation completion) {
            // Rejects a null completion, then returns a new body tied to it; value is ignored.
            Intrinsics.checkNotNullParameter(completion, "completion");
            return new authProvider(completion);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object scope, Object completion) {
            // Creates the bound body and resumes it with Unit; this is how launch starts it.
            return ((authProvider) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            // Rethrows a failure passed to the resume, so navigation is skipped in that case.
            ResultKt.throwOnFailure(result);
            LinearLayout view = (LinearLayout) BindMobileClickListener.this.container;
            // The three trailing arguments go to navigate as null; the destination name is the
            // only input.
            BindMobileClickListener.this.page.getNavigationHost().navigate("bindmobile", null, null, null);
            return Unit.INSTANCE;
        }
    }

    public BindMobileClickListener(View clickView, boolean debounce, View container, long delayMillis, MyUserPage page) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.container = container;
        this.delayMillis = delayMillis;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Blocks further taps on clickView before anything is launched.
        if (this.debounce) {
            this.clickView.setClickable(false);
        }
        // Each tap gets a new main-dispatcher scope that is not tied to the page, and the body
        // runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new authProvider(null));
        // Clickability comes back delayMillis after the tap, not after navigation finishes.
        if (this.debounce) {
            // Re-enable the view once the debounce delay has passed
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BindMobileClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
