/*
 * Click listener that, on any click, opens the gallery editor of the ProfileEditPage it was built
 * with.
 */
package app.profile.edit;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ProfileEditPage target;

    public ItemClickListener(ProfileEditPage target2) {
        this.target = target2;
    }

    @Override
    public final void onClick(View v) {

        ProfileEditPage.openGalleryEditor(this.target);
    }

}
