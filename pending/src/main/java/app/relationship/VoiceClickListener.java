package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.graphics.BlurMaskFilter;
import android.view.View;

/**
 * Click guard for the voice sign view, built the same way as RootClickListener.
 */
public final class VoiceClickListener implements View.OnClickListener {
    public final View guardedView;
    public final boolean preventRepeat;
    public final View targetView;
    public final long delayMillis;
    public final DimFriendModelBase model;

    public VoiceClickListener(View view, boolean z, View view2, long j, DimFriendModelBase dimFriendModelBase, BlurMaskFilter blurMaskFilter) {
        this.guardedView = view;
        this.preventRepeat = z;
        this.targetView = view2;
        this.delayMillis = j;
        this.model = dimFriendModelBase;
    }

    @Override
    public final void onClick(View view) {
        // When preventRepeat is false, the view is never disabled and no re-enable is posted.
        if (this.preventRepeat) {
            this.guardedView.setClickable(false);
        }

        // the voice click does nothing beyond the click guard
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.relationship.DimFriendEpoxyModel$$special$$inlined$OnClick$2$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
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
                View view = VoiceClickListener.this.targetView;
                return h0.m.a;
            }

            @Override
            public final Object m(Object result) {
                ResultKt.throwOnFailure(result);
                View view = VoiceClickListener.this.targetView;
                return h0.m.a;
            }
        }

        // The task is launched on every click, although its body only returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(null));
        if (this.preventRepeat) {
            // With a 500 ms delay, taps within half a second of the first one are dropped.
            this.guardedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VoiceClickListener.this.guardedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
