package app.ui.dialog

import app.navigation.NavigationHost
import app.navigation.RouteSpec
import app.navigation.RouterHolder
import app.ui.dialog.confirm.DialogArgsBuilder
import app.ui.dialog.confirm.ConfirmDialog as ConfirmDialogFragment

/**
 * The ways the screens open the "confirm" route (the dialog is [app.ui.dialog.confirm.ConfirmDialog]). Each one opens
 * the dialog and suspends until it closes: true = the confirm or positive button, false = the negative button,
 * null = closed without a choice (close button, back). One button shows when a form asks for a single button or
 * names no negative button; otherwise the pair. Without a host the app's router ([RouterHolder]) opens it.
 * The dialog itself has no settings for emphasis, a touch outside (it never closes on one) or a close button apart
 * from "cancelable": the forms' arguments of that kind are accepted and have no effect.
 */
object ConfirmDialog {
    /** The "confirm" route for the route table. */
    val routes: Pair<String, RouteSpec<*>>
        get() = ConfirmDialogFragment.Companion.argumentSpec

    /** Opens the dialog with its arguments as they are (the keys of [DialogArgsBuilder]); the result of the button. */
    suspend fun open(
        host: NavigationHost?, title: String?, content: String?, contentViewId: Int, contentGravity: Boolean,
        cancelable: Boolean, confirmResult: Any?, cancelResult: Any?, positiveResult: Any?, negativeResult: Any?,
        positiveText: String?, negativeText: String?, confirmText: String?,
    ): Any? {
        val args = DialogArgsBuilder(title, content, contentViewId, contentGravity, cancelable, confirmResult,
            cancelResult, positiveResult, negativeResult, positiveText, negativeText, confirmText)
        return (host ?: RouterHolder.getInstance()).navigateForResult<Any>("confirm") { args.invoke(this) }
    }

    private suspend fun ask(
        host: NavigationHost?, title: String?, message: String?, cancelable: Boolean, single: Boolean,
        yes: String?, no: String?, layoutId: Int = 0,
    ): Boolean? = open(host, title, message, layoutId, false, cancelable,
        if (single) true else null, null, if (single) null else true, if (single) null else false,
        yes, no, yes) as Boolean?

    suspend fun show(
        title: String? = null, message: String? = null, cancelable: Boolean = true, singleButton: Boolean? = null,
        showNegative: Boolean? = null, confirmText: String? = null, cancelText: String? = null,
        actionText: String? = null, ok: String? = null, cancel: String? = null, positiveText: String? = null,
        negativeText: String? = null, buttonPositiveTextSave: String? = null, buttonNegativeTextSave: String? = null,
        buttonTextSaveRes: Int = 0, router: NavigationHost? = null,
        emphasize: Boolean = false, cancelOnTouchOutside: Boolean = false, confirmHighlighted: Boolean = false,
        cancelHighlighted: Boolean = false, okHighlighted: Boolean = false, confirmBold: Boolean = false,
        cancelBold: Boolean = false, showClose: Boolean = false, showTimesSaveCheckbox: Boolean = false,
        richTextContent: Boolean = false, largeTitle: Boolean = false,
    ): Boolean? {
        val no = cancelText ?: cancel ?: negativeText ?: buttonNegativeTextSave
        return ask(router, title, message, cancelable, singleButton ?: (no == null && showNegative != true),
            actionText ?: confirmText ?: ok ?: positiveText ?: buttonPositiveTextSave, no, buttonTextSaveRes)
    }

    suspend fun create(
        title: String? = null, message: String? = null, text: String? = null, content: String? = null,
        cancelable: Boolean = true, canCancel: Boolean? = null, showCancel: Boolean? = null,
        confirmText: String? = null, cancelText: String? = null, sure: String? = null, cancel: String? = null,
        rightText: String? = null, titleConfirm: String? = null, titleCancel: String? = null,
        navHost: NavigationHost? = null,
        showSure: Boolean = true, showClose: Boolean = false, showTitle: Boolean = true,
        shouldCloseAfterConfirm: Boolean = true, cancelOnTouchOutside: Boolean = false,
        canceledOnTouchOutside: Boolean = false, allowOutside: Boolean = false, highlightConfirm: Boolean = false,
        highlightCancel: Boolean = false,
    ): Boolean? {
        val no = cancelText ?: cancel ?: titleCancel
        return ask(navHost, title, message ?: text ?: content, canCancel ?: cancelable, no == null && showCancel != true,
            confirmText ?: sure ?: rightText ?: titleConfirm, no)
    }

