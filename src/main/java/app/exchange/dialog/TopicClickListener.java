/*
 * Click handler for one topic row of QuickReplySheet. When debounceEnabled is set, the row is made
 * unclickable before anything else. Then SelectTopicTask is launched on the main dispatcher: it
 * reads the adapter's onTopicSelected at that moment and, if one is set, calls it with this
 * listener's topic. Last, a delayed Runnable makes the row clickable again after delayMillis. The
 * adapter passes 500, so a second tap within that half second is not turned into a click.
 */
package app.exchange.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

public final class TopicClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounceEnabled;
    public final View topicTextView;
    public final long delayMillis;
    /**
     * Read when the task runs, not when the listener was made, so a callback set later is still
     * used.
     */
    public final QuickReplySheet.TopicAdapter adapter;
    /**
     * Fixed at bind time; a rebind creates a new listener with the row's new topic.
     */
    public final String topic;

    public TopicClickListener(View clickedView, boolean debounceEnabled, View topicTextView, long delayMillis,
            QuickReplySheet.TopicAdapter adapter, String topic) {
        this.clickedView = clickedView;
        this.debounceEnabled = debounceEnabled;
        this.topicTextView = topicTextView;
        this.delayMillis = delayMillis;
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public final void onClick(View view) {
        // Disables the view to avoid duplicated events.
        if (debounceEnabled) {
            clickedView.setClickable(false);
        }

        // Hands the topic to the adapter's callback from a coroutine on the main dispatcher.
        final class SelectTopicTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // A failed resume rethrows here, and the callback is not called.
                ResultKt.throwOnFailure(result);
                Function1 callback = adapter.onTopicSelected;
                // A null callback is skipped silently, so the tap only toggles clickability.
                if (callback != null) {
                    callback.invoke(topic);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                // Same body as invokeSuspend. Keep both in step.
                Function1 callback = adapter.onTopicSelected;
                if (callback != null) {
                    callback.invoke(topic);
                }
                return Unit.INSTANCE;
            }

            public SelectTopicTask(kotlin.coroutines.Continuation completion) {
                // 2 is the Function2 arity: the scope receiver plus the continuation.
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                // Each coroutine start runs a fresh task made here; the template passed to launch
                // with a null completion only builds it.
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SelectTopicTask(completion);
            }
        }
        // The scope exists only for this launch and is not kept, so the coroutine is not tied to
        // the sheet's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectTopicTask(null));

        // Re-enables the view as soon as the delay passed.
        if (debounceEnabled) {
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Restores the setClickable(false) above after delayMillis.
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
