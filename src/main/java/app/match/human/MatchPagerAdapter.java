/*
 * Feeds a ViewPager one MatchView per entry of userInfoList and reports taps on a page through
 * onItemClickListener. The list is a public field that UserListObserver replaces before it calls
 * notifyDataSetChanged, so getCount and instantiateItem read whatever list is current. Each view
 * built here is added to the container, and destroyItem removes it again.
 */
package app.match.human;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garrerix.android.features.match.human.MatchView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfoRich;

/**
 * Pager adapter showing one {@link MatchView} per user.
 */
public final class MatchPagerAdapter extends PagerAdapter {

    /**
     * Optional; while it is null, taps on a page do nothing.
     */
    public Function1<? super UserInfoRich, Unit> onItemClickListener;

    public List<UserInfoRich> userInfoList;

    /**
     * Constructor
     *
     * @param userList initial user list data
     */
    public MatchPagerAdapter(List<UserInfoRich> userList) {
        userInfoList = userList;
    }

    @Override
    public int getCount() {
        return userInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key, so a page matches by equality
        // with its own view. A non-View key is turned into null, which never equals a non-null
        // page view.
        return Intrinsics.areEqual(view, (View) (obj instanceof View ? obj : null));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context ctx = container.getContext();

        final UserInfoRich user = userInfoList.get(position);
        MatchView itemView =  new MatchView(ctx, user, null, 0, 12);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is read when the click happens, so a listener set after the page
                // was built still receives the tap.
                Function1<? super UserInfoRich, Unit> listener = MatchPagerAdapter.this.onItemClickListener;

                if (listener != null) {
                    // The user shown on this page is the one passed to the listener, even after
                    // the list has been replaced.
                    UserInfoRich clickedUser = user;
                    Unit unit = listener.invoke(clickedUser);
                }
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }
}
