/*
 * Passes a rich-list entry's user to the RichListFragment on the main thread when the entry is
 * clicked. onClick can first make the view unclickable. It then launches a coroutine on a new
 * main-dispatcher scope, and the coroutine body calls RichListFragment.forwardUserToParent with
 * the stored controller and user. When disabling is on, onClick also posts a runnable that
 * restores clickability after delayMillis. The nested suspend lambda reads its inputs from the
 * enclosing listener's fields, so the constructor must set them before any click.
 */
package app.party.rank.load;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class RichListClickListener implements View.OnClickListener {
    public final View view;
    /**
     * When true, the view is unclickable from the tap until delayMillis have passed.
     */
    public final boolean disableOnClick;
    public final View targetView;
    /**
     * Read only when disableOnClick is true. For example, 500 keeps the view unclickable for half
     * a second after each tap.
     */
    public final long delayMillis;
    public final UserInfo userInfo;
    public final RichListFragment controller;

    @Override
    public final void onClick(View view) {
        // The view is turned off before the launch, so the unclickable window starts at the tap
        // itself.
        if (disableOnClick) {
            RichListClickListener.this.view.setClickable(false);
        }

        // Hands the clicked user to the page from a coroutine
        @DebugMetadata(c = "com.garrerix.android.features.session.party.rank.RichListPage$$special$$inlined$OnClick$1$1", f = "RichListPage.kt", l = {}, m = "invokeSuspend")
        final class ClickSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);

                RichListClickListener click = RichListClickListener.this;

                ImageView targetView = (ImageView) click.targetView;

                // Forwards the user captured at construction; nothing is looked up at click time.
                RichListFragment.forwardUserToParent(click.controller, click.userInfo);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                Intrinsics.checkNotNullParameter(completion, "completion");
                RichListClickListener click = RichListClickListener.this;
                completion.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                ImageView targetView = (ImageView) click.targetView;
                RichListFragment.forwardUserToParent(click.controller, click.userInfo);
                return Unit.INSTANCE;
            }

            // The arity 2 matches Function2. launch receives the instance built with a null
            // completion, and the coroutine runtime calls create to get one bound to the real
            // completion.
            public ClickSuspendLambda(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ClickSuspendLambda(completion);
            }
        }

        // A new scope on Dispatchers.Main is built for each click. DEFAULT schedules the body at
        // once through the main dispatcher, so it runs on the main thread after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickSuspendLambda(null));
        if (disableOnClick) {
            // The re-enable is posted through the view itself, and its timer starts at the tap,
            // separate from the coroutine.
            RichListClickListener.this.view.postDelayed((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    RichListClickListener.this.view.setClickable(true);
                }
            }), delayMillis);
        }

    }

    public RichListClickListener(View view, boolean disableOnClick, View targetView, long delayMillis, UserInfo userInfo, RichListFragment controller, List list) {

        this.view = view;
        this.disableOnClick = disableOnClick;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.userInfo = userInfo;
        this.controller = controller;


    }


}
