/*
 * Holds a video row's views. Three delegates resolve the thumbnail image and the size and duration
 * text views by id, and bindView records the row root that VideoEpoxyModel attaches the click
 * listener to.
 */
package app.videobg;

import android.view.View;

import app.base.epoxy.KotlinEpoxyHolder;

import chat.util.ops.MessageUtils;

import com.garrerix.android.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class VideoViewHolder extends KotlinEpoxyHolder {
    /**
     * Stays null until bindView runs; VideoEpoxyModel throws if it binds first.
     */
    public View itemRoot;
    public final ReadOnlyProperty sizeTv$delegate;
    public final ReadOnlyProperty thumbImg$delegate;
    public final ReadOnlyProperty durationTv$delegate;

    /**
     * Index order matters: VideoEpoxyModel reads thumbImg at 0, sizeTv at 1 and durationTv at 2.
     */
    public static final KProperty[] $$delegatedProperties = {MessageUtils.propertyReference(VideoViewHolder.class, "thumbImg", "getThumbImg()Landroid/widget/ImageView;", 0),
            MessageUtils.propertyReference(VideoViewHolder.class, "sizeTv", "getSizeTv()Landroid/widget/TextView;", 0),
            MessageUtils.propertyReference(VideoViewHolder.class, "durationTv", "getDurationTv()Landroid/widget/TextView;", 0)};

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        super.bindView(itemView);
        this.itemRoot = itemView;
    }

    public VideoViewHolder() {
        this.thumbImg$delegate = bind(R.id.threads_card_cover);
        // The size text is shown in the view with id titleTv.
        this.sizeTv$delegate = bind(R.id.titleTv);
        this.durationTv$delegate = bind(R.id.duration_tv);
    }
}
