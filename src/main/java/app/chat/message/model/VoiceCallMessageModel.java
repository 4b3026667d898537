/*
 * Epoxy model for a voice call message row. bind fills the sender avatar, title and call state
 * text, then attaches two debounced listeners: the avatar's calls onAvatarClick and the message
 * body's calls onCallClick. The holder finds its four views by id once, when its view is bound.
 */
package app.chat.message.model;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public abstract class VoiceCallMessageModel
      extends BaseMessageModel<VoiceCallMessageModel.VoiceCallHolder> {
  public String senderName;
  public String titleText;
  public String callStateText;
  /**
   * When onCallClick is null, a tap on the message body only runs the debounce.
   */
  public Function1<? super View, Unit> onCallClick;

  @Override
  public int getRightLayout() {
    return R.layout.item_message_voice_call_right;
  }

  @Override
  public int getLeftLayout() {
    return R.layout.item_message_voice_call_left;
  }

  @Override
  public void bind(VoiceCallHolder holder) {
    MessageAvatar avatar = holder.avatar;
    avatar.setSender(senderName);
    avatar.setShowTime(showTime);
    // Both listeners use a 500 ms window and are replaced on every bind, so a recycled row calls
    // into its current model.
    avatar.setOnClickListener(
          new VoiceCallAvatarClickListener(avatar, true, avatar, 500L, this)
    );
    holder.title.setText(titleText);
    holder.callState.setText(callStateText);
    View message = holder.message;
    message.setOnClickListener(
          new VoiceCallMessageClickListener(message, true, message, 500L, this)
    );
  }

  public static final class VoiceCallHolder extends EpoxyHolder {
    public MessageAvatar avatar;
    public TextView callState;
    public View message;
    public TextView title;

    @Override
    public void bindView(View itemView) {
      // All four ids must exist in both the left and the right voice call layouts, since one
      // holder serves both.
      View view = itemView.findViewById(R.id.message);
      message = view;
      view = itemView.findViewById(R.id.title);
      title = (TextView) view;
      view = itemView.findViewById(R.id.senderAvatar);
      avatar = (MessageAvatar) view;
      view = itemView.findViewById(R.id.callState);
      callState = (TextView) view;
    }
  }
}
