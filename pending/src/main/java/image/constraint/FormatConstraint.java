/*
 * An image constraint that is met when ImageUtils reports the file to be in the required format.
 * Otherwise compress decodes the image and saves it again in that format at quality 100, returning
 * whatever file saveBitmap gives back.
 */
package image.constraint;

import android.graphics.Bitmap;

import image.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FormatConstraint implements ImageConstraint {

    // file format we will use
    public final Bitmap.CompressFormat format;

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        return format == ImageUtils.getFormat(imageFile);
    }

    @Override
    public File compress(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Bitmap bitmap = ImageUtils.decodeBitmap(imageFile);
        return ImageUtils.saveBitmap(imageFile, bitmap, format, 100);
    }

    public FormatConstraint(Bitmap.CompressFormat format) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.format = format;
    }
}
