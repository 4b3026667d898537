/*
 * An image constraint that is met only when the file is the destination itself. compress copies
 * the file to the destination, overwriting any existing file, and returns the destination, so
 * checking the returned file then reports it as satisfied.
 */
package image.constraint;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileCopyConstraint implements ImageConstraint {

    public final File destination;

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        // Absolute paths are compared as strings, without resolving '..' or links.
        return Intrinsics.areEqual(imageFile.getAbsolutePath(), this.destination.getAbsolutePath());
    }

    @Override
    public File compress(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        FilesKt.copyTo$default(imageFile, this.destination, true, 0, 4, null);
        return this.destination;
    }

    public FileCopyConstraint(File destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
    }
}
