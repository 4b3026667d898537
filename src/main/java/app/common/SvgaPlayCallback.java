/*
 * SVGA parse listener with two modes, chosen by returnItem. When returnItem is true, the parsed
 * SVGAVideoEntity goes to onLoaded and the view is left untouched. When it is false, the entity is
 * set on svgaView and the animation starts, after which onLoaded receives null. A parse error runs
 * onFailed, and either callback may be null.
 */
package app.common;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SvgaPlayCallback implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {
    public final Function0 onFailed;
    public final Function1 onLoaded;
    public final boolean returnItem;
    public final SVGAImageView svgaView;

    public SvgaPlayCallback(SVGAImageView sVGAImageView, boolean returnItem, Function1 onLoaded, Function0 onFailed) {
        this.svgaView = sVGAImageView;
        this.returnItem = returnItem;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        if (this.returnItem) {
            Function1 function1 = this.onLoaded;
            if (!(function1 == null || function1.invoke(videoItem) == null)) {
            }
            return;
        }
        // svgaView must be non-null in this mode; the returnItem mode never touches it.
        this.svgaView.setVideoItem(videoItem);
        this.svgaView.startAnimation();
        Function1 function12 = this.onLoaded;
        if (!(function12 == null || function12.invoke(null) == null)) {
        }
    }

    @Override
    public void onError() {
        Function0 function0 = this.onFailed;
        if (!(function0 == null || function0.invoke() == null)) {
        }
    }
}
