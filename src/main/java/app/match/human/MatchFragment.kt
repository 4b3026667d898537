package app.match.human

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.message.util.reportFailure
import app.navigation.base.BaseFragment2
import app.result.Result
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * The human match page (route humanMatch): one card a user near me (MatchView in MatchPagerAdapter), swiped with
 * DepthPageTransformer; the like button likes or unlikes the user shown, a tap on a card opens the user's page.
 */
class MatchFragment : BaseFragment2() {
    val viewModel: HumanMatchViewModel by viewModels()

    @JvmField
    val adapter = MatchPagerAdapter(emptyList())

    override val layoutId: Int get() = R.layout.page_human_match

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { onBackPressed() }
        val pager = findCachedView(R.id.viewPagerMatch) as ViewPager
        pager.adapter = adapter
        pager.setPageTransformer(true, DepthPageTransformer())
        pager.addOnPageChangeListener(MatchPageChangeListener(this))
        adapter.onItemClickListener = MatchUserSelectHandler(this)
        viewModel.matches.observe(viewLifecycleOwner, UserListObserver<Any>(this))
        findCachedView(R.id.matchLike)?.setOnClickListener {
            launch {
                val result = viewModel.likeUser(pager.currentItem)
                if (result is Result.Failure) result.failure.reportFailure()
            }
        }
        if (viewModel.matches.value == null) launch { viewModel.loadHumanMatch() }
    }

    companion object {
        /** Shows the like state of the user on the current card; no card, no like button. */
        @JvmStatic
        fun updateCurrentPage(fragment: MatchFragment) {
            val pager = fragment.findCachedView(R.id.viewPagerMatch) as ViewPager? ?: return
            val like = fragment.findCachedView(R.id.matchLike) as TextView? ?: return
            val user = fragment.adapter.userInfoList.getOrNull(pager.currentItem)
            like.visibility = if (user == null) View.GONE else View.VISIBLE
            like.isSelected = user?.isLike == true
            like.setText(if (user?.isLike == true) R.string.human_match_liked else R.string.human_match_like)
        }
    }
}
