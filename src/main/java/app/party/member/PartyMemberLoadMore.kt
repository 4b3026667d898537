/*
 * Loads the next member page and appends it to the current list, passing offset as the party id.
 */
package app.party.member

import kotlinx.coroutines.CoroutineScope

class PartyMemberLoadMore(
  private val viewModel: PartyMemberListViewModel,
  private val offset: Long
): suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.doRealRefresh(offset, false)
  }
}
