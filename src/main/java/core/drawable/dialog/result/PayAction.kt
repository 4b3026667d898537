package core.drawable.dialog.result

/** The answer of the payment confirm dialog ("payConfirm"): give up, the payment is done, or try it again. */
enum class PayAction { CANCEL, COMPLETE, RETRY }
