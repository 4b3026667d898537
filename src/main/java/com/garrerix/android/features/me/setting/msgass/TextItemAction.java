/*
 * Content-click callback for text reply rows. It holds one HelloReplyModel and, on invocation,
 * passes it to the controller's item listener.
 */
package com.garrerix.android.features.me.setting.msgass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final HelloReplyModel $model;
    public final ReplyListController this$0;

    public TextItemAction(int $index, HelloReplyModel $model, ReplyListController this$0, String $avatarUrl, boolean $editStatus) {
        super(0);
        this.$model = $model;
        this.this$0 = this$0;
    }

    @Override
    public Unit invoke() {
        // The listener is looked up per click instead of being stored here. When it is null, the
        // click has no effect.
        Function1<HelloReplyModel, Unit> onItemClick = this.this$0.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(this.$model);
        }
        return Unit.INSTANCE;
    }
}
