/*
 * A click handler for the say-hi action on an online-notice row. It requests the device location
 * through LocationFetcher, showing the location-match permission text. When a Location arrives,
 * LocationCallback starts a SayHiJob through the fragment. The context it keeps is the one passed
 * to createController.
 */
package app.online.notice;

import android.content.Context;

import d.a.a.location.LocationFetcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class SayHiClickHandler extends Lambda implements Function1 {
    public final OnlineNoticeFragment fragment;
    public final Context context;

    public SayHiClickHandler(OnlineNoticeFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo receiver = (UserInfo) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // 2131886784 is R.string.permission_location_match
        String permissionMessage = this.fragment.getString(2131886784);
        // getString is called on the fragment each time a click happens, so this needs the
        // fragment to still be attached.
        Intrinsics.checkNotNullExpressionValue(permissionMessage, "getString(R.string.permission_location_match)");
        // The callback is built with this handler and the clicked user, which are the two values
        // SayHiJob later reads through LocationCallback. The result is Unit before any location
        // has arrived.
        LocationFetcher.requestLocation(LocationFetcher.INSTANCE, this.context, permissionMessage, false, false, false, null, new LocationCallback(this, receiver), 44);
        return Unit.INSTANCE;
    }

    /** The names the Kotlin jobs read. */
    public final OnlineNoticeFragment getOwner() {
        return this.fragment;
    }
}
