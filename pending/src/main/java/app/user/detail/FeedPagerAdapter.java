/*
 * Supplies the two pages of the user detail pager. Position 0 is a UserProfileFragment that
 * receives the rich user info as an argument. Any other position is a DiscoverFeedFragment for the
 * host page's user, with the say-hi button shown. The feed page's say-hi callback stores a pending
 * action on the host page and then fires the host view model's action event, so the host handles
 * the tap.
 */
package app.user.detail;

import app.navigation.base.BaseFragment2;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import app.common.BaseFragmentStateAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfoRich;

public final class FeedPagerAdapter extends BaseFragmentStateAdapter {

	public final UserPage host;

	public final UserInfoRich userInfoRich;

	@Override
	@NotNull
	public Fragment createFragment(int position) {
		BaseFragment2 fragment;
		switch(position) {
			case 0:
				UserInfoRich info = this.userInfoRich;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "userInfoRich");
				fragment = new UserProfileFragment();
				Bundle arguments = fragment.getArguments();
				// A freshly built fragment has no arguments yet, so a new Bundle is created before
				// the user info is stored.
				if(arguments == null) {
					arguments = new Bundle();
				}
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arguments, "(arguments ?: Bundle())");
				arguments.putParcelable("user_info_rich", info);
				fragment.setArguments(arguments);
				break;
			default:
				DiscoverFeedFragment feedFragment = DiscoverFeedFragment.newInstance(UserPage.userInfoOf(this.host).userId, true);
				fragment = feedFragment;
				// The callback is set on the fragment instance and is not stored in its arguments.
				feedFragment.onSayHiAction = new SayHiAction();
		}

		return fragment;
	}

	@Override
	public int getItemCount() {
		// Fixed at two, so createFragment is only asked for positions 0 and 1, and the default
		// branch serves position 1.
		return 2;
	}

	public FeedPagerAdapter(@NotNull UserPage host, @NotNull UserInfoRich userInfoRich, @NotNull FragmentManager fm, @NotNull androidx.lifecycle.Lifecycle lifecycle) {
		super(fm, lifecycle);
		this.host = host;
		this.userInfoRich = userInfoRich;
	}

	private final class SayHiAction extends Lambda implements Function0 {

		SayHiAction() {
			super(0);
		}

		@Override
		public Object invoke() {
			UserPage page = FeedPagerAdapter.this.host;
			// The pending action is written before the event fires, so whatever observes
			// actionEvent can already read it.
			page.pendingAction = "action_sayhi";
			page.getViewModel().actionEvent.setValue(Boolean.TRUE);
			return Unit.INSTANCE;
		}
	}
}
