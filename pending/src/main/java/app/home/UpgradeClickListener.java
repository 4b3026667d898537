package app.home;

import android.view.View;

/**
 * With throttle set, the clicked view stays unclickable for throttleMillis (500 ms from
 * UpgradeDialog) after a tap. Rapid repeat taps then cannot register callbacks or start the
 * download twice.
 */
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
        // The coroutine reaches the dialog and target button through this listener.
        e.l.a.a.b.j.a.W2(e.l.a.a.b.j.a.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new UpgradeInstallCoroutine(this, null), 3, null);
        if (this.throttle) {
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
