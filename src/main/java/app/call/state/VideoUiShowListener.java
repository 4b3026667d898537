/*
 * Click handler that makes the video controls and their mask visible again; unlike the hide
 * handler it needs no state and no connection.
 */
package app.call.state;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.garrerix.android.R;
import app.util.Outlines;

/**
 * Shows the video controls and their mask when they are hidden.
 */
public final class VideoUiShowListener implements View.OnClickListener {
    public VideoUiShowListener(CallUI activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        final LinearLayout videoUI = (LinearLayout) this.activity._$_findCachedViewById(R.id.videoUI);
        Intrinsics.checkNotNullExpressionValue(videoUI, "videoUI");
        boolean visible = videoUI.getVisibility() == 0;
        // Any visibility other than View.VISIBLE (0), including INVISIBLE and GONE, counts as
        // hidden; the mask is shown before the controls.
        if (!(visible)) {
            Outlines.setViewVisibility(this.activity, R.id.videoUIMask, "videoUIMask", 0);
            final LinearLayout hiddenVideoUI = (LinearLayout) this.activity._$_findCachedViewById(R.id.videoUI);
            Intrinsics.checkNotNullExpressionValue(hiddenVideoUI, "videoUI");
            hiddenVideoUI.setVisibility(0);
        }
    }
    
    public final CallUI activity;
}
