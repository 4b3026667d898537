/*
 * Epoxy holder that finds and caches a feed item's child views when bindView runs. Each lookup is
 * checked to be non-null and then cast to its expected view type. After all lookups succeed,
 * several of these views are also copied into second fields. The getters return cached views and
 * throw if bindView has not yet run, so bindView must come first.
 */
package app.discover.feeds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.widget.nine.NineGridView;
import com.garrerix.android.R;
import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Intrinsics;
import app.api.ViewIds;

public final class FeedItemHolder extends com.airbnb.epoxy.EpoxyHolder {
    /**
     * Each view field stays null until bindView has run for this holder.
     */
    public TextView contentText;
    public TextView username;
    public ImageView avatar;
    public NineGridView imageFlow;
    public TextView thumbUpCount;
    public ImageView thumbUpIcon;
    public View thumbUpContainer;
    public TextView timeAndViewCounts;
    public ImageView authIcon;
    public ImageView vipIcon;
    public SVGAImageView sayhiSvga;
    public Button more;
    public ImageView sexIcon;
    public TextView basicInfo;
    /** The same views under the names DiscoverFeedModel.bind reads (set with them in bindView). */
    public TextView contentTextView, nicknameTextView, thumbUpNumberTextView, basicInfoTextView;
    public View thumbUpBtn, moreBtn;
    public ImageView humanAuthIcon, sexImage;

    @Override
    public void bindView(View itemView) {
        // A null item view is rejected before any lookup.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.content);
        // Throws if the layout has no view with this id, naming the id in the message. Every id
        // looked up below must therefore exist in the item layout.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.content)");
        // The cast throws ClassCastException if the found view is not a TextView; each cast below
        // has the same rule.
        this.contentText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(ViewIds.username);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.username)");
        this.username = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(ViewIds.avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.avatar)");
        this.avatar = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(ViewIds.imageFlow);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.imageFlow)");
        this.imageFlow = (NineGridView) findViewById4;
        View findViewById5 = itemView.findViewById(ViewIds.thumbUpCount);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.thumbUpCount)");
        this.thumbUpCount = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(ViewIds.thumbUpIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.thumbUpIcon)");
        this.thumbUpIcon = (ImageView) findViewById6;
        View findViewById7 = itemView.findViewById(ViewIds.timeAndViewCountsText);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.timeAndViewCountsText)");
        this.timeAndViewCounts = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(ViewIds.authIconImage);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.authIconImage)");
        this.authIcon = (ImageView) findViewById8;
        View findViewById9 = itemView.findViewById(ViewIds.vipIconImage);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.vipIconImage)");
        this.vipIcon = (ImageView) findViewById9;
        View findViewById10 = itemView.findViewById(ViewIds.sayhiToChatSvgaImage);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        this.sayhiSvga = (SVGAImageView) findViewById10;
        View findViewById11 = itemView.findViewById(ViewIds.more);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.more)");
        // Cast to Button here but copied to moreBtn as a plain View.
        this.more = (Button) findViewById11;
        View findViewById12 = itemView.findViewById(ViewIds.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.sexIconImage)");
        this.sexIcon = (ImageView) findViewById12;
        View findViewById13 = itemView.findViewById(ViewIds.basicInfoTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.basicInfoTextView)");
        this.basicInfo = (TextView) findViewById13;
        View findViewById14 = itemView.findViewById(ViewIds.thumbUpContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "itemView.findViewById(R.id.thumbUpContainer)");
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        this.thumbUpContainer = findViewById14;
        // The aliases are set only after every lookup has succeeded. If any lookup throws, they
        // keep their earlier values.
        contentTextView = contentText;
        nicknameTextView = username;
        thumbUpNumberTextView = thumbUpCount;
        basicInfoTextView = basicInfo;
        thumbUpBtn = thumbUpContainer;
        moreBtn = more;
        humanAuthIcon = authIcon;
        sexImage = sexIcon;
    }

    /**
     * Returns the cached avatar view. Before bindView it throws
     * UninitializedPropertyAccessException naming "avatarImageView".
     */
    public final ImageView getAvatarImageView() {
        ImageView imageView = this.avatar;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
        // Never reached, since the call above always throws; it lets the method compile without a
        // return.
        throw null;
    }

    /**
     * Same pattern for the time-and-view-count text; the exception names
     * "releaseTimeAndViewCount".
     */
    public final TextView getReleaseTimeAndViewCount() {
        TextView textView = this.timeAndViewCounts;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("releaseTimeAndViewCount");
        throw null;
    }

    /**
     * Same pattern for the say-hi SVGA view; the exception names "sayhiBtn".
     */
    public final SVGAImageView getSayhiBtn() {
        SVGAImageView sVGAImageView = this.sayhiSvga;
        if (sVGAImageView != null) {
            return sVGAImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sayhiBtn");
        throw null;
    }
}
