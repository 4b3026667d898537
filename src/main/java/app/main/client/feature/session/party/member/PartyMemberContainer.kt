package app.main.client.feature.session.party.member

import android.os.Bundle
import android.view.View
import app.login.LoginManager
import app.navigation.base.BaseFragment2
import app.party.member.MemberListFragment
import app.util.AppUtils
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Route "memberContainer" (arg partyId): a party's members (MemberListFragment with its row actions). Closes with
 * the member whose gift button was tapped (the room page then opens partyGift for them), else with nothing.
 */
class PartyMemberContainer : BaseFragment2() {
    override val layoutId: Int get() = R.layout.page_party_members

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolBar)!!.setNavigationOnClickListener { navigateBack() }
        if (childFragmentManager.findFragmentByTag("userList") == null) {
            val list = MemberListFragment()
            list.arguments = Bundle().apply {
                putLong("partyId", requireArguments().getLong("partyId"))
                putInt("sex", AppUtils.toggleInt(LoginManager.userSex))
                putBoolean("showActions", true)
            }
            childFragmentManager.beginTransaction().add(R.id.container, list, "userList").commitNow()
        }
    }
}
