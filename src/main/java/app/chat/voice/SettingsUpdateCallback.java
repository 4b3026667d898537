/*
 * Receives ChatLaunchArgs and passes its path to SayHiMessageEditPage.onImageSelected, together
 * with the page reached through the held callback's owner.
 */
package app.chat.voice;

import app.gallery.model.ChatLaunchArgs;

public final class SettingsUpdateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ImageSelectCallback page;

    public SettingsUpdateCallback (ImageSelectCallback imageSelectCallback) {
        super(1);
        this.page = imageSelectCallback;
    }

    @Override
    public Object invoke(Object o) {
        ChatLaunchArgs chatLaunchArgs = (ChatLaunchArgs) o;
        // A null argument throws here before any image handling.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatLaunchArgs, "$receiver");
        SayHiMessageEditPage.onImageSelected(page.owner.page, chatLaunchArgs.path);
        return kotlin.Unit.INSTANCE;
    }
}
