/*
 * Zero-argument action that opens the "user" destination for a captured EUser through the
 * fragment's NavigationHost.
 */
package app.chat.message2;

import kotlin.collections.MapsKt;
import app.message.util.ChatUtilsKt;

import app.navigation.NavigationHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.domain.entity.EUser;
import pub.fury.im.features.user.UserInfo;

public final class UserInfoSender extends Lambda implements Function0 {
   public final MessageListFragment fragment;
   public final EUser user;

   public UserInfoSender(MessageListFragment fragment, EUser user) {
      super(0);
      this.fragment = fragment;
      this.user = user;
   }

   @Override
   public Object invoke() {
      NavigationHost host = this.fragment.getNavigationHost();
      // The user is converted to a proto and back to build the UserInfo, which is passed as the
      // single "userInfo" argument.
      UserInfo info = ChatUtilsKt.protoToUserInfo(ChatUtilsKt.toUserInfoProto(this.user));
      // The two trailing nulls are passed through as they are; NavigationHost.navigate defines
      // what they mean.
      host.navigate("user", MapsKt.mapOf(new Pair<>("userInfo", info)), null, null);
      return Unit.INSTANCE;
   }
}
