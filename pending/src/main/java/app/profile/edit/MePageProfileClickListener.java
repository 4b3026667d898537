package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import h0.q.k.a.e_2;

/**
 * Click handler that opens the "myUserPage" route through the host page's navigator. When debounce
 * is on, it also blocks repeat taps for delayMillis.
 */
public final class MePageProfileClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final long delayMillis;
    public final UserInfoObserver host;
    public final View target;
    public final View view;

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the delay has passed.
        if (this.debounce) {
            // The view disabled here is this.view, the one passed to the constructor, not the
            // clicked view argument.
            this.view.setClickable(false);
        }
        @e_2(c = "com.garrerix.android.features.me.MePage$onViewCreated$6$$special$$inlined$OnClick$2$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
        final class OpenMyUserPageTask extends h0.q.k.a.h_2 implements h0.t.c.p {
            @Override
            public final Object m(Object result) {
                ResultKt.throwOnFailure(result);
                MePageProfileClickListener listener = MePageProfileClickListener.this;
                ImageView imageView = (ImageView) listener.target;
                MePage.navigatorOf(listener.host.page).navigate("myUserPage", null, null, null);
                return h0.m.a;
            }

            @Override
            public final Object y(Object scope, Object continuationArg) {
                h0.q.d_2 continuation = (h0.q.d_2) continuationArg;
                h0.t.d.k.e(continuation, "completion");
                MePageProfileClickListener listener = MePageProfileClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                ImageView imageView = (ImageView) listener.target;
                MePage.navigatorOf(listener.host.page).navigate("myUserPage", null, null, null);
                return h0.m.a;
            }

            public OpenMyUserPageTask(h0.q.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                // Returns a new task bound to completion instead of reusing this one. The instance
                // launched in onClick is built with a null continuation.
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new OpenMyUserPageTask(completion);
            }
        }
        // Navigation runs inside the launched task, so it can happen after onClick returns.
        // Re-enabling below runs on a timer and does not wait for navigation.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenMyUserPageTask(null));
        // The view is re-enabled only when debounce is on, since otherwise it was never disabled.
        // With delayMillis 500, taps within 500 ms of the first do not reach onClick.
        if (this.debounce) {
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MePageProfileClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    /**
     * Argument order is view, debounce, target, delayMillis, host. view and target can be
     * different views.
     */
    public MePageProfileClickListener(View view2, boolean z, View view3, long j, UserInfoObserver userInfoObserver) {
        this.view = view2;
        this.debounce = z;
        this.target = view3;
        this.delayMillis = j;
        this.host = userInfoObserver;
    }
}
