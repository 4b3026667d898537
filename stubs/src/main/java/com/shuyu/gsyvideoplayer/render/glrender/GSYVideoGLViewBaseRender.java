package com.shuyu.gsyvideoplayer.render.glrender;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): the GL renderer of the GL render view. */
public abstract class GSYVideoGLViewBaseRender {
}
