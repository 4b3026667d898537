/*
 * Opens a chat with a user tapped in the recommend-female grid, inside tryNavTo on the fragment's
 * activity. RecommendFemaleCoroutine wraps this as a coroutine block for ChatClickHandler, which
 * also supplies the fragment.
 */
package app.match

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

internal suspend fun ChatClickHandler.recommendFemaleSayHi(user: UserInfo) {
  val host = fragment.requireActivity()
  tryNavTo(host, 33) {
    // Opens the chat with the user.
    AppUtils.startChat(
      MatchRecommendFemaleFragment.getStateHolder(fragment),
      user.userId
    )
  }
}

private val ChatClickHandler.fragment get() = `this$0`

/** The grid's chat tap as a coroutine block (ChatClickHandler starts it). */
class RecommendFemaleCoroutine(private val handler: ChatClickHandler, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
  /**
   * The completion argument is ignored.
   */
  constructor(handler: ChatClickHandler, user: UserInfo, completion: Continuation<*>?) : this(handler, user)

  override suspend fun invoke(scope: CoroutineScope) = handler.recommendFemaleSayHi(user)
}
