/*
 * Click listener that ignores which view was clicked and opens the fragment's source dialog
 * through EditGalleryFragment.showSourceDialog.
 */
package app.gallery.edit;

import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
    public final EditGalleryFragment f$0;

    @Override
    public final void onClick(View it) {
        EditGalleryFragment.showSourceDialog(this.f$0);
    }

    public GalleryClickListener(EditGalleryFragment fragment) {
        this.f$0 = fragment;
    }
}
