/*
 * No-argument action that, when invoked, passes its captured url to
 * EditGalleryFragment.onImageSelected for the fragment held in the owner's this$0 field.
 */
package app.gallery.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final CapturedImageCallback owner;
    public final String url;

    @Override
    public Unit invoke() {
        EditGalleryFragment.onImageSelected(this.owner.this$0, this.url);
        return Unit.INSTANCE;
    }

    public ImageUrlAction(CapturedImageCallback owner, String url) {
        super(0);
        this.owner = owner;
        this.url = url;
    }
}
