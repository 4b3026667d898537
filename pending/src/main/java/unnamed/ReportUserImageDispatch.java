/*
 * Routes an ImageItem to a ReportUserFragment through a one-argument callback. Mode 1 launches an
 * upload of the item, mode 0 deletes it, and any other mode throws; either handled mode returns
 * Unit.
 */
package unnamed;

import app.discover.feeds.ImageItem;
import app.user.detail.ReportUserFragment;

public final class ReportUserImageDispatch extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which fragment action runs for the received item.
    public final int mode;
    /**
     * Must be a ReportUserFragment, because it is cast on every invoke.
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
            // A null item fails this receiver check and never reaches launchUpload.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$receiver");
            ReportUserFragment.launchUpload((ReportUserFragment) target, item);
            return kotlin.Unit.INSTANCE;
        }
        ImageItem item = (ImageItem) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$receiver");
        ReportUserFragment.deleteImage((ReportUserFragment) target, item);
        return kotlin.Unit.INSTANCE;
    }

    public ReportUserImageDispatch(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }
}
