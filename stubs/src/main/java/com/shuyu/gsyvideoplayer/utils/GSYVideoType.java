package com.shuyu.gsyvideoplayer.utils;

/** Stands in for GSYVideoPlayer (not served on Maven Central; a video renderer): the render type players use (0: the texture view). */
public class GSYVideoType {
    private static int renderType;

    public static int getRenderType() {
        return renderType;
    }
}
