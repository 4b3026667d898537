/*
 * The one-argument callback given to the member list as its select handler. For each selected
 * UserInfo, it schedules a UserInfoAction bound to this handler and that user through
 * runOnUiDelayed with zero delay on the dialog. The fragmentManager argument is not kept.
 */
package app.session.party.dialog;

import androidx.fragment.app.FragmentManager;

import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class UserSelectHandler extends Lambda implements Function1 {
    public final PartyUserDialog2 dialog;

    public UserSelectHandler(FragmentManager fragmentManager, PartyUserDialog2 dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo receiver = (UserInfo) o;
        ChatUtilsKt.runOnUiDelayed(dialog, 0L, new UserInfoAction(this, receiver));
        return Unit.INSTANCE;
    }
}
