package app.payment

import pub.fury.stats.report.PageType
import pub.fury.stats.report.SnType

/** The parameters of the view_charge event: what the charge page sells, how it shows and why it opened. */
class ViewChargeEvent(private val snType: SnType, private val pageType: PageType, private val reason: String) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["sn_type"] = snType.name
        params["page_type"] = pageType.name
        params["reason"] = reason
    }
}

/** The same event's parameters where the page reports it from a coroutine. */
typealias ViewChargeCoroutineEvent = ViewChargeEvent
