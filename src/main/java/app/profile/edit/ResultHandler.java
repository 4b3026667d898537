/*
 * One-argument callback that takes a picked ImageItem and opens the owner ProfileEditPage's
 * gallery editor with that image.
 */
package app.profile.edit;

import app.discover.feeds.ImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements Function1 {
    public final ProfileEditPage owner;

    public ResultHandler(ProfileEditPage selectImagePage) {
        super(1);
        this.owner = selectImagePage;
    }

    @Override
    public Object invoke(Object obj) {
        ImageItem it = (ImageItem) obj;
        // A null argument is rejected here, and a non-ImageItem argument already fails at the cast
        // above.
        Intrinsics.checkNotNullParameter(it, "$receiver");

        ProfileEditPage.openGalleryEditorWithImage(owner, it);
        return Unit.INSTANCE;
    }
}
