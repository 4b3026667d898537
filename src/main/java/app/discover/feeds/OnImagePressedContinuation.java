/*
 * A coroutine body that opens the gallery for a given ImageItem of the page. It reads the view
 * model's current image item list, keeps only the ImageItem entries and maps each one to its
 * display path. It then finds the given item's position and navigates to "gallery" with the paths,
 * a thumbnail list and that index. The body has no suspension point, so it runs to the end in one
 * step.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import app.navigation.NavigationHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.discover.NewFeedsPage$onImagePressed$1", f = "NewFeedsPage.kt", l = {}, m = "invokeSuspend")
public final class OnImagePressedContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NewFeedsPage page;
    public final ImageItem imageItem;

    public OnImagePressedContinuation(NewFeedsPage newFeedsPage, ImageItem imageItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.page = newFeedsPage;
        this.imageItem = imageItem;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // Each start gets a fresh instance bound to the given completion, and the page and item
        // are carried over so every run begins with the same inputs.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OnImagePressedContinuation(this.page, this.imageItem, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a new instance and runs its body at once, with Unit as the resume value.
        return new OnImagePressedContinuation(this.page, this.imageItem, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Collection urls;
        Integer index;
        ChatUtilsKt.throwOnFailure(obj);
        // A null list yields no urls. Otherwise, entries of other types are dropped and a null
        // display path becomes "", so each kept ImageItem gives exactly one entry.
        Iterable iterable = this.page.getViewModel().getImageItems().getValue();
        if (iterable != null) {
            ArrayList images = new ArrayList();
            for (Object item : iterable) {
                if (item instanceof ImageItem) {
                    images.add(item);
                }
            }
            ArrayList paths = new ArrayList(ChatUtilsKt.sizeOrDefault(images, 10));
            Iterator it = images.iterator();
            while (it.hasNext()) {
                String path = ((ImageItem) it.next()).getDisplayPath();
                if (path == null) {
                    path = "";
                }
                paths.add(path);
            }
            urls = paths;
        } else {
            urls = kotlin.collections.EmptyList.INSTANCE;
        }
        ArrayList thumbnails = new ArrayList();
        List<IdSource> items = this.page.getViewModel().getImageItems().getValue();
        if (items != null) {
            // indexOf counts every entry of the unfiltered list and returns -1 when the item is no
            // longer in it; a null list gives index 0.
            int indexOf = items.indexOf(this.imageItem);
            index = new Integer(indexOf);
        } else {
            index = 0;
        }
        NavigationHost navigationHost = this.page.getNavigationHost();
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        // The ArrayList copies give the navigation arguments their own lists, so an EmptyList also
        // becomes a plain empty ArrayList.
        ArrayList urlsCopy = new ArrayList(urls);
        pairs[0] = new kotlin.Pair("urls", urlsCopy);
        ArrayList thumbnailsCopy = new ArrayList(thumbnails);
        pairs[1] = new kotlin.Pair("thumbnails", thumbnailsCopy);
        pairs[2] = new kotlin.Pair("index", index);
        navigationHost.navigate("gallery", MapsKt.mapOf(pairs), null, null);
        return kotlin.Unit.INSTANCE;
    }
}
