/*
 * Click handler for the edit button of a reply row. On each click it can make clickTarget
 * unclickable, and it launches a main-dispatcher coroutine that calls the model's onEditClick if
 * one is set. It then posts a task that makes clickTarget clickable again after delayMillis. The
 * post is made right after the launch, not when the callback finishes, so the lockout is a fixed
 * window measured from the tap.
 */
package app.chat.voice;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public  final class EditClickListener implements View.OnClickListener
{
    /**
     * View whose clickable flag is turned off and back on; in SayHiEditModel this is the edit
     * button itself.
     */
    public final View clickTarget;
    public final boolean disableDuringClick;
    public final View container;
    /**
     * Length of the click lockout. SayHiEditModel passes 500, so taps in the half second after a
     * click find the button unclickable.
     */
    public final long delayMillis;
    public final SayHiEditModel model;

    // event handler
    @Override
    public final void onClick(View view) {
        if (disableDuringClick) {
            clickTarget.setClickable(false);
        }

        @DebugMetadata(
                c = "com.garrerix.android.features.me.setting.msgass.SayHiVoiceMessageModel$$special$$inlined$OnClick$1$1",
                f = "SayHiMessageEditPage.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class EditClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            EditClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                ImageView container = (ImageView) EditClickListener.this.container;
                // The callback is read from the model when the coroutine runs, not at tap time, so
                // whichever onEditClick is current at that moment is the one called. A null
                // callback means the tap does nothing.
                Function0<Unit> edit = EditClickListener.this.model.onEditClick;
                if (edit != null) {
                    edit.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completionObject) {
                // Runs the same body as invokeSuspend directly, without a launch, after checking
                // that completion is non-null.
                Continuation completion = (Continuation) completionObject;
                Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                ImageView container = (ImageView) EditClickListener.this.container;
                Function0<Unit> edit = EditClickListener.this.model.onEditClick;
                if (edit != null) {
                    edit.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new EditClickCoroutine(completion);
            }
        }

        // launch coroutine on Main dispatcher
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // A scope is created for each click, and the coroutine, started with DEFAULT, is
        // dispatched to the main thread rather than run inside this call.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditClickCoroutine(null));

        // restore clickable after delay
        if (disableDuringClick) {
            clickTarget.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickTarget.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public  EditClickListener(View clickView, boolean disable, View container,
                                    long delay,
                                    SayHiEditModel model) {
        this.clickTarget = clickView;
        this.disableDuringClick = disable;
        this.container = container;
        this.delayMillis = delay;
        this.model = model;
    }
}
