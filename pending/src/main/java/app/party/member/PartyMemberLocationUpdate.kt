/*
 * Sends the party id, the location's coordinates and a fixed source key through a background call.
 * A failure is reported; a success shows a toast and starts a join follow-up on the host page's
 * view model.
 */
package app.party.member

import app.result.Result
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.garrerix.android.R
import d.a.a.location.IoExecutors
import app.coroutines.AppDispatchers
import app.home.sayhi.SourceKeys
import app.payment.PaySayHiCoroutine
import app.util.showSimpleToastMethod
import app.message.util.reportFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PartyMemberLocationUpdate(
  private val owner: PartyMemberRowItem,
  private val location: Location?
): suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val partyId = owner.party.partyId
    val source = SourceKeys.PARTY_MEMBER
    // A null location sends both coordinates as null instead of skipping the request.
    val latitude = location?.latitude?.toString()
    val longitude = location?.longitude?.toString()
    IoExecutors.IO.asCoroutineDispatcher()
    val result = withContext(
      AppDispatchers.background,
      PaySayHiCoroutine(partyId, latitude, longitude, source)
    )
    if (result is Result.Failure) {
      result.failure.report()
    }
    if (result is Result.Success) {
      owner.host.context.showSimpleToastMethod(R.string.adding_to_stream_success)
      val viewModel = owner.host.page.viewModel
      // Launched in the view model's scope, so the follow-up outlives this call and stops when the
      // view model is cleared.
      viewModel.viewModelScope.launch(block = PartyMemberJoinFollowUp(viewModel, owner.party.partyId))
    }
  }

}
