package com.opensource.svgaplayer;

/**
 * Stands in for SVGAPlayer's parsed animation (SVGAPlayer is not served on Maven Central): the
 * bytes of an SVGA file, its source, and the play time the stand-in player gives it.
 */
public final class SVGAVideoEntity {
    public final String source;
    public final byte[] data;
    private final int frames;
    private final int fps;

    public SVGAVideoEntity(String source, byte[] data) {
        this.source = source;
        this.data = data;
        this.fps = 20;
        this.frames = 20;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
