/*
 * A stateless key function that maps an ImageItem to its url, or to "_" when the url is null or
 * empty. The single shared instance serves every caller.
 */
package app.discover.feeds;

public final class EmptyTextPlaceholder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyTextPlaceholder instance = new EmptyTextPlaceholder();

    public EmptyTextPlaceholder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ImageItem imageItem = (ImageItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageItem, "it");
        String url = imageItem.url;
        // Example: url "" gives "_", null gives "_", and "a.jpg" stays "a.jpg".
        return (url == null || url.length() == 0) ? "_" : url;
    }
}
