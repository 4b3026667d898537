/*
 * Click listener that hides the quick-charge VIP container of ChatListPage, with optional
 * debouncing. When $debounce is set, a click first makes the clickable view unclickable. It then
 * starts HideContainerTask in a new main-dispatcher scope and posts a Runnable that makes the view
 * clickable again after $delayMillis. The hide is dispatched to the main thread, not run inline,
 * so it takes effect after onClick returns.
 */
package app.session.chat2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.api.ViewIds;


import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QuickChargeClickListener implements View.OnClickListener {
    public final View $this_clickable$inlined;
    public final boolean $debounce;
    public final View $this_click$inlined;
    public final long $delayMillis;
    public final ChatListPage this$0;

    /**
     * Coroutine body with no suspension points: it checks the incoming result for failure and then
     * hides the container if the lookup finds it.
     */
    @DebugMetadata(c = "com.garrerix.android.features.session.chat.ChatListPage$initQuickChargeVipFab$$inlined$OnClick$2$1", f = "ChatListPage.kt", l = {}, m = "invokeSuspend")
    final class HideContainerTask extends SuspendLambda implements Function2<Object, Object, Object> {

        HideContainerTask(Continuation $completion) {
            super(2, $completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Builds a new task for every start; the value argument is ignored because the body
            // reads only the outer listener's fields.
            return (Continuation<Unit>) (Continuation) new HideContainerTask(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Chains create and invokeSuspend so the task can be started as a two-argument suspend
            // function with Unit as its first resume value.
            return ((HideContainerTask) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // A failure passed in as the resume result is rethrown before any view is touched.
            kotlin.ResultKt.throwOnFailure(obj);
            ImageView imageView = (ImageView) QuickChargeClickListener.this.$this_click$inlined;
            // If the container lookup returns null, this step does nothing.
            FrameLayout it = (FrameLayout) QuickChargeClickListener.this.this$0._$_findCachedViewById(ViewIds.quickChargeVipContainer);
            if (it != null) {
                androidx.core.view.ViewKt.setVisible(it, false);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onClick(View v) {
        if (this.$debounce) {
            this.$this_clickable$inlined.setClickable(false);
        }
        // A fresh scope is made for each click and not kept, so nothing here ties the job to the
        // page or can cancel it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HideContainerTask(null));
        // While the view is unclickable, further taps are dropped. For example, with $delayMillis
        // of 500, a tap 200 ms after the first is ignored, and one at 600 ms is handled once the
        // Runnable has run.
        if (this.$debounce) {
            // Re-enable the view once the debounce delay has passed
            this.$this_clickable$inlined.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    QuickChargeClickListener.this.$this_clickable$inlined.setClickable(true);
                }
            }, this.$delayMillis);
        }
    }

    /**
     * $this_clickable$inlined is the view whose clickability is toggled, and $this_click$inlined
     * is the view the task receives; a caller may pass the same view for both.
     */
    public QuickChargeClickListener(View $this_clickable$inlined, boolean $debounce, View $this_click$inlined, long $delayMillis, ChatListPage chatListPage) {
        this.$this_clickable$inlined = $this_clickable$inlined;
        this.$debounce = $debounce;
        this.$this_click$inlined = $this_click$inlined;
        this.$delayMillis = $delayMillis;
        this.this$0 = chatListPage;
    }
}
