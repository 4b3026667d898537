/*
 * Handles a tap on one row of the occupation sub-list, with a short lock against repeat taps. A
 * tap can make the target view unclickable. It then launches a coroutine on the main dispatcher
 * that marks only the tapped position as selected in the adapter's items and refreshes the list.
 * Last, it posts a task that makes the view clickable again after delayMillis. The adapter, model
 * and position are captured when the row is bound.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.view.View;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.OccupationSubModel;

public final class OccupationItemClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final boolean disableDuringDelay;
    public final View targetView;
    public final View rootView;

    public final OccupationSubAdapter adapter;
    public final OccupationSubModel model;
    public final int position;

    public OccupationItemClickListener(
            View targetView, boolean disableDuringDelay, View rootView, long delayMillis,
            OccupationSubAdapter adapter, OccupationSubModel model, int position
    ) {
        this.targetView = targetView;
        this.disableDuringDelay = disableDuringDelay;
        this.rootView = rootView;
        this.delayMillis = delayMillis;
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // With disableDuringDelay set, repeat taps are ignored until the delayed task below
        // restores clickability; OccupationSubAdapter passes true and 500 ms.
        if (disableDuringDelay)
            targetView.setClickable(false);

        // Launching on Dispatchers.Main queues the body instead of running it inline, so the
        // selection change happens after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectOccupationCoroutine(null));

        if (disableDuringDelay)
            targetView.postDelayed(new Runnable() {
                @Override
                final public void run() {
                    targetView.setClickable(true);
                }
            }, delayMillis);
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.RightAdapter$$special$$inlined$OnClick$1$1", f = "OccupationTwinListSelectPage.kt", l = {}, m = "invokeSuspend")
    final class SelectOccupationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        SelectOccupationCoroutine(Continuation e) {
            super(2, e);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return (Continuation<Unit>) (Continuation) new SelectOccupationCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return ((SelectOccupationCoroutine) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            View view = rootView;
            int index = 0;
            // Walks every item with a running index. With four items and position 2, items 0, 1
            // and 3 become unselected and item 2 becomes selected, so at most one item stays
            // selected.
            for (Object next : adapter.items) {
                int n2 = index + 1;
                // Guards against the counter wrapping negative past Integer.MAX_VALUE.
                if (index < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }

                OccupationSubModel occupationSubModel = (OccupationSubModel) next;

                adapter.items.get(index).selected = index == position;
                index = n2;
            }

            // Rebinds every row so the check marks and colours match the new flags; each rebind
            // also attaches a fresh listener.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }
}
