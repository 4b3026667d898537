/*
 * Single-argument callback over an ImageItem that forwards the item to one of two NewFeedsPage
 * operations, chosen by the fixed id. The target must be the NewFeedsPage instance.
 */
package unnamed;

import app.discover.feeds.ImageItem;
import app.discover.feeds.NewFeedsPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdapterReceiverAction2 extends Lambda<Unit> implements Function1<ImageItem, Unit> {
    public final int id;
    public final Object target;

    public AdapterReceiverAction2(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Unit invoke(ImageItem imageItem) {
        // An id of 0 calls deleteImage and an id of 1 calls requestDeleteImage. Any other id
        // reaches throw null, which raises a NullPointerException.
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            // A null image is rejected before the page is touched.
            Intrinsics.checkNotNullParameter(imageItem, "$receiver");
            NewFeedsPage.requestDeleteImage((NewFeedsPage) this.target, imageItem);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(imageItem, "$receiver");
        NewFeedsPage.deleteImage((NewFeedsPage) this.target, imageItem);
        return Unit.INSTANCE;
    }
}
