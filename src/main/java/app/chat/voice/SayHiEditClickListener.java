/*
 * Opens the say-hi message editor when its card is tapped. A click disables the card and launches
 * a main-dispatcher coroutine that asks the page's navigation host to navigate to
 * "sayHiMessageEdit". Clicking is restored after debounceTime, which the page sets to 500 ms.
 */
package app.chat.voice;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.Dispatchers;

public final class SayHiEditClickListener implements View.OnClickListener {
    /**
     * The card to debounce; the page passes the same card as clickTarget.
     */
    public final View $this_clickWithDebounce;
    public final boolean debounceEnabled;
    public final View clickTarget;
    public final long debounceTime;
    public final MessageAssistantPage this$0;

    public SayHiEditClickListener  (View view, boolean debounce, View target, long delayMillis, MessageAssistantPage messageAssistantPage) {
        $this_clickWithDebounce = view;
        debounceEnabled = debounce;
        clickTarget = target;
        debounceTime = delayMillis;
        this$0 = messageAssistantPage;
    }

    @Override
    public final void onClick(View v) {
        if (debounceEnabled) {
            // A second tap before debounceTime runs out is ignored, which keeps a double tap from
            // navigating twice.
            $this_clickWithDebounce.setClickable(false);
        }
        // Navigation happens in this coroutine on the main thread, after onClick has returned.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SayHiEditSendCoroutine(null));
        if (debounceEnabled) {
            $this_clickWithDebounce.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    $this_clickWithDebounce.setClickable(true);
                }
            }, debounceTime);
        }
    }

    /**
     * Coroutine with no suspension points. create makes an instance bound to the completion, and
     * invokeSuspend does the navigation.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.setting.msgass.MessageAssistantPage$onViewCreated$$inlined$OnClick$1$1", f = "MessageAssistantPage.kt", l = {}, m = "invokeSuspend")
    final class SayHiEditSendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public SayHiEditSendCoroutine (kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SayHiEditSendCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            completion.getContext();
            kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            MaterialCardView cardView = (MaterialCardView) clickTarget;
            // Goes through the static getBaseViewModel, which returns the page's navigation host;
            // the three trailing arguments are null.
            MessageAssistantPage.getBaseViewModel(this$0).navigate("sayHiMessageEdit", null, null, null);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            kotlin.ResultKt.throwOnFailure($result);
            // The cast to MaterialCardView throws if clickTarget is another type; the page passes
            // its say-hi card.
            MaterialCardView cardView = (MaterialCardView) clickTarget;

            MessageAssistantPage.getBaseViewModel(this$0).navigate("sayHiMessageEdit", null, null, null);
            return kotlin.Unit.INSTANCE;
        }
    }

}
