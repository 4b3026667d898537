package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Click handler for the say-hi animation view. It starts the action as a coroutine and, when
 * debounce is true, keeps the view unclickable for delayMillis.
 */
public final class SayHiClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounce;
    public final long delayMillis;
    public final FriendModelBase model;
    public final View target;

    public SayHiClickListener(View view, boolean z, View view2, long j, FriendModelBase friendModelBase) {
        this.clickedView = view;
        this.debounce = z;
        this.target = view2;
        this.delayMillis = j;
        this.model = friendModelBase;
    }

    @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.relationship.FriendEpoxyModel$$special$$inlined$OnClick$1$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
    public static final class SayHiClickAction extends h0.q.k.a.h_2 implements h0.t.c.p {
        public final SayHiClickListener listener;

        public SayHiClickAction(SayHiClickListener sayHiClickListener, h0.q.d_2 continuation) {
            super(2, continuation);
            this.listener = sayHiClickListener;
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
            h0.t.d.k.e(continuation, "completion");
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new SayHiClickAction(this.listener, continuation);
        }

        @Override
        public final Object y(Object obj, Object obj2) {
            h0.q.d_2 completion = (h0.q.d_2) obj2;
            h0.t.d.k.e(completion, "completion");
            SayHiClickListener sayHiClickListener = this.listener;
            completion.getContext();
            ResultKt.throwOnFailure(h0.m.a);
            SVGAImageView sVGAImageView = (SVGAImageView) sayHiClickListener.target;
            FriendModelBase model = sayHiClickListener.model;
            // The flag is read when the action runs, not when the view was bound. When it is true
            // the chat callback is called, and when it is false the say-hi callback is called.
            if (model.sayHiBtnShowStatus) {
                h0.t.c.a<h0.m> aVar = model.chatCallback;
                if (aVar != null) {
                    h0.m unit = aVar.b();
                }
            } else {
                h0.t.c.a<h0.m> aVar2 = model.sayHiCallback;
                if (aVar2 != null) {
                    h0.m unit2 = aVar2.b();
                }
            }
            return h0.m.a;
        }

        @Override
        public final Object m(Object obj) {
            ResultKt.throwOnFailure(obj);
            SayHiClickListener sayHiClickListener = this.listener;
            SVGAImageView sVGAImageView = (SVGAImageView) sayHiClickListener.target;
            FriendModelBase model = sayHiClickListener.model;
            if (model.sayHiBtnShowStatus) {
                h0.t.c.a<h0.m> aVar = model.chatCallback;
                if (aVar != null) {
                    h0.m unit = aVar.b();
                }
            } else {
                h0.t.c.a<h0.m> aVar2 = model.sayHiCallback;
                if (aVar2 != null) {
                    h0.m unit2 = aVar2.b();
                }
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
        // The action is started as a coroutine here, so the callback can run after onClick has
        // returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickAction(this, null));
        // Clickability comes back after delayMillis (500 ms as bound) whether or not the callback
        // has run by then.
        if (this.debounce) {
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SayHiClickListener.this.clickedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
