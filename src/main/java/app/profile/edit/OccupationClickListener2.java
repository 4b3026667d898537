/*
 * Handles a tap on one row of an occupation list. The coroutine body first reports the tapped
 * OccupationTypeModel through the adapter's optional onItemSelected callback. It then walks the
 * adapter's items and sets each item's selected flag by comparing its position with the stored
 * index, and finally asks the adapter to redraw every row. Debouncing of clickView for delayMillis
 * works as in the other click listeners.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import pub.fury.im.features.user.OccupationTypeModel;

public final class OccupationClickListener2 implements View.OnClickListener {
    public final View clickView;
    public final boolean debounce;
    /**
     * Cast to TextView in the body but not otherwise read, so it must be a TextView or the click
     * fails.
     */
    public final View container;
    public final long delayMillis;
    /**
     * Shared with the other row listeners; its items list holds the selection state this listener
     * rewrites.
     */
    public final OccupationAdapter adapter;
    /**
     * Model passed to onItemSelected; the selection loop uses index, not this reference.
     */
    public final OccupationTypeModel occupation;
    /**
     * Position captured when the listener was built; the loop compares it with each item's
     * position in items at click time.
     */
    public final int index;

    /**
     * Per-click coroutine body; it never suspends, so the callback, the selection update and the
     * redraw all happen in one invokeSuspend call.
     */
    @DebugMetadata(c = "com.garrerix.android.features.me.LeftAdapter$$special$$inlined$OnClick$1$1", f = "OccupationTwinListSelectPage.kt", l = {}, m = "invokeSuspend")
    public final class authProvider extends SuspendLambda implements Function2<Object, Object, Object> {

        authProvider(Continuation continuation) {
            super(2, continuation);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation create(Object value, Continuation completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Returns a new body bound to completion; value is ignored.
            return new authProvider(completion);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object scope, Object completion) {
            return ((authProvider) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            // A failed resume is rethrown before the callback or any selection change.
            ResultKt.throwOnFailure(result);
            TextView view = (TextView) OccupationClickListener2.this.container;
            Function1 onItemSelected = OccupationClickListener2.this.adapter.onItemSelected;
            // With no callback set, the tap still updates the selection below.
            if (onItemSelected != null) {
                // The callback's result is cast to Unit and discarded, so a callback returning
                // anything else fails with ClassCastException.
                Unit unit = (Unit) onItemSelected.invoke(OccupationClickListener2.this.occupation);
            }

            // Mark only the clicked item as selected
            OccupationAdapter occupationAdapter = OccupationClickListener2.this.adapter;
            int selectedIndex = OccupationClickListener2.this.index;
            Iterator<OccupationTypeModel> iterator = occupationAdapter.items.iterator();
            // Running position of the current item, incremented in step with the iterator.
            int i = 0;
            while (iterator.hasNext()) {
                OccupationTypeModel item = iterator.next();
                int next = i + 1;
                // i turns negative only after it passes Integer.MAX_VALUE, and throwIndexOverflow
                // then raises an ArithmeticException.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // For example, with four items and index 2 the flags become false, false, true,
                // false, so any earlier selection is cleared.
                item.selected = i == selectedIndex;
                i = next;
            }
            // Redraws every row, which covers both the newly selected row and the one that lost
            // its selection.
            occupationAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    public OccupationClickListener2(View clickView, boolean debounce, View container, long delayMillis, OccupationAdapter occupationAdapter, OccupationTypeModel occupationTypeModel, int index) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.container = container;
        this.delayMillis = delayMillis;
        this.adapter = occupationAdapter;
        this.occupation = occupationTypeModel;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // When debouncing, clickView is made unclickable before the launch.
        if (this.debounce) {
            this.clickView.setClickable(false);
        }
        // New main-dispatcher scope per tap; the body runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new authProvider(null));
        // Re-enables clickView delayMillis after the tap.
        if (this.debounce) {
            // Re-enable the view once the debounce delay has passed
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    OccupationClickListener2.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
