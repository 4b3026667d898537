package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stands in for SVGAPlayer's view (not served on Maven Central). It draws no frames: playing
 * steps through the animation's frames in time and tells the callback, repeating as many times as the loops say
 * (0: until stopped), then finishes.
 */
public class SVGAImageView extends AppCompatImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private boolean animating;
    private int frame, played;
    private final Runnable step = this::step;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    private boolean clearsAfterDetached = true;

    /** Whether the frames are dropped when the view leaves the window (kept here: nothing is drawn). */
    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clears) {
        clearsAfterDetached = clears;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (videoItem == null) return;
        removeCallbacks(step);
        animating = true;
        frame = 0;
        played = 0;
        postDelayed(step, 1000L / videoItem.getFPS());
    }

    private void step() {
        if (!animating || videoItem == null) return;
        frame++;
        int frames = videoItem.getFrames();
        if (callback != null) callback.onStep(frame, frame / (double) frames);
        if (frame >= frames) {
            played++;
            if (loops > 0 && played >= loops) {
                animating = false;
                if (callback != null) callback.onFinished();
                return;
            }
            frame = 0;
            if (callback != null) callback.onRepeat();
        }
        postDelayed(step, 1000L / videoItem.getFPS());
    }

    public void pauseAnimation() {
        removeCallbacks(step);
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(step);
        animating = false;
        if (clear) videoItem = null;
        if (callback != null) callback.onFinished();
    }

    /** Shows the frame at that share of the animation; plays on from there when asked. */
    public void stepToPercentage(double percentage, boolean andPlay) {
        if (videoItem == null) return;
        frame = (int) Math.round(Math.max(0, Math.min(1, percentage)) * videoItem.getFrames());
        if (callback != null) callback.onStep(frame, percentage);
        if (andPlay) {
            animating = true;
            removeCallbacks(step);
            postDelayed(step, 1000L / videoItem.getFPS());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        animating = false;
        super.onDetachedFromWindow();
    }
}
