/*
 * Packs a UserSelectHandler and a UserInfo into a no-argument function for later use.
 */
package app.session.party.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Invoking invoke() posts userInfo under the handler's eventType through
 * PartyUserDialog2.postEventToBus, then returns Unit.INSTANCE.
 */
public final class UserInfoAction extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * invoke passes this handler's own dialog field, not the handler itself, to postEventToBus.
     */
    public final UserSelectHandler dialog;
    public final UserInfo userInfo;

    @Override
    public Object invoke() {
        PartyUserDialog2.postEventToBus(this.dialog.dialog, this.userInfo);
        return Unit.INSTANCE;
    }

    public UserInfoAction(UserSelectHandler handler, UserInfo userInfo) {
        // Arity 0 matches Function0.
        super(0);
        this.dialog = handler;
        this.userInfo = userInfo;
    }
}
