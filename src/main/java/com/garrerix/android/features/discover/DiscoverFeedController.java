/*
 * Builds the discover feed as Epoxy models from three inputs: the feeds, a say-hi flag and a
 * banner list. A non-empty banner list adds one banner model first. Each feed then becomes one row
 * whose buttons depend on whether its author is the logged-in user and whether the author shares
 * that user's sex. The banner and each row get small listener objects holding this controller,
 * which look up the matching nullable callback here at tap time, so the host can set callbacks
 * before or after a build.
 */
package com.garrerix.android.features.discover;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import android.view.View;

import com.airbnb.epoxy.Typed3EpoxyController;
import com.garrerix.android.core.AdsItem;

import app.discover.feeds.DiscoverFeedViewModel;
import app.discover.feeds.FeedTopBannerEpoxyModel;
import app.login.LoginManager;
import app.common.TextFormatUtils;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class DiscoverFeedController extends Typed3EpoxyController<List<FeedsModel>, Boolean, List<AdsItem>> {
    /**
     * When true, rows authored by the logged-in user still show the more button; fixed at
     * construction.
     */
    public final boolean showMoreDelete;
    /**
     * Receives the feed and the position of the tapped photo.
     */
    public Function2<? super FeedsModel, ? super Integer, Unit> imageClick;
    public Function1<? super AdsItem, Unit> onBannerClick;
    public Function1<? super UserInfo, Unit> onChatClick;
    /**
     * Receives the feed and the View that was tapped.
     */
    public Function2<? super FeedsModel, ? super View, Unit> onMoreActionClick;
    public Function1<? super UserInfo, Unit> onSayHiClick;
    /**
     * Receives the feed and the liked state reported by the row.
     */
    public Function2<? super FeedsModel, ? super Boolean, Unit> thumbupClick;
    public Function1<? super UserInfo, Unit> userAvatarClick;

    public final Function2<FeedsModel, Integer, Unit> getImageClick() {
        // The getters below cast away the wildcard types with unchecked casts so the listeners can
        // invoke the callbacks directly.
        return (Function2<FeedsModel, Integer, Unit>) this.imageClick;
    }

    public final Function1<AdsItem, Unit> getOnBannerClick() {
        return (Function1<AdsItem, Unit>) this.onBannerClick;
    }

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final Function2<FeedsModel, View, Unit> getOnMoreActionClick() {
        return (Function2<FeedsModel, View, Unit>) this.onMoreActionClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final boolean getShowMoreDelete() {
        return this.showMoreDelete;
    }

    public final Function2<FeedsModel, Boolean, Unit> getThumbupClick() {
        return (Function2<FeedsModel, Boolean, Unit>) this.thumbupClick;
    }

    public final Function1<UserInfo, Unit> getUserAvatarClick() {
        return (Function1<UserInfo, Unit>) this.userAvatarClick;
    }

    public final void setImageClick(Function2<? super FeedsModel, ? super Integer, Unit> function2) {
        this.imageClick = function2;
    }

    public final void setOnBannerClick(Function1<? super AdsItem, Unit> function1) {
        this.onBannerClick = function1;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> function1) {
        this.onChatClick = function1;
    }

    public final void setOnMoreActionClick(Function2<? super FeedsModel, ? super View, Unit> function2) {
        this.onMoreActionClick = function2;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> function1) {
        this.onSayHiClick = function1;
    }

    public final void setThumbupClick(Function2<? super FeedsModel, ? super Boolean, Unit> function2) {
        this.thumbupClick = function2;
    }

    public final void setUserAvatarClick(Function1<? super UserInfo, Unit> function1) {
        this.userAvatarClick = function1;
    }

    public DiscoverFeedController(boolean showMoreDelete) {
        this.showMoreDelete = showMoreDelete;
    }

    /**
     * Kotlin default-argument bridge: when bit 1 of the mask is set, showMoreDelete was omitted
     * and false is used instead of z.
     */
    public DiscoverFeedController(boolean z, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? false : z);
    }

    public DiscoverFeedController() {
        // Mask 1 selects the default, so this builds a controller with showMoreDelete false.
        this(false, 1, null);
    }

    /**
     * Any input may be null: null banners or feeds add nothing for that part, and a null flag
     * counts as false.
     */
    @Override
    public void buildModels(List<FeedsModel> list, Boolean bool, List<AdsItem> list2) {
        if (!(list2 == null || list2.isEmpty())) {
            FeedTopBannerEpoxyModel feedTopBannerEpoxyModel = new FeedTopBannerEpoxyModel();
            feedTopBannerEpoxyModel.id("banner");
            // Epoxy's onMutation check runs before every field write on a model, which is why each
            // assignment below is preceded by it.
            feedTopBannerEpoxyModel.onMutation();
            feedTopBannerEpoxyModel.imageResUrl = list2;
            DiscoverBannerClickListener bannerCallBack = new DiscoverBannerClickListener(list2, this);
            feedTopBannerEpoxyModel.onMutation();
            feedTopBannerEpoxyModel.onItemClick = bannerCallBack;
            // Added before any feed row, so when present the banner is always the first model.
            add(feedTopBannerEpoxyModel);
        }
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Trips only if the counter has wrapped negative past Integer.MAX_VALUE entries.
                if (i < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
                FeedsModel feedsModel = (FeedsModel) obj;
                // userInfo is dereferenced without a check, so every feed must carry one.
                UserInfo userInfo = ((FeedsModel) obj).userInfo;
                long uid = userInfo.userId;
                // A null uid makes z2 false, so every author is then treated as someone else.
                Long userUid = LoginManager.getUid();
                // z: the feed author has the logged-in user's sex; z2: the author is the logged-in user
                boolean z = false;
                boolean z2 = userUid != null && uid == userUid.longValue();
                if (userInfo.sex == LoginManager.INSTANCE.getUserSex()) {
                    z = true;
                }
                DiscoverFeedViewModel discoverFeedViewModel = new DiscoverFeedViewModel();
                // The row id is the feed's position, while the banner uses the string "banner", so
                // the two never collide.
                discoverFeedViewModel.id(Integer.valueOf(i));
                long feedId = feedsModel.id;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.feedId = feedId;
                String nickname = userInfo.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.nickname = nickname;
                String avatar = userInfo.avatarUrl;
                if (avatar == null) {
                    avatar = "";
                }
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.avatarurl = avatar;
                String content = feedsModel.content;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.content = content;
                String timeText = TextFormatUtils.INSTANCE.formatTime(feedsModel.timestamp);
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.timeStr = timeText;
                long viewTotal = feedsModel.viewTotal;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.viewCounts = viewTotal;
                long likeTotal = feedsModel.likeTotal;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.thumbUpCount = likeTotal;
                boolean isLike = feedsModel.isLike;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.thumbUpStatus = isLike;
                List photoList = feedsModel.photoList;
                // A null photo list is replaced by an empty list so the row never receives null.
                if (photoList == null) {
                    photoList = EmptyList.INSTANCE;
                }
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.imageUrlList = photoList;
                boolean vip = userInfo.isVip;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.vipStatus = vip;
                boolean verified = userInfo.isHumanAuth;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.humanAuthStatus = verified;
                // Say hi shows only when the flag is true and the author is neither the user nor
                // of the user's sex; flag true with another user of the other sex gives true.
                boolean showSayHi = (bool == null ? false : bool.booleanValue()) && !z2 && !z;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.showSayHiBtn = showSayHi;
                // Chat is offered for authors of the other sex and for the user's own feeds, so
                // another user of the same sex gets neither chat nor say hi.
                boolean showChat = !z || z2;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.canStartChat = showChat;
                boolean online = userInfo.isOnline();
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.online = online;
                int sex = userInfo.sex;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.sex = sex;
                // The more button is hidden only on the user's own feeds, and shown even there
                // when showMoreDelete is true.
                boolean showMore = !z2 || this.showMoreDelete;
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.canShowMore = showMore;
                String userDesc = AppUtils.userInfoSummary(userInfo);
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.basicInfoStr = userDesc;
                // Each listener captures this row's feed and author, so a tap reports that row's
                // data and not whatever the loop held later.
                DiscoverFeedThumbupListener onThumbupClick = new DiscoverFeedThumbupListener(i, feedsModel, userInfo, z2, z, this, bool);
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.onThumbUpChanged = onThumbupClick;
                DiscoverFeedImageClickListener onImageClick = new DiscoverFeedImageClickListener(i, feedsModel, userInfo, z2, z, this, bool);
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.onPhotoSelected = onImageClick;
                DiscoverFeedAvatarClickListener onAvatarClick = new DiscoverFeedAvatarClickListener(i, feedsModel, userInfo, z2, z, this, bool);
                discoverFeedViewModel.onMutation();
                // The avatar listener goes into the content-click slot and ends at
                // userAvatarClick.
                discoverFeedViewModel.onContentClick = onAvatarClick;
                DiscoverFeedSayHiClickListener onSayHiClick = new DiscoverFeedSayHiClickListener(i, feedsModel, userInfo, z2, z, this, bool);
                discoverFeedViewModel.onMutation();
                // The say-hi listener goes into the default-click slot and ends at onSayHiClick.
                discoverFeedViewModel.onDefaultClick = onSayHiClick;
                DiscoverFeedChatClickListener onChatClick = new DiscoverFeedChatClickListener(i, feedsModel, userInfo, z2, z, this, bool);
                discoverFeedViewModel.onMutation();
                // The chat listener goes into the svga-click slot and ends at onChatClick.
                discoverFeedViewModel.onSvgaClick = onChatClick;
                DiscoverFeedMoreActionClickListener onMoreActionClick = new DiscoverFeedMoreActionClickListener(i, feedsModel, userInfo, z2, z, this, bool);
                discoverFeedViewModel.onMutation();
                discoverFeedViewModel.onMoreClick = onMoreActionClick;
                add(discoverFeedViewModel);
                i = i2;
            }
        }
    }
}
