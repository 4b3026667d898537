/*
 * Opens a chat with the given member from the list page's host, ignoring the coroutine scope it
 * receives.
 */
package app.party.member

import app.util.AppUtils.startChat
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.UserInfo

class PartyMemberMessageUser(
  private val owner: PartyMemberListPage,
  private val userInfo: UserInfo
): suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    startChat(owner.host, userInfo.userId)
  }

}
