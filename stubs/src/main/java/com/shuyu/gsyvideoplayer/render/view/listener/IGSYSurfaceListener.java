package com.shuyu.gsyvideoplayer.render.view.listener;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): the listener of a render view's surface. */
public interface IGSYSurfaceListener {
}
