/*
 * Callback run with the loaded say-hi animation. It installs the animation on the row's SVGA view
 * and parks it without playing: on its last frame for users who can start a chat, on its first
 * frame for the rest.
 */
package app.online.notice;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SvgaLoadCallback extends Lambda implements Function1 {

    public final OnlineUserViewHolder itemHolder;
    public final OnlineGroupAdapter adapter;
    public final OnlineGroupInfo info;
    public final OnlineUserViewHolder viewHolder;

    public SvgaLoadCallback(OnlineUserViewHolder itemHolder, OnlineGroupAdapter adapter, OnlineGroupInfo item, OnlineUserViewHolder viewHolder, int position) {
        super(1);
        this.itemHolder = itemHolder;
        this.adapter = adapter;
        this.info = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public Object invoke(Object p1) {
        SVGAVideoEntity it = (SVGAVideoEntity) p1;
        // A null entity leaves the current animation in place, but the resting frame is still set
        // below.
        if (it != null) {
            this.viewHolder.sayhiSvgaView.setVideoItem(it);
        }

        SVGAImageView targetView = this.itemHolder.sayhiSvgaView;
        long userId = this.info.userId;
        boolean hidden = !this.info.canStartChat;
        Object tag = targetView.getTag();
        // The previous user id is taken from the tag before it is overwritten; a missing or
        // non-Long tag gives null.
        Long lastUserId = tag instanceof Long ? (Long) tag : null;
        targetView.setTag(userId);
        // Only jump to the resting frame when idle or when the view now shows another user
        if (!targetView.isAnimating() || lastUserId == null || userId != lastUserId) {
            // A view still animating for user 7 and rebound to user 7 keeps playing, while the
            // same view rebound to user 9 jumps; false means step without playing.
            targetView.stepToPercentage(hidden ? 0.0 : 1.0, false);
        }
        return Unit.INSTANCE;
    }
}
