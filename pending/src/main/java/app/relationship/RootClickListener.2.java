package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

/**
 * Same debounce and coroutine scheme as SayHiClickListener, but every click goes to
 * rootClickCallback.
 */
public final class RootClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounce;
    public final long delayMillis;
    public final FriendModelBase model;
    public final View target;

    public RootClickListener(View view, boolean z, View view2, long j, FriendModelBase friendModelBase) {
        this.clickedView = view;
        this.debounce = z;
        this.target = view2;
        this.delayMillis = j;
        this.model = friendModelBase;
    }

    @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.relationship.FriendEpoxyModel$$special$$inlined$OnClick$2$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
    public static final class RootClickAction extends h0.q.k.a.h_2 implements h0.t.c.p {
        public final RootClickListener listener;

        public RootClickAction(RootClickListener rootClickListener, h0.q.d_2 continuation) {
            super(2, continuation);
            this.listener = rootClickListener;
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new RootClickAction(this.listener, continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 completion = (h0.q.d_2) obj2;
            h0.t.d.k.e(completion, "completion");
            RootClickListener rootClickListener = this.listener;
            completion.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            View view = rootClickListener.target;
            // With no callback set, the click still disables the view for the delay but does
            // nothing else.
            h0.t.c.a<h0.m> aVar = rootClickListener.model.rootClickCallback;
            if (aVar != null) {
                h0.m unit = aVar.b();
            }
            return h0.m.a;
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            RootClickListener rootClickListener = this.listener;
            View view = rootClickListener.target;
            h0.t.c.a<h0.m> aVar = rootClickListener.model.rootClickCallback;
            if (aVar != null) {
                h0.m unit = aVar.b();
            }
            return h0.m.a;
        }
    }

    @Override
    public final void onClick(View view) {
        // Block further clicks until the delay has passed
        if (this.debounce) {
            this.clickedView.setClickable(false);
        }
        // Launched as a coroutine, so the callback may run after onClick has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickAction(this, null));
        if (this.debounce) {
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RootClickListener.this.clickedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
