/*
 * Sends check changes that come from the user pressing a compound button to the profile edit
 * page's friend-condition handler.
 */
package app.profile.edit;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileEditPage page;

    public PrivacyToggleListener(ProfileEditPage profileEditPage) {
        this.page = profileEditPage;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A null button fails here before the pressed state is read.
        Intrinsics.checkNotNullExpressionValue(compoundButton, "buttonView");
        // Only react to changes made by the user, not programmatic ones
        if (compoundButton.isPressed()) {
            // The page receives the button itself and its new checked state.
            ProfileEditPage.onFriendConditionChanged(this.page, compoundButton, isChecked);
        }
    }
}
