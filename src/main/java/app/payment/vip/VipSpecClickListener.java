/*
 * Handles a click on one spec row. With debounce on, the clicked view is made unclickable. A task
 * is then scheduled on the main coroutine dispatcher to rewrite the selection flags of the
 * adapter's commodities. A timed post makes the view clickable again after debounceDelay
 * milliseconds. The adapter and row index are fixed at construction, and the task works directly
 * on the adapter's commodities list, which VipSpecAdapter.getSelectedCommodity later reads.
 */
package app.payment.vip;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pub.fury.platform.conf.VipSpec;

public final class VipSpecClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final long debounceDelay;
    public final View clickView;
    public final VipSpecAdapter adapter;
    /**
     * Row position captured when the row was bound; rebinding after notifyDataSetChanged creates a
     * fresh listener with an up-to-date value.
     */
    public final int index;
    public final View view;
    public final VipSpec spec;

    @Override
    public final void onClick(View v) {
        if (debounce) {
            clickView.setClickable(false);
        }
        final class SelectAction extends SuspendLambda implements Function2<Object, Object, Object> {
            SelectAction(Continuation completion) {
                super(2, completion);
            }

            // Marks only the clicked commodity as selected and refreshes the list.
            @Override
            public final Object invokeSuspend(Object result) {
                View target = view;
                int selectedIndex = index;
                // A negative index is clamped to 0 and selects the first row, while an index past
                // the end leaves every flag false; for index 2 of four rows, the flags become
                // false, false, true, false.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                Iterator<VipCommodity> iterator = adapter.commodities.iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    VipCommodity commodity = iterator.next();
                    commodity.selected = selectedIndex == position;
                    position++;
                }
                // A full refresh makes every row rebind and pick up its new selected state, not
                // just the clicked one.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SelectAction(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((SelectAction) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The scope is created here and not kept, so nothing in this class can cancel the task
        // once it is launched.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAction(null));
        if (debounce) {
            // Re-enables the view once the debounce delay has passed.
            clickView.postDelayed((new Runnable() {
                public final void run() {
                    clickView.setClickable(true);
                }
            }), debounceDelay);
        }

    }

    public VipSpecClickListener(View clickView, boolean debounce, View view, long debounceDelay, VipSpecAdapter adapter, VipSpec spec, VipSpecViewHolder holder, int index) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.view = view;
        this.debounceDelay = debounceDelay;
        this.adapter = adapter;
        this.spec = spec;
        this.index = index;
    }
}
