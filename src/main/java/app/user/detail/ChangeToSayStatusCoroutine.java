/*
 * Coroutine body that rebuilds the timeline view model's feed list so that every feed carries one
 * modified copy of the first feed's user info, then publishes the new list to the feeds LiveData.
 * It has no suspension points, so it finishes in a single invokeSuspend call. Both create and
 * invoke build a fresh instance bound to the same view model. An empty or missing list, or a first
 * feed without user info, leaves feeds untouched.
 */
package app.user.detail;

import kotlin.ResultKt;
import com.garrerix.android.features.discover.FeedsModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import pub.fury.im.features.user.UserInfo;

@DebugMetadata(c="com.garrerix.android.features.detail.TimeLineViewModel$changeToSayStatus$1", f="TimeLineViewModel.kt", l= {}, m="invokeSuspend")
public final class ChangeToSayStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


	public final TimeLineViewModel this$0;

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object $result) {
		ResultKt.throwOnFailure($result);
		// Works on a mutable copy, so the list currently held by the LiveData is never changed in
		// place.
		List<FeedsModel> currentFeeds = this$0.feeds.getValue();
		List oldFeeds;
		if(currentFeeds != null) {
			oldFeeds = kotlin.collections.CollectionsKt.toMutableList(currentFeeds);
		} else {
			oldFeeds = new ArrayList<>();
		}

		FeedsModel firstFeed = (FeedsModel) kotlin.collections.CollectionsKt.firstOrNull(oldFeeds);
		if(firstFeed != null) {
			UserInfo feed = firstFeed.userInfo;
			if(feed != null) {
				// Derived once from the first feed and then shared by every feed in the new list.
				UserInfo newUserInfo = UserInfo.copy(feed, 0L, null, null, 0, 0, false, false, false, true, false, 0, null, null, false, false, null, null, null, null, null, null, null, null, false, false, false, false, null, 0, null, false, 0, 0, null, null, null, -257, 15);
				List<FeedsModel> newList = new ArrayList<>();
				Iterator iterator = oldFeeds.iterator();
				while(iterator.hasNext()) {
					// Each feed is copied with its user info replaced by the shared one, so the
					// old FeedsModel objects stay as they were.
					newList.add(FeedsModel.copy((FeedsModel) iterator.next(), 0L, newUserInfo, 0, null, 0L, false, 0L, null, 253));
				}

				// Setting a new list object makes observers such as DiscoverFeedFragment redraw.
				// setValue needs the main thread, which viewModelScope, used by the caller shown,
				// dispatches on.
				this$0.feeds.setValue(newList);
				return Unit.INSTANCE;
			}
		}

		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
		return (Continuation<Unit>) (Continuation) new ChangeToSayStatusCoroutine(this$0, completion);
	}

	@Override
	@Nullable
	public final Object invoke(@Nullable Object p1, @Nullable Object p2) {
		Continuation completion = (Continuation) p2;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
		return new ChangeToSayStatusCoroutine(this$0, completion).invokeSuspend(Unit.INSTANCE);
	}

	public ChangeToSayStatusCoroutine(TimeLineViewModel outer, Continuation completion) {
		super(2, completion);
		this.this$0 = outer;
	}
}
