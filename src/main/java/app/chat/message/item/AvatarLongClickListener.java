/*
 * Forwards a long press to the model's onAvatarLongClick callback when it is set, passing the
 * pressed view.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarLongClickListener implements View.OnLongClickListener {
    public final BaseAvatarMessageModel model;

    public AvatarLongClickListener(BaseAvatarMessageModel baseAvatarMessageModel) {
        this.model = baseAvatarMessageModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function1 onAvatarLongClick = model.onAvatarLongClick;
        if (onAvatarLongClick != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            onAvatarLongClick.invoke(view);
        }
        // Returning true consumes the press even when no callback is set, so no click follows it.
        return true;
    }
}
