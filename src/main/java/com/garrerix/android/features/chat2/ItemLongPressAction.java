/*
 * Long-click callback for one chat row. Chat2ListController.buildModels creates one per row. When
 * it fires with the clicked View, it forwards its chat and that view to the controller's current
 * long-press listener, and does nothing if no listener is set.
 */
package com.garrerix.android.features.chat2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.domain.entity.EChat;

public final class ItemLongPressAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final Chat2ListController $controller;
    public final EChat $this_apply;

    public ItemLongPressAction(EChat eChat, Chat2ListController controller, long myId, boolean isMyVisible, boolean isFemale) {
        // Arity 1 matches the single View argument of invoke.
        super(1);
        this.$this_apply = eChat;
        this.$controller = controller;
    }

    @Override
    public Unit invoke(View view) {
        View it = view;
        Function2<EChat, View, Unit> listener = this.$controller.getOnItemLongPressed();
        if (listener != null) {
            listener.invoke($this_apply, it);
        }
        return Unit.INSTANCE;
    }
}
