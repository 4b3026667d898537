/*
 * Callback given to the gallery picker. For each picked item, it asks the owning fragment to run a
 * ThumbnailItemAction 200 ms later, and that action passes the item's path on for selection.
 */
package app.gallery.edit;

import app.gallery.model.ChatLaunchArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelayedRefreshLambda extends Lambda<Unit> implements Function1<ChatLaunchArgs, Unit> {
    public final PickOptionHandler owner;

    @Override
    public Unit invoke(ChatLaunchArgs it) {
        Intrinsics.checkNotNullParameter(it, "$receiver");
        EditGalleryFragment fragment = this.owner.fragment;
        // The item is captured here, so its path is read only when the delayed action runs.
        fragment.postDelayed(200L, new ThumbnailItemAction(this, it));
        return Unit.INSTANCE;
    }

    public DelayedRefreshLambda(PickOptionHandler owner) {
        super(1);
        this.owner = owner;
    }
}
