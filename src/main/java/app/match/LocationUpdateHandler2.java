/*
 * Receives a latitude and a longitude as strings and asks the holder fragment's view model to
 * refresh with them. Both must be non-null, or the parameter checks throw before refresh is
 * called.
 */
package app.match;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateHandler2 extends Lambda implements Function2 {
    public final MatchFragment2 holder;

    public LocationUpdateHandler2(MatchFragment2 locationHolder) {
        super(2);
        this.holder = locationHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Intrinsics.checkParameterIsNotNull(str, "lat");
        Intrinsics.checkParameterIsNotNull(str2, "lng");
        holder.getViewModel().refresh(str, str2);
        return Unit.INSTANCE;
    }
}
