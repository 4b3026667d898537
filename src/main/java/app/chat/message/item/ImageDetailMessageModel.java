/*
 * Binds an image message row with a caption. bindRow writes desc into the caption view, loads
 * detailImage through Glide into the image view with a center crop and a 12 dp radius on one
 * bottom corner chosen by isMe, then passes the send-fail marker to bindSendFail. The nested
 * holder looks up its views in bindViews. Its getters throw an uninitialized-property error if
 * bindViews has not run, so bindViews must come before bindRow.
 */
package app.chat.message.item;

import com.garrerix.android.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.util.DensityKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image message with a description line. bind expects a ImageDetailMessageHolder.
 */
abstract public class ImageDetailMessageModel extends BaseMessageModel<ImageDetailMessageModel.ImageDetailMessageHolder> {
    public String detailImage;

    public String desc;
    /** The row builder's (MessageModelBuilder's) names: the map picture (LocationMessageModel hands it to detailImage) and its tap. */
    public String mapImageUrl;
    public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onMapClick;

    public ImageDetailMessageModel() {

    }

    @Override
    public void bindRow(ImageDetailMessageHolder holder) {
        ImageDetailMessageHolder holder1 = holder;
        // Fails at once on a null holder, before any view is touched.
        Intrinsics.checkNotNullParameter(holder1, "holder");
        holder1.getDescView().setText(desc);
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii in
        // that order. With isMe true the radii are (0, 0, 0, r), so only bottom-left is rounded;
        // with isMe false they are (0, 0, r, 0). CenterCrop is listed first, so the rounding
        // applies to the cropped image.
        float roundRadius = DensityKt.dp(12);

        // Only the bottom corner on the sender's side is rounded
        RequestBuilder<Drawable> builder=Glide.with(holder1.getDetailImageView()).load(detailImage).
                apply(
                        new RequestOptions()
                                .transform(new CenterCrop(), new GranularRoundedCorners(
                                        0, 0, !isMe? roundRadius:0, isMe?roundRadius:0))
                );
        // Loading into the ImageView replaces any earlier Glide request on that view, so a
        // recycled holder does not show the previous row's image.
        builder.into(holder1.getDetailImageView());
        bindSendFail(holder1.getSendFailView());
    }

    @Override
    public int getOtherLayoutId() {
        return 2131558978;
    }

    @Override
    public int getMyLayoutId() {
        return 2131558979;
    }

    public static final class ImageDetailMessageHolder extends MessageHolder {
        public TextView descView;
        public ImageView detailImageView;
        public ImageView sendFailView;

        /**
         * Each lookup is checked for null, so a layout without item, desc, detailImage or sendFail
         * throws here. The holder's item view is set to the R.id.item child, not to the whole row
         * view.
         */
        @Override
        public void bindViews(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item)");
            setItemView(findViewById);
            View findViewById2 = itemView.findViewById(R.id.desc);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.desc)");
            this.descView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.detailImage);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.detailImage)");
            this.detailImageView = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.sendFail);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.sendFail)");
            this.sendFailView = (ImageView) findViewById4;
        }

        /**
         * Returns the field set in bindViews; if it is still null, this throws an
         * uninitialized-property error instead of returning null.
         */
        final ImageView getDetailImageView() {
            ImageView imageView = this.detailImageView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("detailImage");
            throw null;
        }

        final ImageView getSendFailView() {
            ImageView imageView = this.sendFailView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sendFail");
            throw null;
        }

        final TextView getDescView() {
            TextView textView = this.descView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("desc");
            throw null;
        }
    }
}
