/*
 * Abstract base for message rows with an avatar. It stores the avatar URL and the avatar and item
 * callbacks, and bindHolder wires a holder in order: the item view's long press, then the avatar's
 * image, VIP flag, debounced tap and long press.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

abstract public class ItemAvatarModel<T extends MessageHolder> extends TtuiBase<T> {

    public String avatarUrl;

    public Function1<? super View, Unit> onAvatarClick;

    public Function1<? super View, Unit> onAvatarLongClick;

    public Function1<? super View, Boolean> onItemLongClick;

    public ItemAvatarModel() {

    }

    private void bindLongClickListener(BaseMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.getItemView();

        // The row builder (message3.MessageModelBuilder) hands the message's long press over as onLongClick.
        Function1<? super View, Boolean> function2 = this.onItemLongClick != null ? this.onItemLongClick : this.onLongClick;
        // onItemLongClick takes priority over the inherited onLongClick; when both are null the
        // listener is set to null, clearing any listener a recycled view kept from an earlier
        // bind.
        View.OnLongClickListener onLongClickListenerConsumerLongClickListener = (function2 != null) ? new ConsumerLongClickListener(function2) : null;
        itemView.setOnLongClickListener(onLongClickListenerConsumerLongClickListener);
    }

    public void bindHolder(MessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The long-press listener is rebound on every bindHolder call, so the row reflects the
        // model's current callbacks.
        bindLongClickListener(holder);


        MessageAvatar messageAvatar = holder.getAvatar2();
        messageAvatar.setAvatarUrl(this.avatarUrl);
        messageAvatar.setVip(this.isVip);
        // Clicks are debounced for 500 ms
        messageAvatar.setOnClickListener(new ItemAvatarClickListener(messageAvatar,
                true, messageAvatar, 500L, holder, this));
        holder.getAvatar2().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                Function1<? super View, Unit> onAvatarLongClick = ItemAvatarModel.this.onAvatarLongClick;
                if (onAvatarLongClick != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    onAvatarLongClick.invoke(view);
                }
                // The avatar's long press is always consumed, even when no callback is set.
                return true;
            }
        });
    }
}
