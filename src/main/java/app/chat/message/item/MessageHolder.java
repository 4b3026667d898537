/*
 * Row holder that adds an avatar view, read lazily through a property delegate, and a bindViews
 * hook that runs after the root view is stored. avatarProperties supplies the KProperty that the
 * delegate's getValue is called with.
 */
package app.chat.message.item;

import android.view.View;

import chat.util.ops.MessageUtils;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;
import app.api.ViewIds;

public class MessageHolder extends BaseMessageHolder {
    public static final KProperty<?>[] avatarProperties = {MessageUtils.createProperty(MessageHolder.class, "avatar", "getAvatar()Lpub/fury/im/features/conversation/session/message/epoxy/MessageAvatar;", 0)};
    public final ReadOnlyProperty avatarDelegate = bind(ViewIds.avatar);

    public final MessageAvatar getAvatar() {
        ReadOnlyProperty delegate = this.avatarDelegate;
        KProperty<?> property = avatarProperties[0];
        return (MessageAvatar) delegate.getValue(this, property);
    }

    /** ItemAvatarModel's name for the avatar. */
    public final MessageAvatar getAvatar2() {
        return getAvatar();
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Runs after super.bindView so subclasses can rely on itemView already being set, and may
        // replace it as PictureMessageHolder does.
        bindViews(view);
    }

    public void bindViews(View view) {
        // Subclasses look up their own views here.
    }
}
