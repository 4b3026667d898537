package unnamed;

import app.discover.feeds.ImageItem;
import app.user.detail.ReportUserFragment;

public final class ReportUserImageDispatch extends h0.t.d.l implements h0.t.c.l {
    // Selects which fragment action runs for the received item.
    public final int mode;
    public final Object target;

    @Override
    public final Object i(Object value) {
        int mode = this.mode;
        // Mode 0 runs deleteImage, mode 1 launchUpload on the target fragment; any other mode
        // raises NullPointerException through throw null.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // A value that is not an ImageItem fails here with ClassCastException.
            ImageItem item = (ImageItem) value;
            h0.t.d.k.e(item, "$receiver");
            ReportUserFragment.launchUpload((ReportUserFragment) target, item);
            return h0.m.a;
        }
        ImageItem item = (ImageItem) value;
        h0.t.d.k.e(item, "$receiver");
        ReportUserFragment.deleteImage((ReportUserFragment) target, item);
        return h0.m.a;
    }

    public ReportUserImageDispatch(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }
}
