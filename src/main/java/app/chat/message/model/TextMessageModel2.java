/*
 * Epoxy model for a text chat bubble. It picks the left or right layout, and bind writes the text,
 * its colour, the long-press handler, the send-failure icon and the sender avatar into a holder
 * whose views resolve through bind(id) delegates.
 */
package app.chat.message.model;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.epoxy.KotlinEpoxyHolder;
import com.garrerix.android.R;
import chat.util.ops.MessageUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public abstract class TextMessageModel2 extends BaseMessageModel<TextMessageModel2.ViewHolder> {
    public String text;

    public String avatarUrl;

    @Override
    public int getLeftLayout() {
        return R.layout.item_message_text_left;
    }

    @Override
    public int getRightLayout() {
        return R.layout.item_message_text_right;
    }

    @Override
    public void bind(ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getMessageView().setText(this.text);

        // Pending messages get white text, and all others get black.
        int textColor = this.pending ? Color.WHITE : Color.BLACK;
        holder.getMessageView().setTextColor(textColor);

        Function1<? super View, Boolean> callback = this.onLongClick;
        // Passing null clears any listener left by an earlier bind of a reused holder when this
        // message has no long-press action.
        holder.getMessageView().setOnLongClickListener(callback != null ? new FunctionLongClickListener(callback) : null);

        bindSendFail((ImageView) holder.sendFail.getValue(holder, ViewHolder.delegatedProperties[2]));

        // onClick 禁用双击事件
        MessageAvatar view = (MessageAvatar) holder.senderAvatar.getValue(holder, ViewHolder.delegatedProperties[0]);
        view.setAvatarUrl(this.avatarUrl);
        view.setShowTime(this.showTime);
        // The avatar is both the view that gets disabled and the one handed to onAvatarClick; 500
        // ms is how long it stays disabled.
        view.setOnClickListener(new TextMessageClickListener(view, true, view, 500L, this));
    }

    public final class ViewHolder extends KotlinEpoxyHolder {
        /**
         * Each index must match its getter: 0 is senderAvatar, 1 is message and 2 is sendFail, as
         * passed to getValue in bind and getMessageView.
         */
        public static final KProperty[] delegatedProperties = {MessageUtils.createProperty(ViewHolder.class, "senderAvatar", "getSenderAvatar()Lpub/fury/im/features/conversation/session/message/epoxy/MessageAvatar;", 0), MessageUtils.createProperty(ViewHolder.class, "message", "getMessage()Landroid/widget/TextView;", 0), MessageUtils.createProperty(ViewHolder.class, "sendFail", "getSendFail()Landroid/widget/ImageView;", 0)};
        public final ReadOnlyProperty senderAvatar = bind(R.id.senderAvatar);

        public final TextView getMessageView() {
            return (TextView) this.message.getValue(this, ViewHolder.delegatedProperties[1]);
        }

        public final ReadOnlyProperty message = bind(R.id.message);
        public final ReadOnlyProperty sendFail = bind(R.id.sendFail);
    }
}
