/*
 * Answers a call by passing the navigation host to the service's tryConnectCall, and is reached
 * from the successful VIP-charge path.
 */
package app.call.service

import app.navigation.NavigationHost
import pub.fury.im.features.conversation.session.call.service.RtcFGService

internal suspend fun doUiAnswer(service: RtcFGService, answerHost: NavigationHost) {
  service.tryConnectCall(answerHost)
}
