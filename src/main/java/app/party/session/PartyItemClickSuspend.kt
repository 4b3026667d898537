/*
 * A suspending CoroutineScope function object: invoking it ignores the scope and, inside
 * AppUtils.runWithCheck, calls AppUtils.joinParty with the page's navigation host, its activity
 * and the party's id.
 */
package app.party.session

import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garrerix.android.features.session.party.PartyListPage
import pub.fury.im.imsdk.session.party.PartyInfo

class PartyItemClickSuspend(val page: PartyListPage, val party: PartyInfo, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppUtils.runWithCheck(page.requireActivity(), 34) {
            AppUtils.joinParty(page.navigationHost, page.requireActivity(), party.id)
        }
    }
}
