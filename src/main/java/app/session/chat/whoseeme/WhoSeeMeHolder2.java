/*
 * View holder for a who-see-me row. Each view is a property found by id through
 * BaseHolder.findView. holderProperties supplies the KProperty that each read passes to getValue.
 * Callers pick entries by position, so the array order (item view, avatar, nickname, VIP, diamond,
 * time, auth, SVGA) is part of the contract with WhoSeeMeEpoxyModel.bind.
 */
package app.session.chat.whoseeme;

import com.garrerix.android.R;
import com.opensource.svgaplayer.SVGAImageView;

import common.epoxy.BaseHolder;
import chat.util.ops.MessageUtils;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class WhoSeeMeHolder2 extends BaseHolder {
  /**
   * Reordering entries would make bind read the wrong view; for example, index 3 must stay the VIP
   * icon and index 6 the auth icon.
   */
  public static final KProperty[] holderProperties = {
      MessageUtils.createProperty(WhoSeeMeHolder2.class, "itemView", "getItemView()Landroid/view/View;", 0),
      (MessageUtils.createProperty(WhoSeeMeHolder2.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0)),
      (MessageUtils.createProperty(WhoSeeMeHolder2.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0)),
      (MessageUtils.createProperty(WhoSeeMeHolder2.class, "vipIcon", "getVipIcon()Landroid/widget/ImageView;", 0)),
      (MessageUtils.createProperty(WhoSeeMeHolder2.class, "diamondIcon", "getDiamondIcon()Landroid/widget/ImageView;", 0)),
      (MessageUtils.createProperty(WhoSeeMeHolder2.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0)),
      (MessageUtils.createProperty(WhoSeeMeHolder2.class, "authIcon", "getAuthIcon()Landroid/widget/ImageView;", 0)),
      (MessageUtils.createProperty(WhoSeeMeHolder2.class, "sayhiToChatSvgaImage", "getSayhiToChatSvgaImage()Lcom/opensource/svgaplayer/SVGAImageView;", 0))};
  public final ReadOnlyProperty itemView = this.findView(R.id.itemView);
  public final ReadOnlyProperty avatarImageView = this.findView(R.id.avatar_image_view);
  public final ReadOnlyProperty nicknameTextView = this.findView(R.id.nickname_text_view);
  public final ReadOnlyProperty vipIcon = this.findView(R.id.vip_icon);
  public final ReadOnlyProperty diamondIcon = this.findView(R.id.diamond_icon);
  public final ReadOnlyProperty timeTextView = this.findView(R.id.time);
  public final ReadOnlyProperty authIcon = this.findView(R.id.auth_icon);
  public final ReadOnlyProperty sayhiToChatSvgaImage = this.findView(R.id.sayhi_to_chat_svga);

  /**
   * Index 7 is the SVGA entry. The cast fails if the layout's sayhi_to_chat_svga view is not an
   * SVGAImageView.
   */
  public final SVGAImageView getSayhiToChatSvgaImage() {
    return (SVGAImageView)this.sayhiToChatSvgaImage.getValue(this, holderProperties[7]);
  }
}
