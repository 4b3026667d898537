/*
 * Chat row model that shows a message's send status. bindContent sets the status text to the
 * failed or succeeded string and enables the switch button only when sending did not fail. It
 * routes the button's clicks to the model's onItemClick through SwitchClickListener and passes the
 * failure icon to bindSendFail. The layout differs for the user's own messages and others'
 * messages.
 */
package app.chat.message.item;

import com.garrerix.android.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import chat.util.ops.MessageUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SendStatusModel extends BaseAvatarMessageModel<SendStatusModel.SendStatusHolder> {
    public boolean sendFailed;

    @Override
    public void bindContent(MessageHolder messageHolder) {
        // The holder must be a SendStatusHolder; any other MessageHolder fails this cast.
        SendStatusHolder sendStatusHolder = (SendStatusHolder) messageHolder;
        Intrinsics.checkNotNullParameter(sendStatusHolder, "holder");
        if (this.sendFailed) {
            ((TextView) sendStatusHolder.statusText$delegate.getValue(sendStatusHolder, SendStatusHolder.properties[0])).setText(R.string.chat_message_status_failed_info);
        } else {
            ((TextView) sendStatusHolder.statusText$delegate.getValue(sendStatusHolder, SendStatusHolder.properties[0])).setText(R.string.chat_message_status_succeed_info);
        }
        // Clears any click listener left on the row's item view, so a tap on the row itself no
        // longer fires one.
        sendStatusHolder.getItemView().setOnClickListener(null);
        ((Button) sendStatusHolder.switchBtn$delegate.getValue(sendStatusHolder, SendStatusHolder.properties[1])).setEnabled(!this.sendFailed);
        ((Button) sendStatusHolder.switchBtn$delegate.getValue(sendStatusHolder, SendStatusHolder.properties[1])).setOnClickListener(new SwitchClickListener(this));
        bindSendFail((ImageView) sendStatusHolder.sendFail$delegate.getValue(sendStatusHolder, SendStatusHolder.properties[2]));
    }

    @Override
    public int getMyLayoutId() {
        return R.layout.chat_message_item_send_status_my;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.chat_message_item_send_status_other;
    }

    public static final class SendStatusHolder extends MessageHolder {
        /**
         * Each view is read through its delegate with the matching property: index 0 for the
         * status text, 1 for the switch button, 2 for the failure icon.
         */
        public static final KProperty[] properties = {MessageUtils.createProperty(SendStatusHolder.class, "statusText", "getStatusText()Landroid/widget/TextView;", 0), MessageUtils.createProperty(SendStatusHolder.class, "switchBtn", "getSwitchBtn()Landroid/widget/Button;", 0), MessageUtils.createProperty(SendStatusHolder.class, "sendFail", "getSendFail()Landroid/widget/ImageView;", 0)};
        public final ReadOnlyProperty statusText$delegate = bindView(R.id.chat_msg_status_text);
        public final ReadOnlyProperty switchBtn$delegate = bindView(R.id.chat_switch_auto_reply);
        public final ReadOnlyProperty sendFail$delegate = bindView(R.id.chat_msg_send_failed);
    }
}
