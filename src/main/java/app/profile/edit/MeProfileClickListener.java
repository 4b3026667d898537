/*
 * Handles a click on the Me page's profile entry by navigating to the "profile" destination from a
 * main-thread coroutine. onClick can disable the view, then launches ClickBlock, then posts
 * RestoreClickable after delayMs. ClickBlock reaches the page through the UserInfoObserver's page
 * field and asks MePage for that page's navigator.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.LinearLayout;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MeProfileClickListener implements View.OnClickListener {

    public final View container;
    public final long delayMs;
    public final boolean disableDuringClick;
    public final UserInfoObserver pageHolder;
    public final View view;

    /**
     * view is locked during the click, container must be a LinearLayout for the block's cast, and the
     * observer supplies the page.
     */
    public MeProfileClickListener(View view, boolean disableDuringClick, View container, long delayMs, UserInfoObserver userInfoObserver) {
        this.view = view;
        this.disableDuringClick = disableDuringClick;
        this.container = container;
        this.delayMs = delayMs;
        this.pageHolder = userInfoObserver;
    }

    // Runs the click work in a coroutine; the view stays unclickable for delayMs when disableDuringClick is set.
    @Override
    public final void onClick(View view) {
        if (this.disableDuringClick) {
            this.view.setClickable(false);
        }
        // The block is queued on the main looper, so navigation happens after onClick has
        // returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));
        if (this.disableDuringClick) {
            // With disableDuringClick set, a second tap within delayMs finds the view unclickable,
            // so one tap cannot trigger two navigations in that window.
            this.view.postDelayed(new RestoreClickable(), this.delayMs);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.MePage$onViewCreated$6$$special$$inlined$OnClick$1$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
    public final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        public ClickBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // Launching goes through create, which returns a new block bound to this listener and
            // the completion; the runtime then calls invokeSuspend on it.
            ClickBlock block = MeProfileClickListener.this.new ClickBlock(continuation);
            return (Continuation) block;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            // The cast requires container to be a LinearLayout; another type throws
            // ClassCastException and navigation does not happen.
            LinearLayout linearLayout = (LinearLayout) MeProfileClickListener.this.container;
            MePage.getNavigator(MeProfileClickListener.this.pageHolder.page).navigate("profile", null, null, null);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke repeats the navigation instead of delegating to invokeSuspend, so both copies
            // have to change together.
            Continuation<? super Unit> continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            Unit unit = Unit.INSTANCE;
            ChatUtilsKt.throwOnFailure(unit);
            LinearLayout linearLayout = (LinearLayout) MeProfileClickListener.this.container;
            MePage.getNavigator(MeProfileClickListener.this.pageHolder.page).navigate("profile", null, null, null);
            return unit;
        }
    }

    public final class RestoreClickable implements Runnable {
        public RestoreClickable() {
        }

        @Override
        public final void run() {
            // Re-enables the view with no check, even if something else disabled it after the tap.
            MeProfileClickListener.this.view.setClickable(true);
        }
    }
}
