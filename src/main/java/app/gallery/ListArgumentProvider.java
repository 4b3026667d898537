/*
 * Lazy initializer for GalleryFragment's list arguments: id 0 returns the "thumbnails" string list
 * and id 1 the "urls" list. Each call uses requireArguments, so the first access must come after
 * the arguments are set. A missing list fails the null check instead of yielding null.
 */
package app.gallery;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: CommonGalleryPage.kt */
public final class ListArgumentProvider extends Lambda implements Function0 {
    /**
     * Selects which argument key invoke reads; only 0 and 1 are handled.
     */
    public final int $id$;
    /**
     * Declared as Object but cast to GalleryFragment in invoke.
     */
    public final Object this$0;

    public ListArgumentProvider(int i, Object obj) {
        super(0);
        this.$id$ = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$id$) {
            case 0:
                GalleryFragment.Companion companion = GalleryFragment.Companion;
                ArrayList<String> stringArrayList = ((GalleryFragment) this.this$0).requireArguments().getStringArrayList("thumbnails");
                Intrinsics.checkNotNull(stringArrayList);
                return stringArrayList;
            case 1:
                GalleryFragment.Companion companion2 = GalleryFragment.Companion;
                ArrayList<String> stringArrayList2 = ((GalleryFragment) this.this$0).requireArguments().getStringArrayList("urls");
                Intrinsics.checkNotNull(stringArrayList2);
                return stringArrayList2;
            default:
                // Any other id throws NullPointerException.
                throw null;
        }
    }
}
