/*
 * Refreshes the profile edit page's review indicators whenever the observed auth status changes.
 * onChanged casts the emitted value to AuthStatusInfo. Only when both that value and its avatar
 * entry are non-null, it shows or hides the avatar mask and reloads the avatar image from
 * userInfo. In the same case it enables or disables the video background row, chooses the row's
 * status text and installs a timed click listener on it. The user info is fixed in the
 * constructor, so every avatar load here uses that one object's avatarUrl.
 */
package app.profile.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ViewIds;
import app.util.AppUtils;

import com.garrerix.android.features.me.AuthItemInfo;
import com.garrerix.android.features.me.AuthStatusInfo;
import com.garrerix.android.features.me.VideoAuthInfo;

import pub.fury.im.features.user.UserInfoRich;

public final class AuthStatusObserver<T> implements androidx.lifecycle.Observer {

    /**
     * Page whose cached view lookup supplies every view this observer changes.
     */
    public final ProfileEditPage fragment;
    /** The page, under the name its video-background tap reads. */
    public final ProfileEditPage page;
    public final UserInfoRich userInfo;


    public AuthStatusObserver(ProfileEditPage fragment, UserInfoRich userInfo) {

        this.fragment = fragment;
        this.page = fragment;
        this.userInfo = userInfo;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        AuthStatusInfo it = (AuthStatusInfo) o;
        if (it != null) {


            // Everything below, the video background row included, runs only inside this check; a
            // status with no avatar entry leaves all these views as they were.
            if (it.avatarAuth != null) {
                AuthItemInfo avatarAuth = it.avatarAuth;


                //用户头像遮罩
                ImageView auditAvatarMask = (ImageView) fragment.findViewCached(ViewIds.auditAvatarMask);
                boolean isRejected = avatarAuth.isRejected();
                boolean isPending = avatarAuth.isPending();


                // The mask shows when the avatar is pending or rejected; in every other state it
                // is hidden.
                boolean show = (isRejected || isPending) ? true : false;


                auditAvatarMask.setVisibility(show ? View.VISIBLE : View.GONE);


                if (avatarAuth.isPending()) {
                    //待审核
                    auditAvatarMask.setBackgroundResource(2131231687);
                }

                // Checked after pending, so if both flags are true the rejected background is the
                // one left set.
                if (avatarAuth.isRejected()) {
                    //不通过
                    auditAvatarMask.setBackgroundResource(2131231688);
                }


                //加载用户头像
                AppUtils.getGlideRequestManager((ImageView) fragment.findViewCached(ViewIds.avatar)).load(userInfo.avatarUrl).circleCrop().into((ImageView) fragment.findViewCached(ViewIds.avatar));


                LinearLayout videoBg = (LinearLayout) fragment.findViewCached(ViewIds.videoBg);

                VideoAuthInfo videoAuth = it.videoBackgroundAuth;
                // The row stays tappable unless the video background is pending review.
                videoBg.setEnabled(videoAuth == null || !videoAuth.isPending());


                TextView videoBgStatus = (TextView) fragment.findViewCached(ViewIds.videoBgStatus);
                VideoAuthInfo videoBackgroundAuth = it.videoBackgroundAuth;
                // The text is picked in order: pending first, then status 1, then status -1, and
                // otherwise a prompt to set a video background. Example: a null
                // videoBackgroundAuth fails every check and ends at the prompt; a non-pending
                // entry with status 1 gets the approved text.
                String status = videoBackgroundAuth != null && videoBackgroundAuth.isPending() ? "视频背景审核中" : null;
                if (status == null) {
                    VideoAuthInfo videoBackgroundAuth2 = it.videoBackgroundAuth;
                    if (videoBackgroundAuth2 != null && videoBackgroundAuth2.getStatus() == 1) {
                        status = "视频背景审核通过";
                    }
                    if (status == null) {
                        VideoAuthInfo videoBackgroundAuth3 = it.videoBackgroundAuth;
                        if (videoBackgroundAuth3 != null && videoBackgroundAuth3.getStatus() == -1) {
                            status = "视频背景审核不通过";
                        } else {
                            status = "设置你的视频背景";
                        }
                    }
                }


                videoBgStatus.setText(status);


                // The same row is looked up again. On each change a new TimedClickListener with a
                // 500 ms interval replaces the earlier one, and this observer is passed so the tap
                // can reach the page.
                LinearLayout videoBgTs = (LinearLayout) fragment.findViewCached(ViewIds.videoBg);
                if (videoBgTs != null) {
                    TimedClickListener localOnClick = new TimedClickListener(videoBgTs, true, videoBgTs, 500, AuthStatusObserver.this);

                    videoBgTs.setOnClickListener(localOnClick);
                }

            }


        }
    }


}
