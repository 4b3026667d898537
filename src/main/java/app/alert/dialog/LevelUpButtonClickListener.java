/*
 * Handles taps on the level-up modal's bottom button. It can make the button unclickable, then
 * launches a main-dispatcher coroutine whose body gets the modal's navigation host and calls
 * attachFragment with the modal and "myLevel". When blockRepeat is set, a delayed task on the
 * button makes it clickable again after delayMillis. The coroutine body reads the stored modal
 * when it runs.
 */
package app.alert.dialog;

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

import kotlinx.coroutines.Dispatchers;

public final class LevelUpButtonClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean blockRepeat;
    public final View sourceView;
    public final long delayMillis;
    /**
     * The modal that is passed to attachFragment. Its navigation host is reached through the
     * static accessor LevelUpModal.access$getNavigationHost.
     */
    public final LevelUpModal modal;

    @Override
    public final void onClick(View view) {
        if (blockRepeat) {
            clickView.setClickable(false);
        }
        // the click action, launched on the main dispatcher
        @DebugMetadata(c = "com.garrerix.android.features.alert.LevelUpModal$$special$$inlined$OnClick$1$1", f = "LevelUpModal.kt", l = {}, m = "invokeSuspend")
        final class LevelUpButtonClickListener1 extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // A failed resume result is rethrown before any navigation, so attachFragment runs
                // only when the coroutine starts normally.
                ResultKt.throwOnFailure(result);
                LevelUpButtonClickListener listener = LevelUpButtonClickListener.this;
                // The host is looked up each time the body runs, not when the listener is built.
                LevelUpModal.access$getNavigationHost(listener.modal).attachFragment(LevelUpButtonClickListener.this.modal, "myLevel");
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object receiver, Object continuation) {
                // Duplicates the invokeSuspend body and runs it directly on the caller's thread,
                // with no dispatch and no new instance.
                Continuation completion = (Continuation) continuation;
                LevelUpButtonClickListener listener = LevelUpButtonClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                LevelUpModal.access$getNavigationHost(listener.modal).attachFragment(listener.modal, "myLevel");
                return Unit.INSTANCE;
            }

            public LevelUpButtonClickListener1(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Binds a new instance to the given completion and ignores the value argument. The
                // navigation body runs from that instance's invokeSuspend.
                return (Continuation<Unit>) (Continuation) new LevelUpButtonClickListener1(completion);
            }
        }
        // Each click builds its own main-dispatcher scope. The body is dispatched to the main
        // thread, so navigation happens after this onClick has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelUpButtonClickListener1(null));
        if (blockRepeat) {
            // With the 500 ms that LevelUpModal passes, a second tap within half a second of the
            // first finds the button unclickable and starts no second navigation.
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LevelUpButtonClickListener.this.clickView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public LevelUpButtonClickListener(View clickView, boolean blockRepeat, View sourceView, long delayMillis, LevelUpModal modal) {
        this.clickView = clickView;
        this.blockRepeat = blockRepeat;
        this.sourceView = sourceView;
        this.delayMillis = delayMillis;
        this.modal = modal;
    }
}
