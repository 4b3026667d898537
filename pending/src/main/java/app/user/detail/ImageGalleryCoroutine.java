/*
 * Runs once when an image on the report page is pressed. It collects every image's display path
 * from the page's view model and navigates to the gallery route with those paths, an empty
 * thumbnail list and the pressed image's position. create and invoke each build a fresh instance
 * bound to the same fragment and image, so one run never reuses state from another.
 */
package app.user.detail;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.navigation.NavigationHost;
import app.discover.feeds.ImageItem;
import app.user.feeds.ViewHolderItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.android.features.detail.ReportUserPage$onImagePressed$1", f = "ReportUserPage.kt", l = {}, m = "invokeSuspend")
public final class ImageGalleryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReportUserFragment owner;
    public final ImageItem image;

    public ImageGalleryCoroutine(ReportUserFragment reportUserFragment, ImageItem imageItem, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = reportUserFragment;
        this.image = imageItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays empty when the view model has no items yet, so the gallery then gets an empty urls
        // list.
        Collection urls = kotlin.collections.EmptyList.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // Example: items [text, image A with path "a", image B with null path] yield urls ["a",
        // ""]. A null path becomes an empty string, so urls keeps one entry per image and stays
        // aligned with the index computed below.
        List items = (List<ViewHolderItem>) ReportUserFragment.accessViewModel(this.owner).items.getValue();
        if (items != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : items) {
                if (obj2 instanceof ImageItem) {
                    arrayList.add(obj2);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String displayPath = ((ImageItem) it.next()).getDisplayPath();
                arrayList2.add(displayPath != null ? displayPath : "");
            }
            urls = arrayList2;
        }
        // Thumbnails are always sent as an empty list.
        kotlin.collections.EmptyList thumbnails = kotlin.collections.EmptyList.INSTANCE;
        List<ViewHolderItem> allItems = this.owner.getReportViewModel().items.getValue();
        // The position is counted over the image items only, matching the urls list. It is -1 when
        // the image is absent and 0 when no items are loaded.
        int index = allItems != null ? Integer.valueOf(CollectionsKt.filterIsInstance(allItems, ImageItem.class).indexOf(this.image)) : 0;
        NavigationHost navigator = this.owner.getNavigator();
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        // The urls and thumbnails are copied into ArrayLists before they go into the argument map.
        ArrayList arrayList3 = new ArrayList(urls);
        pairs[0] = new kotlin.Pair("urls", arrayList3);
        pairs[1] = new kotlin.Pair("thumbnails", new ArrayList(thumbnails));
        pairs[2] = new kotlin.Pair("index", Integer.valueOf(index));
        // The three pairs are the arguments passed with the gallery route; with image B above the
        // index is 1.
        navigator.navigate("gallery", MapsKt.mapOf(pairs), null, null);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ImageGalleryCoroutine(this.owner, this.image, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return new ImageGalleryCoroutine(this.owner, this.image, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
