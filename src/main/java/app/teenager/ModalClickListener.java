/*
 * Handles the modal's close icon. A click can first disable the icon, then launches a
 * main-dispatcher coroutine that passes the modal and null to its navigation host's
 * attachFragment, then re-enables the icon after delayMillis. The owner TeenagerPwdSetModal is
 * reached through presenterOf.
 */
package app.teenager;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

public final class ModalClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean debounce;
    public final View iconView;
    public final long delayMillis;
    public final TeenagerPwdSetModal owner;

    @Override
    public final void onClick(View view) {
        // Block repeated clicks until the delay has passed
        if (this.debounce) {
            clickView.setClickable(false);
        }

        // Suspend lambda whose body never suspends; each click runs the navigation call once.
        final class CloseAction extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                // presenterOf simply returns the modal's getNavigationHost().
                TeenagerPwdSetModal.presenterOf(ModalClickListener.this.owner).attachFragment(ModalClickListener.this.owner, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Creates a fresh action for the completion and runs its body at once.
                return new CloseAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            CloseAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new CloseAction(completion);
            }
        }

        // A new scope on the main dispatcher keeps the fragment call on the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseAction(null));
        if (this.debounce) {
            // Turns clicks back on after delayMillis (500 ms from the modal).
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ModalClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }

    }

    public ModalClickListener(View clickView, boolean debounce, View iconView, long delayMillis, TeenagerPwdSetModal owner) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.iconView = iconView;
        this.delayMillis = delayMillis;
        this.owner = owner;
    }


}
