package app.call

/** The call in progress as the call screen's buttons name it. */
typealias CallManager = app.call.billing.CallManager2
