/*
 * Epoxy model for a gift message row. bind sets the sender avatar and its click listener, then
 * searches gifts for an entry whose id equals giftId. It loads the gift image only when such an
 * entry exists, and finally hands the retry control to bindSendFail. The holder reaches its three
 * views through delegated properties looked up with holderProperties, so the array order must
 * match the index each getValue call passes.
 */
package app.chat.message.model;

import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;

import com.garrerix.android.R;
import app.base.epoxy.KotlinEpoxyHolder;
import app.message.util.ChatUtilsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;
import pub.fury.platform.conf.GiftSpec;

/**
 * Gift message row; the image is bound only when giftId matches an entry in gifts, the retry
 * control always.
 */
public abstract class GiftMessageModel extends BaseMessageModel<GiftMessageModel.GiftHolder> {
  public String senderName;
  public String giftId;
  public String giftTitle;
  /**
   * gifts may be null; bind then searches an empty list and loads no image.
   */
  public List<GiftSpec> gifts;

  @Override
  public int getRightLayout() {
    return R.layout.item_message_gift_right;
  }

  @Override
  public int getLeftLayout() {
    return R.layout.item_message_gift_left;
  }

  @Override
  public void bind(GiftHolder holder) {
    // Index 0 of holderProperties is the avatar entry; indices 1 and 2 are gift and sendFail.
    MessageAvatar avatar = (MessageAvatar) holder.avatarBinding.getValue(holder, GiftHolder.holderProperties[0]);
    avatar.setSender(senderName);
    avatar.setShowTime(showTime);
    // setOnClickListener replaces the previous listener on every bind, so a recycled avatar view
    // calls back into this row's model.
    avatar.setOnClickListener(
          new GiftAvatarClickListener(avatar, true, avatar, 500L, this, holder)
    );

    // Only gifts known in the gift list are shown.
    Iterable candidates = (Iterable) (gifts != null ? gifts : EmptyList.INSTANCE);
    Iterator iterator = candidates.iterator();
    Object found;
    // This is a linear search for the first match. Intrinsics.areEqual treats two nulls as equal,
    // so a null giftId matches a spec whose id is null. Example: for specs with ids a and b and
    // giftId b, the loop stops on the second element.
    while (true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        GiftSpec gift = (GiftSpec) element;
        if (Intrinsics.areEqual(gift.id, giftId)) {
          found = element;
          break;
        }
      } else {
        found = null;
        break;
      }
    }

    GiftSpec spec = (GiftSpec) found;
    // When no spec matches, loadGift is not called.
    if (spec != null) {
      String id = this.giftId;
      // A spec can match while giftId is null (both ids null); this check then skips the load.
      if (id != null) {
        ChatUtilsKt.loadGift((ImageView) holder.giftBinding.getValue(holder, GiftHolder.holderProperties[1]), id);
      }
    }

    // The retry control follows the message whether or not the gift spec was found.
    bindSendFail((ImageView) holder.sendFailBinding.getValue(holder, GiftHolder.holderProperties[2]));
  }

  public static final class GiftHolder extends KotlinEpoxyHolder {
    // Property metadata for the delegated view bindings below.
    public static final KProperty[] holderProperties = new KProperty[]{
          Reflection.property1(new PropertyReference1Impl(
                GiftHolder.class,
                "avatar",
                "getAvatar()Lpub/fury/im/features/conversation/session/message/epoxy/MessageAvatar;",
                0
          )),
          Reflection.property1(new PropertyReference1Impl(GiftHolder.class, "gift", "getGift()Landroid/widget/ImageView;", 0)),
          Reflection.property1(new PropertyReference1Impl(GiftHolder.class, "sendFail", "getSendFail()Landroid/widget/ImageView;", 0))
    };
    /**
     * Each binding resolves its view by id from the item view, and one holder type serves both
     * gift layouts, so both need these ids.
     */
    public final ReadOnlyProperty avatarBinding = this.bind(R.id.senderAvatar);
    public final ReadOnlyProperty giftBinding = this.bind(R.id.gift);
    public final ReadOnlyProperty sendFailBinding = this.bind(R.id.sendFail);
  }
}
