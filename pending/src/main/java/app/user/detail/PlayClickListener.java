/*
 * Starts voice playback of the profile's audio when the play button is tapped. Each click launches
 * a PlayCoroutine on the main dispatcher. When debounce is set, the button is made unclickable
 * first and re-enabled debounceDelay milliseconds later, so taps within that window never reach
 * this handler.
 */
package app.user.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import pub.fury.im.features.user.UserInfoRich;

public final class PlayClickListener implements View.OnClickListener {

    public final View button;
    public final boolean debounce;
    public final View container;
    public final long debounceDelay;
    public final UserPage page;
    public final String audioUrl;
    public final UserInfoRich userInfo;

    @Override
    public final void onClick(View v) {
        if (debounce) button.setClickable(false);
        // Each click gets a new scope on the main dispatcher. The coroutine is given this listener
        // so it can read the URL, the user and the page.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayCoroutine(this, null));
        if (debounce) {
            button.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    button.setClickable(true);
                }
            }, debounceDelay);
        }
    }

    public PlayClickListener(View button, boolean debounce, View container, long debounceDelay, UserPage page, String audioUrl, UserInfoRich userInfo) {
        this.button = button;
        this.debounce = debounce;
        this.container = container;
        this.debounceDelay = debounceDelay;
        this.page = page;
        this.audioUrl = audioUrl;
        this.userInfo = userInfo;
    }
}
