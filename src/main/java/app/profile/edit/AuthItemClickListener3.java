/*
 * Handles a tap on the real-name authentication item of the user page. If the item is pending, it
 * shows a toast and opens nothing. Otherwise it routes to "realNameAuth" through the page's
 * router. As in the other click listeners, the work runs in a coroutine launched on the main
 * dispatcher, with optional debouncing of clickView for delayMillis.
 */
package app.profile.edit;

import android.view.View;
import android.widget.LinearLayout;

import com.garrerix.android.features.me.AuthItemInfo;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthItemClickListener3 implements View.OnClickListener {
    public final View clickView;
    public final boolean debounce;
    public final View container;
    /**
     * Debounce window in milliseconds; clickView becomes clickable again when it ends.
     */
    public final long delayMillis;
    public final MyUserPage page;
    /**
     * Its isPending result is read when the coroutine body runs, after the tap, not when the
     * listener is built.
     */
    public final AuthItemInfo authItem;

    /**
     * Per-click coroutine body; it never suspends, so the toast or navigation happens in a single
     * invokeSuspend call.
     */
    @DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$initAuthContainer$$inlined$OnClick$3$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
    public final class authProvider extends SuspendLambda implements Function2<Object, Object, Object> {

        authProvider(Continuation continuation) {
            super(2, continuation);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation create(Object value, Continuation completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Binds a fresh body to completion; the value parameter carries no input and is
            // ignored.
            return new authProvider(completion);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object scope, Object completion) {
            return ((authProvider) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            // A failed resume is rethrown here, before the auth item is checked.
            kotlin.ResultKt.throwOnFailure(result);
            // The container supplies the Context for the toast, and the cast requires it to be a
            // LinearLayout.
            LinearLayout view = (LinearLayout) AuthItemClickListener3.this.container;
            // A pending item only triggers the toast, so a new authentication flow is not started
            // while one is pending.
            if (AuthItemClickListener3.this.authItem.isPending()) {
                app.util.AppUtils.showToastRes(view.getContext(), 2131887292);
            } else {
                // The router comes from the page through a static accessor; the three trailing
                // arguments are passed as null.
                MyUserPage.getRouter(AuthItemClickListener3.this.page).navigate("realNameAuth", null, null, null);
            }
            return Unit.INSTANCE;
        }
    }

    public AuthItemClickListener3(View clickView, boolean debounce, View container, long delayMillis, MyUserPage page, AuthItemInfo authItem) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.container = container;
        this.delayMillis = delayMillis;
        this.page = page;
        this.authItem = authItem;
    }

    @Override
    public final void onClick(View view) {
        // With debounce on, the view stops taking clicks before the coroutine is launched.
        if (this.debounce) {
            this.clickView.setClickable(false);
        }
        // A fresh scope on the main dispatcher per tap; the body is dispatched and runs after
        // onClick returns.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new authProvider(null));
        // The clickable flag is restored delayMillis after the tap, whatever the body did.
        if (this.debounce) {
            // Re-enable the view once the debounce delay has passed
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AuthItemClickListener3.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
