package unnamed;

import app.discover.feeds.ImageItem;
import app.gallery.edit.EditGalleryFragment;

public final class EditGalleryImageDispatch extends h0.t.d.l implements h0.t.c.l {
    // Selects which fragment action runs for the received item.
    public final int mode;
    public final Object target;

    @Override
    public final Object i(Object value) {
        int mode = this.mode;
        // Mode 0 runs removeImage, mode 1 deleteImageAsync; any other mode reaches throw null and
        // raises NullPointerException.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // A value that is not an ImageItem fails here with ClassCastException.
            ImageItem item = (ImageItem) value;
            h0.t.d.k.e(item, "$receiver");
            EditGalleryFragment.deleteImageAsync((EditGalleryFragment) target, item);
            return h0.m.a;
        }
        ImageItem item = (ImageItem) value;
        h0.t.d.k.e(item, "$receiver");
        EditGalleryFragment.removeImage((EditGalleryFragment) target, item);
        return h0.m.a;
    }

    public EditGalleryImageDispatch(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }
}
