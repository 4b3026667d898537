/*
 * Builds Epoxy rows for a list of WhoSeeMeModel entries and picks the row type from LoginManager.
 * When isFemale() is true, each entry becomes a WhoSeeMeWomanModel; otherwise it becomes a
 * WhoSeeMeManEpoxyModel. Both branches copy the entry's UserInfo fields, format its time as
 * relative text, and attach click actions that hold this controller and call the page's
 * onChatClick, onItemClick or onSayHiClick when tapped. The page sets those callbacks through the
 * setters, and the actions read them only at tap time.
 */
package com.garrerix.android.features.session.chat.whoseeme;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.TypedEpoxyController;

import app.login.LoginManager;
import app.common.TextFormatUtils;
import app.session.chat.whoseeme.WhoSeeMeManEpoxyModel;
import app.session.chat.whoseeme.WhoSeeMeWomanModel;


import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class WhoSeeMeController extends TypedEpoxyController<List<? extends WhoSeeMeModel>> {
    public Function1<? super UserInfo, Unit> onChatClick;
    public Function1<? super UserInfo, Unit> onItemClick;
    public Function1<? super UserInfo, Unit> onSayHiClick;
    /**
     * Narrows the wildcard type; a function accepting any supertype of UserInfo can take a
     * UserInfo. The click actions call these getters on each tap.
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

    /**
     * Setters may run before or after buildModels, since the actions read the fields only when
     * tapped.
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

    @Override
    public void buildModels(List<? extends WhoSeeMeModel> it) {
        // Holds the result of isFemale(), despite its name. In the first branch it feeds
        // hasDiamonds and is handed to the click actions.
        boolean  isCurUserMan= LoginManager.INSTANCE.isFemale();

        // Calls isFemale() again to choose between the two row types. A null list adds no rows in
        // either branch.
        if (LoginManager.INSTANCE.isFemale()) {
            if (it != null) {
                Iterator<? extends WhoSeeMeModel> iterator = it.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                        Object item = iterator.next();
                    // nextIndex is computed up front and assigned at the loop's end, so each row's
                    // index is its list position, starting at 0. A negative index means the int
                    // counter wrapped, and throwIndexOverflow then throws.
                    int nextIndex = index + 1;
                    if (index < 0)
                    {   CollectionsKt.throwIndexOverflow();
                        throw null;}

                    WhoSeeMeModel model=(WhoSeeMeModel)(item);
                    UserInfo  info = model.userInfo;
                    WhoSeeMeWomanModel  m = new  WhoSeeMeWomanModel();
                    // Ids follow list position, so when the list changes, rows are matched by
                    // place rather than by user.
                    m.setNumbers(new Number[]{index});
                    // Each onMutation precedes a field write so Epoxy can check that the model is
                    // still open for changes before it is added.
                    m.onMutation();
                    m.userId = info.userId;
                    // A null avatar or nickname becomes an empty string, so the row never receives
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
                    m.vipOrNot = info.isVip;
                    m.onMutation();
                    m.authOrNot = info.isHumanAuth;
                    //开通钻石
                    m.onMutation();
                    // Diamonds show only when the viewed user's showCoinIcon is set and
                    // isCurUserMan is true.
                    m.hasDiamonds = info.showCoinIcon&&  isCurUserMan;
                    // time is in seconds and the formatter takes milliseconds, so 90 becomes
                    // 90000.
                    m.setTimeString(TextFormatUtils.INSTANCE.formatRelativeMillis(model.time * 1000L));
                    m.onMutation();
                    m.canStartChat = info.canChat();
                    m.onMutation();
                    // Taps are wired as follows: avatar taps reach onChatClick through
                    // ChatClickAction, nickname taps reach onSayHiClick through SayHiClickAction,
                    // and chat-button taps reach onItemClick through ItemClickAction.
                    m.onAvatarClickListener =
                            new ChatClickAction(
                                    index,
                                    info,
                                    model,
                                    this,
                                    isCurUserMan
                            );
                    m.onMutation();
                    m.onNicknameClickListener =
                            new SayHiClickAction(
                                    index,
                                    info,
                                    model,
                                    this,
                                    isCurUserMan
                            );
                    m.onMutation();
                    m.onChatClickListener =
                            new ItemClickAction(
                                    index,
                                    info,
                                    model,
                                    this,
                                    isCurUserMan
                            );
                    add(m);
                    index = nextIndex;
                }
            }
        } else {
            if (it != null) {
                Iterator<? extends WhoSeeMeModel> iterator = it.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0)
                    {   CollectionsKt.throwIndexOverflow();
                        throw null;}
                    WhoSeeMeModel model=(WhoSeeMeModel)(item);
                    UserInfo  info = model.userInfo;
                    // The male-side row carries fields the female-side one lacks: age, sex, the
                    // viewer's own VIP state and the view count.
                    WhoSeeMeManEpoxyModel m = new WhoSeeMeManEpoxyModel();
                    m.setNumbers(new Number[]{index});
                    m.onMutation();
                    m.userId = info.userId;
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
                    m.age = info.age;
                    m.onMutation();
                    m.sex = info.sex;
                    m.onMutation();
                    m.vip = info.isVip;
                    // Read from LoginManager for each row rather than once per build.
                    boolean selfVip = LoginManager.INSTANCE.isVip();
                    m.onMutation();
                    m.selfVip = selfVip;
                    m.onMutation();
                    m.verified = info.isHumanAuth;
                    m.onMutation();
                    m.viewCount = model.viewCounts;
                    // Same seconds-to-milliseconds step as the other branch.
                    m.setTimeString(TextFormatUtils.INSTANCE.formatRelativeMillis(model.time * 1000L));
                    m.onMutation();
                    m.canStartChat = info.canChat();
                    m.onMutation();
                    // Here chat taps go to onChatClick, say-hi taps to onSayHiClick and item taps
                    // to onItemClick, through the actions that take no flag.
                    m.onChatClickListener =
                            new ChatClickAction2(
                                    index,
                                    info,
                                    model,
                                    this
                            );
                    m.onMutation();
                    m.onSayHiClickListener =
                            new SayHiClickAction2(
                                    index,
                                    info,
                                    model,
                                    this
                            );
                    m.onMutation();
                    m.onItemClickListener =
                            new ItemClickAction2(
                                    index,
                                    info,
                                    model,
                                    this
                            );
                    // Adding inside the loop keeps the rows in the data's order.
                    add(m);
                    index = nextIndex;
                }
            }
        }
    }
}
