/*
 * On each click, this listener can first make a view unclickable. It then launches a
 * CallStatusCoroutine on the main dispatcher, with itself as the source of page and button. When
 * disabling is on, it also posts a task that makes the view clickable again after delayMillis.
 */
package app.chat.session3;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;


public final class ThrottledClickListener implements View.OnClickListener {

    public final View view;

    public final boolean disableOnClick;

    public final View button;

    public final long delayMillis;

    public final ChatSessionPage session;

    @Override
    public final void onClick(View it) {
        // Clickable is turned off before the launch and back on by the posted task, so taps in
        // between are not turned into clicks. For example, with a delay of 500 the view accepts
        // clicks again about 500 ms later, whether or not the coroutine has finished.
        if (this.disableOnClick)
            this.view.setClickable(false);
        // A new scope is made for each click. launch builds the running instance through create
        // with its own completion, so the null passed here is never used as a completion.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallStatusCoroutine(this, null));
        if (this.disableOnClick)
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    view.setClickable(true);
                }
            }, this.delayMillis);
    }

    public ThrottledClickListener(View view, boolean disableOnClick, View button, long delayMillis, ChatSessionPage session) {
        this.view = view;
        this.disableOnClick = disableOnClick;
        this.button = button;
        this.delayMillis = delayMillis;
        this.session = session;
    }
}
