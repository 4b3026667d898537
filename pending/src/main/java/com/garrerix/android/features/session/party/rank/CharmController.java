/*
 * Turns a list of top-ranked users into one charm-rank row model per entry for an Epoxy list.
 * Epoxy calls buildModels with the list passed to setData. Each row gets its position as id, the
 * entry's score, the user's profile fields and a rank number. Its click is routed back through the
 * single onItemClick listener held in this controller.
 */
package com.garrerix.android.features.session.party.rank;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.features.session.party.TopUserInfo;

import app.party.rank.load.CharmUserEpoxyModel2;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class CharmController extends TypedEpoxyController<List<TopUserInfo>> {

    /**
     * Shared by every row's click action and read only when a click happens, so it can be set or
     * replaced after the rows are built; null means clicks are ignored.
     */
    public Function1<? super TopUserInfo, Unit> onItemClick;

    public final Function1<TopUserInfo, Unit> getOnItemClick() {
        return (Function1<TopUserInfo, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function1<? super TopUserInfo, Unit> function1) {
        onItemClick = function1;
    }

    @Override
    public void buildModels(List<TopUserInfo> data) {
        // A null list builds no rows, so the list stays empty.
        if (data == null) {
            return;
        }
        int index = 0;
        for (Object itm : data) {
            int i = index + 1;
            // index overflowed the int range
            if (index < 0) {
                ChatUtilsKt.throwIndexOverflow();
                throw null;
            }
            final int position = index;
            final TopUserInfo info = (TopUserInfo) itm;
            final UserInfo item = info.user;

            CharmUserEpoxyModel2 builder = new CharmUserEpoxyModel2();
            // The id is the list position, not the user, so after a reorder the row at position 0
            // keeps id 0 and Epoxy updates its contents instead of moving it.
            builder.id(position);
            // The entry's score is shown as the charm value.
            builder.charm(info.score);
            String name = item.nickname;
            if (name == null) {
                name = "";
            }
            builder.nickname(name);
            String avatarUrl = item.getAvatarUrl();
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            builder.avatarUrl(avatarUrl);
            builder.isMale(AppUtils.isMan(item));
            builder.age(item.age);
            // The rank is position plus 4, so the first entry gets 4 and the second gets 5.
            builder.rank(position + 4);
            builder.onClickAction(new Function0() {
                @Override
                public Object invoke() {
                    Function1<TopUserInfo, Unit> onItemClick = CharmController.this.getOnItemClick();
                    if (onItemClick != null) {
                        // The whole entry, score included, is passed on, not just its user.
                        onItemClick.invoke(info);
                    }
                    return Unit.INSTANCE;
                }
            });
            add(builder);
            index = i;
        }
    }
}
