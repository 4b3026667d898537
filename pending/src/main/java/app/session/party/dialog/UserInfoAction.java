package app.session.party.dialog;

import h0.m;
import h0.t.d.l;

import pub.fury.im.features.user.UserInfo;

/**
 * Invoking b() posts userInfo under the handler's eventType through
 * PartyUserDialog2.postEventToBus, then returns m.a.
 */
public final class UserInfoAction extends l implements h0.t.c.a {
    public final PartyUserDialog2.UserSelectHandler dialog;
    public final UserInfo userInfo;

    @Override
    public Object b() {
        PartyUserDialog2.postEventToBus(this.dialog.eventType, this.userInfo);
        return m.a;
    }

    public UserInfoAction(PartyUserDialog2.UserSelectHandler handler, UserInfo userInfo) {
        super(0);
        this.dialog = handler;
        this.userInfo = userInfo;
    }
}
