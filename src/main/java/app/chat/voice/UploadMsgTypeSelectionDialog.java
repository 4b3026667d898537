/*
 * Provides a dialog fragment whose onViewCreated wires four rows found by id: voice, image, text
 * and cancel. It shows or hides the image row and its bottom line from the show_image_selection
 * argument. It then gives each row it finds a debounced click listener with a 500 ms delay. The
 * voice, image and text listeners report 3, 2 and 1 through access$publishResult, while cancel
 * calls the navigation host's attachFragment instead. Views are looked up through a per-id cache
 * that onDestroyView empties.
 */
package app.chat.voice;

import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garrerix.android.R;
import java.util.HashMap;


public final class UploadMsgTypeSelectionDialog extends BaseDialogFragment {
    /**
     * Maps view ids to views found under getView(); it is created on first lookup and emptied by
     * clearViewCache.
     */
    public HashMap _$_findViewCache;
    public final int layoutId;
    public final kotlin.Lazy showImageSelection;

    public UploadMsgTypeSelectionDialog() {
        layoutId = 2131558517;
        // Reads the "show_image_selection" argument lazily, defaulting to false.
        final class ShowImageSelectionProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                Bundle arguments = UploadMsgTypeSelectionDialog.this.getArguments();
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("show_image_selection") : false);
            }

            public ShowImageSelectionProvider() {
                super(0);
            }
        }
        // Kotlin's lazy evaluates the provider once, on the first getValue, so both reads in
        // onViewCreated see the same value, and later argument changes are not seen.
        showImageSelection = kotlin.LazyKt.lazy(new ShowImageSelectionProvider());
    }

    public static final void access$publishResult(UploadMsgTypeSelectionDialog $this, Object obj) {
        // Hands this class and the result value to the navigation host's showPage; the click
        // listeners reach it from their coroutines.
        $this.getNavigationHost().showPage(UploadMsgTypeSelectionDialog.class, obj);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Lookups are cached per id. When getView() is null it returns null without caching, so a later call
     * looks the view up again.
     */
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null is indistinguishable from a miss, so an id not found in the view is
        // searched again on every call.
        View findViewById = (View) this._$_findViewCache.get(i);
        if (findViewById == null) {
            View view = getView();
            if (view != null) {
                findViewById = view.findViewById(i);
                this._$_findViewCache.put(i, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.uploadVoiceContainer);
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(new UploadVoiceClickListener(relativeLayout, true, relativeLayout, 500, this));
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) findCachedViewById(R.id.uploadImageContainer);
        // Unlike the other rows, the image row must exist, because checkNotNullExpressionValue
        // throws if the lookup returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout2, "uploadImageContainer");
        // 0 is View.VISIBLE and 8 is View.GONE; the bottom line below follows the same flag.
        relativeLayout2.setVisibility(((Boolean) showImageSelection.getValue()).booleanValue() ? 0 : 8);
        View findCachedViewById = findCachedViewById(R.id.uploadImageBottomLine);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findCachedViewById, "uploadImageBottomLine");
        findCachedViewById.setVisibility(!((Boolean) showImageSelection.getValue()).booleanValue() ? 8 : 0);
        // This uses the same id as above, so the cache serves the lookup.
        RelativeLayout relativeLayout3 = (RelativeLayout) findCachedViewById(R.id.uploadImageContainer);
        if (relativeLayout3 != null) {
            relativeLayout3.setOnClickListener(new UploadImageClickListener(relativeLayout3, true, relativeLayout3, 500, this));
        }
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.uploadTextContainer);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new UploadTextClickListener(linearLayout, true, linearLayout, 500, this));
        }
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(R.id.cancel);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new CancelClickListener(linearLayout2, true, linearLayout2, 500, this));
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The cache is cleared after super.onDestroyView() so views from a discarded view tree are never
     * returned.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

}
