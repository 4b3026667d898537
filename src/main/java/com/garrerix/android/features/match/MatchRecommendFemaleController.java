/*
 * Turns a list of users into recommendation cards for an Epoxy list, one model per user, each
 * filled from a UserInfo. buildModels takes the list and a flag that gates the online and busy
 * badges. The three public callbacks are read only when a card is tapped, so they can be set
 * before or after the models are built. Null text fields become empty strings, and a null list
 * yields no cards.
 */
package com.garrerix.android.features.match;

import com.airbnb.epoxy.Typed3EpoxyController;

import app.match.recommend.MatchRecommendFemaleEpoxyModel_;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

/**
 * 为你推荐界面是epoxy model列表
 */
public final class MatchRecommendFemaleController extends Typed3EpoxyController<List<UserInfo>, Long, Boolean> {

    /**
     * All three callbacks start null, and the click lambdas below ignore a tap while the matching
     * callback is null.
     */
    public Function1<? super UserInfo, Unit> onChatClick = null;
    public Function1<? super UserInfo, Unit> onItemClick = null;
    public Function1<? super UserInfo, Unit> onSayHiClick = null;

    @Override
    public void buildModels(List<UserInfo> data1, Long data2, Boolean data3) {
        // A null flag counts as false, which turns off both the online and the busy badge on every
        // card.
        boolean userInBusy = (data3 == null) ? false : data3;
        if (data1 != null) {
            int index = 0;
            for (final UserInfo user : data1) {
                MatchRecommendFemaleEpoxyModel_ model = new MatchRecommendFemaleEpoxyModel_();
                // Ids are list positions, not user ids: three users get ids 0, 1 and 2, so a
                // reordered list gives the same ids to different users.
                model.id(new Number[]{index++});
                // onMutation runs before each field write, as Epoxy's generated setters do, so the
                // model's change checks still apply to these direct assignments.
                model.onMutation();
                model.userId = user.userId;
                String avatarUrl = user.avatarUrl;
                if (avatarUrl == null)
                    avatarUrl = "";
                model.onMutation();
                model.avatarUrl = avatarUrl;
                String nickName = user.getNickname();
                if (nickName == null)
                    nickName = "";
                model.onMutation();
                model.nickname = nickName;
                model.onMutation();
                model.age = user.age;
                model.onMutation();
                model.canChat = user.canChat();
                model.onMutation();
                model.vipStatus = user.isVip;
                String region = user.region;
                if (region == null)
                    region = "";
                model.onMutation();
                model.region = region;
                model.onMutation();
                // Both badges need the flag: a user who is online, with the flag false, still gets
                // onlineStatus false.
                model.onlineStatus = user.online && userInBusy;
                //忙线状态
                model.onMutation();
                model.busyOrNot = user.isCalling && userInBusy;
                model.onMutation();
                model.showCoinIconOrNot = user.showCoinIcon;

                model.onMutation();
                // The callback is fetched when the tap happens, not when the model is built, so a
                // later setOnChatClick takes effect without a rebuild.
                model.chatClickAction = () -> {
                    Function1<UserInfo, Unit> tempFunction = getOnChatClick();
                    if (tempFunction != null) {
                        tempFunction.invoke(user);
                    }
                    return Unit.INSTANCE;
                };
                model.onMutation();
                model.sayHiClickAction = () -> {
                    Function1<UserInfo, Unit> tempFunction = getOnSayHiClick();
                    if (tempFunction != null) {
                        tempFunction.invoke(user);
                    }
                    return Unit.INSTANCE;
                };
                model.onMutation();
                model.rootClickAction = () -> {
                    Function1<UserInfo, Unit> tempFunction = getOnItemClick();
                    if (tempFunction != null) {
                        tempFunction.invoke(user);
                    }
                    return Unit.INSTANCE;
                };
                // The model is added only after every field is set, because it should not change
                // once it has been added to the controller.
                add(model);
            }
        }
    }

    /**
     * Narrows the stored wildcard type to UserInfo; the lambdas above only ever pass a UserInfo to
     * it.
     */
    @SuppressWarnings("unchecked")
    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) onChatClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    @SuppressWarnings("unchecked")
    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) onSayHiClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    @SuppressWarnings("unchecked")
    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
