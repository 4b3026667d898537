/*
 * Reads msgId and partyId from a URL's query string. When both are present and non-empty, it joins
 * that party through AppUtils.joinParty, passing both values as Long.
 */
package app.common

import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity
import app.navigation.NavigationHost

class PartySessionNavigator(private val url: String, private val session: NavigationHost,
                            private val activity: MainActivity) {
    suspend fun navigate() {
        // Takes the text after the first '?'. For example, "x?partyId=5&msgId=9" yields the pairs
        // [partyId, 5] and [msgId, 9].
        val pairs = url.split("?")[1]
                .split("&")
                .map { it.split("=") }
        val msgId = pairs.firstOrNull { it[0] == "msgId" }?.get(1)
        val partyId = pairs.firstOrNull { it[0] == "partyId" }?.get(1)
        if (msgId.isNullOrEmpty() || partyId.isNullOrEmpty()) {
            return
        }

        val party = partyId.toLong()
        val msgId2 = msgId.toLong()
        AppUtils.joinParty(session, activity, party, msgId2)
    }
}
