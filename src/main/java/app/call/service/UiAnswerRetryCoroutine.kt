/*
 * The same answer step in extension form, calling tryConnectCall on the receiving service with the
 * given host.
 */
package app.call.service

import app.navigation.NavigationHost
import pub.fury.im.features.conversation.session.call.service.RtcFGService

suspend fun RtcFGService.doUiAnswerRetry(answerHost: NavigationHost) {
  tryConnectCall(answerHost)
}
