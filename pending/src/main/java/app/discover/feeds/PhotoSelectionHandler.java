/*
 * Takes the gallery selector's ChatLaunchArgs and passes its selection to
 * NewFeedsPage.onImageSelected, reaching the page through the EasyPhotoActionHandler that created
 * it.
 */
package app.discover.feeds;

import app.data.media.ChatLaunchArgs;

public final class PhotoSelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EasyPhotoActionHandler handler;

    public PhotoSelectionHandler(EasyPhotoActionHandler easyPhotoActionHandler) {
        super(1);
        this.handler = easyPhotoActionHandler;
    }

    @Override
    public Object invoke(Object obj) {
        ChatLaunchArgs chatLaunchArgs = (ChatLaunchArgs) obj;
        NewFeedsPage.onImageSelected(this.handler.page, chatLaunchArgs.selection);
        return kotlin.Unit.INSTANCE;
    }
}
