/*
 * Opens the user page for the given UserInfo inside AppUtils.runGuardedDefault, with the
 * fragment's activity and 39. It navigates from the fragment's state to the "user" route and
 * passes the info under the "userInfo" key.
 */
package app.session.chat.whoseeme

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class ProfileEventCoroutine(
    private val page: PermissionMatchAction,
    private val userInfo: UserInfo
) {
    suspend fun invokeSuspend() {
        AppUtils.runGuardedDefault(
            page.getFragment().requireActivity(),
            39
        ) {
            getFragmentState(page.getFragment())
                .navigate(
                    "user",
                    mapOf(
                        "userInfo" to userInfo
                    )
                )
        }
    }
}
