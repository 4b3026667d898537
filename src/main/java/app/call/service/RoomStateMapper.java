/*
 * Records in a log attribute map whether the remote user and the local user are in the room, as
 * the service currently holds them.
 */
package app.call.service;

import java.util.Map;

import pub.fury.im.features.conversation.session.call.service.RtcFGService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomStateMapper extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {

    public final RtcFGService service;

    public RoomStateMapper(RtcFGService service) {
        super(1);
        this.service = service;
    }

    @Override
    public Unit invoke(Map<String, Object> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Each get() reads its value at the moment the map is filled, so the two entries are
        // separate reads and may reflect different moments.
        $receiver.put("remoteInRoom", this.service.remoteInRoom.get());
        $receiver.put("localInRoom", this.service.localInRoom.get());
        return Unit.INSTANCE;
    }
}
