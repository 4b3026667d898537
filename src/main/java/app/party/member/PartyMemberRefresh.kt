/*
 * Resets the cursor to 0 before fetching, so the request asks for page 1 and replaces the list.
 */
package app.party.member

import kotlinx.coroutines.CoroutineScope

class PartyMemberRefresh(
  private val viewModel: PartyMemberListViewModel,
  private val offset: Long
): suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.cursor = 0
    viewModel.doRealRefresh(offset, true)
  }

}
