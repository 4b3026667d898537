package app.match

import app.util.removeBlacklist
import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

internal suspend fun ChatClickHandler.recommendFemaleSayHi(user: UserInfo) {
  val host = fragment.requireActivity()
  host.runGuarded(code = 33) {
    // The fragment's state holder is passed as the page to refresh after the user is removed.
    removeBlacklist(
      refreshPage = MatchRecommendFemaleFragment.getStateHolder(fragment),
      userId = user.userId
    )
  }
}
