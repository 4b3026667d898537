package com.shuyu.gsyvideoplayer.render.view;

/** Stands in for GSYVideoPlayer (stand-in, issue 14; not served on Maven Central; a video renderer): a render view. */
public interface IGSYRenderView {
}
