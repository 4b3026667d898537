/*
 * Fills a hi message row from the model's fields. bind sets the message text, gives the sender
 * avatar its URL and VIP flag, and attaches an avatar click listener. It shows the hi tag only for
 * pending messages and hands the send-fail icon to bindSendFail. Each view is fetched through a
 * holder delegate read with a fixed index into viewProperties.
 */
package app.chat.message.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import app.ui.epoxy.BaseEpoxyHolder;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public abstract class HiMessageModel extends BaseMessageModel<HiMessageModel.HiMessageHolder> {

  public String messageText;
  public String avatarUrl;
  public String title;

  @Override
  public int getLeftLayout() {
    return R.layout.item_message_hi_left;
  }

  @Override
  public int getRightLayout() {
    return R.layout.item_message_hi_right;
  }

  @Override
  public void bind(HiMessageHolder holder) {
    // A null holder throws here, before any view is touched.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    ((TextView) holder.message$delegate.getValue(holder, HiMessageHolder.viewProperties[1])).setText(messageText);
    MessageAvatar avatar = (MessageAvatar) holder.senderAvatar$delegate.getValue(holder, HiMessageHolder.viewProperties[0]);
    avatar.setAvatarUrl(avatarUrl);
    // The VIP flag is taken from showTime as it stands.
    avatar.setVip(showTime);
    // Locks the avatar for 500 ms after each tap; the same view is both the click target and the
    // avatar handed to onAvatarClick.
    avatar.setOnClickListener(new HiMessageAvatarClickListener(avatar, true, avatar, 500L, this));
    TextView textView = (TextView) holder.hiTag$delegate.getValue(holder, HiMessageHolder.viewProperties[2]);
    // GONE rather than INVISIBLE, so a non-pending row gives the tag no layout space.
    textView.setVisibility(pending ? View.VISIBLE : View.GONE);

    ImageView sendFail = (ImageView) holder.sendFail$delegate.getValue(holder, HiMessageHolder.viewProperties[3]);
    bindSendFail(sendFail);
  }

  public static final class HiMessageHolder extends BaseEpoxyHolder {
    public final kotlin.properties.ReadOnlyProperty senderAvatar$delegate = bindView(R.id.senderAvatar);
    public final kotlin.properties.ReadOnlyProperty message$delegate = bindView(R.id.message);
    public final kotlin.properties.ReadOnlyProperty hiTag$delegate = bindView(R.id.hiTag);
    public final kotlin.properties.ReadOnlyProperty sendFail$delegate = bindView(R.id.sendFail);
    /**
     * bind reads these entries by fixed index: 0 senderAvatar, 1 message, 2 hiTag, 3 sendFail.
     * Reordering the array makes bind pass the wrong property to each delegate.
     */
    public static final kotlin.reflect.KProperty[] viewProperties = {
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HiMessageHolder.class, "senderAvatar", "getSenderAvatar()Lpub/fury/im/features/conversation/session/message/epoxy/MessageAvatar;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HiMessageHolder.class, "message", "getMessage()Landroid/widget/TextView;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HiMessageHolder.class, "hiTag", "getHiTag()Landroid/widget/TextView;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(HiMessageHolder.class, "sendFail", "getSendFail()Landroid/widget/ImageView;", 0))};
  }
}
