/*
 * Click handler for the ranking dialog's close icon that blocks repeated taps and then passes the
 * dialog to its navigation host. onClick can make the clicked view unclickable, launches a
 * main-dispatcher coroutine that calls attachFragment on the host with a null second argument, and
 * schedules clickable to be restored after delayMillis.
 */
package app.party.rank.load;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean disableOnClick;
    public final long delayMillis;
    public final View targetView;
    public CloseClickListener(View view, boolean disableOnClick, View targetView, long delayMillis, RankListContainerDialog dialog) {
        this.clickedView = view;
        this.disableOnClick = disableOnClick;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }

    public final RankListContainerDialog dialog;

    @Override
    public final void onClick(View view) {
        // Touches do not produce clicks on a view that is not clickable, so with the 500 ms the
        // dialog passes, a second tap within half a second is dropped.
        if (this.disableOnClick) {
            this.clickedView.setClickable(false);
        }
        final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            ClickCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            /**
             * Suspend-lambda plumbing: invoke builds a fresh instance through create and runs the
             * body once with Unit.
             */
            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ClickCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the coroutine resumed with a failure. The body never suspends, so it
                // runs to the end in one step.
                kotlin.ResultKt.throwOnFailure(obj);
                ImageView clickedImage = (ImageView) CloseClickListener.this.targetView;
                RankListContainerDialog.unwrapHost(CloseClickListener.this.dialog).attachFragment(CloseClickListener.this.dialog, null);
                return Unit.INSTANCE;
            }
        }
        // A new scope is made on each click and not kept, so nothing here cancels it. With default
        // start the body is dispatched to the main thread rather than run inside onClick.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickCoroutine(null));
        // Re-enable clicks once the delay has passed
        if (this.disableOnClick) {
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CloseClickListener.this.clickedView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
