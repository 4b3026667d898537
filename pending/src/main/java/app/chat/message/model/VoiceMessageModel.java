/*
 * Fills a voice message row from the model's fields. bind sets up the sender avatar and its tap
 * listener and shows the badge unless it is hidden or the message is pending. It sizes the voice
 * bubble by duration, pushes pending, duration and played state into MessageVoiceText, then calls
 * refresh. It then attaches long-click and click listeners; the click listener also gets the
 * holder so it can fade the badge.
 */
package app.chat.message.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrerix.android.R;
import app.ui.epoxy.BaseEpoxyHolder;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;
import pub.fury.im.features.conversation.session.message.epoxy.MessageVoiceText;

public abstract class VoiceMessageModel extends BaseMessageModel<VoiceMessageModel.VoiceMessageHolder> {

  public String avatarUrl;
  /**
   * Nullable; bind treats null as 0 seconds for both the bubble width and totalSec.
   */
  public Integer durationSeconds;
  public boolean played;
  public boolean badgeHidden;
  /** The message plays now. */
  public boolean playing;
  /**
   * Run by VoiceMessageTextClickListener after it starts fading the badge; null leaves only the
   * fade.
   */
  public kotlin.jvm.functions.Function0<kotlin.Unit> onMessageClick;

  @Override
  public int getLeftLayout() {
    return R.layout.item_message_voice_left;
  }

  @Override
  public int getRightLayout() {
    return R.layout.item_message_voice_right;
  }

  @Override
  public void bind(VoiceMessageHolder holder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    MessageAvatar avatar = (MessageAvatar) holder.senderAvatar$delegate.getValue(holder, VoiceMessageHolder.viewProperties[0]);
    avatar.setAvatarUrl(avatarUrl);
    avatar.setVip(showTime);
    avatar.setOnClickListener(new VoiceMessageAvatarClickListener(avatar, true, avatar, 500L, this));
    View newMessageTag = holder.getBadge();
    // badgeHidden sets the first state and the pending check below overrides it, so a pending row
    // never shows the badge.
    newMessageTag.setVisibility(badgeHidden ? View.GONE : View.VISIBLE);

    if (pending) newMessageTag.setVisibility(View.GONE);

    BaseMessageModel<?> baseMessageModel = this;
    MessageVoiceText textView = (MessageVoiceText) holder.message$delegate.getValue(holder, VoiceMessageHolder.viewProperties[1]);
    kotlin.jvm.functions.Function1<? super View, Boolean> listener = onLongClick;

    // A null onLongClick passes null to setOnLongClickListener, which clears any listener left on
    // a recycled view.
    textView.setOnLongClickListener(listener != null ? (View.OnLongClickListener) new FunctionLongClickWrapper(listener) : (View.OnLongClickListener) listener);
    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
    // Room for the bubble in pixels: screen width minus 76 dp.
    int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(76);
    int duration = this.durationSeconds != null ? this.durationSeconds : 0;
    // Width in dp grows 60 for every 45 seconds on a 60 dp base: 0 s gives 60, 45 s gives 120, 90
    // s gives 180; max keeps negative durations at 60.
    float maxWidth = java.lang.Math.max(((float)duration / 45.0F) * 60.0F + 60.0F, 60.0F);
    // The dp width is converted to pixels and capped by the available room, so long messages stop
    // at the screen limit.
    layoutParams.width = java.lang.Math.min(width, com.blankj.utilcode.util.SizeUtils.dp2px(maxWidth));
    textView.setLayoutParams(layoutParams);
    // instanceof is false for null, so a missing duration gives 0, the same default the width
    // uses.
    int i = this.durationSeconds instanceof Integer ? this.durationSeconds : 0;
    MessageVoiceText textView2 = (MessageVoiceText) holder.message$delegate.getValue(holder, VoiceMessageHolder.viewProperties[1]);
    // mine is 1 for pending rows and 0 otherwise; refresh comes after all three fields are set so
    // it draws the new state.
    textView2.mine = baseMessageModel.pending ? 1 : 0;
    textView2.totalSec = i;
    textView2.played = played;
    textView2.refresh();

    // The bubble is both the view locked for 500 ms and the text stored in the listener; the
    // holder goes along for the badge fade.
    textView2.setOnClickListener(new VoiceMessageTextClickListener(textView2, true, textView2, 500L, holder, this));
    ImageView sendFail = (ImageView) holder.sendFail$delegate.getValue(holder, VoiceMessageHolder.viewProperties[3]);
    bindSendFail(sendFail);
  }

  public static final class VoiceMessageHolder extends BaseEpoxyHolder {
    public final kotlin.properties.ReadOnlyProperty senderAvatar$delegate = bindView(R.id.senderAvatar);
    public final kotlin.properties.ReadOnlyProperty message$delegate = bindView(R.id.message);
    public final kotlin.properties.ReadOnlyProperty badge$delegate = bindView(R.id.badge);
    public final kotlin.properties.ReadOnlyProperty sendFail$delegate = bindView(R.id.sendFail);
    public static final kotlin.reflect.KProperty[] viewProperties = {
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(VoiceMessageHolder.class, "senderAvatar", "getSenderAvatar()Lpub/fury/im/features/conversation/session/message/epoxy/MessageAvatar;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(VoiceMessageHolder.class, "message", "getMessage()Lpub/fury/im/features/conversation/session/message/epoxy/MessageVoiceText;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(VoiceMessageHolder.class, "badge", "getBadge()Landroid/view/View;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(VoiceMessageHolder.class, "sendFail", "getSendFail()Landroid/widget/ImageView;", 0))};

    /**
     * Index 2 must stay the badge entry in viewProperties.
     */
    public final View getBadge() {
      return (View) this.badge$delegate.getValue(this, viewProperties[2]);
    }
  }
}
