package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.api.ViewIds;

public final class QuickChargeClickListener implements View.OnClickListener {
    public final boolean throttle;

    public final long throttleMillis;

    public final View target;

    public final View icon;

    public final ChatListPage page;

    /**
     * The first view is the one disabled during the throttle window. The target is the view cast
     * to ImageView inside the coroutine.
     */
    public QuickChargeClickListener(View view, boolean throttle, View target, long throttleMillis, ChatListPage chatListPage) {
        icon = view;
        this.throttle = throttle;
        this.target = target;
        this.throttleMillis = throttleMillis;
        page = chatListPage;
    }

    @Override
    public final void onClick(View view) {
        // With throttle on, the view stays unclickable until throttleMillis have passed after a
        // tap, so repeated taps in that window are dropped.
        if (throttle) {
            icon.setClickable(false);
        }
        // The work is launched as a coroutine in a newly created scope, not run directly in
        // onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuickChargeCoroutine(null));
        if (throttle) {
            // Clickability comes back through a delayed post on the same view, so it is only
            // restored while that view can run posted tasks.
            icon.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    icon.setClickable(true);
                }
            }, throttleMillis);
        }
    }

    // coroutine
    @h0.q.k.a.e_2(c = "com.garrerix.android.features.chat2.Chat2ListPage$initQuickChargeVipFab$$inlined$OnClick$2$1", f = "Chat2ListPage.kt", l = {}, m = "invokeSuspend")
    public final class QuickChargeCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

        public QuickChargeCoroutine(h0.q.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            // Each start builds a fresh instance bound to the given continuation.
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new QuickChargeCoroutine(continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 completion = (h0.q.d_2) obj2;
            h0.t.d.k.e(completion, "completion");
            // Keep y and m in step: both run the same body, which hides the quick-charge container
            // when it is found.
            completion.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            // The target must be an ImageView, because any other view type throws
            // ClassCastException here.
            ImageView imageView = (ImageView) target;
            FrameLayout frameLayout = (FrameLayout) page.findCachedView(ViewIds.quickChargeVipContainer);
            if (frameLayout != null) {
                b0.b.k.l.e_2.H0(frameLayout, false);
            }
            return h0.m.a;
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            ImageView imageView = (ImageView) target;
            FrameLayout frameLayout = (FrameLayout) page.findCachedView(ViewIds.quickChargeVipContainer);
            if (frameLayout != null) {
                b0.b.k.l.e_2.H0(frameLayout, false);
            }
            return h0.m.a;
        }
    }
}
