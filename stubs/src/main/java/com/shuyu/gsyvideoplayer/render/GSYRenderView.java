package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): the render view a player shows, put into its container. */
public class GSYRenderView {
    public IGSYRenderView mShowView;

    public void addView(Context context, ViewGroup textureViewContainer, int rotate, IGSYSurfaceListener surfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoListener, GSYVideoGLView.ShaderInterface effectFilter,
                        float[] matrixGL, GSYVideoGLViewBaseRender renderer, int mode) {
        // Always a texture view, and the effect filter, GL matrix, renderer and mode go unused;
        // the library picks the view by GSYVideoType's render type.
        GSYTextureView view = new GSYTextureView(context);
        view.setIGSYSurfaceListener(surfaceListener);
        view.setVideoParamsListener(videoListener);
        view.setRotation(rotate);
        addToParent(textureViewContainer, view);
        mShowView = view;
    }

    public static void addToParent(ViewGroup textureViewContainer, View render) {
        textureViewContainer.addView(render, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
