/*
 * Recall click callback for one call record: on invoke it hands the record to whatever
 * onRecallClick listener the controller holds at that moment.
 */
package com.garrerix.android.features.session.chat.callrecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecallClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final CallRecord record;
    public final CallRecordController controller;

    public RecallClickAction(int index, CallRecord record, CallRecordController controller, Boolean busy) {
        super(0);
        this.record = record;
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        Function1<? super CallRecord, Unit> action = controller.onRecallClick;
        // The listener is null before OnRecallClick or after reset(), and then the click is
        // ignored.
        if (action != null) {
            action.invoke(record);
        }
        return Unit.INSTANCE;
    }
}
