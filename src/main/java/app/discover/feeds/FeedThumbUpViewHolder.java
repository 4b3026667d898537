/*
 * Holds the views of one row, each reached through a delegate that BaseHolder.bind creates from a
 * view id. The static properties array supplies the property reference that each delegate's
 * getValue receives, in the same order as the delegate fields.
 */
package app.discover.feeds;

import com.garrerix.android.R;
import com.opensource.svgaplayer.SVGAImageView;

import common.epoxy.BaseHolder;

import chat.util.ops.MessageUtils;
import app.api.ViewIds;

public final class FeedThumbUpViewHolder extends BaseHolder {
    /**
     * The index order is fixed: getSayhiToChatSvgaImage reads entry 4, so inserting or reordering
     * entries changes which reference that getter passes.
     */
    public static final kotlin.reflect.KProperty[] properties = {
            MessageUtils.propertyReference(FeedThumbUpViewHolder.class, "itemView", "getItemView()Landroid/view/View;", 0),
            MessageUtils.propertyReference(FeedThumbUpViewHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0),
            MessageUtils.propertyReference(FeedThumbUpViewHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0),
            MessageUtils.propertyReference(FeedThumbUpViewHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0),
            MessageUtils.propertyReference(FeedThumbUpViewHolder.class, "sayhiToChatSvgaImage",
                    "getSayhiToChatSvgaImage()Lcom/opensource/svgaplayer/SVGAImageView;", 0)};
    public final kotlin.properties.ReadOnlyProperty itemView$delegate = bind(ViewIds.itemView);
    public final kotlin.properties.ReadOnlyProperty avatarImageView$delegate = bind(ViewIds.avatar);
    public final kotlin.properties.ReadOnlyProperty nicknameTextView$delegate = bind(ViewIds.nickname);
    public final kotlin.properties.ReadOnlyProperty timeTextView$delegate = bind(R.id.time);
    /**
     * The alias fields below copy these references when the holder is constructed. The delegates
     * must stay declared above them, or the aliases would be null.
     */
    public final kotlin.properties.ReadOnlyProperty sayhiToChatSvgaImage$delegate = bind(ViewIds.sayhiToChatSvgaImage);

    public final SVGAImageView getSayhiToChatSvgaImage() {
        // The delegate resolves the view for this holder. The cast needs the sayhiToChatSvgaImage
        // id to point at an SVGAImageView.
        return (SVGAImageView) this.sayhiToChatSvgaImage$delegate.getValue(this, properties[4]);
    }

    /** The same row views under the names FeedThumbUpModel.bind reads. */
    public final kotlin.properties.ReadOnlyProperty containerView = itemView$delegate, avatarView = avatarImageView$delegate,
            nicknameView = nicknameTextView$delegate, timeView = timeTextView$delegate;
    /**
     * This is a second name for the same array, not a copy, so both names share the same entries.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = properties;

    public final SVGAImageView getSayhiToChatSvgaImage4() {
        return getSayhiToChatSvgaImage();
    }
}
