/*
 * Click listener for a message row's item view: on a tap it reads the model's onItemClick at that
 * moment and passes it the tapped view, doing nothing while that callback is null.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class AvatarItemClickListener implements View.OnClickListener {

    public final MessageHolder holder;
    public final BaseAvatarMessageModel model;

    @Override
    public final void onClick(View it) {
        BaseAvatarMessageModel model = this.model;
        Function1 onItemClick = model.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(it);
        }
    }

    public AvatarItemClickListener(MessageHolder holder, BaseAvatarMessageModel model) {
        this.holder = holder;
        this.model = model;
    }
}
