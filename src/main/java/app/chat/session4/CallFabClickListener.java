/*
 * A click listener that launches CallFabCoroutine on the main dispatcher in a fresh scope. When
 * waitRequest is set, it blocks repeat taps by making the clicked view unclickable until waitTime
 * milliseconds have passed.
 */
package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;


public final class CallFabClickListener implements View.OnClickListener {
    public final View $this_OnClick;
    public final boolean $waitRequest;
    public final View $waitView;
    public final long $waitTime;
    public final Chat2SessionPage owner;

    public CallFabClickListener(View view, boolean z2, View view2, long waitTime, Chat2SessionPage chat2SessionPage) {
        this.$this_OnClick = view;
        this.$waitRequest = z2;
        this.$waitView = view2;
        this.$waitTime = waitTime;
        this.owner = chat2SessionPage;
    }

    @Override
    public final void onClick(View view) {
        // Disabling the view before the launch keeps a quick second tap from starting another
        // coroutine.
        if (this.$waitRequest) {
            this.$this_OnClick.setClickable(false);
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallFabCoroutine(this, null));
        if (this.$waitRequest) {
            // Clickability returns on a timer, not when the coroutine or navigation finishes.
            // After waitTime the view can be tapped again even if the earlier call flow is still
            // open.
            this.$this_OnClick.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CallFabClickListener.this.$this_OnClick.setClickable(true);
                }
            }, this.$waitTime);
        }
    }
}
