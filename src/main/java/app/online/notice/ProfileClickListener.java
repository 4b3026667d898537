/*
 * Handles a tap on a whole user row. It can make the row unclickable, then launches a coroutine on
 * the main dispatcher that passes the row position to the adapter's onItemClick callback. Clicking
 * is enabled again after delayMillis. OnlineGroupAdapter creates one per bind, with the row view
 * as both clickView and targetView, debounce on and 500 ms. OnlineGroupBaseModel turns the
 * position back into a UserInfo.
 */
package app.online.notice;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * View whose clickable flag is switched off and back on around each tap.
     */
    public final View clickView;
    public final boolean debounce;
    public final View targetView;
    /**
     * How long the row stays unclickable after a tap when debounce is on; the adapter passes 500.
     */
    public final long delayMillis;
    public final OnlineGroupAdapter adapter;
    /**
     * Bind-time row index handed to onItemClick; it stays as captured until the row is bound
     * again.
     */
    public final int position;

    public ProfileClickListener(View clickView, boolean debounce, View targetView, long delayMillis, OnlineGroupAdapter adapter, OnlineGroupInfo info, OnlineUserViewHolder viewHolder, int position) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // A view with clickable off ignores taps, so repeated taps within the delay give one
        // callback.
        if (this.debounce) {
            this.clickView.setClickable(false);
        }

        @DebugMetadata(
                c = "com.garrerix.android.features.session.onlineNotice.OnlineGroupAdapter$$special$$inlined$OnClick$2$1",
                f = "OnlineGroupEpoxyModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ProfileClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object p1) {
                ResultKt.throwOnFailure(p1);
                View view = ProfileClickListener.this.targetView;
                Function1 itemClick = ProfileClickListener.this.adapter.onItemClick;
                // With no callback set, the tap does nothing beyond the debounce.
                if (itemClick != null) {
                    int position = ProfileClickListener.this.position;
                    itemClick.invoke(position);
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                Continuation completion = (Continuation) p2;
                Intrinsics.checkNotNullParameter(completion, "completion");
                ProfileClickCoroutine coroutine = new ProfileClickCoroutine(completion);

                return coroutine.invokeSuspend(Unit.INSTANCE);
            }

            ProfileClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                ProfileClickCoroutine coroutine = new ProfileClickCoroutine(completion);
                return (Continuation) coroutine;
            }
        }

        // Runs the callback on the main thread after onClick returns, in a scope made for this
        // tap.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileClickCoroutine(null));
        if (this.debounce) {
            // Posting through the view restores clicking on the main thread delayMillis later, 500
            // ms with the adapter's value.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ProfileClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }

    }
}
