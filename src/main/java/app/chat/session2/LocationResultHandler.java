/*
 * Consumes the Result of a location fetch. On success it passes the latitude, longitude and stored
 * context to the page's onLocationSelected. On failure it shows a timeout toast for a
 * TimeoutFailure, or the failure's own message as a tip otherwise. LocationPermissionGrantAction
 * hands this object to FetchLocationJob.
 */
package app.chat.session2;

import app.result.Result;
import android.content.Context;
import android.location.Location;

import com.garrerix.android.R;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.common.error.TimeoutFailure;
import pub.fury.lib.meta.Failure;

public final class LocationResultHandler extends Lambda implements Function1 {


    public final SessionPanelPage session;

    public final Context context;


    @Override
    public Object invoke(Object invoke) {
        Result receiver = (Result) invoke;
        if (receiver instanceof Result.Success) {
            // The success value is cast to android.location.Location without a check, so the fetch
            // must deliver a Location.
            Location location = (Location) ((Result.Success) receiver).value;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            session.onLocationSelected(context, latitude, longitude);
        }

        // The two instanceof tests are separate ifs. A Result that is neither Success nor Failure
        // shows nothing and still returns Unit.
        if (receiver instanceof Result.Failure) {
            Failure failure = ((Result.Failure) receiver).failure;
            // Only a timeout gets the fixed string resource; every other failure shows its own
            // message.
            if (failure instanceof TimeoutFailure) {
                ChatUtilsKt.showResToast(R.string.get_location_timeout, false);
            } else {
                ChatUtilsKt.showTip(failure.getMessage(), false);
            }
        }
        return Unit.INSTANCE;
    }

    public LocationResultHandler(SessionPanelPage session, Context context) {
        super(1);
        this.session = session;
        this.context = context;
    }

}
