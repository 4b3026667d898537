package com.shuyu.gsyvideoplayer.render.view;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): a render view. */
public interface IGSYRenderView {
}
