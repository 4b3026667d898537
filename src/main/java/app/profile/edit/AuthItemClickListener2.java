/*
 * Handles a click by scheduling a task on the main dispatcher. If authInfo reports pending, the
 * task shows a toast; otherwise it navigates the page's host to the "realNameAuth" route. When
 * debounce is true, clickedView is made unclickable before the launch and clickable again
 * delayMillis later through postDelayed. The inner task reads every field it needs through the
 * enclosing listener instance. containerView is used only to supply a Context.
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


import com.garrerix.android.features.me.AuthItemInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class AuthItemClickListener2 implements View.OnClickListener {
    /**
     * View whose clickable flag is switched off and back on when debounce is true; postDelayed is
     * also called on it.
     */
    public final View clickedView;
    public final boolean debounce;
    public final View containerView;
    /**
     * Milliseconds until clickedView becomes clickable again, counted from the click; read only
     * when debounce is true.
     */
    public final long delayMillis;
    public final MyUserPage page;
    public final AuthItemInfo authInfo;

    @Override
    public final void onClick(View view) {
        // Switched off before the launch, so the view is unclickable from the moment this click is
        // handled.
        if (debounce) {
            clickedView.setClickable(false);
        }

        // A new CoroutineScope on Dispatchers.Main is built for each click and no reference is
        // kept, so nothing here cancels the task; its view and navigation calls run on the main
        // thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RealNameAuthTask(null));

        // The re-enable is scheduled right after the launch and does not wait for the task to
        // finish.
        if (debounce) {
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public AuthItemClickListener2(View view, boolean debounce, View container, long delayMillis, MyUserPage page, AuthItemInfo authInfo) {
        this.clickedView = view;
        this.debounce = debounce;
        this.containerView = container;
        this.delayMillis = delayMillis;
        this.page = page;
        this.authInfo = authInfo;
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$initAuthContainer$$inlined$OnClick$2$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
    private final class RealNameAuthTask extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            AuthItemClickListener2 listener = AuthItemClickListener2.this;
            // The cast requires containerView to be a LinearLayout, otherwise it throws
            // ClassCastException; the layout only provides the Context for the toast.
            LinearLayout layout = (LinearLayout) listener.containerView;
            // A pending authInfo gets a toast and no navigation; any other state opens the
            // realNameAuth route with no arguments.
            if (listener.authInfo.isPending()) {
                AppUtils.showToastRes(layout.getContext(), 2131887292);
            } else {
                listener.page.getNavigationHost().navigate("realNameAuth", null, null, null);
            }
            return Unit.INSTANCE;
        }

        public RealNameAuthTask(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new RealNameAuthTask(completion);
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            // Runs the same branch as invokeSuspend directly, without building a new task, so both
            // bodies must change together.
            Continuation completion1 = (Continuation) completion;
            Intrinsics.checkNotNullParameter(completion1, "completion");
            AuthItemClickListener2 listener = AuthItemClickListener2.this;
            completion1.getContext();
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            LinearLayout layout = (LinearLayout) listener.containerView;
            if (listener.authInfo.isPending()) {
                AppUtils.showToastRes(layout.getContext(), 2131887292);
            } else {
                listener.page.getNavigationHost().navigate("realNameAuth", null, null, null);
            }
            return Unit.INSTANCE;
        }
    }
}
