/*
 * Keeps the Me tab's header in step with the user's own profile. Each non-null profile handed to
 * onChanged rewrites the nickname, ID, VIP icon and avatar, and installs fresh click listeners on
 * five views of page. Every view is looked up through the page's cache and skipped when absent, so
 * a layout that lacks one of them still binds the rest.
 */
package app.profile.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrerix.android.R;

import app.util.AppUtils;
import pub.fury.im.features.user.UserInfoRich;

/**
 * Binds the Me tab's header to the own profile and sets its links: the edit row opens profile, the avatar and the
 * name row open myUserPage, the web row opens the configured page, the earnings row opens profit.
 */
public final class UserInfoObserver implements Observer<UserInfoRich> {
    /**
     * page and this$0 hold the same MePage, both set by the constructor.
     */
    public final MePage page;
    public final MePage this$0;

    public UserInfoObserver(MePage page) {
        this.page = page;
        this.this$0 = page;
    }

    @Override
    public void onChanged(UserInfoRich rich) {
        // A null profile leaves the header exactly as the previous call left it.
        if (rich == null) {
            return;
        }
        TextView nickname = (TextView) page.findViewCached(R.id.nickname);
        if (nickname != null) {
            nickname.setText(rich.nickname);
        }
        TextView idTv = (TextView) page.findViewCached(R.id.idTv);
        if (idTv != null) {
            // For a userId of 1234 this shows "ID: 1234".
            idTv.setText("ID: " + rich.userId);
        }
        View vipIcon = page.findViewCached(R.id.vipIconImageView);
        if (vipIcon != null) {
            vipIcon.setVisibility(rich.isVip ? View.VISIBLE : View.GONE);
        }
        ImageView avatar = (ImageView) page.findViewCached(R.id.myUserAvatar);
        if (avatar != null) {
            AppUtils.getGlideRequestManager(avatar).load(rich.avatarUrl).circleCrop().into(avatar);
            // Each call builds new listeners; a view keeps only its latest one, so repeated
            // changes don't pile up handlers.
            avatar.setOnClickListener(new MePageProfileClickListener(avatar, true, avatar, 500L, this));
        }
        LinearLayout edit = (LinearLayout) page.findViewCached(R.id.editProfile);
        if (edit != null) {
            edit.setOnClickListener(new MeProfileClickListener(edit, true, edit, 500L, this));
        }
        LinearLayout header = (LinearLayout) page.findViewCached(R.id.headerContainer);
        if (header != null) {
            header.setOnClickListener(new MePageLayoutClickListener(header, true, header, 500L, this));
        }
        View spread = page.findViewCached(R.id.spread);
        if (spread != null) {
            spread.setOnClickListener(new MePageWebClickListener(spread, true, spread, 500L, this));
        }
        View profit = page.findViewCached(R.id.profit);
        if (profit != null) {
            profit.setOnClickListener(new ProfitClickListener(profit, true, profit, 500L, this));
        }
    }
}
