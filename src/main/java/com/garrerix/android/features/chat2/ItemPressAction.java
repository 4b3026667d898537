/*
 * Click callback for one chat row, created per row by Chat2ListController.buildModels. On invoke
 * it looks up the controller's current press listener and passes it the row's chat, so a listener
 * set after the build is still used; with no listener set it does nothing.
 */
package com.garrerix.android.features.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.domain.entity.EChat;

public final class ItemPressAction extends Lambda<Unit> implements Function0<Unit> {
    public final Chat2ListController $controller;
    public final EChat $this_apply;

    public ItemPressAction(EChat eChat, Chat2ListController controller, long myId, boolean isMyVisible, boolean isFemale) {
        super(0);
        this.$this_apply = eChat;
        this.$controller = controller;
    }

    @Override
    public Unit invoke() {
        Function1<EChat, Unit> listener = this.$controller.getOnItemPressed();
        if (listener != null) {
            listener.invoke($this_apply);
        }
        return Unit.INSTANCE;
    }
}
