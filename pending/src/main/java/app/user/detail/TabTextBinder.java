/*
 * Sets each tab's text in the user page's tab layout from a fixed two-entry table of string
 * resources, indexed by tab position.
 */
package app.user.detail;

import kotlin.collections.ArraysKt;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import com.garrerix.android.R;
public final class TabTextBinder implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

	public final UserPage fragment;

	public final FeedPagerAdapter adapter;

	@Override
	public final void onConfigureTab(@NotNull TabLayout.Tab tab, int position) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
		Fragment $receiver = fragment;
		// Position 0 gets label_timeline and position 1 gets label_user_info. Any other position
		// finds no entry, falls back to 0 and fails the check below with IllegalArgumentException.
		Integer title = ArraysKt.getOrNull(new Integer[]{R.string.label_timeline,
				R.string.label_user_info}, position);
		int titleRes = title != null ? title : 0;
		if(titleRes <= 0) {
			throw new IllegalArgumentException("title res id can not less then 0");
		}

		tab.setText($receiver.getString(titleRes));
	}

	public TabTextBinder(UserPage fragment, FeedPagerAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}
}
