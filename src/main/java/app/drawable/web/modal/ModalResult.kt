package app.drawable.web.modal

/**
 * How the "webModal" page closed: 0 closed by the user, 1 the payment app took the checkout (the order is then
 * checked), 2 the checkout could not be opened.
 */
data class ModalResult(val code: Int)
