/*
 * Opens the feed image gallery when a photo in a discover feed item is tapped, and receives the
 * feed model and the tapped photo's index. It builds matching lists of full and small image URLs
 * and works out which user id to pass. It then navigates through the fragment's host with a map of
 * arguments. An ImageClickHandler bound to this action and the same feed model receives the
 * gallery's result.
 */
package app.user.detail;

import app.message.util.ChatUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import app.login.LoginManager;
import app.navigation.NavigationHost;
import com.garrerix.android.features.discover.FeedsModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.PhotoInfo;

public final class FeedGalleryAction extends Lambda implements Function2 {

    public final DiscoverFeedFragment repository;
    /** The page under the name the gallery's result handler reads. */
    public final DiscoverFeedFragment fragment;

    public FeedGalleryAction(final DiscoverFeedFragment repository, Context context) {
        super(2);
        this.repository = repository;
        this.fragment = repository;
    }


    @Override
    public Object invoke(final Object p1, final Object p2) {
        FeedsModel feedsModel = (FeedsModel) p1;
        int index = ((Number) p2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedsModel, "feedsModel");

        ArrayList urls = new ArrayList();
        Collection fullUrls;
        // A null photo list gives empty URL lists, and null full URLs become empty strings, so
        // urls stays the same length as thumbnails.
        if (feedsModel.photoList != null) {
            ArrayList mapped = new ArrayList(ChatUtilsKt.sizeOrDefault(feedsModel.photoList, 10));
            for (PhotoInfo photoInfo : (Iterable<PhotoInfo>) feedsModel.photoList) {
                mapped.add(photoInfo.fullUrl != null ? photoInfo.fullUrl : "");
            }
            fullUrls = mapped;
        } else {
            fullUrls = EmptyList.INSTANCE;
        }
        urls.addAll(fullUrls);

        ArrayList thumbs = new ArrayList();
        if (feedsModel.photoList != null) {
            ArrayList smallUrls = new ArrayList(ChatUtilsKt.sizeOrDefault(feedsModel.photoList, 10));
            for (PhotoInfo photoInfo : (Iterable<PhotoInfo>) feedsModel.photoList) {
                // Small URLs are kept as they are, nulls included, so positions line up with urls.
                smallUrls.add(photoInfo.smallUrl);
            }
            thumbs.addAll(smallUrls);
        }

        // userId stays 0 unless the viewer's sex differs from the author's and the author is not
        // the viewer. Example: viewer uid 7 and author 9 of the other sex give 9; the same sex
        // gives 0.
        Long ownerId = 0L;
        if (LoginManager.getUserSex() != feedsModel.userInfo.sex) {
            Long uid = LoginManager.getUid();
            long friendId = feedsModel.userInfo.userId;
            if (!(uid != null && uid == friendId)) {
                ownerId = feedsModel.userInfo.userId;
            }
        }

        final NavigationHost host = DiscoverFeedFragment.getHostActivity(repository);
        // thumbCount carries the feed's like total and already_thumb_up its like flag, not image
        // data. index is the tapped position within the photo list.
        final Map<String, Object> argument = MapsKt.mapOf(new Pair<>("urls", urls), new Pair<>("thumbnails", thumbs), new Pair<>("index", index), new Pair<>("userId", ownerId), new Pair<>("thumbCount", feedsModel.likeTotal), new Pair<>("feed_id", feedsModel.id), new Pair<>("already_thumb_up", feedsModel.isLike), new Pair<>("can_start_chat", feedsModel.userInfo.canStartChat()));

        host.navigateWithCallback("feedImageGallery", argument, null, null, new ImageClickHandler(this, feedsModel));
        return Unit.INSTANCE;

    }

}
