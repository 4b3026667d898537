/*
 * A StandardGSYVideoPlayer that renders through its own proxy. When the global render type is 0,
 * the proxy installs a TitanGLRenderView, a GSYTextureView sized by its own MeasureHelper; other
 * render types fall back to the library's views. setShowType later reaches that view through the
 * player's render proxy to change its aspect ratio. Double-tap handling is gated by allowDoubleUp,
 * and surface drags never adjust seek position, volume or brightness.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 使用自定义渲染视图的播放器
 */
public final class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    /**
     * 是否可以双击起停
     */
    public boolean allowDoubleUp;

    /**
     * 使用自定义的渲染代理
     */
    @Override
    public void addTextureView() {
        // Replaces the library's default render proxy before the view is added. The player itself
        // is passed as both the surface listener and the video-size listener.
        mTextureView = new TitanRenderProxy();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL,
            mRenderer, mMode);
    }

    /**
     * 设置渲染视图的显示比例
     */
    public final void setShowType(int type) {
        GSYRenderView proxy = getRenderProxy();
        TitanRenderProxy renderProxy = (TitanRenderProxy) (proxy instanceof TitanRenderProxy ? proxy : null);
        // Each cast yields null when the player uses a different proxy or view, and in that case
        // the call does nothing.
        if (renderProxy != null) {
            IGSYRenderView view = renderProxy.mShowView;
            TitanGLRenderView renderView = (TitanGLRenderView) (view instanceof TitanGLRenderView ? view : null);
            if (renderView != null) {
                renderView.measureHelper.setAspectRatio(type);
                // requestLayout makes TitanGLRenderView.onMeasure run again with the new ratio,
                // and invalidate redraws the current frame.
                renderView.requestLayout();
                renderView.invalidate();
            }
        }
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // With allowDoubleUp false, which is the default, the double-tap is swallowed and the
        // library's handler never runs.
        if (allowDoubleUp) {
            super.touchDoubleUp(e);
        }
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clearing these flags after the library has classified the gesture cancels any position,
        // volume or brightness change it would have started from this move.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public int getLayoutId() {
        return 2131558512;
    }

    public static final class TitanRenderProxy extends GSYRenderView {
        @Override
        public void addView(Context context, ViewGroup textureViewContainer,
            int rotate, IGSYSurfaceListener surfaceListener,
            MeasureHelper.MeasureFormVideoParamsListener videoListener,
            GSYVideoGLView.ShaderInterface effectFilter, float[] matrixGL, GSYVideoGLViewBaseRender renderer,
            int mode) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(textureViewContainer, "textureViewContainer");
            // Render types other than 0 go through the library's own addView unchanged.
            if (GSYVideoType.getRenderType() != 0) {
                super.addView(context, textureViewContainer, rotate, surfaceListener, videoListener,
                    effectFilter, matrixGL, renderer, mode);
            } else {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(textureViewContainer, "textureViewContainer");
                // The container is cleared first, so only the new render view is left in it.
                if (textureViewContainer.getChildCount() > 0) {
                    textureViewContainer.removeAllViews();
                }
                TitanGLRenderView view = new TitanGLRenderView(context);
                view.setIGSYSurfaceListener(surfaceListener);
                view.setVideoParamsListener(videoListener);
                // The int rotation is stored as the view's float rotation, which onMeasure reads
                // back.
                view.setRotation((float) rotate);
                GSYRenderView.addToParent(textureViewContainer, view);
                // The view is kept in mShowView, which setShowType reads back.
                this.mShowView = view;
            }
        }
    }

    /**
     * TextureView
     */
    public static final class TitanGLRenderView extends GSYTextureView {
        public final MeasureHelper measureHelper;

        public TitanGLRenderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // The helper is built with this view as both the view and the video-size source. The
            // initial ratio value of 4 stays until setShowType changes it.
            this.measureHelper = new MeasureHelper(this, this);
            this.measureHelper.setAspectRatio(4);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The size comes entirely from the helper. The float rotation is truncated here, so
            // 90.0 becomes 90.
            this.measureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec, (int) this.getRotation());
            this.setMeasuredDimension(this.measureHelper.getMeasuredWidth(), this.measureHelper.getMeasuredHeight());
        }

        public TitanGLRenderView(Context context) {
            this(context, null);
        }

    }
}
