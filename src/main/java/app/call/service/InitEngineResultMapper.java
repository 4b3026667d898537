/*
 * Records in a log attribute map whether the service's RTC engine has been created.
 */
package app.call.service;

import java.util.Map;

import pub.fury.im.features.conversation.session.call.service.RtcFGService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InitEngineResultMapper extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {

    public final RtcFGService service;

    public InitEngineResultMapper(RtcFGService service) {
        super(1);
        this.service = service;
    }

    @Override
    public Unit invoke(Map<String, Object> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Writes "result is true" when service.engine is non-null and "result is false" otherwise;
        // the engine is read when the function runs, not when it was built.
        $receiver.put("init_engine_result", "result is " + (this.service.engine != null));
        return Unit.INSTANCE;
    }
}
