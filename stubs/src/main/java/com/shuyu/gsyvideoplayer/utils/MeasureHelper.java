package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

/**
 * Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): measures a render view. With no video
 * decoded there is no video size: the view takes the size its parent gives (turned by a quarter turn's rotation).
 */
public class MeasureHelper {
    /** Who knows the video's size (the player). */
    public interface MeasureFormVideoParamsListener {
    }

    private int aspectRatio;
    private int measuredWidth, measuredHeight;

    public MeasureHelper(View view, MeasureFormVideoParamsListener listener) {
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotate) {
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        boolean turned = rotate % 180 != 0;
        measuredWidth = turned ? height : width;
        measuredHeight = turned ? width : height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
