package app.payment.vip

/** The selected flag of a VIP package row under the name the VIP sheet gives it. */
var VipCommodity.b: Boolean
    get() = selected
    set(value) {
        selected = value
    }
