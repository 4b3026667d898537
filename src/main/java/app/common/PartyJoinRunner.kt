/*
 * Reads a party id from the url's query string and asks AppUtils to join that party through the
 * given navigator and activity.
 */
package app.common

import app.message.util.parseQueryParams
import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity

class PartyJoinRunner(
    private val url: String,
    private val navigator: NavigationHost,
    private val activity: MainActivity,
) {
    suspend fun run() {
        // A missing or non-numeric value, such as party_id=abc, becomes null and throws before any
        // join is attempted.
        val partyId = url.parseQueryParams()["party_id"]
            ?.toLongOrNull() ?: throw IllegalArgumentException("party id is null")

        AppUtils.joinParty(navigator, activity, partyId)
    }
}
