package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.graphics.BlurMaskFilter;
import android.view.View;

/**
 * Click guard for the card's root view. It disables the view, runs onItemClick in a coroutine,
 * then re-enables the view after delayMillis.
 */
public final class RootClickListener implements View.OnClickListener {
    public final View guardedView;
    public final boolean preventRepeat;
    public final View targetView;
    public final long delayMillis;
    public final DimFriendModelBase model;

    public RootClickListener(View view, boolean z, View view2, long j, DimFriendModelBase dimFriendModelBase, BlurMaskFilter blurMaskFilter) {
        this.guardedView = view;
        this.preventRepeat = z;
        this.targetView = view2;
        this.delayMillis = j;
        this.model = dimFriendModelBase;
    }

    @Override
    public final void onClick(View view) {
        // With preventRepeat the view is unclickable for delayMillis, so a double tap fires
        // onItemClick only once.
        if (this.preventRepeat) {
            this.guardedView.setClickable(false);
        }

        // runs the model's click callback on the main dispatcher
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.relationship.DimFriendEpoxyModel$$special$$inlined$OnClick$1$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
        final class ClickTask extends h0.q.k.a.h_2 implements h0.t.c.p {
            public ClickTask(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new ClickTask(completion);
            }

            @Override
            public final Object y(Object value, Object continuation) {
                h0.q.d_2 completion = (h0.q.d_2) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                View view = RootClickListener.this.targetView;
                // onItemClick is read when the task runs, not when the click happens. A null value
                // means the tap does nothing.
                h0.t.c.a<h0.m> onItemClick = RootClickListener.this.model.onItemClick;
                if (onItemClick != null) {
                    onItemClick.b();
                }
                return h0.m.a;
            }

            @Override
            public final Object m(Object result) {
                ResultKt.throwOnFailure(result);
                View view = RootClickListener.this.targetView;
                h0.t.c.a<h0.m> onItemClick = RootClickListener.this.model.onItemClick;
                if (onItemClick != null) {
                    onItemClick.b();
                }
                return h0.m.a;
            }
        }

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(null));
        // The re-enable is posted right after the launch, so the delay counts from the click, not
        // from when the task ends.
        if (this.preventRepeat) {
            this.guardedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RootClickListener.this.guardedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
