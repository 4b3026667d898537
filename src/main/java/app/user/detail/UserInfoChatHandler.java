/*
 * Chat-click callback that starts UserInfoChatCoroutine for the tapped user through the fragment's
 * launch and returns at once.
 */
package app.user.detail;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class UserInfoChatHandler extends Lambda implements Function1 {

	public final DiscoverFeedFragment fragment;

	@Override
	public Object invoke(Object o) {
		UserInfo info = (UserInfo) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
		// The handler itself is passed in, giving the coroutine the fragment; the context
		// constructor argument is not kept.
		this.fragment.launch(new UserInfoChatCoroutine(this, info, null));
		return Unit.INSTANCE;
	}

	public UserInfoChatHandler(DiscoverFeedFragment fragment, Context context) {
		super(1);
		this.fragment = fragment;
	}
}
