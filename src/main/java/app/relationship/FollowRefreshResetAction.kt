package app.relationship

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Ends the refresh and load-more of a list page's refresh layout (RefreshResetAction as a Kotlin receiver function). */
object FollowRefreshResetAction : (SmartRefreshLayout) -> Unit {
    override fun invoke(layout: SmartRefreshLayout) {
        RefreshResetAction.INSTANCE.invoke(layout)
    }
}
