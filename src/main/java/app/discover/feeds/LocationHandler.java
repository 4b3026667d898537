/*
 * Receives a Location and starts a SayHiCoroutine through the gallery page's runCoroutine. It
 * passes itself so the coroutine can reach the page and context. A null location is passed on as
 * it is.
 */
package app.discover.feeds;

import android.content.Context;
import android.location.Location;

public final class LocationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FeedImageGalleryPage page;
    public final Context context;

    public LocationHandler(FeedImageGalleryPage feedImageGalleryPage, Context context) {
        super(1);
        this.page = feedImageGalleryPage;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        this.page.runCoroutine(new SayHiCoroutine(this, location, null));
        return kotlin.Unit.INSTANCE;
    }
}
