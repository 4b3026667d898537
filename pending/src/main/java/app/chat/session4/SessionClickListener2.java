package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


/**
 * Click listener with an optional throttle. The tap launches SessionCoroutine and, when throttle
 * is set, blocks further taps for throttleMillis.
 */
public final class SessionClickListener2 implements View.OnClickListener {
    public final boolean throttle;

    public final long throttleMillis;

    public final View target;

    public final View icon;

    public SessionClickListener2(View view, boolean throttle, View target, long throttleMillis) {
        icon = view;
        this.throttle = throttle;
        this.target = target;
        this.throttleMillis = throttleMillis;
    }

    @Override
    public final void onClick(View view) {
        // The view is disabled before the launch, so a second tap during this handler cannot start
        // another coroutine.
        if (throttle) {
            icon.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(null));
        if (throttle) {
            // Re-enabling is a delayed post on the same view, timed by throttleMillis and not by
            // when the coroutine finishes.
            icon.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    icon.setClickable(true);
                }
            }, throttleMillis);
        }
    }

    // coroutine
    @h0.q.k.a.e_2(c = "com.garrerix.android.features.chat2.Chat2SessionPage$initWithArgSession$$inlined$OnClick$2$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
    public final class SessionCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

        public SessionCoroutine(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final Object m(Object obj) {
            // Both bodies only cast the target, so any view other than an ImageView throws
            // ClassCastException when the coroutine runs.
            ResultKt.throwOnFailure(obj);
            ImageView imageView = (ImageView) target;
            return h0.m.a;
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            // Each start gets a new instance tied to the given continuation.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new SessionCoroutine(continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 completion = (h0.q.d_2) obj2;
            h0.t.d.k.e(completion, "completion");
            completion.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            ImageView imageView = (ImageView) target;
            return h0.m.a;
        }
    }
}
