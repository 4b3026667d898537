package app.match

import pub.fury.im.features.user.UserInfo

private class RecommendVisitTask(
    private val host: UserInfoLaunchHandler,
    private val user: UserInfo
) {
    suspend fun run() {
        // requireActivity() throws if the fragment is not attached to an activity.
        runGuardedDefault(host.matchFragment.requireActivity(), 33) {
            host.matchFragment.stateHolder.let { safeHolder ->
                visitUser(safeHolder, user.userId)
            }
        }
    }
}
