/*
 * Shows an image dialog whose image URL and path come from its arguments. onViewCreated loads the
 * url argument into the content image through Glide and wires two debounced listeners. Tapping the
 * image goes through FullImageOpenListener, which hands back the path, and tapping the close icon
 * goes through FullImageCloseListener. Views are reached through findCachedView, whose map
 * onDestroyView clears.
 */
package app.alert.dialog;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.api.ViewIds;
import app.common.CustomRequestBuilder;
import app.util.AppUtils;
import app.navigation.NavigationHost;

import kotlin.Lazy;

import java.util.HashMap;

/**
 * 展示一个图片
 */
public final class FullImageAlertModal extends BaseDialogFragment {

    /**
     * Created on first lookup. It maps a view id to the view under getView(), and clearFindViewByIdCache
     * empties it.
     */
    public HashMap viewCache;

    public final int themeRes = 2131951657;
    public final int layoutRes = 2131558477;

    /**
     * Both arguments are read lazily through ImageArgProvider, with selector 0 for "url" and 1 for
     * "path". A missing value becomes an empty string, never null.
     */
    public final Lazy url = ChatUtilsKt.lazyValue(new ImageArgProvider(0, this));
    public final Lazy path = ChatUtilsKt.lazyValue(new ImageArgProvider(1, this));

    /**
     * Static accessor both click listeners use to reach this modal's navigation host.
     */
    public static final NavigationHost hostOf(FullImageAlertModal modal) {
        return modal.getNavigationHost();
    }

    @Override
    public int getThemeResId() {
        return this.themeRes;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * Returns the cached view for this id, or finds and caches it under getView(). While getView() is null it
     * returns null and caches nothing.
     */
    public View findCachedView(int view) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        View cached = (View) this.viewCache.get(view);
        View root;
        if (cached == null) {
            root = this.getView();
            if (root == null) {
                return null;
            } else {
                cached = root.findViewById(view);
                this.viewCache.put(view, cached);
                return cached;
            }
        } else {
            return cached;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomRequestBuilder<Drawable> requestBuilder = AppUtils.getGlideRequestManager(this)
                .load((String) this.url.getValue());
        // A multiplier of 1.0 asks Glide for the image at the full size of its target.
        requestBuilder.setSizeMultiplier(1.0F);
        requestBuilder.into((ImageView) findCachedView(ViewIds.contentImage));

        // This second lookup hits the cache and returns the same view that received the image.
        ImageView contentImage = (ImageView) findCachedView(ViewIds.contentImage);
        if (contentImage != null) {
            // The image and the close icon each get their own listener, both debounced for 500 ms.
            contentImage.setOnClickListener(new FullImageOpenListener(contentImage, true, contentImage, 500L, this));
        }

        ImageView closeBtn = (ImageView) findCachedView(ViewIds.close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new FullImageCloseListener(closeBtn, true, closeBtn, 500L, this));
        }

    }

    @Override
    public void clearFindViewByIdCache() {
        // The null check covers a destroy that happens before any lookup created the map.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Drops cached views once the superclass call returns, so later lookups start fresh from getView().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }
}
