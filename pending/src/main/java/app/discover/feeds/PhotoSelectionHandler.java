package app.discover.feeds;

import app.data.media.ChatLaunchArgs;

/**
 * Passes the selection from the given ChatLaunchArgs to the page of the wrapped
 * EasyPhotoActionHandler.
 */
public final class PhotoSelectionHandler extends h0.t.d.l implements h0.t.c.l {
    public final EasyPhotoActionHandler handler;

    public PhotoSelectionHandler(EasyPhotoActionHandler easyPhotoActionHandler) {
        super(1);
        this.handler = easyPhotoActionHandler;
    }

    @Override
    public Object i(Object obj) {
        // The argument must be a ChatLaunchArgs, or the cast throws.
        ChatLaunchArgs chatLaunchArgs = (ChatLaunchArgs) obj;
        NewFeedsPage.onImageSelected(this.handler.page, chatLaunchArgs.selection);
        return h0.m.a;
    }
}
