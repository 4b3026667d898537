/*
 * Click handler for the dialog's delete entry. Each click first makes target unclickable when
 * debounce is set, then launches a coroutine on a new main-dispatcher scope. That coroutine passes
 * the dialog and the code 3 to attachFragment on the dialog's navigation host. When debounce is
 * set, the handler then posts a Runnable that makes target clickable again after delayMillis.
 * Because Dispatchers.Main posts its work, attachFragment runs after onClick has returned.
 */
package app.session.chat2;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class DebouncedDeleteClick implements View.OnClickListener {
    /**
     * View whose clickable flag is switched off and back on around each click.
     */
    public final View target;
    public final boolean debounce;
    /**
     * View cast to TextView inside the coroutine; ChatActionDialog passes the same view as target.
     */
    public final View targetView;
    /**
     * Length of the blocked window; ChatActionDialog passes 500.
     */
    public final long delayMillis;
    public final ChatActionDialog dialog;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            target.setClickable(false);
        }
        @DebugMetadata(c = "com.example.android.features.session.chat.ChatActionDialog$onViewCreated$$inlined$OnClick$4$1", f = "ChatActionDialog.kt", l = {}, m = "invokeSuspend")
        final class DeleteClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the coroutine was resumed with a failure, before the action runs.
                ChatUtilsKt.throwOnFailure(obj);
                TextView deleteChat = (TextView) targetView;
                ChatActionDialog.presenterOf(dialog).attachFragment(dialog, new Integer(3));
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object arg) {
                Continuation continuation = (Continuation) arg;
                Intrinsics.checkNotNullParameter(continuation, "completion");
                continuation.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                TextView deleteChat = (TextView) targetView;
                ChatActionDialog.presenterOf(dialog).attachFragment(dialog, new Integer(3));
                return Unit.INSTANCE;
            }

            public DeleteClickCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new DeleteClickCoroutine(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteClickCoroutine(null));
        if (debounce) {
            // Runs only when debounce is set, so target is not left unclickable; taps during the
            // delay are dropped.
            target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    target.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public DebouncedDeleteClick(View target, boolean debounce, View targetView, long delayMillis, ChatActionDialog chatActionDialog) {
        super();
        this.target = target;
        this.debounce = debounce;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.dialog = chatActionDialog;
    }
}
