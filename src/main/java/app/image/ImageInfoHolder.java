/*
 * Serializable base holding a list of PhotoItem, with a default loadImage that draws an item's url
 * into an ImageView, centre-cropped with 8 dp rounded corners.
 */
package app.image;

import android.widget.ImageView;

import app.util.AppUtils;
import app.util.DensityKt;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public abstract class ImageInfoHolder implements Serializable {
    public List<PhotoItem> imageInfos;

    public ImageInfoHolder(List<PhotoItem> imageInfo) {
        Intrinsics.checkNotNullParameter(imageInfo, "imageInfo");
        this.imageInfos = imageInfo;
    }

    public void loadImage(ImageView previewImage, PhotoItem imageInfo) {
        // A null view is skipped, while a null item still loads with a null url. Cropping runs
        // before rounding, so the corners shape the final cropped frame.
        if (previewImage != null) {
            AppUtils.getBinding(previewImage).load(imageInfo != null ? imageInfo.url : null).transform(new CenterCrop(), new RoundedCorners(DensityKt.dpToPx(8))).into(previewImage);
        }
    }
}
