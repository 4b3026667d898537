/*
 * Inside AppUtils.runWithCheck, opens the user route on the chat context, passing the pressed
 * member as userInfo.
 */
package app.party.session

import app.util.AppUtils

class AvatarPressedSuspend(val args: ItemActionHandler) : SuspendFunction<Unit>() {
    override suspend fun invokeSuspend() {
        AppUtils.runWithCheck(args.page.requireActivity(), 39) {
            args.page.getChatContext().showUser("user", mapOf("userInfo" to args.member))
        }
    }
}
