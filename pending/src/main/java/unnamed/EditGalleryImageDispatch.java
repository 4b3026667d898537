/*
 * Turns an EditGalleryFragment action into a one-argument callback over ImageItem. Mode 1 deletes
 * the image asynchronously, mode 0 removes it from the fragment, and any other mode throws; the
 * result is always Unit.
 */
package unnamed;

import app.discover.feeds.ImageItem;
import app.gallery.edit.EditGalleryFragment;

public final class EditGalleryImageDispatch extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which fragment action runs for the received item.
    public final int mode;
    /**
     * Must be an EditGalleryFragment, because it is cast on every invoke.
     */
    public final Object target;

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            ImageItem item = (ImageItem) value;
            // A null item fails here, before the fragment is ever called.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$receiver");
            EditGalleryFragment.deleteImageAsync((EditGalleryFragment) target, item);
            return kotlin.Unit.INSTANCE;
        }
        ImageItem item = (ImageItem) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$receiver");
        EditGalleryFragment.removeImage((EditGalleryFragment) target, item);
        return kotlin.Unit.INSTANCE;
    }

    public EditGalleryImageDispatch(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }
}
