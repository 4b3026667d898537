/*
 * Edit-click callback for reply rows whose message type is not text, image or voice. When invoked,
 * it passes its captured HelloReplyModel to the controller's edit listener.
 */
package com.garrerix.android.features.me.setting.msgass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultEditAction extends Lambda<Unit> implements Function0<Unit> {
    public final HelloReplyModel $model;
    public final ReplyListController this$0;

    public DefaultEditAction(int $index, HelloReplyModel $model, ReplyListController this$0, String $avatarUrl, boolean $editStatus) {
        super(0);
        this.$model = $model;
        this.this$0 = this$0;
    }

    @Override
    public Unit invoke() {
        // The listener is read at click time, so a listener set after the build still applies. If
        // it is null, the click does nothing.
        Function1<HelloReplyModel, Unit> onEditClick = this.this$0.getOnEditClick();
        if (onEditClick != null) {
            onEditClick.invoke(this.$model);
        }
        return Unit.INSTANCE;
    }
}
