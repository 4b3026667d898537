package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): the texture render view; no frames reach it. */
public class GSYTextureView extends TextureView implements IGSYRenderView, MeasureHelper.MeasureFormVideoParamsListener {
    private IGSYSurfaceListener surfaceListener;
    private MeasureHelper.MeasureFormVideoParamsListener videoParamsListener;

    public GSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYTextureView(Context context) {
        this(context, null);
    }

    public void setIGSYSurfaceListener(IGSYSurfaceListener surfaceListener) {
        // Kept but never called: unlike the library's view, no surface events reach this listener.
        this.surfaceListener = surfaceListener;
    }

    public void setVideoParamsListener(MeasureHelper.MeasureFormVideoParamsListener listener) {
        this.videoParamsListener = listener;
    }
}
