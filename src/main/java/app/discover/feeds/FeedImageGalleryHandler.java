/*
 * Opens the feed image gallery for one feed at a given photo index. It maps the feed's photo list
 * twice, once into full-size urls and once into thumbnail urls, and picks which user id to pass.
 * It then navigates through the fragment's navigation host to "feedImageGallery" with eight named
 * arguments. The gallery's result comes back through a ThumbUpResultHandler that carries this
 * handler and the same feed.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import app.login.LoginManager;
import app.navigation.NavigationHost;

import com.garrerix.android.features.discover.FeedsModel;

import java.util.ArrayList;
import java.util.Collection;

import pub.fury.im.features.user.PhotoInfo;

public final class FeedImageGalleryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final DiscoverFeedFragment fragment;

    public FeedImageGalleryHandler(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(2);
        this.fragment = discoverFeedFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FeedsModel feedsModel = (FeedsModel) obj;
        // The second argument must be a non-null Number; any Number subtype is accepted and cut to
        // an int.
        int index = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedsModel, "feedsModel");
        ArrayList urls = new ArrayList();
        Iterable<PhotoInfo> photos = feedsModel.photoList;
        Collection photoUrls = null;
        if (photos != null) {
            // The value is only the new list's initial capacity. A null fullUrl becomes "", so
            // urls keeps one entry per photo, and a null photoList leaves urls empty.
            ArrayList mappedUrls = new ArrayList(ChatUtilsKt.sizeOrDefault(photos, 10));
            for (PhotoInfo photoInfo : photos) {
                String url = photoInfo.fullUrl;
                if (url == null) {
                    url = "";
                }
                mappedUrls.add(url);
            }
            photoUrls = mappedUrls;
        }
        if (photoUrls == null) {
            photoUrls = kotlin.collections.EmptyList.INSTANCE;
        }
        urls.addAll(photoUrls);
        ArrayList thumbnails = new ArrayList();
        Iterable<PhotoInfo> thumbnailPhotos = feedsModel.photoList;
        if (thumbnailPhotos != null) {
            ArrayList mappedThumbnails = new ArrayList(ChatUtilsKt.sizeOrDefault(thumbnailPhotos, 10));
            for (PhotoInfo photoInfo : thumbnailPhotos) {
                // smallUrl is added as is, null included, so both lists hold one entry per photo
                // and index points at the same photo in each.
                mappedThumbnails.add(photoInfo.smallUrl);
            }
            thumbnails.addAll(mappedThumbnails);
        }
        // userId stays 0 unless the viewer's sex differs from the poster's and the poster is not
        // the logged-in user. For example, a different sex with uid 7 and poster 42 gives 42,
        // while the same sex gives 0.
        long userId = 0;
        if (LoginManager.INSTANCE.getUserSex() != feedsModel.userInfo.sex) {
            Long uid = LoginManager.INSTANCE.getUid();
            if (uid == null || uid.longValue() != feedsModel.userInfo.userId) {
                userId = feedsModel.userInfo.userId;
            }
        }
        NavigationHost navigationHost = DiscoverFeedFragment.getBaseState(this.fragment);
        kotlin.Pair[] pairs = new kotlin.Pair[8];
        pairs[0] = new kotlin.Pair("urls", urls);
        pairs[1] = new kotlin.Pair("thumbnails", thumbnails);
        Integer indexValue = new Integer(index);
        pairs[2] = new kotlin.Pair("index", indexValue);
        Long userIdValue = new Long(userId);
        pairs[3] = new kotlin.Pair("userId", userIdValue);
        pairs[4] = new kotlin.Pair("thumbCount", feedsModel.likeTotal);
        pairs[5] = new kotlin.Pair("feed_id", feedsModel.id);
        pairs[6] = new kotlin.Pair("already_thumb_up", feedsModel.isLike);
        Boolean canStartChat = feedsModel.userInfo.canStartChat();
        pairs[7] = new kotlin.Pair("can_start_chat", canStartChat);
        navigationHost.navigateWithCallback("feedImageGallery", MapsKt.mapOf(pairs), null, null, new ThumbUpResultHandler(this, feedsModel));
        return kotlin.Unit.INSTANCE;
    }
}
