/*
 * Re-encodes an image at a set quality while keeping the file's current format. It counts as
 * satisfied only once compress has completed on this instance.
 */
package image.constraint;

import android.graphics.Bitmap;

import image.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class QualityConstraint implements ImageConstraint {

    public final int quality;

    public boolean processed;

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        // The file argument is ignored, so after one successful compress every file is reported as
        // satisfied.
        return this.processed;
    }

    @Override
    public File compress(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Bitmap bitmap = ImageUtils.decodeBitmap(imageFile);
        File result = ImageUtils.saveBitmap(imageFile, bitmap, ImageUtils.getFormat(imageFile), this.quality);
        // Set only after saveBitmap returns, so a failure leaves the constraint unsatisfied.
        processed = true;
        return result;
    }

    public QualityConstraint(int quality) {
        this.quality = quality;
    }
}
