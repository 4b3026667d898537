/*
 * Turns a tap on a red-packet row into a call of the owner's onClickAction, run in a coroutine
 * launched on the main dispatcher. When debounce is set, the tapped view is made unclickable
 * first, and a runnable posted for delayMs later makes it clickable again. The click handler, the
 * coroutine and the runnable share only the fields set in the constructor.
 */
package app.chat.message.item;

import android.view.View;

public final class RedPacketClickListener implements View.OnClickListener {
    public final View view;
    public final boolean debounce;
    public final View itemView;
    /**
     * Milliseconds the view stays unclickable when debounce is true: with 500, a tap at 0 ms
     * leaves it unclickable until the runnable runs at about 500 ms.
     */
    public final long delayMs;
    /**
     * Its onClickAction is read when the coroutine runs, not at construction, so a tap invokes the
     * latest value on the owner.
     */
    public final TtuiRedPacket owner;

    @Override
    public final void onClick(View view) {
        // Done before the launch, so the view is already unclickable when the action starts.
        if (debounce) {
            this.view.setClickable(false);
        }
        // Coroutine body with no suspension points, so it finishes in one step.
        @kotlin.coroutines.jvm.internal.DebugMetadata(
                c = "com.garrerix.android.features.session.msg.ttui.TTUIRedPacket$bindData$$inlined$OnClick$1$1",
                f = "TTUIRedPacket.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            @Override
            public final Object invokeSuspend(Object $result) {
                kotlin.ResultKt.throwOnFailure($result);
                View itemView = RedPacketClickListener.this.itemView;
                kotlin.jvm.functions.Function0<kotlin.Unit> $this$apply = RedPacketClickListener.this.owner.onClickAction;
                // A null action is skipped, and the tap still debounces.
                if ($this$apply != null) {
                    Object t = $this$apply.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object v1, Object v2) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) v2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                // Each call builds a fresh instance through create and runs its body at once with
                // Unit.
                return ((ClickCoroutine) (kotlin.coroutines.Continuation) create(v1, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            public ClickCoroutine(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                ClickCoroutine c = new ClickCoroutine(completion);
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) c;
            }
        }
        // Starts ClickCoroutine through launch.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickCoroutine(null));
        // The re-enable timer counts from the tap, not from the end of the action.
        if (debounce) {
            View view2 = this.view;
            Runnable runnable = new Runnable() {

                @Override
                public final void run() {
                    RedPacketClickListener.this.view.setClickable(true);
                }
            };
            view2.postDelayed(runnable, delayMs);
        }
    }

    /**
     * TtuiRedPacket.bind passes the same view as v and v2, with delayMs = 500.
     */
    public RedPacketClickListener(View v, boolean debounce, View v2, long delayMs, TtuiRedPacket owner) {
        this.view = v;
        this.debounce = debounce;
        this.itemView = v2;
        this.delayMs = delayMs;
        this.owner = owner;
    }
}
