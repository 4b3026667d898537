package app.chat.voice;

import app.gallery.args.ChatLaunchArgs;

/**
 * Passes the image path from the selected ChatLaunchArgs to the edit page reached through the
 * callback's owner.
 */
public final class SettingsUpdateCallback extends h0.t.d.l implements h0.t.c.l {
    public final ImageSelectCallback page;

    public SettingsUpdateCallback (ImageSelectCallback imageSelectCallback) {
        super(1);
        this.page = imageSelectCallback;
    }

    @Override
    public Object i(Object o) {
        ChatLaunchArgs chatLaunchArgs = (ChatLaunchArgs) o;
        // A null argument throws here, before the page is touched.
        h0.t.d.k.e(chatLaunchArgs, "$receiver");
        SayHiMessageEditPage.onImageSelected(page.owner.editPage, chatLaunchArgs.getImagePath());
        return h0.m.a;
    }
}
