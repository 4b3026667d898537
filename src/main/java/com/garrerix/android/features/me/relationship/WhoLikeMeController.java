/*
 * Builds one WhoLikeMeEpoxyModel per user for a who-likes-me list, driven by Typed2EpoxyController
 * with the user list and a dim flag. The two-argument bridge casts the data and calls the typed
 * buildModels. Each card gets four click actions that hold its user and this controller. Those
 * actions read the listener fields only at click time, so listeners may be set before or after a
 * build, and a null listener makes that click do nothing.
 */
package com.garrerix.android.features.me.relationship;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed2EpoxyController;

import app.relationship.WhoLikeMeEpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class WhoLikeMeController extends Typed2EpoxyController {
    /**
     * Unlike the friend list, every listener here, including the dim-item one, takes a UserInfo.
     * The getters cast them to Function1<UserInfo, Unit> without a check.
     */
    public Function1<? super UserInfo, Unit> onItemClick;
    public Function1<? super UserInfo, Unit> onChatClick;
    public Function1<? super UserInfo, Unit> onVoiceClick;
    public Function1<? super UserInfo, Unit> onDimItemClick;
    public Function1<? super UserInfo, Unit> onSayHiClick;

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

    public final Function1<UserInfo, Unit> getOnDimItemClick() {
        return (Function1<UserInfo, Unit>) this.onDimItemClick;
    }

    public final void setOnDimItemClick(Function1 onDimItemClick) {
        this.onDimItemClick = onDimItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final void setOnSayHiClick(Function1 onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    /**
     * Adds cards in list order, with the list index as the Epoxy id, and a null list adds nothing.
     * The same model type is used whether or not showDim is set; only the dim-image flag changes.
     */
    public void buildModels(List<UserInfo> users, boolean showDim) {
        if (users != null) {
            int index = 0;
            Iterator<UserInfo> iterator = users.iterator();

            while(iterator.hasNext()) {
                UserInfo user = iterator.next();
                // Guards against the index wrapping negative after Integer.MAX_VALUE elements, so
                // a negative id is never assigned.
                if (index < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                }

                final int position = index++;
                WhoLikeMeEpoxyModel userModel = new WhoLikeMeEpoxyModel();
                userModel.withValues(new Number[]{position});
                // Set to the negation of showDim: showDim true clears the dim-image flag on every
                // card, and showDim false sets it on every card.
                userModel.showDimImage = !showDim;
                String avatarUrl = user.avatarUrl;
                // A null avatar URL becomes an empty string. Height and distance get the same
                // default, while age is copied as is.
                if (avatarUrl == null) {
                    avatarUrl = "";
                }

                userModel.avatarUrl = avatarUrl;
                boolean sexIsMan = user.sex == 1;
                userModel.sexIsMan = sexIsMan;
                // The say-hi and chat flags are opposites, so each card shows exactly one of the
                // two buttons, depending on canChat().
                boolean sayHiBtnShowStatus = !user.canChat();
                userModel.sayHiBtnShowStatus = sayHiBtnShowStatus;
                boolean chatBtnShowStatus = user.canChat();
                userModel.chatBtnShowStatus = chatBtnShowStatus;
                String heightStr = user.height;
                if (heightStr == null) {
                    heightStr = "";
                }

                userModel.heightStr = heightStr;
                int age = user.age;
                userModel.age = age;
                String distanceStr = user.distance;
                if (distanceStr == null) {
                    distanceStr = "";
                }

                userModel.distanceStr = distanceStr;
                // All four actions capture this card's user and this controller. Each calls the
                // controller listener whose name matches its own, including a separate action for
                // clicks on a dimmed card.
                WhoLikeMeChatClickAction onChatClick = new WhoLikeMeChatClickAction(position, user, this, showDim);
                userModel.onChatClick = onChatClick;
                WhoLikeMeSayHiClickAction onSayHiClick = new WhoLikeMeSayHiClickAction(position, user, this, showDim);
                userModel.onSayHiClick = onSayHiClick;
                WhoLikeMeItemClickAction onItemClick = new WhoLikeMeItemClickAction(position, user, this, showDim);
                userModel.onItemClick = onItemClick;
                WhoLikeMeDimItemClickAction onDimmedItemClick = new WhoLikeMeDimItemClickAction(position, user, this, showDim);
                userModel.onDimmedItemClick = onDimmedItemClick;
                this.add(userModel);
            }
        }

    }

    /**
     * Entry point used by Typed2EpoxyController. A null second value fails when unboxed to
     * boolean, while a null list simply builds no cards.
     */
    @Override
    public void buildModels(Object data1, Object data2) {
        this.buildModels((List) data1, ((Boolean) data2).booleanValue());
    }
}
