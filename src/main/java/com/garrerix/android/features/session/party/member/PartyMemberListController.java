/*
 * Builds one member row per user for an Epoxy list, filling each row with profile fields, the host
 * flag and five click actions. Data comes in through Typed2EpoxyController as a user list plus a
 * boxed host flag. The boxed override unwraps the flag and hands both values to the primitive
 * overload, which does the work. Each click action looks up its matching listener field on this
 * controller when tapped and passes that row's user, so the five listeners are shared by all rows
 * and any of them may be null.
 */
package com.garrerix.android.features.session.party.member;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed2EpoxyController;

import app.party.member.PartyMemberEpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class PartyMemberListController extends Typed2EpoxyController<List<UserInfo>, Boolean> {
    /**
     * Each of these five fields is read through its getter at click time, never at build time, so
     * setting one after rows exist still takes effect.
     */
    public Function1<? super UserInfo, Unit> onSayHiClick;
    public Function1<? super UserInfo, Unit> onGoChatClick;
    public Function1<? super UserInfo, Unit> onSendGiftClick;
    public Function1<? super UserInfo, Unit> onAvatarClick;
    public Function1<? super UserInfo, Unit> onItemClick;

    /**
     * The getters return the stored listener narrowed to take a UserInfo, or null when it was
     * never set.
     */
    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnGoChatClick() {
        return (Function1<UserInfo, Unit>) onGoChatClick;
    }

    public final Function1<UserInfo, Unit> getOnSendGiftClick() {
        return (Function1<UserInfo, Unit>) onSendGiftClick;
    }

    public final Function1<UserInfo, Unit> getOnAvatarClick() {
        return (Function1<UserInfo, Unit>) onAvatarClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) onItemClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> function1) {
        onSayHiClick = function1;
    }

    public final void setOnGoChatClick(Function1<? super UserInfo, Unit> function1) {
        onGoChatClick = function1;
    }

    public final void setOnSendGiftClick(Function1<? super UserInfo, Unit> function1) {
        onSendGiftClick = function1;
    }

    public final void setOnAvatarClick(Function1<? super UserInfo, Unit> function1) {
        onAvatarClick = function1;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> function1) {
        onItemClick = function1;
    }

    @Override
    public void buildModels(List<UserInfo> data, Boolean isHost) {
        // isHost is unboxed here, and the same value is stored on every row that gets built.
        buildModels(data, isHost.booleanValue());
    }

    public void buildModels(List<UserInfo> data, boolean isHost) {
        // A null list adds no models.
        if (data == null) {
            return;
        }
        int index = 0;
        for (Object itm : data) {
            // i holds the next position and is written back to index only after the row is added,
            // so position stays the zero-based index of this user.
            int i = index + 1;
            // index overflowed the int range
            if (index < 0) {
                // index turns negative only after more than Integer.MAX_VALUE users have been
                // counted, and the throw keeps this branch from reaching the row code.
                ChatUtilsKt.throwIndexOverflow();
                throw null;
            }
            final int position = index;
            final UserInfo info = (UserInfo) itm;
            PartyMemberEpoxyModel epoxyModel = new PartyMemberEpoxyModel();
            // With position as id, row 2 is always id 2 whichever user sits there, so Epoxy
            // matches rows by their place in the list.
            epoxyModel.id(position);
            String avatarUrl = info.getAvatarUrl();
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            // each field change is announced to the model first
            epoxyModel.onMutation();
            epoxyModel.avatarUrl = avatarUrl;
            String nickname = info.nickname;
            if (nickname == null) {
                nickname = "";
            }
            epoxyModel.onMutation();
            epoxyModel.nickname = nickname;
            epoxyModel.onMutation();
            // Sex is compared to 1 directly, so any other value, unset included, shows the user as
            // not male.
            epoxyModel.isMale = info.sex == 1;
            epoxyModel.onMutation();
            epoxyModel.age = info.age;
            epoxyModel.onMutation();
            epoxyModel.isVip = info.isVip;
            epoxyModel.onMutation();
            epoxyModel.isHost = isHost;
            epoxyModel.onMutation();
            epoxyModel.isOnline = info.isOnline();
            epoxyModel.onMutation();
            // Every listener below captures this iteration's final info, so a tap on row 3 passes
            // the user at index 3 even though the loop has moved on.
            epoxyModel.sayHiListener = new Function0() {
                @Override
                public Object invoke() {
                    Function1<UserInfo, Unit> onSayHiClick = PartyMemberListController.this.getOnSayHiClick();
                    if (onSayHiClick != null) {
                        onSayHiClick.invoke(info);
                    }
                    return Unit.INSTANCE;
                }
            };
            epoxyModel.onMutation();
            epoxyModel.goChatListener = new Function0() {
                @Override
                public Object invoke() {
                    Function1<UserInfo, Unit> onGoChatClick = PartyMemberListController.this.getOnGoChatClick();
                    if (onGoChatClick != null) {
                        onGoChatClick.invoke(info);
                    }
                    return Unit.INSTANCE;
                }
            };
            epoxyModel.onMutation();
            epoxyModel.sendGiftListener = new Function0() {
                @Override
                public Object invoke() {
                    Function1<UserInfo, Unit> onSendGiftClick = PartyMemberListController.this.getOnSendGiftClick();
                    if (onSendGiftClick != null) {
                        onSendGiftClick.invoke(info);
                    }
                    return Unit.INSTANCE;
                }
            };
            epoxyModel.onMutation();
            epoxyModel.avatarListener = new Function0() {
                @Override
                public Object invoke() {
                    Function1<UserInfo, Unit> onAvatarClick = PartyMemberListController.this.getOnAvatarClick();
                    if (onAvatarClick != null) {
                        onAvatarClick.invoke(info);
                    }
                    return Unit.INSTANCE;
                }
            };
            epoxyModel.onMutation();
            epoxyModel.itemListener = new Function0() {
                @Override
                public Object invoke() {
                    Function1<UserInfo, Unit> onItemClick = PartyMemberListController.this.getOnItemClick();
                    if (onItemClick != null) {
                        onItemClick.invoke(info);
                    }
                    return Unit.INSTANCE;
                }
            };
            // The model is added only after every field is set, because Epoxy's onMutation check
            // exists to flag fields changed once a model has been added.
            add(epoxyModel);
            index = i;
        }
    }
}
