/*
 * Acts as the page's onLocationPermissionInsufficient callback and shows the
 * location_permission_denied string as a toast.
 */
package app.chat.session2;

import com.garrerix.android.R;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocationPermissionDeniedAction extends FunctionReferenceImpl implements Function0 {

    @Override
    public Object invoke() {
        // The page is used for nothing but this check. A null receiver ends in an exception before
        // any toast.
        if (((SessionPanelPage) this.receiver) == null) throw null;
        ChatUtilsKt.showResToast(R.string.location_permission_denied, false);
        return Unit.INSTANCE;
    }

    public LocationPermissionDeniedAction(SessionPanelPage page) {
        // The metadata names the page method this reference stands for, with arity 0.
        super(0, page, SessionPanelPage.class, "onLocationPermissionInsufficient",
            "onLocationPermissionInsufficient()V", 0);
    }
}
