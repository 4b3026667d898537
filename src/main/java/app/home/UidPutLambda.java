/*
 * Fills a parameter map by putting its uid string under the key uids, replacing any earlier value,
 * and returns Unit.
 */
package app.home;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UidPutLambda extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public final String uid;

    public UidPutLambda(String uid) {
        super(1);
        this.uid = uid;
    }

    @Override
    public Unit invoke(Map<String, Object> obj) {
        Map map = (Map) obj;
        map.put("uids", this.uid);
        return Unit.INSTANCE;
    }
}
