/*
 * Gives app.call.state.AudioRoute a name in the call state package.
 */
package app.im.core.feature.chat.session.call.state

typealias AudioRoute = app.call.state.AudioRoute
