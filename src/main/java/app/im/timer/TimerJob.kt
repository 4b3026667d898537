/*
 * Gives app.core.timer.TimerJob a name in the IM timer package.
 */
package app.im.timer

typealias TimerJob = app.core.timer.TimerJob
