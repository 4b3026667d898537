/*
 * Builds the Epoxy rows of the match list from three inputs: the users, the id of the user whose
 * voice clip is playing, and a flag that turns on the coin and busy indicators. Each user becomes
 * one model. A user with no photos gets a MatchEpoxyModel and any other user gets a
 * MatchWithPhotoEpoxyModel. The user's fields are copied into the model, and click callbacks that
 * hold this controller and the user are attached. The callbacks read the four listener fields only
 * when a row is tapped, so listeners can be set or replaced at any time without rebuilding.
 * buildModels runs when the base class's setData is called with the three values.
 */
package com.garrerix.android.features.match;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed3EpoxyController;

import app.match.recommend.MatchEpoxyModel;
import app.match.recommend.MatchWithPhotoEpoxyModel;
import app.util.AppUtils;


import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.PhotoInfo;
import pub.fury.im.features.user.UserInfo;

/**
 * Type arguments are the user list, the id of the user whose voice is playing (nullable), and the
 * indicator switch (nullable).
 */
public final class MatchController extends Typed3EpoxyController<List<UserInfo>, Long, Boolean> {
    /**
     * Null means chat taps are ignored. Row callbacks read this through getOnChatClick on every
     * tap.
     */
    public Function1<? super UserInfo, Unit> onChatClick;
    /**
     * Null means taps on a row's profile callback are ignored. MatchItemClickCallback and
     * MatchPhotoItemClickCallback read it on every tap.
     */
    public Function1<? super UserInfo, Unit> onItemClick;
    /**
     * Null means say-hi taps are ignored. It is read through getOnSayHiClick on every tap.
     */
    public Function1<? super UserInfo, Unit> onSayHiClick;
    /**
     * Null means voice taps are ignored. It is read through getOnVoiceClick on every tap.
     */
    public Function1<? super UserInfo, Unit> onVoiceClick;

