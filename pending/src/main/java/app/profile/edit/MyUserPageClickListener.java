package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;


import h0.q.k.a.e_2;

/**
 * Click handler that opens the "profile" route through the host page's router. When debounce is
 * on, it also blocks repeat taps for delayMillis.
 */
public final class MyUserPageClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final long delayMillis;
    public final MyUserPage host;
    public final View target;
    public final View view;

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the delay has passed.
        if (this.debounce) {
            // This disables this.view, the constructor's view, not the clicked view argument.
            this.view.setClickable(false);
        }
        @e_2(c = "com.garrerix.android.features.me.MyUserPage$$special$$inlined$OnClick$2$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
        final class OpenProfileTask extends h0.q.k.a.h_2 implements h0.t.c.p {
            @Override
            public final Object m(Object result) {
                ResultKt.throwOnFailure(result);
                MyUserPageClickListener listener = MyUserPageClickListener.this;
                TextView textView = (TextView) listener.target;
                listener.host.getNavigationHost().navigate("profile", null, null, null);
                return h0.m.a;
            }

            @Override
            public final Object y(Object scope, Object continuationArg) {
                h0.q.d_2 continuation = (h0.q.d_2) continuationArg;
                h0.t.d.k.e(continuation, "completion");
                MyUserPageClickListener listener = MyUserPageClickListener.this;
                continuation.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                TextView textView = (TextView) listener.target;
                listener.host.getNavigationHost().navigate("profile", null, null, null);
                return h0.m.a;
            }

            public OpenProfileTask(h0.q.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                // Builds a new task bound to completion. The instance launched in onClick is
                // created with a null continuation.
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new OpenProfileTask(completion);
            }
        }
        // Navigation happens inside the launched task, possibly after onClick returns. The timed
        // re-enable below is not tied to it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenProfileTask(null));
        // The view is only re-enabled when debounce disabled it. With delayMillis 500, further
        // taps are blocked for 500 ms.
        if (this.debounce) {
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MyUserPageClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }

    /**
     * Argument order is view, debounce, target, delayMillis, host. view and target can be
     * different views.
     */
    public MyUserPageClickListener(View view2, boolean z, View view3, long j, MyUserPage myUserPage) {
        this.view = view2;
        this.debounce = z;
        this.target = view3;
        this.delayMillis = j;
        this.host = myUserPage;
    }
}
