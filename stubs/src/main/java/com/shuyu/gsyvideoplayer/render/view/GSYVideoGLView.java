package com.shuyu.gsyvideoplayer.render.view;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): the GL render view's effect shader type (the only part the app names). */
public class GSYVideoGLView {
    public interface ShaderInterface {
    }
}
