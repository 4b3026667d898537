/*
 * Gives app.call.rtc.ControllerFactory a name in the call session package.
 */
package app.im.core.feature.chat.session.call.rtc

typealias CallControllerFactory = app.call.rtc.ControllerFactory
