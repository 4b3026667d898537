/*
 * Callback registered as the feed controller's say-hi click. It starts UserInfoClickCoroutine for
 * the tapped user through the fragment's launch.
 */
package app.user.detail;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class UserInfoClickHandler extends Lambda implements Function1 {

	public final DiscoverFeedFragment fragment;
	
	/**
	 * Kept from construction, unlike in the chat and like handlers, so the coroutine can reach a
	 * context through this handler.
	 */
	public final Context context;
	
	@Override
	public Object invoke(Object o) {
		UserInfo info = (UserInfo) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
		this.fragment.launch(new UserInfoClickCoroutine(this, info, null));
		return Unit.INSTANCE;
	}

	public UserInfoClickHandler(DiscoverFeedFragment fragment, Context context) {
		super(1);
		this.fragment = fragment;
		this.context = context;
	}
}
