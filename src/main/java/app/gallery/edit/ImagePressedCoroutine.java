/*
 * Coroutine body run when a gallery image is pressed. It reads the view model's image list, turns
 * each ImageItem into a display path and finds the pressed image's position. It then navigates to
 * the "gallery" route with urls, an empty thumbnails list and that index. The body has no
 * suspension point, so invokeSuspend finishes in one pass. create builds a fresh instance for each
 * start, and invoke runs that instance at once.
 */
package app.gallery.edit;

import app.message.util.ChatUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import app.discover.feeds.IdSource;
import app.discover.feeds.ImageItem;
import app.navigation.NavigationHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.garrerix.android.features.me.gallery.EditGalleryFragment$onImagePressed$1", f = "EditGalleryFragment.kt", l = {}, m = "invokeSuspend")
public final class ImagePressedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditGalleryFragment this$0;
    public final ImageItem $image;

    @Override
    public final Object invokeSuspend(Object $result) {
        Collection imageUrls;
        ChatUtilsKt.throwOnFailure($result);
        Iterable images = EditGalleryFragment.viewModelOf(this.this$0).imageList.getValue();
        if (images != null) {
            List current = new ArrayList();
            // Only ImageItem entries are kept; other IdSource kinds are dropped, so urls can be
            // shorter than the list.
            for (Object it : images) {
                if (it instanceof ImageItem) {
                    current.add(it);
                }
            }
            imageUrls = new ArrayList(ChatUtilsKt.collectionSizeOrDefault(current, 10));
            Iterator iterator = current.iterator();
            while (iterator.hasNext()) {
                String str = ((ImageItem) iterator.next()).getDisplayPath();
                // A null display path becomes an empty string, so each kept image still
                // contributes exactly one entry.
                if (str == null) {
                    str = "";
                }
                imageUrls.add(str);
            }
        } else {
            imageUrls = EmptyList.INSTANCE;
        }
        EmptyList thumbnails = EmptyList.INSTANCE;
        List<IdSource> d = this.this$0.getViewModel().imageList.getValue();
        // indexOf runs over the full list, so non-image entries count toward the position. For
        // example, in [header, imgA, imgB], pressing imgB gives 2. A null list gives 0, and an
        // image not in the list gives -1.
        int index = d != null ? d.indexOf(this.$image) : 0;
        NavigationHost navigator = this.this$0.getNavigator();
        Pair[] pairs = new Pair[3];
        // Both lists are copied into ArrayLists before they go into the navigation argument map.
        pairs[0] = new Pair("urls", new ArrayList(imageUrls));
        pairs[1] = new Pair("thumbnails", new ArrayList(thumbnails));
        pairs[2] = new Pair("index", new Integer(index));
        navigator.navigate("gallery", MapsKt.mapOf(pairs), null, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each start gets a new instance carrying the same fragment and image.
        return (Continuation<Unit>) (Continuation) new ImagePressedCoroutine(this.this$0, this.$image, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs its body immediately, with Unit as the
        // resumed result.
        return ((ImagePressedCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ImagePressedCoroutine(EditGalleryFragment fragment, ImageItem image, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
        this.$image = image;
    }
}