    /**
     * The cast narrows the stored wildcard type so callers can invoke the listener with a
     * UserInfo. The same holds for the three getters below.
     */
    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) this.onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnVoiceClick() {
        return (Function1<UserInfo, Unit>) this.onVoiceClick;
    }

    /**
     * Rows that are already built pick up the new listener on their next tap, because their
     * callbacks fetch it then. Passing null turns chat taps into no-ops.
     */
    public final void setOnChatClick(Function1<? super UserInfo, Unit> function1) {
        this.onChatClick = function1;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> function1) {
        this.onItemClick = function1;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> function1) {
        this.onSayHiClick = function1;
    }

    public final void setOnVoiceClick(Function1<? super UserInfo, Unit> function1) {
        this.onVoiceClick = function1;
    }

    /**
     * Adds models in list order, one per user. A null list adds nothing, so the list ends up
     * empty.
     */
    public void buildModels(List<UserInfo> list, Long playingUserId, Boolean showIndicators) {
        // A null flag counts as false, which keeps every coin and busy indicator off.
        boolean indicatorsEnabled = showIndicators != null ? showIndicators.booleanValue() : false;
        if (list != null) {
            Iterator<UserInfo> iterator = list.iterator();
            // The position, starting at 0, becomes each model's Epoxy id. The third user therefore
            // gets id 2, and a user whose position changes gets a different id.
            int index = 0;
            while (iterator.hasNext()) {
                UserInfo userInfo = iterator.next();
                int nextIndex = index + 1;
                // index overflow guard
                if (index < 0) {
                    // The index goes negative only after it wraps past Integer.MAX_VALUE.
                    // throwIndexOverflow always throws, and the throw after it just ends this
                    // branch for Java.
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Collection collection = userInfo.photos;
                // A null or empty photo collection selects the plain row. Any photo at all selects
                // the photo row.
                if (collection == null || collection.isEmpty()) {
                    MatchEpoxyModel matchEpoxyModel = new MatchEpoxyModel();
                    Number[] numberArr = {Integer.valueOf(index)};
                    matchEpoxyModel.id(numberArr);
                    long userId = userInfo.userId;
                    // onMutation comes before every field write. It lets Epoxy detect a change to
                    // a model after it has been added, which makes such a change fail fast instead
                    // of going unnoticed.
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.userId = userId;
                    String avatarUrl = userInfo.avatarUrl;
                    // A null avatar becomes an empty string so that the non-null check below
                    // passes. Nickname and slogan get the same default.
                    if (avatarUrl == null) {
                        avatarUrl = "";
                    }
                    matchEpoxyModel.onMutation();
                    // checkNotNullParameter throws NullPointerException on null. After the default
                    // above, the value here can no longer be null.
                    Intrinsics.checkNotNullParameter(avatarUrl, "<set-?>");
                    matchEpoxyModel.avatarUrl = avatarUrl;
                    String nickname = userInfo.getNickname();
                    if (nickname == null) {
                        nickname = "";
                    }
                    matchEpoxyModel.onMutation();
                    Intrinsics.checkNotNullParameter(nickname, "<set-?>");
                    matchEpoxyModel.nickname = nickname;
                    boolean authenticated = userInfo.isHumanAuth;
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.authenticated = authenticated;
                    // Only sex code 1 sets sexIsMan. Every other value, including 0, leaves it
                    // false.
                    boolean sexIsMan = userInfo.sex == 1;
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.sexIsMan = sexIsMan;
                    String userDisplayText = AppUtils.userInfoSummary(userInfo);
                    matchEpoxyModel.onMutation();
                    // The summary comes from AppUtils.userInfoSummary. If that returns null, this
                    // check throws and the build stops.
                    Intrinsics.checkNotNullParameter(userDisplayText, "<set-?>");
                    matchEpoxyModel.basicInfo = userDisplayText;
                    // The say-hi and chat flags are opposites of canChat, so exactly one of the
                    // two is set on each row.
                    boolean showSayHi = !userInfo.canChat();
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.sayHiBtnShowStatus = showSayHi;
                    boolean canChat = userInfo.canChat();
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.chatBtnShowStatus = canChat;
                    String signature = userInfo.slogan;
                    if (signature == null) {
                        signature = "";
                    }
                    matchEpoxyModel.onMutation();
                    Intrinsics.checkNotNullParameter(signature, "<set-?>");
                    matchEpoxyModel.signature = signature;
                    boolean vip = userInfo.isVip;
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.vipStatus = vip;
                    boolean online = userInfo.online;
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.onlineStatus = online;
                    int voiceTime = userInfo.age;
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.voiceTime = voiceTime;
                    long currentUserId = userInfo.userId;
                    // True only for the row whose userId equals playingUserId. With playingUserId
                    // 42, only user 42's row plays. With null, no row does.
                    boolean voicePlaying = playingUserId != null && currentUserId == playingUserId.longValue();
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.voicePlaying = voicePlaying;
                    // The coin icon needs both the user's own flag and the indicator switch. With
                    // the switch off, no row shows it.
                    boolean showCoinIcon = userInfo.showCoinIcon && indicatorsEnabled;
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.showCoinIcon = showCoinIcon;
                    // The busy state needs both isCalling and the indicator switch, so calling
                    // users show as busy only when indicators are on.
                    boolean busy = userInfo.isCalling && indicatorsEnabled;
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.busyOrNot = busy;
                    // Each callback stores this user and this controller. The listener to call is
                    // chosen later, when the tap happens.
                    MatchChatClickCallback chatClickCallback = new MatchChatClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.onChatClick = chatClickCallback;
                    MatchSayHiClickCallback sayHiClickCallback = new MatchSayHiClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.onSayHiClick = sayHiClickCallback;
                    MatchItemClickCallback itemClickCallback = new MatchItemClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.onProfileClick = itemClickCallback;
                    MatchVoiceClickCallback voiceClickCallback = new MatchVoiceClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchEpoxyModel.onMutation();
                    matchEpoxyModel.onVoiceClick = voiceClickCallback;
                    // The model is added last, after every field is set, because Epoxy checks that
                    // a model is not changed once it has been added.
                    add(matchEpoxyModel);
                } else {
                    // The photo row mirrors the plain row field for field. It adds a list of photo
                    // URLs.
                    MatchWithPhotoEpoxyModel matchWithPhotoEpoxyModel = new MatchWithPhotoEpoxyModel();
                    Number[] idNumbers = {Integer.valueOf(index)};
                    matchWithPhotoEpoxyModel.id(idNumbers);
                    long photoUserId = userInfo.userId;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.userId = photoUserId;
                    String photoAvatarUrl = userInfo.avatarUrl;
                    if (photoAvatarUrl == null) {
                        photoAvatarUrl = "";
                    }
                    matchWithPhotoEpoxyModel.onMutation();
                    Intrinsics.checkNotNullParameter(photoAvatarUrl, "<set-?>");
                    matchWithPhotoEpoxyModel.avatarUrl = photoAvatarUrl;
                    String photoNickname = userInfo.getNickname();
                    if (photoNickname == null) {
                        photoNickname = "";
                    }
                    matchWithPhotoEpoxyModel.onMutation();
                    Intrinsics.checkNotNullParameter(photoNickname, "<set-?>");
                    matchWithPhotoEpoxyModel.nickname = photoNickname;
                    boolean authStatus = userInfo.isHumanAuth;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.authStatus = authStatus;
                    boolean photoSexIsMan = userInfo.sex == 1;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.sexIsMan = photoSexIsMan;
                    String basicInfoStr = AppUtils.userInfoSummary(userInfo);
                    matchWithPhotoEpoxyModel.onMutation();
                    Intrinsics.checkNotNullParameter(basicInfoStr, "<set-?>");
                    matchWithPhotoEpoxyModel.basicInfoStr = basicInfoStr;
                    boolean photoShowSayHi = !userInfo.canChat();
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.sayHiBtnShowStatus = photoShowSayHi;
                    boolean photoCanChat = userInfo.canChat();
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.chatBtnShowStatus = photoCanChat;
                    String signatureStr = userInfo.slogan;
                    if (signatureStr == null) {
                        signatureStr = "";
                    }
                    matchWithPhotoEpoxyModel.onMutation();
                    Intrinsics.checkNotNullParameter(signatureStr, "<set-?>");
                    matchWithPhotoEpoxyModel.signatureStr = signatureStr;
                    boolean photoVip = userInfo.isVip;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.vipStatus = photoVip;
                    boolean photoOnline = userInfo.online;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.onlineStatus = photoOnline;
                    int photoVoiceTime = userInfo.age;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.voiceTime = photoVoiceTime;
                    long photoCurrentUserId = userInfo.userId;
                    boolean photoVoicePlaying = playingUserId != null && photoCurrentUserId == playingUserId.longValue();
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.voicePlaying = photoVoicePlaying;
                    // Starts as the shared empty list. In this branch photos is non-null and
                    // non-empty, so the mapping below replaces it.
                    List photoUrls = EmptyList.INSTANCE;
                    Iterable iterable = userInfo.photos;
                    if (iterable != null) {
                        // The list is sized from the photo collection's size when known, otherwise
                        // from 10. Each photo's middleUrl is added in iteration order, so three
                        // photos give three URLs.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (PhotoInfo photoInfo : (Iterable<PhotoInfo>) iterable) {
                            arrayList.add(photoInfo.middleUrl);
                        }
                        photoUrls = arrayList;
                    }
                    matchWithPhotoEpoxyModel.onMutation();
                    Intrinsics.checkNotNullParameter(photoUrls, "<set-?>");
                    matchWithPhotoEpoxyModel.photoUrlList = (List<String>) photoUrls;
                    boolean showCoinIconOrNot = userInfo.showCoinIcon && indicatorsEnabled;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.showCoinIconOrNot = showCoinIconOrNot;
                    boolean photoBusy = userInfo.isCalling && indicatorsEnabled;
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.busyOrNot = photoBusy;
                    // The photo row takes the photo-specific callback classes, each built with the
                    // same user and controller.
                    MatchPhotoChatClickCallback photoChatClickCallback = new MatchPhotoChatClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.onSayHiButtonClick = photoChatClickCallback;
                    MatchPhotoSayHiClickCallback photoSayHiClickCallback = new MatchPhotoSayHiClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.onSayHiEffectFinish = photoSayHiClickCallback;
                    MatchPhotoItemClickCallback photoItemClickCallback = new MatchPhotoItemClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.onChatClick = photoItemClickCallback;
                    MatchPhotoVoiceClickCallback photoVoiceClickCallback = new MatchPhotoVoiceClickCallback(index, userInfo, this, playingUserId, indicatorsEnabled);
                    matchWithPhotoEpoxyModel.onMutation();
                    matchWithPhotoEpoxyModel.onVoiceClick = photoVoiceClickCallback;
                    // Registered only after all of its fields and callbacks are set, as with the
                    // plain row.
                    add(matchWithPhotoEpoxyModel);
                }
                // The index advances after either branch, so ids stay consecutive across both row
                // types.
                index = nextIndex;
            }
        }
    }

}
