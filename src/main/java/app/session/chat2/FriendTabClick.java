/*
 * Click listener for one ChatFriendPage tab. It makes the clicked tab the page's selectedTab and
 * its index the page's defaultTabIndex. If the page is added and not hidden and a different tab
 * was selected before, it shows that tab's content fragment in chatFriendContent, hides every
 * other child fragment, and commits and runs the transaction at once. Content fragments are tagged
 * with the tab's text and created on first use by matching the tab against the four tab views. The
 * tab strip is then scrolled toward the clicked view.
 */
package app.session.chat2;

import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.ViewIds;
import app.relationship.FollowPage;
import app.relationship.FriendListPage;
import app.relationship.ILikeListPage;
import app.relationship.WhoLikeMeListPage;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class FriendTabClick implements View.OnClickListener {

    public final TextView tab;
    public final int index;
    public final ChatFriendPage page;

    @Override
    public final void onClick(View view) {
        // The previous selection is read before it is overwritten, so it can be compared with the
        // new tab.
        TextView textView = this.page.selectedTab;
        this.page.selectedTab = this.tab;
        for (TextView tabViewId : this.page.getTabViews()) {
            // Only the clicked tab ends up in the selected state.
            tabViewId.setSelected(Intrinsics.areEqual(tabViewId, this.page.selectedTab));

        }
        this.page.defaultTabIndex = this.index;
        TextView textView2 = this.tab;
        // True only when the tab clicked last is clicked again. The content is then left alone and
        // only the strip scrolls. The first click after a view is created finds selectedTab null,
        // so the content is built.
        boolean z = textView != null && textView.getId() == this.tab.getId();

        // When isAdded() is false or isHidden() is true, only the selection and scroll are updated.
        if (!this.page.isAdded() || this.page.isHidden()) {
            String logTag = this.page.getLogTag();

            Log.d(logTag, "Ignore content fragment update, because home page is hidden or not added");

        } else if (!z) {

            FragmentManager fragmentManager = this.page.getChildFragmentManager();
            if (fragmentManager == null) {
                throw null;
            }

            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            String title = textView2.getText().toString();
            // The lookup key is the tab's text, so a tab whose text changes gets a new fragment
            // under the new tag.
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(title);
            Fragment targetFragment = findFragmentByTag;
            if (findFragmentByTag == null) {
                // Matched against the cached tab views by equals; a tab view that is none of the
                // four throws RuntimeException.
                if (Intrinsics.areEqual(textView2, page.findCachedView(ViewIds.tabFollow))) {
                    targetFragment = new FollowPage();
                } else if (Intrinsics.areEqual(textView2, page.findCachedView(ViewIds.tabFriend))) {
                    targetFragment = new FriendListPage();
                } else if (Intrinsics.areEqual(textView2, page.findCachedView(ViewIds.tabLikeMe))) {

                    targetFragment = new WhoLikeMeListPage();
                } else if (Intrinsics.areEqual(textView2, page.findCachedView(ViewIds.tabILike))) {
                    targetFragment = new ILikeListPage();
                } else {
                    throw new RuntimeException("unknown view id for friend tab fragment creation");
                }

            }

            // Added only once; later switches show the fragment already in the manager.
            if (!targetFragment.isAdded()) {

                beginTransaction.add(ViewIds.chatFriendContent, targetFragment, title);
            }
            beginTransaction.show(targetFragment);
            // Every switch to a content fragment that implements ChatItemCallback calls its
            // onAction.
            ChatItemCallback chatListPage = (ChatItemCallback) (targetFragment instanceof ChatItemCallback ? targetFragment : null);
            if (chatListPage != null) {
                chatListPage.onAction();
            }
            Iterable<Fragment> fragments = fragmentManager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "fragments");
            for (Fragment fragment : fragments) {

                Intrinsics.checkNotNullExpressionValue(fragment, "it");
                // Every fragment whose getTag() differs from the title goes through hide; the target is
                // the one left out.
                if (!Intrinsics.areEqual(fragment.getTag(), title)) {
                    beginTransaction.hide(fragment);
                }
            }
            beginTransaction.commit();
            // Runs the commit now instead of on a later main-thread pass.
            fragmentManager.executePendingTransactions();

        }
        HorizontalScrollView horScrollView = (HorizontalScrollView) page.findCachedView(ViewIds.horScrollView);
        Intrinsics.checkNotNullExpressionValue(horScrollView, "horScrollView");


        // Target x is the tab's x minus half the strip width; for example, a 1000 px strip with
        // the tab at x=700 scrolls to 200.
        int middle = horScrollView.getWidth() / 2;
        HorizontalScrollView horScrollView2 = (HorizontalScrollView) page.findCachedView(ViewIds.horScrollView);
        // view is the clicked view passed to onClick; a null value throws here.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        horScrollView2.smoothScrollTo(((int) view.getX()) - middle, 0);
    }

    public FriendTabClick(TextView textView, int index, ChatFriendPage chatFriendPage) {
        super();
        this.tab = textView;
        this.index = index;
        this.page = chatFriendPage;
    }
}
