/*
 * Fetches page 1 of city users with empty filters into matches; on failure it clears matches to an
 * empty list and reports the error.
 */
package app.match.human

import app.result.Result
import app.match.MatchApi
import app.message.util.reportFailure
import app.message.util.runSuspending
suspend fun HumanMatchViewModel.loadHumanMatch() {
    val resp = runSuspending {
        MatchApi.get().fetchCityHumans(it, 1, "", "")
    }

    if (resp is Result.Success) {
        this.matches.value = resp.value.userList
    }

    if (resp is Result.Failure) {
        this.matches.value = listOf()
        resp.failure.reportFailure()
    }
}
