/*
 * Handles a tap on the edit control of a voice greeting row by passing the row's message model to
 * the controller's edit callback.
 */
package com.garrerix.android.features.me.setting.msgass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditVoiceMessageAction extends Lambda implements Function0 {
    public final HelloMessageModel model;
    public final SayHiMessageController controller;

    /**
     * Each voice row gets its own instance, which holds that row's message and the controller that
     * built the row.
     */
    public EditVoiceMessageAction(int index, HelloMessageModel model, SayHiMessageController controller, String avatar,
            Boolean editMode) {
        super(0);
        this.model = model;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        // The callback is looked up at tap time, so a later setOnEditClick takes effect without
        // rebuilding; if it is null, the tap does nothing.
        Function1<HelloMessageModel, Unit> onEditClick = this.controller.getOnEditClick();
        if (onEditClick != null) {
            onEditClick.invoke(this.model);
        }
        return Unit.INSTANCE;
    }
}
