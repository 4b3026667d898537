/*
 * A lambda applied to a parameter map as its receiver. It writes the party info under "party" and
 * the message id under "message_id", replacing any values already stored under those keys.
 */
package app.party.session;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.imsdk.session.party.PartyInfo;

public final class PartyMessageParamsBuilder extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public final PartyInfo partyInfo;
    public final Long messageId;

    public PartyMessageParamsBuilder(PartyInfo partyInfo, Long messageId) {
        super(1);
        this.partyInfo = partyInfo;
        this.messageId = messageId;
    }

    @Override
    public Unit invoke(Map<String, Object> obj) {
        Map<String, ? super Object> map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$receiver");
        map.put("party", this.partyInfo);
        Long l = this.messageId;
        // A null message id is stored as -1, so the key is always present. For example, id 42
        // gives 42, and no id gives -1.
        map.put("message_id", Long.valueOf(l != null ? l.longValue() : -1L));
        return Unit.INSTANCE;
    }
}
