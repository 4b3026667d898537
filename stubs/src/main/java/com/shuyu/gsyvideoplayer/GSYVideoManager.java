package com.shuyu.gsyvideoplayer;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): the process's player manager; its mute switch. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
