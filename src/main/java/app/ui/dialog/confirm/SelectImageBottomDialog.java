/*
 * A bottom dialog with take-photo, album and cancel rows, set up in onViewCreated. The album row
 * and albumPhotoLine are shown only when the canSelectPhoto argument is true. Each row gets a
 * listener that either sends an event through postEvent or calls attachFragment. View lookups go
 * through a cache that onDestroyView empties.
 */
package app.ui.dialog.confirm;

import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.api.ViewIds;

import java.util.HashMap;

public final class SelectImageBottomDialog extends BaseDialogFragment {
    public HashMap viewCache;
    public final int layoutId;
    public final kotlin.Lazy canSelectPhoto;

    public SelectImageBottomDialog() {
        layoutId = 2131558501;
        // Reads "canSelectPhoto" from the fragment arguments on first use
        final class CanSelectPhotoInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            CanSelectPhotoInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // requireArguments throws if the fragment has no arguments; a missing key reads as
                // false.
                return SelectImageBottomDialog.this.requireArguments().getBoolean("canSelectPhoto");
            }
        }
        canSelectPhoto = LazyKt.lazy(new CanSelectPhotoInitializer());
    }

    /**
     * Uses the class literal, so events are always tagged with SelectImageBottomDialog; the photo
     * row sends 1 and the album row sends 2.
     */
    public static final void postEvent(SelectImageBottomDialog dialog, Object event) {
        dialog.getNavigationHost().showPage(SelectImageBottomDialog.class, event);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    // Caches findViewById results by view id
    public View findCachedView(final int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        // A lookup that found nothing stores null, which this check treats as a miss, so absent
        // ids are searched again on each call.
        if (cachedView == null) {
            View root = this.getView();
            if (root == null) {
                // When there is no root view, null is returned and nothing is cached.
                return null;
            }
            cachedView = root.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout album = (LinearLayout) this.findCachedView(ViewIds.album);
        // 0 is View.VISIBLE and 8 is View.GONE, so true shows the album row and albumPhotoLine and
        // false hides both; the lazy value is computed once and reused.
        album.setVisibility(((Boolean) this.canSelectPhoto.getValue()).booleanValue() ? 0 : 8);
        View albumPhotoLine = this.findCachedView(ViewIds.albumPhotoLine);
        albumPhotoLine.setVisibility(!((Boolean) this.canSelectPhoto.getValue()).booleanValue() ? 8 : 0);

        LinearLayout takePhotoView = (LinearLayout) this.findCachedView(ViewIds.takePhoto);
        if (takePhotoView != null) {
            takePhotoView.setOnClickListener(new TakePhotoClickListener(takePhotoView, true, takePhotoView, 500L, this));
        }

        LinearLayout albumView = (LinearLayout) this.findCachedView(ViewIds.album);
        if (albumView != null) {
            albumView.setOnClickListener(new AlbumClickListener(albumView, true, albumView, 500L, this));
        }

        LinearLayout cancelView = (LinearLayout) this.findCachedView(ViewIds.cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new CancelClickListener(cancelView, true, cancelView, 500L, this));
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the hierarchy is torn down keeps a later view from getting references to
        // the old one.
        this.clearFindViewByIdCache();
    }
}
