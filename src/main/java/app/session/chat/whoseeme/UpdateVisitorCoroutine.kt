/*
 * Opens the profile of the given user by uid through AppUtils.openUser with the fragment's state.
 * The call runs inside AppUtils.runGuardedDefault with the fragment's activity.
 */
package app.session.chat.whoseeme

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class UpdateVisitorCoroutine(
    private val action: UserInfoMatchAction,
    private val userInfo: UserInfo
) {
    suspend fun invokeSuspend() {
        AppUtils.runGuardedDefault(
            this.action.getFragment().requireActivity(),
            33
        ) {
            AppUtils.openUser(
                getFragmentState(action.getFragment()),
                userInfo.uid
            )
        }
    }
}
