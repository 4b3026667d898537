/*
 * Turns a list of UserInfo plus two extra values into Epoxy rows, one MatchEpoxyModel per user in
 * list order, and routes row taps back to callbacks the page supplies. The page sets the four
 * click callbacks through the setters. buildModels wraps each row's user and this controller in a
 * ChatClickAction, SayHiClickAction, ItemClickAction or VoiceClickAction, and each of these looks
 * up its matching callback only when tapped. markSaidHi hands a user id to onSaidHi, which the
 * page assigns directly.
 */
package com.garrerix.android.features.session.chat.wantchat;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed3EpoxyController;

import app.match.recommend.MatchEpoxyModel;
import app.util.AppUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class WantChatController extends Typed3EpoxyController<List<? extends UserInfo>, Long, Boolean> {
    public Function1<? super UserInfo, Unit> onChatClick;
    public Function1<? super UserInfo, Unit> onItemClick;
    public Function1<? super UserInfo, Unit> onVoiceClick;
    public Function1<? super UserInfo, Unit> onSayHiClick;
    /**
     * Narrows the stored wildcard type: a function accepting any supertype of UserInfo can be
     * called with a UserInfo. The click actions call these getters on every tap.
     */
    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) onChatClick;
    }
    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) onItemClick;
    }
    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) onSayHiClick;
    }
    public final Function1<UserInfo, Unit> getOnVoiceClick() {
        return (Function1<UserInfo, Unit>) onVoiceClick;
    }
    /**
     * Setters may run before or after buildModels. The click actions read the field at tap time,
     * so changing a handler needs no rebuild.
     */
    public final void setOnChatClick(Function1<? super UserInfo, Unit> function1) {
        onChatClick = function1;
    }
    public final void setOnItemClick(Function1<? super UserInfo, Unit> function1) {
        onItemClick = function1;
    }
    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> function1) {
        onSayHiClick = function1;
    }
    public final void setOnVoiceClick(Function1<? super UserInfo, Unit> function1) {
        onVoiceClick = function1;
    }

    /** Marks a greeted user in the list (WantChatLocationJob); the page hands in how (its view model's markSayHiSent). */
    public Function1<? super Long, Unit> onSaidHi;

    /**
     * Does nothing while onSaidHi is unset.
     */
    public final void markSaidHi(long userId) {
        if (onSaidHi != null) onSaidHi.invoke(userId);
    }



    @Override
    public void buildModels(List<? extends UserInfo> data, Long ownId, Boolean isVip) {
        // Null extras fall back to 0 and false. A missing ownId then matches only a row whose
        // userId is 0, and a missing isVip keeps the coin and busy flags off.
        final long ownId0;
        final boolean   isVip0;
        if (ownId != null) {
            ownId0 = ownId;
        } else {
            ownId0 = 0L;
        }
        if (isVip != null) {
            isVip0 = isVip;
        } else {
            isVip0 = false;
        }

        if (data != null) {
            Iterator<? extends UserInfo> iterator = data.iterator();
            int index = 0;
            while(iterator.hasNext()) {
                Object item = iterator.next();
                final int arrayIndex = index++;
                // index++ wraps to negative after Integer.MAX_VALUE items. throwIndexOverflow then
                // throws, so the throw that follows is never reached.
                if (arrayIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                UserInfo info = (UserInfo)item;
                MatchEpoxyModel m = new MatchEpoxyModel();
                // Row ids follow list position, not userId. When users shift places, Epoxy sees
                // the same ids with changed content and rebinds those rows.
                m.id(new Number[]{arrayIndex});
                // Each onMutation precedes a field write so Epoxy can check that the model is
                // still open for changes before it is added.
                m.onMutation();
                m.userId = info.userId;
                // A null avatar, nickname or slogan becomes an empty string, so the row never gets
                // null text.
                String photostr= info.avatarUrl;
                if (photostr==null)
                    photostr= "";
                m.onMutation();
                m.avatarUrl = photostr;
                String nick=info.getNickname();
                if (nick==null)
                    nick= "";
                m.onMutation();
                m.nickname = nick;
                m.onMutation();
                m.authenticated = info.isHumanAuth;
                m.onMutation();
                m.sexIsMan =
                        info.sex == 1;

                m.onMutation();
                  m.basicInfo = AppUtils.userInfoSummary(info);
                m.onMutation();
                // The say-hi and chat buttons are complements. When canChat() is true, only chat
                // shows; when it is false, only say-hi shows.
                m.sayHiBtnShowStatus = !info.canChat();
                m.onMutation();
                m.chatBtnShowStatus = info.canChat();
                String signature = info.slogan;
                if (signature==null)
                    signature= "";
                m.onMutation();
                     m.signature = signature;
                m.onMutation();
                m.vipStatus = info.isVip;
                m.onMutation();
                m.onlineStatus = info.online;
                m.onMutation();
                m.voiceTime = info.voiceSloganTime;
                m.onMutation();
                // Flags voice playing on the row whose userId equals ownId. For example, ownId 42
                // flags only user 42's row.
                m.voicePlaying =
                        info.userId==ownId0;
                m.onMutation();
                // The coin icon and busy flag show only when isVip is true and the user's own flag
                // is also set. With isVip false, both stay off for every row.
                m.showCoinIcon =
                        info.showCoinIcon&&isVip0;
                m.onMutation();
                m.busyOrNot =
                        info.isCalling&&isVip0;
                m.onMutation();
                m.onChatClick =
                        new ChatClickAction(
                                arrayIndex,info,this,ownId0,isVip0
                        );
                m.onMutation();
                m.onSayHiClick =
                        new SayHiClickAction(
                                arrayIndex,info,this,ownId0,isVip0
                        );
                m.onMutation();
                // Profile taps go to ItemClickAction, which calls onItemClick rather than a
                // profile-named callback.
                m.onProfileClick =
                        new ItemClickAction(
                                arrayIndex,info,this,ownId0,isVip0
                        );
                m.onMutation();
                m.onVoiceClick =
                        new VoiceClickAction(
                                arrayIndex,info,this,ownId0,isVip0
                        );
                // Adding inside the loop keeps the rows in the data's order.
                add(m);

            }
        }
    }


}
