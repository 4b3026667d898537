package app.payment

import kotlinx.coroutines.flow.MutableStateFlow

/** The charge styles (the features that lead to a charge page) the app offers. */
object RouteViewModel {
    @JvmField
    val routes = MutableStateFlow(CallType.values().toList())
}
