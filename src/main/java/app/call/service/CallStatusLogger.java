/*
 * Fills a log attribute map with a call's new status and the reason for the change, acting as a
 * function applied to the map.
 */
package app.call.service;

import java.util.Map;

import pb.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallStatusLogger extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {

    public final Session.Chat2CallStatus status;
    public final String reason;

    public CallStatusLogger(Session.Chat2CallStatus status, String reason) {
        super(1);
        this.status = status;
        this.reason = reason;
    }

    @Override
    public Unit invoke(Map<String, Object> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Stores the enum constant's name, such as Chat2CallStatus_Normal; a null status would
        // throw here, while a null reason is stored as is.
        $receiver.put("new_status", this.status.name());
        $receiver.put("reason", this.reason);
        return Unit.INSTANCE;
    }
}
