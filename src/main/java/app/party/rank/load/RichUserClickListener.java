/*
 * Runs the bound model's onClickAction on the main thread when a rich-user row is clicked. onClick
 * can first disable the view. It then launches a coroutine on a new main-dispatcher scope, and the
 * body reads model.onClickAction and invokes it when it is non-null. When disabling is on, onClick
 * finally posts a runnable that re-enables the view after delayMillis. The action is read when the
 * coroutine runs, not at the tap, so the model's field at dispatch time decides what runs.
 */
package app.party.rank.load;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class RichUserClickListener implements View.OnClickListener {
    /**
     * This is the view whose clickable flag is toggled; RichUserBaseModel passes the row root both
     * here and as targetView.
     */
    public final View view;
    public final boolean disableOnClick;
    public final View targetView;
    public final long delayMillis;
    /**
     * A model whose onClickAction is null makes a click do nothing beyond the throttle.
     */
    public final RichUserBaseModel model;

        @Override
        public final void onClick(View view) {
            // The view is already unclickable while the coroutine waits for dispatch.
            if (disableOnClick) {
                RichUserClickListener.this.view.setClickable(false);
            }

            // Runs the model's click action from a coroutine
            @DebugMetadata(c = "com.garrerix.android.features.session.party.rank.RichUserEpoxyModel$$special$$inlined$OnClick$1$1", f = "RichListPage.kt", l = {}, m = "invokeSuspend")
            final class ClickSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

                @Override
                public final Object invokeSuspend(Object result) {
                    ChatUtilsKt.throwOnFailure(result);
                    RichUserClickListener click = RichUserClickListener.this;
                    View targetView = click.targetView;

                    // The action is read when the body runs, so the action current at that moment
                    // is the one used.
                    Function0<Unit> onClickAction = click.model.onClickAction;

                    // A null action is skipped, and the coroutine still completes with Unit.
                    if(onClickAction != null) {
                        Unit unit = onClickAction.invoke();
                    }

                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    Continuation completion = (Continuation) continuation;
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    RichUserClickListener click = RichUserClickListener.this;
                    completion.getContext();
                    ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                    View targetView = click.targetView;

                    Function0<Unit> onClickAction = click.model.onClickAction;

                    if(onClickAction != null) {
                        Unit unit = onClickAction.invoke();
                    }

                    return Unit.INSTANCE;
                }

                // launch gets this null-completion instance, and the coroutine runtime calls
                // create to obtain one bound to the real completion.
                public ClickSuspendLambda(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new ClickSuspendLambda(completion);
                }
            }

            // Dispatchers.Main posts the body, so the action runs on the main thread after onClick
            // has returned.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickSuspendLambda(null));
            if (disableOnClick) {
                // The timer starts at the tap, not when the action finishes.
                RichUserClickListener.this.view.postDelayed((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        RichUserClickListener.this.view.setClickable(true);
                    }
                }), delayMillis);
            }

        }

        /**
         * RichUserBaseModel.bind builds a new instance on each bind, with disableOnClick true and
         * a 500 ms delay.
         */
        public RichUserClickListener(View view, boolean disableOnClick, View targetView, long delayMillis, RichUserBaseModel model) {
            this.view = view;
            this.disableOnClick = disableOnClick;
            this.targetView = targetView;
            this.delayMillis = delayMillis;
            this.model = model;
        }
    }
