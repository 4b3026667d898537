package app.party.rank.load;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import h0.Unit;
import h0.q.Continuation;
import h0.q.k.a.DebugMetadata;
import h0.q.k.a.SuspendLambda;
import h0.t.c.Function2;
import h0.t.d.Intrinsics;

import i0.a.q0;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

/**
 * Click handler for a rich-list user: it forwards userInfo to the page from a coroutine, and can
 * block repeat taps for delayMillis.
 */
public final class RichListClickListener implements View.OnClickListener {
    public final View view;
    public final boolean disableOnClick;
    public final View targetView;
    public final long delayMillis;
    public final UserInfo userInfo;
    public final RichListFragment controller;

    /**
     * The view parameter is ignored. Clickability is always toggled on the view field, which
     * RichListClickListener.this.view names explicitly.
     */
    @Override
    public final void onClick(View view) {
        // Disabled before the launch so a second tap in the same frame cannot forward the user
        // twice.
        if (disableOnClick) {
            RichListClickListener.this.view.setClickable(false);
        }

        // Hands the clicked user to the page from a coroutine
        @DebugMetadata(c = "com.garrerix.android.features.session.party.rank.RichListPage$$special$$inlined$OnClick$1$1", f = "RichListPage.kt", l = {}, m = "invokeSuspend")
        final class ClickSuspendLambda extends SuspendLambda implements Function2 {

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);

                RichListClickListener click = RichListClickListener.this;

                ImageView targetView = (ImageView) click.targetView;

                RichListFragment.forwardUserToParent(click.controller, click.userInfo);
                return Unit.INSTANCE;
            }

            // Repeats the body of invokeSuspend. A change to one entry point must be made to the
            // other.
            @Override
            public final Object invoke(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                Intrinsics.e(completion, "completion");
                RichListClickListener click = RichListClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                ImageView targetView = (ImageView) click.targetView;
                RichListFragment.forwardUserToParent(click.controller, click.userInfo);
                return Unit.INSTANCE;
            }

            public ClickSuspendLambda(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.e(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ClickSuspendLambda(completion);
            }
        }

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickSuspendLambda(null));
        // The delay counts from the tap, not from the end of the coroutine. With disableOnClick
        // false the view is never disabled or re-enabled.
        if (disableOnClick) {
            RichListClickListener.this.view.postDelayed((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    RichListClickListener.this.view.setClickable(true);
                }
            }), delayMillis);
        }

    }

    /**
     * The list argument is not stored.
     */
    public RichListClickListener(View view, boolean disableOnClick, View targetView, long delayMillis, UserInfo userInfo, RichListFragment controller, List list) {

        this.view = view;
        this.disableOnClick = disableOnClick;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.userInfo = userInfo;
        this.controller = controller;


    }


}
