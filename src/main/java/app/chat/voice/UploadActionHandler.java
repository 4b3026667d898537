/*
 * Turns an upload choice for message slot sn into navigation. Choices 1 and 3 open the text and
 * voice upload screens through the shared presenter, passing sn and a fromSayHi flag. Choice 2
 * stores sn in page.editIndex and then opens the image source screen on the page's navigation host
 * with an ImageSelectCallback, which reaches the page again through this handler. Any other value,
 * including null, does nothing.
 */
package app.chat.voice;

import unnamed.BooleanTrueCallback;

public final class UploadActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int sn;
    public final SayHiMessageEditPage page;

    @Override
    public Object invoke(Object obj) {
        Integer value = (Integer) obj;
        if (value != null && value == 1) {
            app.navigation.NavigationHost presenter = SayHiMessageEditPage.sharedPresenterOf(this.page);
            Boolean bool = Boolean.TRUE;
            kotlin.Pair[] pairs = {new kotlin.Pair<>("sn", Integer.valueOf(this.sn)), new kotlin.Pair<>("fromSayHi", bool)};
            // Text passes 0 and voice passes 1 to BooleanTrueCallback, each together with this
            // handler.
            presenter.navigateWithCallback("uploadText", kotlin.collections.MapsKt.mapOf(pairs), null, null, new BooleanTrueCallback(0, this));
        } else if (value != null && value == 2) {
            SayHiMessageEditPage sayHiMessageEditPage = this.page;
            // Only choice 2 writes editIndex, and it does so before navigating. Choices 1 and 3
            // leave it unchanged.
            sayHiMessageEditPage.editIndex = this.sn;
            app.navigation.NavigationHost host = sayHiMessageEditPage.getNavigationHost();
            // This branch uses the page's own navigation host rather than sharedPresenterOf, and
            // passes canSelectPhoto as true.
            host.navigateWithCallback("selectImageFrom", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("canSelectPhoto", Boolean.TRUE)), null, null, new ImageSelectCallback(this));
        } else if (value != null && value == 3) {
            app.navigation.NavigationHost presenter2 = SayHiMessageEditPage.sharedPresenterOf(this.page);
            Boolean bool2 = Boolean.TRUE;
            kotlin.Pair[] pairs2 = {new kotlin.Pair<>("sn", Integer.valueOf(this.sn)), new kotlin.Pair<>("fromSayHi", bool2)};
            presenter2.navigateWithCallback("uploadVoice", kotlin.collections.MapsKt.mapOf(pairs2), null, null, new BooleanTrueCallback(1, this));
        }
        return kotlin.Unit.INSTANCE;
    }

    public UploadActionHandler(SayHiMessageEditPage sayHiMessageEditPage, int sn) {
        super(1);
        this.page = sayHiMessageEditPage;
        // sn is fixed at construction, so each handler serves exactly one slot.
        this.sn = sn;
    }
}
