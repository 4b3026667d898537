/*
 * Playback listener for SVGA animations in a CusBottomBar. It ignores repeat, step and pause
 * events and, while DebugFlags.enabled is set, logs under the bar's tag when playback finishes.
 */
package app.gallery;

import android.util.Log;

import com.garrerix.android.widget.CusBottomBar;
import com.opensource.svgaplayer.SVGACallback;

import app.debug.DebugFlags;

public final class SvgaPlayCallback implements SVGACallback {
    public final CusBottomBar bottomBar;

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int i, double d) {
    }

    public SvgaPlayCallback(CusBottomBar cusBottomBar) {
        this.bottomBar = cusBottomBar;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
        String logTag = this.bottomBar.logTag;
        if (DebugFlags.enabled) {
            Log.d(logTag, "play svga finished");
        }
    }
}
