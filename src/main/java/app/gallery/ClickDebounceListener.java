/*
 * Click listener for the gallery's close button. When debounce is on, it first makes the view
 * unclickable. It then launches a coroutine on the main dispatcher that closes the
 * GalleryFragment. Finally it schedules the view to become clickable again after the configured
 * delay. The inner ClickCoroutine reads the outer listener's fields, so it exists only in relation
 * to a listener instance.
 */
package app.gallery;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.Button;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/* compiled from: CommonGalleryPage.kt */
public final class ClickDebounceListener implements View.OnClickListener {
    /**
     * When true, clicks are blocked from the moment of a tap until delayMillis later.
     */
    public final boolean $debounce$inlined;
    /**
     * Delay in milliseconds before clicking is re-enabled; GalleryFragment passes 500.
     */
    public final long $delayMillis$inlined;
    /**
     * View whose clickable flag is toggled; GalleryFragment passes the same button here and as
     * view.
     */
    public final View $this_onClick;
    public final View $view;
    public final GalleryFragment this$0;

    public ClickDebounceListener(View view, boolean z, View view2, long j, GalleryFragment galleryFragment) {
        this.$this_onClick = view;
        this.$debounce$inlined = z;
        this.$view = view2;
        this.$delayMillis$inlined = j;
        this.this$0 = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.$debounce$inlined) {
            // Disabling before the launch means a second tap during the delay cannot queue a
            // second close.
            this.$this_onClick.setClickable(false);
        }
        // With CoroutineStart.DEFAULT on the main dispatcher the body is dispatched rather than
        // run inline, so the close happens after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
        if (this.$debounce$inlined) {
            // Re-enabling is tied to time, not to the close finishing: with 500 ms the view
            // accepts clicks again half a second after the tap.
            this.$this_onClick.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ClickDebounceListener.this.$this_onClick.setClickable(true);
                }
            }, this.$delayMillis$inlined);
        }
    }

    /* compiled from: CommonGalleryPage.kt */
    @DebugMetadata(c = "com.garrerix.android.widget.CommonGalleryPage$initToolbar$$inlined$OnClick$1$1", f = "CommonGalleryPage.kt", l = {}, m = "invokeSuspend")
    final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        ClickCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            ClickDebounceListener listener = ClickDebounceListener.this;
            // This cast throws ClassCastException before close if the listener was built with a
            // view that is not a Button.
            Button button = (Button) listener.$view;
            listener.this$0.close();
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            ClickDebounceListener listener = ClickDebounceListener.this;
            continuation.getContext();
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            Button button = (Button) listener.$view;
            listener.this$0.close();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // As an inner class, the new instance is bound to the same outer listener as this one.
            return (Continuation<Unit>) (Continuation) new ClickCoroutine(continuation);
        }
    }
}
