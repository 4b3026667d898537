/*
 * Callback for the result of a feed's image interaction: a pair holding a liked state and a change
 * flag for one feed.
 */
package app.user.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import com.garrerix.android.features.discover.FeedsModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageClickHandler extends Lambda implements Function1 {

	public final FeedGalleryAction host;

	public final FeedsModel feedsModel;

	@Override
	public Object invoke(Object o) {
		Pair it = (Pair) o;
		if(it != null) {
			// Whenever a pair arrives, the like state for this feed id is written back to the view
			// model.
			boolean liked = ((Boolean) it.getFirst()).booleanValue();
			boolean needChanged = ((Boolean) it.getSecond()).booleanValue();
			DiscoverFeedFragment.requireViewModel(this.host.fragment).updateLiked(this.feedsModel.id, liked);
			// Only when the second flag is true is the whole list rewritten by
			// ChangeToSayStatusCoroutine, launched in the view model's scope.
			if(needChanged) {
				TimeLineViewModel viewModel = this.host.fragment.getViewModel();
				BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeToSayStatusCoroutine(viewModel, null));
			}
		}

		return Unit.INSTANCE;
	}

	public ImageClickHandler(FeedGalleryAction host, FeedsModel feedsModel) {
		super(1);
		this.host = host;
		this.feedsModel = feedsModel;
	}
}