    suspend fun showDialog(
        message: String? = null, title: String? = null, cancelable: Boolean = true, confirmText: String? = null,
        cancelText: String? = null, activity: NavigationHost? = null, cancelOnTouchOutside: Boolean = false,
        delayEnableConfirm: Boolean = false, showCloseButton: Boolean = false,
    ): Boolean? = ask(activity, title, message, cancelable, cancelText == null, confirmText, cancelText)

    suspend fun confirmDialog(
        title: String? = null, msg: String? = null, showCancelBtn: Boolean = false, cancelable: Boolean = true,
        confirmBtnLabel: String? = null, cancelBtnLabel: String? = null, canceledOnTouchOutside: Boolean = false,
    ): Boolean? = ask(null, title, msg, cancelable, !showCancelBtn && cancelBtnLabel == null, confirmBtnLabel, cancelBtnLabel)

    /** The forms that go through `ConfirmDialog.factory`. */
    @JvmField
    val factory = Factory

    object Factory {
        suspend fun create(
            title: String? = null, message: String? = null, positiveTextApi: String? = null,
            cancelTextApi: String? = null, lpText: String? = null, lpTitleOfYes: String? = null,
            lpTitleOfNo: String? = null, lpVisibleOfYes: Boolean = true, lpVisibleOfNo: Boolean = false,
            lpEnabled: Boolean = true, fullContent: Boolean = false, closeOutside: Boolean = false,
            backdropClickable: Boolean = false,
        ): Boolean? {
            val no = cancelTextApi ?: lpTitleOfNo
            return ask(null, title, message ?: lpText, lpEnabled, no == null && !lpVisibleOfNo,
                positiveTextApi ?: lpTitleOfYes, no)
        }

        suspend fun awaitConfirm(
            title: String? = null, message: String? = null, cancelable: Boolean = true, showPositive: Boolean = true,
            positiveText: String? = null, showNegative: Boolean = false, negativeText: String? = null,
        ): Boolean? = ask(null, title, message, cancelable, !showNegative && negativeText == null, positiveText, negativeText)
    }

    /** The route's own form: every argument of the dialog in order, then the host; or the named forms after two texts. */
    object AppRouteConfig {
        suspend fun create(
            title: String?, content: String?, contentViewId: Int = 0, contentGravity: Boolean = false,
            cancelable: Boolean = true, confirmResult: Any? = null, cancelResult: Any? = null, positiveResult: Any? = null,
            negativeResult: Any? = null, positiveButtonText: String? = null, negativeButtonText: String? = null,
            confirmButtonText: String? = null, navigationHost: NavigationHost? = null,
            singleButton: Boolean? = null, showCancel: Boolean? = null, confirmText: String? = null,
            cancelText: String? = null, showConfirm: Boolean = true, showCloseIcon: Boolean = false,
            highlightConfirm: Boolean = false, cancelOnTouchOutside: Boolean = false,
        ): Any? {
            if (confirmResult != null || cancelResult != null || positiveResult != null || negativeResult != null) {
                return open(navigationHost, title, content, contentViewId, contentGravity, cancelable, confirmResult,
                    cancelResult, positiveResult, negativeResult, positiveButtonText, negativeButtonText, confirmButtonText)
            }
            val no = cancelText ?: negativeButtonText
            val yes = confirmText ?: positiveButtonText ?: confirmButtonText
            return ask(navigationHost, title, content, cancelable, singleButton ?: (no == null && showCancel != true),
                yes, no, contentViewId)
        }
    }
}
