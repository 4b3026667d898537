/*
 * Handles a tap by navigating to the "profit" destination, with a short lock against repeat taps.
 * A tap can make the target view unclickable. It launches a main-dispatcher coroutine that asks
 * the navigator of owner.this$0 to navigate. It then posts a task that restores clickability after
 * delayMillis, so repeat taps inside that window trigger only one navigation.
 */
package app.profile.edit;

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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProfitClickListener implements View.OnClickListener {
    public final UserInfoObserver owner;
    public final long delayMillis;
    public final boolean disableDuringDelay;
    public final View targetView;
    public final View rootView;

    public ProfitClickListener(
            View targetView, boolean disableDuringDelay, View rootView, long delayMillis,
            UserInfoObserver owner
    ) {
        this.targetView = targetView;
        this.disableDuringDelay = disableDuringDelay;
        this.rootView = rootView;
        this.delayMillis = delayMillis;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Disabling happens before the launch, so a second tap that arrives before the coroutine
        // runs is already ignored.
        if (disableDuringDelay)
            targetView.setClickable(false);

        // The coroutine is queued on the main thread instead of running inline, so navigation
        // happens after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateProfitCoroutine(null));
        // With disableDuringDelay false, clickability is never touched and every tap launches its
        // own navigation.
        if (disableDuringDelay)
            targetView.postDelayed(new Runnable() {
                @Override
                final public void run() {
                    targetView.setClickable(true);
                }
            }, delayMillis);
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.MePage$onViewCreated$6$$special$$inlined$OnClick$5$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
    final class NavigateProfitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        NavigateProfitCoroutine(Continuation e) {
            super(2, e);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return (Continuation<Unit>) (Continuation) new NavigateProfitCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // invoke builds a fresh coroutine instance bound to the given completion and runs its
            // body with Unit as the resume value.
            return ((NavigateProfitCoroutine) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            View view = rootView;
            // Navigates by route name alone; the other three arguments are null.
            MePage.navigatorOf(owner.this$0).navigate("profit", null, null, null);
            return Unit.INSTANCE;
        }
    }
}
