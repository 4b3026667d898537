package com.garrerix.android.features.session.chat.callrecord;

import h0.Unit;
import h0.t.c.Function0;
import h0.t.c.Function1;
import h0.t.d.Lambda;

/**
 * Reads controller.onItemClick at click time, so a callback set or cleared after the build still
 * applies. If it is null, the click does nothing.
 */
public final class ItemClickAction extends Lambda implements Function0<Unit> {
    public final CallRecord record;
    public final CallRecordController controller;

    public ItemClickAction(int index, CallRecord record, CallRecordController controller, Boolean busy) {
        super(0);
        this.record = record;
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        Function1<? super CallRecord, Unit> action = controller.onItemClick;
        if (action != null) {
            action.invoke(record);
        }
        return Unit.INSTANCE;
    }
}
