/*
 * Handles a tap on the card root: onClick optionally locks targetView, launches
 * ProfileClickCoroutine on a new main-dispatcher scope, and posts the unlock on the view. The
 * coroutine reads model.onProfileClick only when it runs and calls it if set, so the callback held
 * by the model at that moment is the one used, not the one present at bind.
 */
package app.match.recommend;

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

/**
 * Card tap handler. With debounce on, targetView is unclickable for delayMs after each tap, and
 * onProfileClick is called from a coroutine on a main-thread scope.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final View contentView;
    public final boolean debounce;
    public final long delayMs;
    /**
     * The same model instance the card was bound from; its fields are read at run time, not
     * copied.
     */
    public final BaseMatchEpoxyModel model;
    public final View targetView;

    @DebugMetadata(c = "com.garrerix.android.features.match.epoxy.MatchEpoxyModel$$special$$inlined$OnClick$2$1", f = "MatchEpoxyModel.kt", l = {}, m = "invokeSuspend")
    public final class ProfileClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        @Override
        public final Object invokeSuspend(Object obj) {
            // obj is the resume value; it passes through throwOnFailure before the callback is
            // read.
            ChatUtilsKt.throwOnFailure(obj);
            View view = ProfileClickListener.this.contentView;
            Function0<Unit> function0 = ProfileClickListener.this.model.onProfileClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            // invoke repeats the steps of invokeSuspend directly instead of creating a new
            // instance, so the two must be changed together.
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            View view = ProfileClickListener.this.contentView;
            Function0<Unit> function0 = ProfileClickListener.this.model.onProfileClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        public ProfileClickCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // Each start gets a new coroutine tied to the same outer listener.
            return (Continuation<Unit>) (Continuation) new ProfileClickCoroutine(continuation);
        }
    }

    public ProfileClickListener(View view, boolean debounce, View contentView, long delayMs, BaseMatchEpoxyModel baseMatchEpoxyModel) {
        this.targetView = view;
        this.debounce = debounce;
        this.contentView = contentView;
        this.delayMs = delayMs;
        this.model = baseMatchEpoxyModel;
    }

    @Override
    public final void onClick(View view) {
        if (this.debounce) {
            // The view is locked before the launch, so a second tap before the unlock never
            // reaches onClick.
            this.targetView.setClickable(false);
        }
        ProfileClickCoroutine coroutine = new ProfileClickCoroutine((Continuation) null);
        // A new scope is made for each tap and is not tied to any lifecycle; with Dispatchers.Main
        // and CoroutineStart.DEFAULT the body is dispatched and runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        if (this.debounce) {
            // The unlock is posted on targetView's own queue; with the 500 ms passed by
            // BaseMatchEpoxyModel, a tap at 0 ms makes the view clickable again at 500 ms.
            this.targetView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ProfileClickListener.this.targetView.setClickable(true);
                }
            }, this.delayMs);
        }
    }
}
