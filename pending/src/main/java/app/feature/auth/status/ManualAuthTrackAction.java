/*
 * No-argument callback that records a "manualRealNameAuth" tracking event through the navigator of
 * its ProfileHelper, then returns Unit.
 */
package app.feature.auth.status;

import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManualAuthTrackAction extends Lambda implements Function0 {
    
    public final ProfileHelper owner;
    
    @Override
    public Object invoke() {
        final ProfileHelper owner = this.owner;
        // The navigator comes from the static ProfileHelper.getNavigator, and every other event
        // parameter is passed as null to trackEvent$default.
        ChatUtilsKt.trackEvent$default(ProfileHelper.getNavigator(owner), "manualRealNameAuth", null, null, null, 14, null);
        return Unit.INSTANCE;
    }

    public ManualAuthTrackAction(final ProfileHelper owner, final String text, final int value, final String extra) {
        super(0);
        this.owner = owner;
    }
}
