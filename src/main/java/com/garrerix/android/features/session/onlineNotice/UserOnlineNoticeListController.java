/*
 * Splits a list of online notices into chunks of up to four, in list order. For each chunk it adds
 * two Epoxy rows: a header showing the first notice's time, then a group row holding the chunk's
 * users. The three click listeners give each group row a click, chat and say-hi action. Each
 * listener calls the matching callback field of this controller when clicked, so callbacks can be
 * set before or after the models are built.
 */
package com.garrerix.android.features.session.onlineNotice;

import com.airbnb.epoxy.TypedEpoxyController;

import app.common.TextFormatUtils;
import app.online.notice.OnlineGroupEpoxyModel;
import app.online.notice.OnlineTimeSubEpoxyModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class UserOnlineNoticeListController extends TypedEpoxyController<List<UserOnlineNoticeModel>> {
    /**
     * Maximum number of users in one group row; the last chunk may be smaller.
     */
    public final int groupCount = 4;
    public Function1<? super UserInfo, Unit> groupClick;
    public Function1<? super UserInfo, Unit> chatClick;
    public Function1<? super UserInfo, Unit> sayhiClick;

    public final Function1<UserInfo, Unit> getChatClick() {
        return (Function1<UserInfo, Unit>) this.chatClick;
    }

    public final Function1<UserInfo, Unit> getGroupClick() {
        return (Function1<UserInfo, Unit>) this.groupClick;
    }

    public final Function1<UserInfo, Unit> getSayhiClick() {
        return (Function1<UserInfo, Unit>) this.sayhiClick;
    }

    public void buildModels(List<UserOnlineNoticeModel> list) {
        int i = 0;
        // A null list counts as size 0, so no rows are built.
        while (i < (list != null ? list.size() : 0)) {
            // For 10 notices, the chunks are [0,4), [4,8) and [8,10); the last chunk is cut short
            // by Math.min.
            int end = Math.min(i + this.groupCount, list != null ? list.size() : 0);
            List<UserOnlineNoticeModel> subList = list != null ? list.subList(i, end) : null;
            // i moves to the chunk end before the ids are set, so the group rows get the ids 4, 8
            // and 10 in the example above.
            i = end;
            if (subList != null) {
                // subList is never empty here, so this is null only when the list holds a null
                // element at the chunk start. In that case building stops at the return below, and
                // later chunks are not added.
                UserOnlineNoticeModel userOnlineNoticeModel = CollectionsKt.firstOrNull(subList);
                if (userOnlineNoticeModel != null) {
                    long time = userOnlineNoticeModel.time;
                    OnlineTimeSubEpoxyModel onlineTimeSubEpoxyModel_ = new OnlineTimeSubEpoxyModel();
                    StringBuilder sb = new StringBuilder();
                    sb.append("sub_");
                    sb.append(time);
                    // The header id comes from the first notice's time, for example
                    // "sub_1700000000". It is a string, while the group id is a number.
                    onlineTimeSubEpoxyModel_.id((CharSequence) sb.toString());
                    // time is taken as seconds and turned into milliseconds before formatting.
                    String timeStr = TextFormatUtils.instance.formatUnixMillis(time * 1000);
                    onlineTimeSubEpoxyModel_.onMutation();
                    onlineTimeSubEpoxyModel_.timeStr = timeStr;
                    add(onlineTimeSubEpoxyModel_);
                    OnlineGroupEpoxyModel onlineGroupEpoxyModel_ = new OnlineGroupEpoxyModel();
                    onlineGroupEpoxyModel_.id(new Number[]{i});
                    ArrayList<UserInfo> arrayList = new ArrayList<>();
                    for (UserOnlineNoticeModel item : subList) {
                        UserInfo userInfo = item.userInfo;
                        // Notices with no userInfo are skipped, so a group row can show fewer
                        // users than the chunk size.
                        if (userInfo != null) {
                            arrayList.add(userInfo);
                        }
                    }
                    onlineGroupEpoxyModel_.onMutation();
                    onlineGroupEpoxyModel_.userInfos = arrayList;
                    GroupClickListener groupClickListener = new GroupClickListener(i, subList, this);
                    onlineGroupEpoxyModel_.onMutation();
                    // The slots are filled as follows: groupClick goes to onItemClick, chatClick
                    // to onVipChatClick, and sayhiClick to onChatClick.
                    onlineGroupEpoxyModel_.onItemClick = groupClickListener;
                    ChatClickListener chatClickListener = new ChatClickListener(i, subList, this);
                    onlineGroupEpoxyModel_.onMutation();
                    onlineGroupEpoxyModel_.onVipChatClick = chatClickListener;
                    SayhiClickListener sayhiClickListener = new SayhiClickListener(i, subList, this);
                    onlineGroupEpoxyModel_.onMutation();
                    onlineGroupEpoxyModel_.onChatClick = sayhiClickListener;
                    add(onlineGroupEpoxyModel_);
                    continue;
                }
            }
            // Reached only when a chunk starts with a null notice; it ends the build early.
            return;
        }
    }

    public final void setChatClick(Function1<? super UserInfo, Unit> chatClick) {
        this.chatClick = chatClick;
    }

    public final void setGroupClick(Function1<? super UserInfo, Unit> groupClick) {
        this.groupClick = groupClick;
    }

    public final void setSayhiClick(Function1<? super UserInfo, Unit> sayhiClick) {
        this.sayhiClick = sayhiClick;
    }
}
