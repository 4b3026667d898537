package com.shuyu.gsyvideoplayer.listener;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): a player's callback; a subclass overrides what it follows. */
public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }
}
