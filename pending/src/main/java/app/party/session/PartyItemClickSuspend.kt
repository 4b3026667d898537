package app.party.session

import com.garrerix.android.features.session.party.PartyListPage
import pub.fury.im.imsdk.session.party.PartyInfo

class PartyItemClickSuspend(val page: PartyListPage, val party: PartyInfo) : SuspendFunction<Unit> {
    override suspend fun invokeSuspend() {
        // Opens the tapped party by its id, within this page's container and activity.
        AppUtils.runWithCheck(page.requireActivity(), 34) {
            AppUtils.joinParty(PartyListPage.getPageContainer(page), page.requireActivity(), party.id)
        }
    }
}
