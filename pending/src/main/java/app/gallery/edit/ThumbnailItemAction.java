/*
 * Delayed step scheduled by DelayedRefreshLambda. It reaches the fragment through
 * owner.owner.fragment and passes the picked item's path to EditGalleryFragment.onImageSelected,
 * keeping no state beyond the two captured references.
 */
package app.gallery.edit;

import app.gallery.model.ChatLaunchArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final DelayedRefreshLambda owner;
    public final ChatLaunchArgs item;

    @Override
    public Unit invoke() {
        EditGalleryFragment.onImageSelected(this.owner.owner.fragment, this.item.path);
        return Unit.INSTANCE;
    }

    public ThumbnailItemAction(DelayedRefreshLambda owner, ChatLaunchArgs item) {
        super(0);
        this.owner = owner;
        this.item = item;
    }
}
