/*
 * Turns a list of thumb-up records into one Epoxy row model per record, copying user fields into
 * the row and attaching three click actions. Each action holds this controller and its record, and
 * reads the matching listener field only when clicked. The three listener fields can therefore be
 * set or swapped at any time, and a null listener makes that click do nothing.
 */
package com.garrerix.android.features.discover;

import com.airbnb.epoxy.TypedEpoxyController;

import app.discover.feeds.FeedThumbUpEpoxyModel;
import app.common.TextFormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class FeedThumbUpController extends TypedEpoxyController<List<FeedsThumbUpModel>> {
    public Function1<? super UserInfo, Unit> onChatClick;
    public Function1<? super UserInfo, Unit> onItemClick;
    public Function1<? super UserInfo, Unit> onSayHiClick;

    @Override
    public void buildModels(List<FeedsThumbUpModel> modelList) {
        // A null list builds no rows, and an empty list adds nothing.
        if (modelList != null) {
            int index = 0;
            for (FeedsThumbUpModel model : modelList) {
                int nextIndex = index + 1;
                FeedThumbUpEpoxyModel modelItemView = new FeedThumbUpEpoxyModel();
                // Row ids are list positions, so Epoxy matches rows by position: the first record
                // gets id 0 and the second id 1.
                modelItemView.id(index);
                // Each onMutation call comes before a field write, as Epoxy requires before a
                // model is changed.
                modelItemView.onMutation();
                modelItemView.tagId = model.userInfo.userId;
                String avatar = model.userInfo.avatarUrl;
                // A null avatar or nickname becomes an empty string, so the row never receives
                // null for these fields.
                if (avatar == null) {
                    avatar = "";
                }
                modelItemView.onMutation();
                modelItemView.imageUrl = avatar;
                String name = model.userInfo.nickname;
                if (name == null) {
                    name = "";
                }
                modelItemView.onMutation();
                modelItemView.countText = name;
                // thumbUpTime is taken as seconds and the formatter as milliseconds, so a value of
                // 90 is passed as 90000.
                modelItemView.setTimeDesc(TextFormatUtils.INSTANCE.formatRelativeMillis(model.thumbUpTime * 1000L));
                modelItemView.onMutation();
                modelItemView.isPlaying = model.userInfo.isFriend;
                modelItemView.onMutation();
                // onPlayingAction leads to the chat listener, onStoppedAction to say-hi and
                // onSecondaryAction to the item listener, and each passes this record's user.
                modelItemView.onPlayingAction = new ChatClickAction(index, model, this);
                modelItemView.onMutation();
                modelItemView.onStoppedAction = new SayHiClickAction(index, model, this);
                modelItemView.onMutation();
                modelItemView.onSecondaryAction = new ItemClickAction(index, model, this);
                add(modelItemView);
                index = nextIndex;
            }
        }
    }

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) this.onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }
}
