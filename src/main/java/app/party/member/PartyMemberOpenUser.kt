/*
 * Opens the user screen for a member from the list page's host, passing the member as the single
 * argument, inside runGuardedAsync on the page's activity.
 */
package app.party.member

import app.navigation.singleArgument
import app.util.runGuardedAsync
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.UserInfo

class PartyMemberOpenUser(
  private val owner: PartyMemberListPage,
  private val userInfo: UserInfo
  ) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    runGuardedAsync(owner.requireActivity(), 39) {
      owner.host.navigate("user", singleArgument("userInfo" to userInfo))
    }
  }
}
