/*
 * Handles a click on the Me page's first female view stub. A main-thread coroutine gets the page's
 * UserViewModel and starts VoiceReversToggle in that view model's scope. onClick can lock the
 * view, then launches ClickBlock, then posts RestoreClickable to unlock it after delayMs. The
 * listener's sourceTag page is resolved to its view model each time the block runs, not once at
 * construction.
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

public final class MeFemaleStubClickListener implements View.OnClickListener {

    public final View container;
    public final long delayMs;
    public final boolean disableDuringClick;
    public final MePage sourceTag;
    public final View view;

    /**
     * view is the one made unclickable. container is the view read by the click block. delayMs is the
     * re-enable delay in milliseconds.
     */
    public MeFemaleStubClickListener(View view, boolean disableDuringClick, View container, long delayMs, MePage mePage) {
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
        // Dispatchers.Main queues the block on the main looper, so onClick returns before the view
        // model is read.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));
        if (this.disableDuringClick) {
            // The unlock is counted from the tap; for delayMs 500 the view takes clicks again half
            // a second later, even if the toggle is still running.
            this.view.postDelayed(new RestoreClickable(), this.delayMs);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.MePage$initFemaleReversViewStubs$$inlined$OnClick$1$1", f = "MePage.kt", l = {}, m = "invokeSuspend")
    public final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        public ClickBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // The coroutine launch calls create, which binds a new block to this listener and the
            // launcher's completion; invokeSuspend then runs on that block.
            ClickBlock block = MeFemaleStubClickListener.this.new ClickBlock(continuation);
            return (Continuation) block;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            // container has to be a LinearLayout for this cast; any other type throws
            // ClassCastException before the view model lookup.
            LinearLayout linearLayout = (LinearLayout) MeFemaleStubClickListener.this.container;
            UserViewModel initFemaleReversViewStubs = MePage.getViewModel(MeFemaleStubClickListener.this.sourceTag);
            // If MePage returns no view model, the block throws a NullPointerException and
            // VoiceReversToggle is not started.
            if (initFemaleReversViewStubs == null) {
                throw null;
            }
            // The toggle runs in viewModelScope, so it outlives this short click coroutine and is
            // cancelled when the view model is cleared.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(initFemaleReversViewStubs), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceReversToggle(initFemaleReversViewStubs, null));
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke holds its own copy of the click work rather than delegating to invokeSuspend,
            // so an edit to one body needs the same edit in the other.
            Continuation<? super Unit> continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            Unit unit = Unit.INSTANCE;
            ChatUtilsKt.throwOnFailure(unit);
            LinearLayout linearLayout = (LinearLayout) MeFemaleStubClickListener.this.container;
            UserViewModel initFemaleReversViewStubs = MePage.getViewModel(MeFemaleStubClickListener.this.sourceTag);
            if (initFemaleReversViewStubs == null) {
                throw null;
            }
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(initFemaleReversViewStubs), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceReversToggle(initFemaleReversViewStubs, null));
            return unit;
        }
    }

    public final class RestoreClickable implements Runnable {
        public RestoreClickable() {
        }

        @Override
        public final void run() {
            // Sets the view clickable with no check, even if other code disabled it meanwhile.
            MeFemaleStubClickListener.this.view.setClickable(true);
        }
    }
}
