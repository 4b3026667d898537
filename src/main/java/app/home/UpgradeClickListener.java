/*
 * Listener for the upgrade button. It throttles repeat taps as the close and cancel listeners do,
 * then launches UpgradeInstallCoroutine. The coroutine reads this listener's dialog and target to
 * choose between opening the landing page and starting the APK download.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean throttle;
    public final View target;
    public final long throttleMillis;
    public final UpgradeDialog dialog;

    @Override
    public final void onClick(View view) {
        if (this.throttle) {
            this.clickedView.setClickable(false);
        }
        // Passing this lets the coroutine reach the dialog and button; the null completion is
        // replaced when launch calls create.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpgradeInstallCoroutine(this, null));
        if (this.throttle) {
            // Clickability comes back after throttleMillis even while a download runs;
            // setDownloadingState has then disabled the button, so taps still do nothing.
            this.clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UpgradeClickListener.this.clickedView.setClickable(true);
                }
            }, this.throttleMillis);
        }
    }

    public UpgradeClickListener(View clickedView, boolean throttle, View target, long throttleMillis, UpgradeDialog dialog) {
        this.clickedView = clickedView;
        this.throttle = throttle;
        this.target = target;
        this.throttleMillis = throttleMillis;
        this.dialog = dialog;
    }
}
