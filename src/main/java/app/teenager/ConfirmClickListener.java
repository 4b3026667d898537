/*
 * Handles the confirm button of the password modal. A click can first make the button unclickable,
 * then launches a coroutine on the main dispatcher that reads the typed password and advances the
 * shared ModalViewModel, then re-enables the button after delayMillis. The coroutine writes
 * stateLiveData and firstPassword. The observer in TeenagerPwdSetModal reacts to those writes by
 * changing the hint text, clearing the input or saving the password.
 */
package app.teenager;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.text.Editable;
import android.view.View;

import app.api.ViewIds;
import app.util.AppUtils;

import com.garrerix.android.widget.PwdInputEditText;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class ConfirmClickListener implements View.OnClickListener {
    public final View clickView;
    /**
     * When true, onClick turns clickable off, and a delayed post turns it back on.
     */
    public final boolean debounce;
    public final View buttonView;
    /**
     * Milliseconds between a debounced click and the view accepting clicks again; the modal passes
     * 500.
     */
    public final long delayMillis;
    public final TeenagerPwdSetModal owner;

    @Override
    public final void onClick(View view) {
        // Block repeated clicks until the delay has passed
        if (this.debounce) {
            clickView.setClickable(false);
        }

        // Suspend lambda holding the click's work; it never suspends, so invokeSuspend runs
        // straight through and returns Unit.
        final class ConfirmAction extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);

                PwdInputEditText editView = (PwdInputEditText) ConfirmClickListener.this.owner.findCachedView(ViewIds.pwdInputText);
                // A missing Editable or text string leaves the password empty, which the length
                // check below rejects.
                String pwdStr = "";
                Editable editable = editView.getText();
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        pwdStr = text;
                    }
                }

                // Fewer than four characters only shows a toast asking for a 4-digit password and
                // leaves the state untouched.
                if (pwdStr.length() < 4) {
                    AppUtils.showToast(ConfirmClickListener.this.owner.getContext(), "请输入4位密码");
                } else {
                    TeenagerPwdSetModal.ModalViewModel viewModel = (TeenagerPwdSetModal.ModalViewModel) ConfirmClickListener.this.owner.viewModel.getValue();
                    TeenagerPwdSetModal.ModalState finish = TeenagerPwdSetModal.ModalState.FINISH;
                    TeenagerPwdSetModal.ModalState error = TeenagerPwdSetModal.ModalState.ERROR;
                    TeenagerPwdSetModal.ModalState confirm = TeenagerPwdSetModal.ModalState.CONFIRM;

                    // A null state counts as 0, the READY code.
                    Integer state = viewModel.stateLiveData.getValue();
                    if (state == null) {
                        state = 0;
                    }

                    int code = confirm.code;
                    // Example: after "1234" was stored in READY, a second "1234" sets FINISH (3),
                    // so the modal's observer saves it; "1243" sets ERROR (2) instead.
                    if (state == code) {
                        // Second entry: it must match the first one
                        if (Intrinsics.areEqual(pwdStr, viewModel.firstPassword)) {
                            viewModel.stateLiveData.setValue(finish.code);
                        } else {
                            viewModel.stateLiveData.setValue(error.code);
                        }
                    } else {
                        // In READY the entry becomes the first password and the state moves to
                        // CONFIRM; setValue notifies the active observer at once, which clears the
                        // input for the second entry. In any other state, such as ERROR or FINISH,
                        // the click changes nothing.
                        code = TeenagerPwdSetModal.ModalState.READY.code;
                        if (state == code) {
                            viewModel.stateLiveData.setValue(confirm.code);
                            viewModel.firstPassword = pwdStr;
                        } else if (state != error.code) {
                            state.intValue();
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Builds a fresh action on the given completion and runs its body directly.
                return new ConfirmAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            ConfirmAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ConfirmAction(completion);
            }
        }

        // Launches in a new scope on the main dispatcher, so view and LiveData access happen on
        // the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmAction(null));
        if (this.debounce) {
            // Re-enables the click view after delayMillis; until then repeated taps are ignored.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ConfirmClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }


    }

    public ConfirmClickListener(View clickView, boolean debounce, View buttonView, long delayMillis, TeenagerPwdSetModal owner) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.buttonView = buttonView;
        this.delayMillis = delayMillis;
        this.owner = owner;
    }


}
