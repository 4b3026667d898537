package app.party.member

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.drawable.refresh.BaseRefreshListPage
import app.home.sayhi.SourceKeys
import app.message.util.report
import app.main.client.feature.session.party.member.PartyMemberContainer
import app.navigation.NavigationHost
import app.payment.paySayHi
import app.result.Result
import com.airbnb.epoxy.EpoxyController
import com.garrerix.android.features.session.party.member.PartyMemberListController
import com.scwang.smart.refresh.layout.api.RefreshLayout
import pub.fury.im.features.user.UserInfo

/** The members' list under the name the member jobs (PartyMemberOpenUser, PartyMemberMessageUser) give it. */
typealias PartyMemberListPage = MemberListFragment

/**
 * The members of a party (args partyId, sex, showActions), pulled to refresh, more on load. In the member picker
 * (PartyUserDialog2) a tap on a row hands the member to [selectHandler]; with showActions (the member list,
 * PartyMemberContainer) each row offers say hi, chat and a gift, and the avatar opens the member's page.
 */
class MemberListFragment : BaseRefreshListPage() {
    @JvmField
    var selectHandler: ((UserInfo) -> Unit)? = null
    val viewModel by viewModels<PartyMemberListViewModel>()
    private val partyId by lazy { requireArguments().getLong("partyId") }
    val host: NavigationHost get() = navigationHost

    override fun createController(context: Context): EpoxyController = PartyMemberListController().apply {
        onItemClick = { selectHandler?.invoke(it) }
        onAvatarClick = { launch(PartyMemberOpenUser(this@MemberListFragment, it)) }
        onGoChatClick = { launch(PartyMemberMessageUser(this@MemberListFragment, it)) }
        onSendGiftClick = { host.showPage(PartyMemberContainer::class.java, it) }
        onSayHiClick = { user ->
            launch {
                val result = paySayHi(user.userId, null, null, SourceKeys.PARTY_MEMBER)
                if (result is Result.Failure) result.failure.report()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sex = requireArguments().getInt("sex")
        val showActions = requireArguments().getBoolean("showActions")
        viewModel.members.observe(viewLifecycleOwner) {
            (controller as PartyMemberListController).setData(it, showActions)
        }
        launch(PartyMemberRefresh(viewModel, partyId))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        launch {
            PartyMemberRefresh(viewModel, partyId).invoke(this)
            refreshLayout.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        launch {
            PartyMemberLoadMore(viewModel, partyId).invoke(this)
            refreshLayout.finishLoadMore()
        }
    }
}
