/*
 * Handles a tap on the row's root view by calling the bound model's onChatClick, with a debounce.
 * When oldClickable is true, the clicked view is made non-clickable and made clickable again
 * debounceMillis later. The callback runs in a coroutine launched on the main dispatcher, so it
 * executes after onClick returns rather than inside it.
 */
package app.match.recommend;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhotoChatClickListener implements View.OnClickListener {
    /**
     * The view whose clickable flag is toggled; bind passes the item view both here and as
     * effectView.
     */
    public final View clickedView;
    public final long debounceMillis;
    public final View effectView;
    /**
     * When true, the listener disables clicks and re-enables them later; bind always passes true.
     */
    public final boolean oldClickable;
    /**
     * Read at tap time, so the onChatClick the model holds then is the one called.
     */
    public final MatchWithPhotoBaseModel owner;

    public PhotoChatClickListener(View view, boolean oldClickable, View effectView, long debounceMillis, MatchWithPhotoBaseModel owner) {
        this.clickedView = view;
        this.oldClickable = oldClickable;
        this.effectView = effectView;
        this.debounceMillis = debounceMillis;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // With the 500 ms bind passes, a second tap within half a second of the first is not
        // delivered as a click.
        if (this.oldClickable) {
            this.clickedView.setClickable(false);
        }
        // Coroutine body that handles the click.
        @DebugMetadata(c = "com.garrerix.android.features.match.epoxy.MatchWithPhotoEpoxyModel$$special$$inlined$OnClick$2$1", f = "MatchWithPhotoEpoxyModel.kt", l = {}, m = "invokeSuspend")
        final class ChatClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
            ChatClickTask(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // throwOnFailure rethrows when the coroutine is resumed with a failure; a normal
                // start passes a success value and continues.
                ChatUtilsKt.throwOnFailure(result);
                PhotoChatClickListener listener = PhotoChatClickListener.this;
                View clicked = listener.effectView;
                Function0<Unit> onChatClick = listener.owner.onChatClick;
                if (onChatClick != null) {
                    onChatClick.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                PhotoChatClickListener listener = PhotoChatClickListener.this;
                continuation.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                View clicked = listener.effectView;
                Function0<Unit> onChatClick = listener.owner.onChatClick;
                if (onChatClick != null) {
                    onChatClick.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                // Each coroutine start gets its own task bound to the given continuation.
                return (Continuation<Unit>) (Continuation) new ChatClickTask(completion);
            }
        }
        // Uses a new scope on every tap, not tied to the view, so detaching the row does not
        // cancel the pending callback.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatClickTask(null));
        if (this.oldClickable) {
            // Posted to the view's queue and runs debounceMillis later on the main thread.
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PhotoChatClickListener.this.clickedView.setClickable(true);
                }
            }, this.debounceMillis);
        }
    }
}
