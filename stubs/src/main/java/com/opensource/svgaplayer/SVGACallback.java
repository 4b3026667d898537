package com.opensource.svgaplayer;

/**
 * Stands in for SVGAPlayer's play callback.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
