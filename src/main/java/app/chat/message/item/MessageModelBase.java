package app.chat.message.item;

/**
 * Base of the message rows with an avatar (BaseMessageModel): the avatar row of ItemAvatarModel, bound by bindView.
 */
public abstract class MessageModelBase<T extends MessageHolder> extends ItemAvatarModel<T> {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSendFailClick;


    public void updateAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void bindView(MessageHolder holder) {
        bindHolder(holder);
    }
}
