/*
 * Click handler that hides the video controls and their mask, but only once the call screen has a
 * state and that state is connected.
 */
package app.call.state;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.garrerix.android.R;
import app.util.Outlines;

/**
 * Hides the video controls and their mask once the call is connected.
 */
public final class VideoUiHideListener implements View.OnClickListener {
    public VideoUiHideListener(CallUI activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        CallUI callUi = this.activity;
        // The field itself is checked before getState() is called, so a click before any state
        // arrives does nothing.
        if (callUi.state == null) {
            return;
        }
        if ((!(callUi.getState().isConnected()))) {
            return;
        }
        final LinearLayout videoUI = (LinearLayout) this.activity._$_findCachedViewById(R.id.videoUI);
        Intrinsics.checkNotNullExpressionValue(videoUI, "videoUI");
        boolean visible = videoUI.getVisibility() == 0;
        if ((visible)) {
            final LinearLayout shownVideoUI = (LinearLayout) this.activity._$_findCachedViewById(R.id.videoUI);
            Intrinsics.checkNotNullExpressionValue(shownVideoUI, "videoUI");
            // 4 is View.INVISIBLE, so the layout keeps its space; the mask is hidden the same way.
            shownVideoUI.setVisibility(4);
            Outlines.setViewVisibility(this.activity, R.id.videoUIMask, "videoUIMask", 4);
        }
    }
    
    public final CallUI activity;
}
