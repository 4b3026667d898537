/*
 * Epoxy model for one row with an avatar, a nickname, a time text and a say-hi SVGA animation.
 * bind loads the avatar through Glide with a center crop and then a circle crop, and sets the two
 * texts. It also puts the animation on its first or last frame and wires 500 ms throttled click
 * listeners to the animation view and the container. Attaching the view to the window loads the
 * say-hi asset and sets the frame again, while detaching stops the animation. The listeners read
 * hasSaidHi and the callbacks from this model when a click runs.
 */
package app.discover.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.SvgaHelper;
import com.opensource.svgaplayer.SVGAImageView;

/* compiled from: FeedThumbUpPage.kt */
public abstract class FeedThumbUpModel extends com.airbnb.epoxy.EpoxyModelWithHolder<FeedThumbUpViewHolder> {
    /**
     * Picks the animation's resting frame in playSvga (true gives the last frame, false the
     * first). In the say-hi listener it decides whether a click opens chat or says hi.
     */
    public boolean hasSaidHi;
    /**
     * Stored as the SVGA view's tag, so playSvga can tell whether a recycled view still shows this
     * row.
     */
    public long itemId;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onChatClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSayHiClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onContainerClick;
    public String avatarUrl;
    public String nickname;
    public String timeText;

    public FeedThumbUpModel() {
        this.avatarUrl = "";
        this.nickname = "";
        this.timeText = "";
    }

    @Override
    public void onViewDetachedFromWindow(FeedThumbUpViewHolder feedThumbUpViewHolder) {
        // Stops any running say-hi animation when the row leaves the window. Attaching loads the
        // animation again.
        feedThumbUpViewHolder.getSayhiToChatSvgaImage4().stopAnimation();
    }

    @Override
    public int getDefaultLayout() {
        return 2131558646;
    }

    @Override
    public void bind(FeedThumbUpViewHolder feedThumbUpViewHolder) {
        FeedThumbUpViewHolder feedThumbUpViewHolder2 = feedThumbUpViewHolder;
        app.util.AppUtils.getGlideRequestManager((ImageView) feedThumbUpViewHolder2.avatarView.getValue(feedThumbUpViewHolder2, FeedThumbUpViewHolder.delegatedProperties[1])).load(this.avatarUrl).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into((ImageView) feedThumbUpViewHolder2.avatarView.getValue(feedThumbUpViewHolder2, FeedThumbUpViewHolder.delegatedProperties[1]));
        ((TextView) feedThumbUpViewHolder2.nicknameView.getValue(feedThumbUpViewHolder2, FeedThumbUpViewHolder.delegatedProperties[2])).setText(this.nickname);
        ((TextView) feedThumbUpViewHolder2.timeView.getValue(feedThumbUpViewHolder2, FeedThumbUpViewHolder.delegatedProperties[3])).setText(this.timeText);
        playSvga(feedThumbUpViewHolder2.getSayhiToChatSvgaImage4());
        View sayhiToChatSvgaImage4 = feedThumbUpViewHolder2.getSayhiToChatSvgaImage4();
        if (sayhiToChatSvgaImage4 != null) {
            // Clicks make the view unclickable for 500 ms. The listener then says hi or opens chat
            // depending on hasSaidHi.
            sayhiToChatSvgaImage4.setOnClickListener(new FeedThumbUpSayHiClickListener(sayhiToChatSvgaImage4, true, sayhiToChatSvgaImage4, 500L, this));
        }
        View container = (View) feedThumbUpViewHolder2.containerView.getValue(feedThumbUpViewHolder2, FeedThumbUpViewHolder.delegatedProperties[0]);
        if (container != null) {
            // Same throttling for the container, whose click calls onContainerClick when one is
            // set.
            container.setOnClickListener(new ThumbUpSecondaryClickListener(container, true, container, 500L, this));
        }
    }

    /**
     * Example: a view tagged 7 that is still animating, bound again with itemId 7, keeps its frame
     * so the running effect plays on. The same view bound with itemId 9 jumps to frame 0.0, or to
     * 1.0 when hasSaidHi is true.
     */
    public final void playSvga(SVGAImageView sVGAImageView) {
        Object tag = sVGAImageView.getTag();
        // A missing tag or one that is not a Long counts as no previous item, which forces the
        // frame reset below.
        if (!(tag instanceof Long)) {
            tag = null;
        }
        Long lastId = (Long) tag;
        long currentId = this.itemId;
        // The new tag is written before the check, while lastId keeps the old value for the
        // comparison.
        sVGAImageView.setTag(Long.valueOf(currentId));
        sVGAImageView.setLoops(1);
        // Reset the frame unless the same item is still animating
        if (!sVGAImageView.isAnimating() || lastId == null || currentId != lastId.longValue()) {
            sVGAImageView.stepToPercentage(this.hasSaidHi ? 1.0d : 0.0d, false);
        }
    }

    @Override
    public void onViewAttachedToWindow(final FeedThumbUpViewHolder feedThumbUpViewHolder) {
        final class EffectLoadedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            EffectLoadedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                com.opensource.svgaplayer.SVGAVideoEntity videoItem = (com.opensource.svgaplayer.SVGAVideoEntity) obj;
                // The loaded entity is applied only when non-null, but playSvga runs either way so
                // the frame matches hasSaidHi.
                if (videoItem != null) {
                    feedThumbUpViewHolder.getSayhiToChatSvgaImage4().setVideoItem(videoItem);
                }
                FeedThumbUpModel.this.playSvga(feedThumbUpViewHolder.getSayhiToChatSvgaImage4());
                return kotlin.Unit.INSTANCE;
            }
        }
        SvgaHelper.loadAssert(SvgaHelper.INSTANCE, feedThumbUpViewHolder.getSayhiToChatSvgaImage4(), "sayhi_effect.svga", new EffectLoadedCallback(), null, true, 4);
    }
}
