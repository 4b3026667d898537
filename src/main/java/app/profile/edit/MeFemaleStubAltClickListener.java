/*
 * Handles a click on one of the Me page's female view stubs. A main-thread coroutine gets the
 * page's UserViewModel and launches ToggleVideoReverseCoroutine in that view model's scope.
 * onClick can disable the view, then starts ClickBlock, then schedules RestoreClickable to
 * re-enable the view after delayMs. The click coroutine ends as soon as the toggle is launched,
 * after which the toggle's lifetime follows the view model rather than the click.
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

public final class MeFemaleStubAltClickListener implements View.OnClickListener {

    public final View container;
    public final long delayMs;
    public final boolean disableDuringClick;
    public final MePage sourceTag;
    public final View view;

    /**
     * view gets the clickable lock, container is the view read in the click block, and delayMs is the
     * lock time in milliseconds.
     */
    public MeFemaleStubAltClickListener(View view, boolean disableDuringClick, View container, long delayMs, MePage mePage) {
        this.view = view;
        this.disableDuringClick = disableDuringClick;
        this.container = container;
        this.delayMs = delayMs;
        this.sourceTag = mePage;
    }

    // Runs the click work in a coroutine; the view stays unclickable for delayMs when disableDuringClick is set.
    @Override
    public final void onClick(View view) {
        if (this.disableDuringClick) {
            this.view.setClickable(false);
        }
        // The block is dispatched to the main looper, not run inline, so onClick finishes first.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));
        if (this.disableDuringClick) {
            // Re-enabling is timed from the tap: with delayMs 500, clicks are accepted again 500
            // ms later, whether or not the toggle has finished.
            this.view.postDelayed(new RestoreClickable(), this.delayMs);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.MePage$initFemaleReversViewStubs$$inlined$OnClick$2$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
    public final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        public ClickBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // This is the path the launch uses: a new block bound to the same listener and the
            // given completion, whose invokeSuspend the runtime then runs.
            ClickBlock block = MeFemaleStubAltClickListener.this.new ClickBlock(continuation);
            return (Continuation) block;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            // The cast requires container to be a LinearLayout; a container of any other type
            // throws ClassCastException before the view model is read.
            LinearLayout linearLayout = (LinearLayout) MeFemaleStubAltClickListener.this.container;
            UserViewModel initFemaleReversViewStubs = MePage.getViewModel(MeFemaleStubAltClickListener.this.sourceTag);
            // A null view model ends the block with a NullPointerException, and no toggle is
            // launched.
            if (initFemaleReversViewStubs == null) {
                throw null;
            }
            // Launching in viewModelScope keeps the toggle running after this click coroutine
            // returns, and ties its cancellation to the view model being cleared.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(initFemaleReversViewStubs), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleVideoReverseCoroutine(initFemaleReversViewStubs, null));
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke copies the invokeSuspend body instead of calling it, so the two bodies have
            // to be kept identical.
            Continuation<? super Unit> continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            Unit unit = Unit.INSTANCE;
            ChatUtilsKt.throwOnFailure(unit);
            LinearLayout linearLayout = (LinearLayout) MeFemaleStubAltClickListener.this.container;
            UserViewModel initFemaleReversViewStubs = MePage.getViewModel(MeFemaleStubAltClickListener.this.sourceTag);
            if (initFemaleReversViewStubs == null) {
                throw null;
            }
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(initFemaleReversViewStubs), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleVideoReverseCoroutine(initFemaleReversViewStubs, null));
            return unit;
        }
    }

    public final class RestoreClickable implements Runnable {
        public RestoreClickable() {
        }

        @Override
        public final void run() {
            // Restores clickability with no check, whatever state the view is in.
            MeFemaleStubAltClickListener.this.view.setClickable(true);
        }
    }
}
