/*
 * Turns a location result, which may be null, into a pair of strings and resumes a waiting
 * coroutine with it. invoke formats latitude and longitude with String.valueOf and passes the pair
 * to the stored continuation. A null location resumes with two empty strings, so the suspended
 * side gets a pair rather than an error.
 */
package app.match.bgmatch;

import android.location.Location;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;

public final class LocationCallback extends Lambda implements Function1 {
    public final CancellableContinuation continuation;

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        Continuation continuation = this.continuation;
        String str = "";
        String latitude = location != null ? String.valueOf(location.getLatitude()) : str;
        if (latitude == null) {
            latitude = str;
        }
        if (location != null) {
            String longitude = String.valueOf(location.getLongitude());
            if (longitude != null) {
                str = longitude;
            }
        }
        // The Pair is handed over as a successful result; a CancellableContinuation resumed a
        // second time throws, so each instance must be invoked only once.
        continuation.resumeWith(new Pair<>(latitude, str));
        return Unit.INSTANCE;
    }

    public LocationCallback(CancellableContinuation cancellableContinuation) {
        super(1);
        this.continuation = cancellableContinuation;
    }
}
