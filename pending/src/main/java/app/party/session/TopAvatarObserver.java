/*
 * Observes the user shown in the session page's top avatar slot. A non-null UserInfo makes the
 * container visible and loads the user's avatar into the cached image view through Glide. A null
 * value hides the container and starts no load.
 */
package app.party.session;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.api.ViewIds;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.features.user.UserInfo;
import pub.fury.platform.ui.AspectRatioImageView;

public final class TopAvatarObserver<T> implements Observer {
    public final PartySessionPage page;

    public TopAvatarObserver(PartySessionPage page) {
        this.page = page;
    }

    @Override
    public void onChanged(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        FrameLayout frameLayout = (FrameLayout) this.page.findCachedView(ViewIds.topAvatarContainer);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "topAvatarContainer");
        // 8 is View.GONE and 0 is View.VISIBLE, so the container is removed from layout whenever
        // no user is present.
        int i = 8;
        if (userInfo != null) {
            i = 0;
        }
        frameLayout.setVisibility(i);
        if (userInfo != null) {
            // Glide applies the transforms in order: the image is centre-cropped to the view's
            // bounds first, then cut to a circle.
            AppUtils.getGlideRequestManager(this.page).load(userInfo.avatarUrl).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into((AspectRatioImageView) this.page.findCachedView(ViewIds.topAvatarImage));
        }
    }
}
