/*
 * Like-button callback: given a feed and its new liked state, it starts
 * UserTimelineToggleCoroutine through the fragment's launch and returns without waiting.
 */
package app.user.detail;

import android.content.Context;

import com.garrerix.android.features.discover.FeedsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThumbupHandler extends Lambda implements Function2 {

	public final DiscoverFeedFragment fragment;

	@Override
	public Object invoke(Object o, Object o1) {
		FeedsModel feedsModel = (FeedsModel) o;
		boolean liked = (Boolean) o1;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedsModel, "feedsModel");
		// The coroutine receives this handler, which gives it access to the fragment field.
		this.fragment.launch(new UserTimelineToggleCoroutine(this, feedsModel, liked, null));
		return Unit.INSTANCE;
	}

	public ThumbupHandler(DiscoverFeedFragment fragment, Context context) {
		super(2);
		this.fragment = fragment;
	}
}
