package app.main.client.feature.user.rank

import android.os.Bundle
import android.view.View
import app.base.core.ui.detail.level.LevelKindType
import app.navigation.base.BaseFragment2
import app.user.detail.LevelKind
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garrerix.android.R
import com.garrerix.android.features.detail.level.LevelController
import com.google.android.material.appbar.MaterialToolbar

/** Route levelRank {type}: every level of the charm or the wealth kind with its badge (LevelController). */
class LevelRankPage : BaseFragment2() {

    override val layoutId: Int get() = R.layout.page_level_rank

    private val kind by lazy { LevelKindType.of(arguments?.getString("type")) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { navigateBack() }
        val controller = LevelController()
        (findCachedView(R.id.recyclerView) as EpoxyRecyclerView).setController(controller)
        controller.setData(LevelKind(kind, MAX_LEVEL))
    }

    companion object {
        /** LevelView blends the badge colour over 50 levels. */
        const val MAX_LEVEL = 50
    }
}
