/*
 * Completion handler for parsing an SVGA animation into a bottom-bar item's image view. On success
 * it attaches the parsed video and leaves it paused: at the last frame if this item is the bar's
 * selected one, otherwise at the first frame. Both failure and success are only logged, under the
 * bar's log tag and only while DebugFlags.enabled is set.
 */
package app.gallery;

import android.util.Log;

import com.garrerix.android.widget.CusBottomBar;
import com.garrerix.android.widget.CustomMenuItem;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.debug.DebugFlags;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    public final SVGAImageView svgaView;
    public final CustomMenuItem menuItem;
    public final CusBottomBar bottomBar;

    public SvgaLoadCallback(SVGAImageView sVGAImageView, CustomMenuItem customMenuItem, CusBottomBar cusBottomBar) {
        this.svgaView = sVGAImageView;
        this.menuItem = customMenuItem;
        this.bottomBar = cusBottomBar;
    }

    @Override
    public void onError() {
        String logTag = this.bottomBar.logTag;
        if (DebugFlags.enabled) {
            Log.d(logTag, "load svga failed");
        }
    }

    @Override
    public void onComplete(SVGAVideoEntity sVGAVideoEntity) {
        Intrinsics.checkNotNullParameter(sVGAVideoEntity, "videoItem");
        this.svgaView.setVideoItem(sVGAVideoEntity);
        // Items are matched by id, not identity, so a different object with the same id still
        // counts as selected.
        if (bottomBar.getSelectItem() != null) {
            String str = this.menuItem.id;
            CustomMenuItem selectItem = bottomBar.getSelectItem();
            if (Intrinsics.areEqual(str, selectItem != null ? selectItem.id : null)) {
                // 1.0 jumps to the final frame, and false keeps it from playing on from there.
                this.svgaView.stepToPercentage(1.0d, false);
                String logTag = this.bottomBar.logTag;
                if (DebugFlags.enabled) {
                    String s = MessageUtils.builderOf("load svga in view ").append(this.svgaView).append(" complete and step to end")
                            .toString();
                    if (s != null) {
                        Log.d(logTag, s.toString());
                        return;
                    }
                }
                return;
            }
        }
        // Reached when nothing is selected or another item is; 0.0 shows the first frame.
        this.svgaView.stepToPercentage(0.0d, false);
        String logTag = this.bottomBar.logTag;
        if (DebugFlags.enabled) {
            String s = MessageUtils.builderOf("load svga in view ").append(this.svgaView).append(" complete and step to start")
                    .toString();
            if (s != null) {
                Log.d(logTag, s.toString());
            }
        }
    }
}
