/*
 * Builds the Epoxy models for a friend list from three data values: the users, a flag that chooses
 * between two row types, and the id of the user whose voice clip is playing. Typed3EpoxyController
 * calls the three-argument buildModels, which casts the values and delegates to the typed
 * overload. Each row gets click-action objects that hold that row's user and this controller.
 * Those actions read the matching listener field only when clicked, so listeners can be set or
 * replaced without rebuilding, and a null listener turns that click into a no-op.
 */
package com.garrerix.android.features.me.relationship;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed3EpoxyController;

import app.relationship.DimFriendEpoxyModel;
import app.relationship.FriendEpoxyModel;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.PhotoInfo;
import pub.fury.im.features.user.UserInfo;

public final class FriendListController extends Typed3EpoxyController {
    /**
     * The listeners are stored as raw Function1, so the setters accept any Function1 without
     * checking its type. The getters cast to Function1<UserInfo, Unit>, and the click actions call
     * them with a UserInfo.
     */
    public Function1 onItemClick;
    public Function1 onChatClick;
    public Function1 onVoiceClick;
    /**
     * This is the only no-argument listener here: dimmed rows report a click without identifying
     * the user.
     */
    public Function0<Unit> onDimItemClick;
    public Function1 onSayHiClick;

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final void setOnChatClick(Function1 onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnVoiceClick() {
        return (Function1<UserInfo, Unit>) this.onVoiceClick;
    }

    public final void setOnVoiceClick(Function1 onVoiceClick) {
        this.onVoiceClick = onVoiceClick;
    }

    public final Function0<Unit> getOnDimItemClick() {
        return this.onDimItemClick;
    }

    public final void setOnDimItemClick(Function0<Unit> onDimItemClick) {
        this.onDimItemClick = onDimItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final void setOnSayHiClick(Function1 onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    /**
     * Adds one model per user, in list order, using the list index as the Epoxy id. This keeps ids
     * unique within one build, and a row keeps its id while its position is unchanged. When
     * showDim is false, every row is a DimFriendEpoxyModel with a single callback. When it is
     * true, every row is a FriendEpoxyModel with four callbacks and a voice-playing flag. A null
     * list adds no models.
     */
    public void buildModels(List<UserInfo> users, boolean showDim, Long currentUserId) {
        if (!showDim) {
            if (users != null) {
                int index = 0;
                Iterator<UserInfo> iterator = users.iterator();

                while(iterator.hasNext()) {
                    UserInfo user = iterator.next();
                    // The index can only go negative by wrapping past Integer.MAX_VALUE, and this
                    // check guards against that before the index is used as an id.
                    if (index < 0) {
                        ChatUtilsKt.throwIndexOverflow();
                    }

                    // Post-increment gives this row the current index and the next row the one
                    // after it, so ids run 0, 1, 2, and so on.
                    final int position = index++;
                    DimFriendEpoxyModel item = new DimFriendEpoxyModel();
                    item.id(new Number[]{position});
                    String avatarUrl = user.avatarUrl;
                    // A null avatar URL becomes an empty string so the model never holds null
                    // text. Nickname, slogan and distance get the same default below.
                    if (avatarUrl == null) {
                        avatarUrl = "";
                    }

                    item.avatarUrl = avatarUrl;
                    String nickNameStr = user.getNickname();
                    if (nickNameStr == null) {
                        nickNameStr = "";
                    }

                    item.nickname = nickNameStr;
                    // Only sex code 1 sets the male flag. Any other value renders as not male.
                    boolean sexIsMan = user.sex == 1;
                    item.sexIsMan = sexIsMan;
                    boolean authStatus = user.isHumanAuth;
                    item.authStatus = authStatus;
                    String basicInfoStr = AppUtils.userInfoSummary(user);
                    item.basicInfoStr = basicInfoStr;
                    // The say-hi flag is the negation of the chat flag, so a row shows exactly one
                    // of the two buttons. A user for whom canChat() is true gets chat; any other
                    // user gets say-hi.
                    boolean sayHiBtnShowStatus = !user.canChat();
                    item.sayHiBtnShowStatus = sayHiBtnShowStatus;
                    boolean chatBtnShowStatus = user.canChat();
                    item.chatBtnShowStatus = chatBtnShowStatus;
                    String signatureStr = user.slogan;
                    if (signatureStr == null) {
                        signatureStr = "";
                    }

                    item.signatureStr = signatureStr;
                    // The photo list is passed through as is, without a null default, unlike the
                    // string fields.
                    List<PhotoInfo> photoList = user.photos;
                    item.photoList = photoList;
                    String distanceStr = user.distance;
                    if (distanceStr == null) {
                        distanceStr = "";
                    }

                    item.distanceStr = distanceStr;
                    int voiceSloganTime = user.voiceSloganTime;
                    item.voiceSloganTime = voiceSloganTime;
                    boolean vipStatus = user.isVip;
                    item.vipStatus = vipStatus;
                    boolean onlineStatus = user.online;
                    item.onlineStatus = onlineStatus;
                    // Dim rows get only this one callback, and it reports the click through the
                    // no-argument onDimItemClick.
                    FriendDimItemClickAction clickCallback = new FriendDimItemClickAction(position, user, this);
                    item.onItemClick = clickCallback;
                    this.add(item);
                }
            }
        } else {
            if (users != null) {
                int position = 0;
                Iterator<UserInfo> iterator = users.iterator();

                while(iterator.hasNext()) {
                    // Full rows also carry the user id, which the voice-playing check below
                    // compares with currentUserId.
                    UserInfo model = iterator.next();
                    if (position < 0) {
                        ChatUtilsKt.throwIndexOverflow();
                    }

                    final int positionNumber = position++;
                    FriendEpoxyModel user = new FriendEpoxyModel();
                    user.id(new Number[]{positionNumber});
                    long userId = model.userId;
                    user.userId = userId;
                    String avatarUrl = model.avatarUrl;
                    if (avatarUrl == null) {
                        avatarUrl = "";
                    }

                    user.avatarUrl = avatarUrl;
                    String nickNameStr = model.getNickname();
                    if (nickNameStr == null) {
                        nickNameStr = "";
                    }

                    user.nickname = nickNameStr;
                    boolean authStatus = model.isHumanAuth;
                    user.authStatus = authStatus;
                    boolean sexIsMan = model.sex == 1;
                    user.sexIsMan = sexIsMan;
                    String basicInfoStr = AppUtils.userInfoSummary(model);
                    user.basicInfoStr = basicInfoStr;
                    boolean sayHiBtnShowStatus = !model.canChat();
                    user.sayHiBtnShowStatus = sayHiBtnShowStatus;
                    boolean chatBtnShowStatus = model.canChat();
                    user.chatBtnShowStatus = chatBtnShowStatus;
                    String signatureStr = model.slogan;
                    if (signatureStr == null) {
                        signatureStr = "";
                    }

                    user.signatureStr = signatureStr;
                    boolean vipStatus = model.isVip;
                    user.vipStatus = vipStatus;
                    boolean onlineStatus = model.online;
                    user.onlineStatus = onlineStatus;
                    int voiceTime = model.voiceSloganTime;
                    user.voiceTime = voiceTime;
                    // The item of the user with the given id is marked as playing
                    long itemUserId = model.userId;
                    // A null currentUserId marks no row as playing, and unboxing happens only
                    // after the null check. For example, with currentUserId 42, only a row whose
                    // userId is 42 is flagged as playing.
                    boolean voicePlaying = currentUserId != null && itemUserId == currentUserId.longValue();
                    user.voicePlaying = voicePlaying;
                    // The sayHiCallback slot receives the action that calls onChatClick, and the
                    // chatCallback slot receives the one that calls onSayHiClick. All four actions
                    // capture this row's user and this controller.
                    FriendChatClickAction sayHiCallback = new FriendChatClickAction(positionNumber, model, this, currentUserId);
                    user.sayHiCallback = sayHiCallback;
                    FriendSayHiClickAction chatCallback = new FriendSayHiClickAction(positionNumber, model, this, currentUserId);
                    user.chatCallback = chatCallback;
                    FriendItemClickAction rootClickCallback = new FriendItemClickAction(positionNumber, model, this, currentUserId);
                    user.rootClickCallback = rootClickCallback;
                    FriendVoiceClickAction voiceClickCallback = new FriendVoiceClickAction(positionNumber, model, this, currentUserId);
                    user.voiceClickCallback = voiceClickCallback;
                    this.add(user);
                }
            }
        }

    }

    /**
     * Entry point used by Typed3EpoxyController. It casts the data to a list, a Boolean and a
     * Long. A null second value fails when unboxed, while a null list or a null id is handled by
     * the typed overload.
     */
    @Override
    public void buildModels(Object data1, Object data2, Object data3) {
        this.buildModels((List) data1, ((Boolean) data2).booleanValue(), (Long) data3);
    }
}
