/*
 * Base for message models that show an avatar: both Epoxy bind overloads funnel into
 * bind(MessageHolder). That method loads the avatar picture, sets the VIP mark and installs
 * avatar, long-press and row click listeners that point back at this model. It then hands the
 * holder to the subclass's bindContent.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public abstract class BaseAvatarMessageModel<T extends MessageHolder>
    extends TtuiBase<T> {
    public String avatarUrl;
    public Function1<? super View, Unit> onAvatarClick;
    public Function1<? super View, Unit> onAvatarLongClick;
    public Function1<? super View, Unit> onItemClick;

    @Override
    public void bind(T holder, java.util.List<Object> payloads) {
        bind((MessageHolder) holder);
    }

    @Override
    public void bind(T holder, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        bind((MessageHolder) holder);
    }

    /**
     * Listeners are rebuilt on each bind, so a recycled holder calls back into the model bound to
     * it last, not one bound earlier.
     */
    public void bind(MessageHolder holder) {
        MessageAvatar avatar = holder.getAvatar();
        avatar.loadAvatar(this.avatarUrl);
        avatar.setVip(isVip);
        // avatar clicks are throttled to one per 500 ms
        avatar.setOnClickListener(new AvatarClickListener(avatar, true, avatar, 500L, holder, this));
        holder.getAvatar().setOnLongClickListener(new AvatarLongClickListener(this));
        holder.getItemView().setOnClickListener(new AvatarItemClickListener(holder, this));
        this.bindContent(holder);
    }

    public abstract void bindContent(MessageHolder holder);
}
