package app.exchange.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import h0.m;
import h0.t.c.l;
import h0.t.c.p;

import i0.a.q0;

/**
 * Handles a tap on a topic row by passing its topic to the adapter's callback, with an optional
 * debounce.
 */
public final class TopicClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounceEnabled;
    public final View topicTextView;
    public final long delayMillis;
    public final QuickReplySheet.TopicAdapter adapter;
    /**
     * Fixed when the row is bound, so the tap sends the text the row showed at that bind.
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
        final class SelectTopicTask extends h0.q.k.a.h_2 implements p {
            @Override
            public final Object m(Object result) {
                ResultKt.throwOnFailure(result);
                // Read when the task runs, not at click time. If no callback is set, the tap only
                // triggers the debounce.
                l callback = adapter.onTopicSelected;
                if (callback != null) {
                    callback.i(topic);
                }
                return m.a;
            }

            @Override
            public final Object y(Object scope, Object continuation) {
                h0.q.d_2 completion = (h0.q.d_2) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(m.a);
                // Same body as m. Keep both in step.
                l callback = adapter.onTopicSelected;
                if (callback != null) {
                    callback.i(topic);
                }
                return m.a;
            }

            public SelectTopicTask(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<m> k(Object value, h0.q.d_2<?> completion) {
                return (h0.q.d_2<m>) (h0.q.d_2) new SelectTopicTask(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectTopicTask(null));

        // Re-enables the view as soon as the delay passed.
        if (debounceEnabled) {
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Runs delayMillis after the tap (500 ms from the adapter), ending the
                    // debounce window.
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }
}
