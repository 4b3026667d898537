/*
 * Epoxy model that shows a group of online users as a vertical RecyclerView nested in one list
 * item. On each bind it converts userInfos into OnlineGroupInfo rows and builds a fresh
 * OnlineGroupAdapter over them. It wires the adapter's position callbacks back to UserInfo-level
 * callbacks. Chat taps go to onVipChatClick or onChatClick depending on canStartChat.
 */
package app.online.notice;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.features.user.UserInfo;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class OnlineGroupBaseModel extends EpoxyModelWithHolder<OnlineGroupViewHolder> {
  // Rows are built in this list's order, so an adapter position is also an index here.
  public List<UserInfo> userInfos = CollectionsKt.emptyList();
  public Function1<? super UserInfo, Unit> onItemClick;
  public Function1<? super UserInfo, Unit> onChatClick;
  public Function1<? super UserInfo, Unit> onVipChatClick;

  public OnlineGroupAdapter userAdapter;

  @Override
  public void bind(OnlineGroupViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // collectionSizeOrDefault gives the list size as the initial capacity.
    List<OnlineGroupInfo> users = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userInfos, 10));
    for (UserInfo userInfo : userInfos) {
      Intrinsics.checkNotNullParameter(userInfo, "userInfo");
      long userId = userInfo.userId;
      String avatar = userInfo.avatarUrl;
      // Null avatar, nickname and region become empty strings because OnlineGroupInfo rejects null
      // text.
      String avatarUrl = avatar != null ? avatar : "";
      String name = userInfo.nickname;
      String nickname = name != null ? name : "";
      boolean isVip = userInfo.isVip;
      Map<String, String> map = userInfo.moreInfo;
      // Coins show only when moreInfo maps show_coin_icon to exactly the string "true"; a null map
      // or a missing key gives false.
      boolean showCoins = Intrinsics.areEqual(map != null ? map.get("show_coin_icon") : null, "true");
      int ageInt = userInfo.age;
      String region = userInfo.region;
      users.add(new OnlineGroupInfo(userId, avatarUrl, nickname, isVip, showCoins, ageInt, region != null ? region : "", userInfo.canStartChat()));
    }
    OnlineGroupAdapter userAdapter = new OnlineGroupAdapter(users);

    userAdapter.onItemClick = i -> {
      Function1<? super UserInfo, Unit> itemClick = onItemClick;
      if (itemClick != null) {
        itemClick.invoke(userInfos.get(i));
      }

      return Unit.INSTANCE;
    };
    userAdapter.onChatClick = i -> {
      // The user is read from userInfos at click time, using the position reported by the
      // listener.
      UserInfo userInfo = userInfos.get(i);

      // Users who can start a chat go to onVipChatClick and the rest to onChatClick; a null target
      // makes the tap do nothing.
      if (userInfo.canStartChat()) {
        Function1<? super UserInfo, Unit> onVipChatClick = this.onVipChatClick;
        if (onVipChatClick != null) {
          onVipChatClick.invoke(userInfo);
        }
      } else {
        Function1<? super UserInfo, Unit> onChatClick = this.onChatClick;
        if (onChatClick != null) {
          onChatClick.invoke(userInfo);
        }
      }

      return Unit.INSTANCE;
    };

    this.userAdapter = userAdapter;

    RecyclerView recyclerView = (RecyclerView) holder.groupRecycler.getValue(holder, OnlineGroupViewHolder.PROPERTIES[0]);
    // A new layout manager and adapter are set on every bind, replacing whatever a recycled holder
    // had.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    recyclerView.setAdapter(userAdapter);
  }

  /** Epoxy's onMutation() is protected: the controller's `model.onMutation()` calls reach it through this. */
  public void onMutation(Object... ignored) {
    super.onMutation();
  }

  @Override
  public int getDefaultLayout() {
    return 2131558685;
  }
}
