/*
 * Shrinks an image in three steps: it decodes the file sampled against maxWidth and maxHeight,
 * passes the bitmap through ImageUtils.adjustBitmap, and saves it in a fixed format and quality.
 * Like QualityConstraint, it is satisfied only after its own compress has run once.
 */
package image.constraint;

import android.graphics.Bitmap;

import image.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ResizeConstraint implements ImageConstraint {

    public final int maxHeight;

    public final int maxWidth;

    public final Bitmap.CompressFormat format;

    public final int quality;

    public boolean processed;

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        return this.processed;
    }

    @Override
    public File compress(File imageFile) {

        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(imageFile, maxWidth, maxHeight);
        bitmap = ImageUtils.adjustBitmap(imageFile, bitmap);
        File result = ImageUtils.saveBitmap(imageFile, bitmap, format, quality);
        // Set after the save, so an exception during decoding or saving leaves isSatisfied
        // returning false.
        processed = true;
        return result;
    }

    public ResizeConstraint(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
    }
}
